/*
 * Stand-in for the app's REST backend (not part of the app): a small HTTP server that answers every
 * AppApiService endpoint under /api/v1/... with the envelope {code, message, result} (200 = success),
 * computed from the in-memory backend.Model. It also serves the /privacy/*.html pages, the share
 * page /share/index.html (WebShareActivity's page, calling the app's JS bridge "androidApp"), the RongIM
 * stand-in's chat server (GET /im/connect?token=... numbers each connection, the newest per IM id wins;
 * POST /im/send keeps a private message for its target; GET /im/poll?token=...&connection=... answers
 * whether that connection was replaced and hands over the messages kept for it), the carrier one-key gateway stand-in
 * (POST /onekey/token {"phone"}), and an object store for the OSS SDK (PUT stores, GET serves).
 * Payments are billing only: orderPay / depositPay answer pay parameters and leave things unpaid.
 * Usage: java backend.BackendServer [port]   (default 18080)
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    /** A business error: answered as HTTP 200 with this code and message. */
    public static class ApiError extends RuntimeException {
        public final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One API call: the parsed body, the caller (null on public endpoints) and the success message. */
    public static class Call {
        public JsonObject body;
        public String token;
        public Model.User user;
        public String base;
        public String message = "操作成功";
    }

    interface Endpoint {
        Object handle(Call c) throws Exception;
    }

    private static final Set<String> PUBLIC = new HashSet<>(Arrays.asList(
            "user/umMobile", "common/sendSms", "user/registerOrLogin", "test/do", "version/versionQry",
            "user/thirdLogin", "user/fastLogin"));

    private static final String[][] PAGES = {
            {"help", "帮助中心", "<p>1. 选择学校后即可在首页下单：帮我买、帮我取、帮我送、万能帮。</p>"
                    + "<p>2. 下单后请在30分钟内完成支付，超时订单自动过期。</p>"
                    + "<p>3. 跑跑送达后请及时确认完成，24小时未确认将自动完成。</p>"
                    + "<p>4. 其他问题请在“设置-联系客服”中咨询。</p>"},
            {"UserAgreement", "用户协议", "<p>欢迎使用时光跑腿。注册或登录即表示您同意本协议。</p>"
                    + "<p>您应如实填写订单信息，不得发布违法违规的跑腿需求；因订单信息不实造成的损失由您自行承担。</p>"},
            {"PrivacyAgreement", "隐私政策", "<p>我们仅收集提供服务所必需的信息：手机号、收货地址、定位（用于匹配学校）以及实名认证信息（仅跑跑）。</p>"
                    + "<p>上述信息仅用于完成订单和保障交易安全，不会出售给第三方。</p>"},
            {"AboutUs", "关于我们", "<p>时光跑腿是面向校园的跑腿服务平台，同学之间互帮互助：你下单，跑跑帮你买、取、送。</p>"},
            {"ServiceAgreement", "跑跑服务协议", "<p>成为跑跑需完成实名认证、上传学生证并通过审核，缴纳保证金后方可接单。</p>"
                    + "<p>接单后无故取消将从保证金中扣除相应金额；订单完成后跑腿费计入余额，可提现至支付宝。</p>"},
            {"PricingRules", "计价规则", null},
    };

    public final Model model;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Endpoint> routes = new LinkedHashMap<>();
    private HttpServer server;
    private ExecutorService executor;

    public BackendServer() {
        this(new Model());
    }

    public BackendServer(Model model) {
        this.model = model;
        registerRoutes();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        BackendServer backend = new BackendServer();
        int bound = backend.start(port);
        System.out.println("[backend] listening on http://localhost:" + bound + "/");
    }

    /** Starts listening; port 0 picks any free port. Returns the bound port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", this::serve);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    // ================================================================= HTTP plumbing

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/v1/")) {
                api(ex, path.substring("/api/v1/".length()));
            } else if (path.startsWith("/privacy/") && path.endsWith(".html")) {
                page(ex, path.substring("/privacy/".length(), path.length() - 5));
            } else if (path.equals("/share/index.html")) {
                sharePage(ex);
            } else if (path.equals("/im/connect")) {
                imConnect(ex);
            } else if (path.equals("/im/send")) {
                imSend(ex);
            } else if (path.equals("/im/poll")) {
                imPoll(ex);
            } else if (path.equals("/onekey/token")) {
                oneKeyToken(ex);
            } else {
                objectStore(ex, path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain;charset=UTF-8", "server error".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String name) throws IOException {
        Map<String, Object> env = new LinkedHashMap<>();
        Endpoint endpoint = routes.get(name);
        if (endpoint == null) {
            env.put("code", 404);
            env.put("message", "接口不存在");
            env.put("result", null);
            sendJson(ex, env);
            return;
        }
        Call c = new Call();
        c.token = ex.getRequestHeaders().getFirst("Authorization");
        c.base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        String raw = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        try {
            JsonElement parsed = raw.isEmpty() ? null : new JsonParser().parse(raw);
            c.body = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        } catch (Exception e) {
            c.body = null;
        }
        synchronized (model) {
            try {
                if (c.body == null) {
                    throw new ApiError(400, "请求格式错误");
                }
                model.sweep();
                c.user = model.userByToken(c.token);
                if (c.user == null && !PUBLIC.contains(name)) {
                    throw new ApiError(401, "请先登录");
                }
                Object result = endpoint.handle(c);
                env.put("code", 200);
                env.put("message", c.message);
                env.put("result", result);
            } catch (ApiError e) {
                env.put("code", e.code);
                env.put("message", e.getMessage());
                env.put("result", null);
            } catch (Exception e) {
                e.printStackTrace();
                env.put("code", 500);
                env.put("message", "服务器内部错误");
                env.put("result", null);
            }
        }
        sendJson(ex, env);
    }

    private void sendJson(HttpExchange ex, Object o) throws IOException {
        send(ex, 200, "application/json;charset=UTF-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(data);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private void page(HttpExchange ex, String name) throws IOException {
        for (String[] p : PAGES) {
            if (p[0].equals(name)) {
                String content = p[2] != null ? p[2] : pricingRules();
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                        + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + p[1]
                        + "</title></head><body><h3>" + p[1] + "</h3>" + content + "</body></html>";
                send(ex, 200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        send(ex, 404, "text/plain;charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The share page: the caller's invitation code (from the query's Authorization, quoted as the
     * app sends it), share buttons calling androidApp.share(1 WeChat friends / 4 moments / 2 QQ),
     * and a poster drawn on a canvas that androidApp.saveBitmap receives as a PNG data URL.
     */
    private void sharePage(HttpExchange ex) throws IOException {
        String token = query(ex, "Authorization");
        String code = "";
        synchronized (model) {
            Model.User u = model.userByToken(token == null ? null : token.replace("\"", ""));
            if (u != null) {
                code = u.inviteCode;
            }
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>分享活动</title></head><body>"
                + "<canvas id=\"poster\" width=\"300\" height=\"160\"></canvas>"
                + "<p><button onclick=\"androidApp.share(1)\">微信好友</button>"
                + "<button onclick=\"androidApp.share(4)\">朋友圈</button>"
                + "<button onclick=\"androidApp.share(2)\">QQ</button>"
                + "<button onclick=\"androidApp.saveBitmap(document.getElementById('poster').toDataURL('image/png'))\">保存海报</button></p>"
                + "<script>var g=document.getElementById('poster').getContext('2d');g.fillStyle='#FF6A3D';g.fillRect(0,0,300,160);"
                + "g.fillStyle='#FFFFFF';g.font='20px sans-serif';g.fillText('邀请好友一起跑腿',20,60);"
                + "g.fillText('邀请码: " + code + "',20,110);</script></body></html>";
        send(ex, 200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private String pricingRules() {
        synchronized (model) {
            return "<p>1. 跑腿费由您自行设定，最低" + Model.yuan(model.minTaskFee) + "元。</p>"
                    + "<p>2. 帮我买、帮我送需预付商品费，订单完成后商品费转给跑跑。</p>"
                    + "<p>3. 订单金额 = 跑腿费 + 商品费 - 优惠券抵扣。</p>"
                    + "<p>4. 平台收取跑腿费的" + Math.round(model.platformRate * 100) + "%作为服务费，其余归跑跑所有。</p>"
                    + "<p>5. 订单需在" + model.payWindowMs / 60000 + "分钟内支付，超时自动过期。</p>";
        }
    }

    /** RongIM stand-in: resolves a rong token issued here to the IM user id and numbers the new connection. */
    private void imConnect(HttpExchange ex) throws IOException {
        String token = query(ex, "token");
        Map<String, Object> env = new LinkedHashMap<>();
        synchronized (model) {
            String imId = token == null ? null : model.rongIds.get(token);
            if (imId != null) {
                env.put("code", 200);
                env.put("result", imId);
                env.put("connection", model.nextImConnection);
                model.imConnections.put(imId, model.nextImConnection++);
            } else {
                env.put("code", 31004);
                env.put("message", "token无效");
            }
        }
        sendJson(ex, env);
    }

    /** RongIM stand-in: keeps a private message ({senderUserId, targetId, objectName, content, sentTime}) for its target. */
    private void imSend(HttpExchange ex) throws IOException {
        Map<String, Object> env = new LinkedHashMap<>();
        Model.ImMessage m = null;
        try {
            m = gson.fromJson(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), Model.ImMessage.class);
        } catch (Exception ignored) {
        }
        if (m == null || m.senderUserId == null || m.targetId == null) {
            env.put("code", 400);
            env.put("message", "消息格式错误");
        } else {
            synchronized (model) {
                // Takes the sender id from the posted body without any token. A RongIM client
                // instead sends as the user of its own authenticated connection.
                model.imInbox.computeIfAbsent(m.targetId, k -> new ArrayList<>()).add(m);
            }
            env.put("code", 200);
        }
        sendJson(ex, env);
    }

    /**
     * RongIM stand-in: {kicked, messages} for a connection; a connection that a newer one of the same
     * IM id replaced is told so and gets no messages, the current one takes the messages kept for it.
     */
    private void imPoll(HttpExchange ex) throws IOException {
        // A client gets its messages, and learns it has been replaced, only when it polls here.
        // The RongIM service instead pushes both messages and the kick notice over the open
        // connection.
        String token = query(ex, "token");
        String connection = query(ex, "connection");
        Map<String, Object> env = new LinkedHashMap<>();
        synchronized (model) {
            String imId = token == null ? null : model.rongIds.get(token);
            if (imId == null) {
                env.put("code", 31004);
                env.put("message", "token无效");
            } else {
                Integer newest = model.imConnections.get(imId);
                boolean kicked = newest != null && !String.valueOf(newest).equals(connection);
                List<Model.ImMessage> messages = kicked ? null : model.imInbox.remove(imId);
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("kicked", kicked);
                result.put("messages", messages != null ? messages : new ArrayList<>());
                env.put("code", 200);
                env.put("result", result);
            }
        }
        sendJson(ex, env);
    }

    /** Carrier one-key gateway stand-in: issues a one-key token for a phone number. */
    private void oneKeyToken(HttpExchange ex) throws IOException {
        Map<String, Object> env = new LinkedHashMap<>();
        String phone = null;
        try {
            JsonObject b = new JsonParser().parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)).getAsJsonObject();
            phone = str(b, "phone");
        } catch (Exception ignored) {
        }
        // Issues a token for any well-formed phone number posted by the caller. A carrier one-key
        // gateway works the other way: it identifies the number itself from the device's mobile
        // network, not from the request.
        if (!"POST".equals(ex.getRequestMethod()) || phone == null || !phone.matches("1\\d{10}")) {
            env.put("code", 400);
            env.put("message", "手机号格式不正确");
        } else {
            synchronized (model) {
                String token = model.newToken("ok-");
                model.oneKeyTokens.put(token, phone);
                env.put("code", 200);
                env.put("result", token);
            }
        }
        sendJson(ex, env);
    }

    /** OSS stand-in: the SDK puts objects at /<bucket>/<objectKey> (path style); GET serves them back. */
    private void objectStore(HttpExchange ex, String path) throws IOException {
        String method = ex.getRequestMethod();
        // Stores the object under the full request path and does not check the request's
        // Authorization signature. OSS rejects a signed put whose signature does not match the
        // bucket's credentials.
        if ("PUT".equals(method)) {
            byte[] data = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            synchronized (model) {
                model.objects.put(path, data);
                model.objectTypes.put(path, type != null ? type : "application/octet-stream");
            }
            ex.getResponseHeaders().set("ETag", "\"" + hex(md5(data)).toUpperCase(Locale.US) + "\"");
            ex.getResponseHeaders().set("x-oss-request-id", model.newToken(""));
            send(ex, 200, "text/plain", new byte[0]);
        } else if ("GET".equals(method) || "HEAD".equals(method)) {
            byte[] data;
            String type;
            synchronized (model) {
                data = model.objects.get(path);
                type = model.objectTypes.get(path);
            }
            if (data == null) {
                send(ex, 404, "text/plain;charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, type, data);
            }
        } else {
            send(ex, 405, "text/plain;charset=UTF-8", "method not allowed".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String query(HttpExchange ex, String key) throws IOException {
        String q = ex.getRequestURI().getRawQuery();
        if (q == null) {
            return null;
        }
        for (String part : q.split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0 && part.substring(0, eq).equals(key)) {
                return URLDecoder.decode(part.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }

    private static byte[] md5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] d) {
        StringBuilder sb = new StringBuilder();
        for (byte b : d) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    // ================================================================= body helpers

    private static String str(JsonObject b, String key) {
        JsonElement e = b.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String text(JsonObject b, String key) {
        String s = str(b, key);
        return s == null ? "" : s.trim();
    }

    private static int num(JsonObject b, String key, int def) {
        String s = str(b, key);
        if (s == null || s.trim().isEmpty()) {
            return def;
        }
        try {
            return new BigDecimal(s.trim()).intValue();
        } catch (NumberFormatException e) {
            throw new ApiError(400, "参数错误：" + key);
        }
    }

    /** A money value (number or numeric string) in cents; null when absent. */
    private static Long cents(JsonObject b, String key) {
        String s = str(b, key);
        if (s == null || s.trim().isEmpty()) {
            return null;
        }
        try {
            return new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP).movePointRight(2).longValueExact();
        } catch (NumberFormatException | ArithmeticException e) {
            throw new ApiError(400, "金额格式不正确");
        }
    }

    private static double money(long cents) {
        return cents / 100.0;
    }

    private static <T> Map<String, Object> page(List<T> all, int pageNo, int pageSize) {
        if (pageNo < 1) {
            pageNo = 1;
        }
        if (pageSize < 1) {
            pageSize = 10;
        }
        int from = Math.min(all.size(), (pageNo - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("records", new ArrayList<>(all.subList(from, to)));
        p.put("total", all.size());
        p.put("size", pageSize);
        p.put("current", pageNo);
        p.put("pages", (all.size() + pageSize - 1) / pageSize);
        return p;
    }

    // ================================================================= beans out

    private String displayName(Model.User u) {
        if (u == null) {
            return "";
        }
        return u.nickName != null && !u.nickName.isEmpty() ? u.nickName : "用户_" + u.userId;
    }

    private Map<String, Object> userBean(Model.User u, String token) {
        long now = model.now();
        long dayStart = Model.startOfDay(now);
        int todayEndNum = 0;
        long todayAmt = 0, allAmt = 0;
        for (Model.Order o : model.orders.values()) {
            if (o.recvUserId == u.userId && o.orderState == 3) {
                allAmt += o.recvAmt;
                if (o.completeTime >= dayStart) {
                    todayEndNum++;
                    todayAmt += o.recvAmt;
                }
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", token);
        m.put("rongToken", model.rongToken(u));
        m.put("mobile", u.mobile);
        m.put("userId", u.userId);
        m.put("headImg", u.headImg);
        m.put("nickName", displayName(u));
        m.put("userSign", u.userSign);
        m.put("sexType", u.sexType);
        m.put("lastUserType", u.lastUserType);
        m.put("applyRunUser", model.runnerState(u));
        m.put("birthDay", u.birthDay);
        m.put("schoolName", u.schoolName);
        m.put("todayEndNum", todayEndNum);
        m.put("todayRecvAmt", Model.yuan(todayAmt));
        m.put("allRecvAmt", Model.yuan(allAmt));
        m.put("balance", Model.yuan(model.balance(u.userId)));
        m.put("userCorp", u.userCorp);
        m.put("needPhone", u.mobile == null ? 1 : 0);
        m.put("inviteCode", u.inviteCode);
        m.put("inviteUser", u.inviteUser);
        m.put("hasInvite", u.hasInvite);
        return m;
    }

    private Map<String, Object> publicUserBean(Model.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.userId);
        m.put("nickName", displayName(u));
        m.put("headImg", u.headImg);
        m.put("sexType", u.sexType);
        return m;
    }

    private Map<String, Object> orderInfo(Model.Order o) {
        long now = model.now();
        Model.User owner = model.users.get(o.orderUserId);
        Model.User runner = model.users.get(o.recvUserId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderId", o.orderId);
        m.put("orderNo", o.orderNo);
        m.put("orderState", o.orderState);
        m.put("firstItem", o.firstItem);
        m.put("secItem", o.secItem);
        m.put("sexType", o.sexType);
        m.put("deliveryType", o.deliveryType);
        m.put("deliveryTime", o.deliveryTime);
        m.put("deliveryTimeFormat", deliveryTimeFormat(o.deliveryTime));
        m.put("createTime", Model.format(o.createTime, "yyyy-MM-dd HH:mm:ss"));
        m.put("lastSecond", o.orderState == 0 ? secondsLeft(o.payDeadline, now) : 0);
        m.put("lastConfirmSecond", o.orderState == 6 ? secondsLeft(o.confirmDeadline, now) : 0);
        m.put("taskFee", Model.yuan(o.taskFee));
        m.put("buyFee", money(o.buyFee));
        m.put("couponId", o.userCouponId);
        m.put("couponAmt", o.couponAmt);
        m.put("payType", o.paid ? o.payType : 0);
        m.put("plateFee", Model.yuan(o.plateFee));
        m.put("recvAmt", Model.yuan(o.recvAmt));
        m.put("sendAddrId", o.sendAddrId);
        m.put("sendAddr", o.sendAddr);
        m.put("recvAddrId", o.recvAddrId);
        m.put("recvAddr", o.recvAddr);
        m.put("schoolId", o.schoolId);
        m.put("schoolName", o.schoolName);
        m.put("taskDesc", o.taskDesc);
        m.put("pickUpImg", o.pickUpImg);
        m.put("taskLat", 0);
        m.put("taskLng", 0);
        m.put("orderUserId", o.orderUserId);
        m.put("orderUserNickName", displayName(owner));
        m.put("orderUserHeadImg", owner == null ? "" : owner.headImg);
        m.put("recvUserId", o.recvUserId);
        m.put("recvUserNickName", runner == null ? "" : displayName(runner));
        m.put("appealState", 0);
        m.put("itemType", 0);
        return m;
    }

    /** Seconds left until a deadline, rounded up: a countdown that reaches zero has passed it. */
    private static int secondsLeft(long deadline, long now) {
        return (int) Math.max(0, (deadline - now + 999) / 1000);
    }

    private static String deliveryTimeFormat(String t) {
        try {
            return Model.format(new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).parse(t).getTime(), "MM-dd HH:mm");
        } catch (Exception e) {
            return "";
        }
    }

    private Map<String, Object> addressBean(Model.Address a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("itemType", 1);
        m.put("contactName", a.contactName);
        m.put("contactMobile", a.contactMobile);
        m.put("sexType", a.sexType);
        m.put("schoolId", a.schoolId);
        m.put("schoolName", a.schoolName);
        m.put("detailAddr", a.detailAddr);
        m.put("defaultType", a.defaultType);
        return m;
    }

    private Map<String, Object> couponBean(Model.UserCoupon c) {
        Model.CouponTpl t = model.couponTpls.get(c.tplId);
        List<String> schoolNames = new ArrayList<>();
        for (Integer id : t.schoolIds) {
            Model.School s = model.schools.get(id);
            if (s != null) {
                schoolNames.add(s.schoolName);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userCouponId", c.userCouponId);
        m.put("itemType", 1);
        m.put("couponName", t.couponName);
        m.put("couponType", t.couponType);
        m.put("couponAmt", t.couponAmt);
        m.put("conditionAmt", t.conditionAmt);
        m.put("startDate", Model.format(c.startAt, "yyyy.MM.dd"));
        m.put("endDate", Model.format(c.endAt, "yyyy.MM.dd"));
        m.put("appointSchool", t.appointSchool);
        m.put("schoolNames", schoolNames);
        return m;
    }

    private Map<String, Object> schoolBean(Model.School s, double lat, double lng) {
        double meters = Model.distance(lat, lng, s.lat, s.lng);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("schoolId", s.schoolId);
        m.put("schoolName", s.schoolName);
        m.put("schoolAddr", s.schoolAddr);
        m.put("distance", Math.round(meters / 10) / 100.0);
        m.put("rangeState", meters <= s.radiusMeters ? 1 : 0);
        return m;
    }

    // ================================================================= domain helpers

    private Model.Order order(Call c) {
        Model.Order o = model.orders.get(num(c.body, "orderId", 0));
        if (o == null) {
            throw new ApiError(404, "订单不存在");
        }
        return o;
    }

    private Model.Order ownOrder(Call c) {
        Model.Order o = order(c);
        if (o.orderUserId != c.user.userId) {
            throw new ApiError(403, "无权操作该订单");
        }
        return o;
    }

    private Model.Order orderByNo(Call c) {
        String no = str(c.body, "orderNo");
        for (Model.Order o : model.orders.values()) {
            if (o.orderNo.equals(no) && o.orderUserId == c.user.userId) {
                return o;
            }
        }
        throw new ApiError(404, "订单不存在");
    }

    private Model.Address ownAddress(Call c, int id) {
        Model.Address a = model.addresses.get(id);
        if (a == null || a.deleted || a.userId != c.user.userId) {
            return null;
        }
        return a;
    }

    private List<Model.Address> addressesOf(int userId) {
        List<Model.Address> list = new ArrayList<>();
        for (Model.Address a : model.addresses.values()) {
            if (a.userId == userId && !a.deleted) {
                list.add(a);
            }
        }
        return list;
    }

    private List<Model.Order> newestFirst(List<Model.Order> list) {
        list.sort(Comparator.comparingLong((Model.Order o) -> o.createTime).thenComparingInt(o -> o.orderId).reversed());
        return list;
    }

    private void requireRunner(Model.User u) {
        if (model.runnerState(u) < 3) {
            throw new ApiError(403, "请先完成跑跑认证");
        }
    }

    private List<Model.Invite> invitesOf(int userId) {
        List<Model.Invite> list = new ArrayList<>();
        for (Model.Invite i : model.invites) {
            if (i.inviterId == userId) {
                list.add(i);
            }
        }
        return list;
    }

    private int successCount(List<Model.Invite> list) {
        int n = 0;
        for (Model.Invite i : list) {
            if (i.success) {
                n++;
            }
        }
        return n;
    }

    private Model.Activity activity(Call c) {
        Model.Activity a = model.activities.get(str(c.body, "activeNo"));
        if (a == null) {
            throw new ApiError(404, "活动不存在");
        }
        return a;
    }

    private Map<String, Object> tokenPair(Model.User u, String token) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", token);
        m.put("rongToken", model.rongToken(u));
        return m;
    }

    private String alipayParam(String payNo, long amount, String subject) throws IOException {
        String biz = "{\"out_trade_no\":\"" + payNo + "\",\"total_amount\":\"" + Model.yuan(amount)
                + "\",\"subject\":\"" + subject + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
        String unsigned = "app_id=" + model.alipayAppId + "&biz_content=" + URLEncoder.encode(biz, "UTF-8")
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                + URLEncoder.encode(Model.format(model.now(), "yyyy-MM-dd HH:mm:ss"), "UTF-8") + "&version=1.0";
        // The sign appended here is computed from the unsigned string alone, with no private key
        // passed in. Alipay's RSA2 sign type instead expects a SHA256withRSA signature made with
        // the app's private key, so a real Alipay client would not accept these parameters.
        return unsigned + "&sign=" + Model.sha256(unsigned);
    }

    private String wechatParam(String payNo) {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("appId", model.wechatAppId);
        p.put("partnerId", model.wechatPartnerId);
        // The prepayId is built locally from the pay number. WeChat Pay issues a real prepay id
        // from its unified-order call, and the client needs that id to start a payment.
        p.put("prepayId", "wx" + payNo);
        p.put("nonceStr", model.digits(16));
        p.put("timeStamp", String.valueOf(model.now() / 1000));
        p.put("packageValue", "Sign=WXPay");
        // The sign is a hash of the map's toString text, with no merchant key. WeChat Pay's APP
        // sign is made from the parameters sorted as key=value pairs with the merchant key
        // appended.
        p.put("sign", Model.sha256(p.toString()).substring(0, 32).toUpperCase(Locale.US));
        return gson.toJson(p);
    }

    private Model.Payment payment(String kind, int refId, int userId, long amount, int payType) {
        Model.Payment p = new Model.Payment();
        p.payNo = "P" + Model.format(model.now(), "yyyyMMddHHmmss") + model.digits(6);
        p.kind = kind;
        p.refId = refId;
        p.userId = userId;
        p.amount = amount;
        p.payType = payType;
        p.createdAt = model.now();
        model.payments.add(p);
        return p;
    }

    // ================================================================= endpoints

    private void registerRoutes() {
        // ---------------------------------------------------------- login and user
        routes.put("common/sendSms", c -> {
            String mobile = text(c.body, "mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw new ApiError(400, "手机号格式不正确");
            }
            Model.SmsCode s = new Model.SmsCode();
            s.mobile = mobile;
            s.code = model.digits(6);
            s.expiresAt = model.now() + model.smsValidMs;
            model.smsCodes.put(mobile, s);
            System.out.println("[backend] SMS code for " + mobile + ": " + s.code);
            c.message = "验证码已发送";
            return c.message;
        });
        routes.put("user/registerOrLogin", c -> {
            int loginType = num(c.body, "loginType", 0);
            String mobile;
            if (loginType == 2) {
                mobile = text(c.body, "mobile");
                if (!model.useSmsCode(mobile, text(c.body, "code"))) {
                    throw new ApiError(400, "验证码错误或已过期");
                }
            } else if (loginType == 1) {
                mobile = model.oneKeyTokens.remove(text(c.body, "token"));
                if (mobile == null) {
                    throw new ApiError(400, "一键登录失败，请使用验证码登录");
                }
            } else {
                throw new ApiError(400, "不支持的登录方式");
            }
            Model.User u = model.userByMobile(mobile);
            if (u == null) {
                u = model.newUser();
                u.mobile = mobile;
            }
            c.message = "登录成功";
            return userBean(u, model.login(u));
        });
        routes.put("user/umMobile", c -> {
            String mobile = model.oneKeyTokens.get(text(c.body, "token"));
            if (mobile == null) {
                throw new ApiError(400, "无效的一键登录token");
            }
            return mobile;
        });
        routes.put("user/fastLogin", c -> {
            if (c.user == null) {
                throw new ApiError(401, "登录已失效，请重新登录");
            }
            return userBean(c.user, c.token);
        });
        routes.put("user/thirdLogin", c -> {
            String openId = text(c.body, "token");
            int type = num(c.body, "type", 0);
            if (openId.isEmpty() || (type != 1 && type != 2)) {
                throw new ApiError(400, "第三方登录参数错误");
            }
            String key = type + ":" + openId;
            Model.User u = null;
            for (Model.User x : model.users.values()) {
                if (x.thirdAccounts.contains(key)) {
                    u = x;
                }
            }
            if (u == null) {
                u = model.newUser();
                u.thirdAccounts.add(key);
            }
            c.message = "登录成功";
            return userBean(u, model.login(u));
        });
        routes.put("user/perfectPhone", c -> {
            String mobile = text(c.body, "mobile");
            if (!model.useSmsCode(mobile, text(c.body, "code"))) {
                throw new ApiError(400, "验证码错误或已过期");
            }
            Model.User owner = model.userByMobile(mobile);
            if (owner != null && owner != c.user) {
                // the phone already has an account: the third-party login joins it
                owner.thirdAccounts.addAll(c.user.thirdAccounts);
                c.user.thirdAccounts.clear();
                model.sessions.values().removeIf(id -> id == c.user.userId);
                c.message = "绑定成功";
                return tokenPair(owner, model.login(owner));
            }
            c.user.mobile = mobile;
            c.message = "绑定成功";
            return tokenPair(c.user, c.token);
        });
        routes.put("user/queryUserInfo", c -> userBean(c.user, c.token));
        routes.put("user/queryUserInfoWithIds", c -> {
            Model.User u = model.users.get(num(c.body, "userId", 0));
            if (u == null) {
                throw new ApiError(404, "用户不存在");
            }
            return publicUserBean(u);
        });
        routes.put("user/changeIdentity", c -> {
            Model.User u = c.user;
            if (u.lastUserType == 1) {
                requireRunner(u);
            }
            u.lastUserType = u.lastUserType == 1 ? 2 : 1;
            Map<String, String> m = new LinkedHashMap<>();
            m.put("rongToken", model.issueRongToken(u, u.lastUserType));
            return m;
        });
        routes.put("user/updateUserInfo", c -> {
            Model.User u = c.user;
            for (Map.Entry<String, JsonElement> e : c.body.entrySet()) {
                String v = str(c.body, e.getKey());
                v = v == null ? "" : v.trim();
                switch (e.getKey()) {
                    case "nickName": u.nickName = v; break;
                    case "userSign": u.userSign = v; break;
                    case "schoolName": u.schoolName = v; break;
                    case "userCorp": u.userCorp = v; break;
                    case "birthDay": u.birthDay = v; break;
                    case "headImg": u.headImg = v; break;
                    case "sexType": u.sexType = num(c.body, "sexType", 0); break;
                    default: throw new ApiError(400, "不支持修改的资料：" + e.getKey());
                }
            }
            c.message = "修改成功";
            return c.message;
        });
        routes.put("user/bindInviteCode", c -> {
            Model.User inviter = model.userByInviteCode(text(c.body, "inviteCode"));
            if (inviter == null || inviter.userId == Model.SERVICE_USER_ID) {
                throw new ApiError(404, "邀请码不存在");
            }
            if (inviter == c.user) {
                throw new ApiError(400, "不能填写自己的邀请码");
            }
            if (c.user.hasInvite != 0) {
                throw new ApiError(403, "您已填写过邀请码");
            }
            c.user.hasInvite = 1;
            c.user.inviteUser = inviter.userId;
            Model.Invite i = new Model.Invite();
            i.inviterId = inviter.userId;
            i.inviteeId = c.user.userId;
            i.at = model.now();
            model.invites.add(i);
            c.message = "绑定成功";
            return c.message;
        });
        routes.put("user/userCenter", c -> {
            int waitPay = 0, waitRecv = 0, progress = 0, completed = 0;
            for (Model.Order o : model.orders.values()) {
                if (o.orderUserId != c.user.userId || o.userDeleted) {
                    continue;
                }
                if (o.orderState == 3) {
                    completed++;
                } else if (o.orderState == 0) {
                    waitPay++;
                } else if (o.orderState == 1) {
                    waitRecv++;
                } else if (o.orderState == 2 || o.orderState == 6) {
                    progress++;
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("myOrderNum", completed);
            m.put("progressNum", progress);
            m.put("waitPayNum", waitPay);
            m.put("waitRecvNum", waitRecv);
            return m;
        });
        routes.put("version/versionQry", c -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("newVersion", model.newVersion);
            m.put("downUrl", c.base + "download/app.apk");
            return m;
        });
        routes.put("test/do", c -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("serverTime", Model.format(model.now(), "yyyy-MM-dd HH:mm:ss"));
            return m;
        });

        // ---------------------------------------------------------- schools and addresses
        routes.put("index/queryNearSchool", c -> {
            String keyword = text(c.body, "keyword");
            double lat = parseCoord(str(c.body, "lat")), lng = parseCoord(str(c.body, "lng"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Model.School s : model.schools.values()) {
                if (keyword.isEmpty() || s.schoolName.contains(keyword) || s.schoolAddr.contains(keyword)) {
                    list.add(schoolBean(s, lat, lng));
                }
            }
            list.sort(Comparator.comparingDouble(m -> (Double) m.get("distance")));
            return list;
        });
        routes.put("order/checkDistance", c -> {
            double lat = parseCoord(str(c.body, "lat")), lng = parseCoord(str(c.body, "lng"));
            Model.School school = model.schools.get(num(c.body, "schoolId", 0));
            if (school == null) {
                for (Model.School s : model.schools.values()) {
                    if (school == null || Model.distance(lat, lng, s.lat, s.lng) < Model.distance(lat, lng, school.lat, school.lng)) {
                        school = s;
                    }
                }
            }
            return schoolBean(school, lat, lng);
        });
        routes.put("user/userAddrList", c -> {
            int schoolId = num(c.body, "schoolId", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            List<Model.Address> mine = addressesOf(c.user.userId);
            mine.sort(Comparator.comparingInt((Model.Address a) -> a.defaultType).thenComparingInt(a -> a.id).reversed());
            for (Model.Address a : mine) {
                if (schoolId == 0 || a.schoolId == schoolId) {
                    list.add(addressBean(a));
                }
            }
            return page(list, num(c.body, "pageNo", 1), num(c.body, "pageSize", 10));
        });
        routes.put("user/addAddr", c -> {
            int type = num(c.body, "type", 40);
            Model.School school = model.schools.get(num(c.body, "schoolId", 0));
            String name = text(c.body, "contactName");
            String mobile = text(c.body, "contactMobile");
            String detail = text(c.body, "detailAddr");
            if (school == null) {
                throw new ApiError(400, "请选择学校");
            }
            if (name.isEmpty() || mobile.isEmpty() || detail.isEmpty()) {
                throw new ApiError(400, "请填写完整的地址信息");
            }
            Model.Address a;
            if (type == 30) {
                a = ownAddress(c, num(c.body, "id", 0));
                if (a == null) {
                    throw new ApiError(404, "地址不存在");
                }
            } else if (type == 40) {
                a = new Model.Address();
                a.id = model.nextAddressId++;
                a.userId = c.user.userId;
                a.defaultType = addressesOf(c.user.userId).isEmpty() ? 1 : 0;
                model.addresses.put(a.id, a);
            } else {
                throw new ApiError(400, "参数错误：type");
            }
            a.contactName = name;
            a.contactMobile = mobile;
            a.sexType = num(c.body, "sexType", 1) == 0 ? 0 : 1;
            a.schoolId = school.schoolId;
            a.schoolName = school.schoolName;
            a.detailAddr = detail;
            c.message = "保存成功";
            return c.message;
        });
        routes.put("user/delUserAddr", c -> {
            Model.Address a = ownAddress(c, num(c.body, "id", 0));
            if (a == null) {
                throw new ApiError(404, "地址不存在");
            }
            a.deleted = true;
            if (a.defaultType != 0) {
                a.defaultType = 0;
                Model.Address newest = null;
                for (Model.Address x : addressesOf(c.user.userId)) {
                    newest = x;
                }
                if (newest != null) {
                    newest.defaultType = 1;
                }
            }
            c.message = "删除成功";
            return c.message;
        });
        routes.put("user/setDefaultAddr", c -> {
            Model.Address a = ownAddress(c, num(c.body, "id", 0));
            if (a == null) {
                throw new ApiError(404, "地址不存在");
            }
            for (Model.Address x : addressesOf(c.user.userId)) {
                x.defaultType = x == a ? 1 : 0;
            }
            c.message = "设置成功";
            return c.message;
        });
        routes.put("user/queryDefaultAddr", c -> {
            int schoolId = num(c.body, "schoolId", 0);
            for (Model.Address a : addressesOf(c.user.userId)) {
                if (a.defaultType != 0 && (schoolId == 0 || a.schoolId == schoolId)) {
                    return addressBean(a);
                }
            }
            return null;
        });

        // ---------------------------------------------------------- coupons
        routes.put("index/newUserCoupon", c -> {
            Map<String, Object> m = new LinkedHashMap<>();
            List<Map<String, Object>> coupons = new ArrayList<>();
            if (!c.user.newUserCouponGranted) {
                c.user.newUserCouponGranted = true;
                for (Model.CouponTpl t : model.couponTpls.values()) {
                    if ("newUser".equals(t.purpose)) {
                        coupons.add(couponBean(model.grantCoupon(c.user.userId, t)));
                    }
                }
            }
            m.put("newUserCoupon", coupons.isEmpty() ? 0 : 1);
            m.put("coupons", coupons);
            return m;
        });
        routes.put("user/queryUserCoupon", c -> {
            int status = num(c.body, "status", 0);
            long now = model.now();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Model.UserCoupon uc : model.userCoupons.values()) {
                if (uc.userId == c.user.userId && uc.status == status && (status != 0 || uc.startAt <= now)) {
                    list.add(couponBean(uc));
                }
            }
            return list;
        });

        // ---------------------------------------------------------- customer orders
        routes.put("order/createOrder", c -> {
            Model.User u = c.user;
            int firstItem = num(c.body, "firstItem", 0);
            if (firstItem != 1 && firstItem != 2 && firstItem != 3 && firstItem != 5) {
                throw new ApiError(400, "订单类型错误");
            }
            Long taskFee = cents(c.body, "taskFee");
            if (taskFee == null || taskFee < model.minTaskFee) {
                throw new ApiError(400, "跑腿费不能低于" + Model.yuan(model.minTaskFee) + "元");
            }
            Long buyFee = cents(c.body, "buyFee");
            if (buyFee == null) {
                buyFee = 0L;
            }
            if (buyFee < 0) {
                throw new ApiError(400, "商品费用不正确");
            }
            String taskDesc = text(c.body, "taskDesc");
            if (taskDesc.isEmpty()) {
                throw new ApiError(400, "请填写订单描述");
            }
            Model.Address recv = ownAddress(c, num(c.body, "recvAddrId", 0));
            if (recv == null) {
                throw new ApiError(400, "请选择收货地址");
            }
            int sendAddrId = num(c.body, "sendAddrId", 0);
            Model.Address send = sendAddrId == 0 ? null : ownAddress(c, sendAddrId);
            if (sendAddrId != 0 && send == null) {
                throw new ApiError(400, "发货地址不存在");
            }
            int deliveryType = num(c.body, "deliveryType", 1) == 2 ? 2 : 1;
            String deliveryTime = text(c.body, "deliveryTime");
            long now = model.now();
            if (deliveryType == 2) {
                try {
                    SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
                    f.setLenient(false);
                    f.parse(deliveryTime);
                } catch (ParseException e) {
                    throw new ApiError(400, "请选择配送时间");
                }
            } else {
                deliveryTime = Model.format(now, "yyyyMMddHHmmss");
            }
            int sexType = num(c.body, "sexType", 3);
            Model.UserCoupon coupon = null;
            int couponId = num(c.body, "couponId", 0);
            if (couponId != 0) {
                coupon = model.userCoupons.get(couponId);
                if (coupon == null || coupon.userId != u.userId) {
                    throw new ApiError(400, "优惠券不存在");
                }
                Model.CouponTpl t = model.couponTpls.get(coupon.tplId);
                if (coupon.status != 0 || coupon.startAt > now || coupon.endAt < now) {
                    throw new ApiError(400, "优惠券不可用");
                }
                if (t.couponType == 1 && taskFee < t.conditionAmt * 100L) {
                    throw new ApiError(400, "不满足优惠券使用条件");
                }
                if (t.appointSchool == 1 && !t.schoolIds.contains(recv.schoolId)) {
                    throw new ApiError(400, "该优惠券不能在本校使用");
                }
            }
            Model.Order o = new Model.Order();
            o.orderId = model.nextOrderId++;
            o.orderNo = "TN" + Model.format(now, "yyyyMMddHHmmss") + String.format(Locale.US, "%04d", o.orderId % 10000);
            o.orderUserId = u.userId;
            o.firstItem = firstItem;
            o.secItem = num(c.body, "secItem", 0);
            o.sexType = sexType == 1 || sexType == 2 ? sexType : 3;
            o.deliveryType = deliveryType;
            o.deliveryTime = deliveryTime;
            o.taskFee = taskFee;
            o.buyFee = buyFee;
            o.taskDesc = taskDesc;
            o.pickUpImg = str(c.body, "pickUpImg");
            o.recvAddrId = recv.id;
            o.recvAddr = recv.detailAddr;   // the lists show the school name before it
            if (send != null) {
                o.sendAddrId = send.id;
                o.sendAddr = send.detailAddr;
            }
            o.schoolId = recv.schoolId;
            o.schoolName = recv.schoolName;
            if (coupon != null) {
                Model.CouponTpl t = model.couponTpls.get(coupon.tplId);
                coupon.status = 1;
                coupon.orderId = o.orderId;
                o.userCouponId = coupon.userCouponId;
                o.couponAmt = t.couponAmt;
                o.discount = Math.min(t.couponAmt * 100L, taskFee);
            }
            o.oriOrderAmt = taskFee + buyFee;
            o.orderAmt = o.oriOrderAmt - o.discount;
            o.plateFee = Math.round(taskFee * model.platformRate);
            o.recvAmt = taskFee - o.plateFee;
            o.createTime = now;
            o.payDeadline = now + model.payWindowMs;
            if (o.orderAmt == 0) {
                // nothing left to pay: straight to waiting for a runner
                o.paid = true;
                o.payTime = now;
                o.orderState = 1;
            }
            model.orders.put(o.orderId, o);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("needPay", o.orderAmt > 0 ? 1 : 0);
            m.put("orderNo", o.orderNo);
            m.put("orderId", o.orderId);
            c.message = "下单成功";
            return m;
        });
        routes.put("order/payOrderQry", c -> {
            Model.Order o = orderByNo(c);
            if (o.orderState == 5) {
                throw new ApiError(410, "订单已过期");
            }
            if (o.orderState != 0) {
                throw new ApiError(403, "订单无需支付");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("buyFee", Math.round(o.buyFee / 100.0));
            m.put("couponAmt", Math.round(o.discount / 100.0));
            m.put("lastSecond", secondsLeft(o.payDeadline, model.now()));
            m.put("orderAmt", Math.round(o.orderAmt / 100.0));
            m.put("oriOrderAmt", Math.round(o.oriOrderAmt / 100.0));
            m.put("taskFee", Math.round(o.taskFee / 100.0));
            return m;
        });
        routes.put("order/orderPay", c -> {
            Model.Order o = orderByNo(c);
            int payType = num(c.body, "payType", 0);
            if (payType != 1 && payType != 2) {
                throw new ApiError(400, "不支持的支付方式");
            }
            if (o.orderState == 5) {
                throw new ApiError(410, "订单已过期");
            }
            if (o.orderState != 0) {
                throw new ApiError(403, "订单无需支付");
            }
            o.payType = payType;
            Model.Payment p = payment("order", o.orderId, c.user.userId, o.orderAmt, payType);
            Map<String, String> m = new LinkedHashMap<>();
            m.put("param", payType == 1 ? alipayParam(p.payNo, p.amount, "跑腿订单" + o.orderNo) : wechatParam(p.payNo));
            m.put("payNo", p.payNo);
            return m;
        });
        routes.put("order/payResultQry", c -> {
            Model.Order o = orderByNo(c);
            Map<String, String> m = new LinkedHashMap<>();
            m.put("payState", o.paid ? "1" : "0");
            return m;
        });
        routes.put("user/orderList", c -> {
            int status = num(c.body, "status", 0);
            List<Model.Order> list = new ArrayList<>();
            for (Model.Order o : model.orders.values()) {
                if (o.orderUserId == c.user.userId && !o.userDeleted && inUserTab(o.orderState, status)) {
                    list.add(o);
                }
            }
            return page(toInfos(newestFirst(list)), num(c.body, "pageNo", 1), num(c.body, "pageSize", 10));
        });
        routes.put("order/orderDetail", c -> {
            Model.Order o = order(c);
            boolean visible = o.orderUserId == c.user.userId || o.recvUserId == c.user.userId
                    || (o.orderState == 1 && model.runnerState(c.user) >= 3);
            if (!visible) {
                throw new ApiError(403, "无权查看该订单");
            }
            return orderInfo(o);
        });
        routes.put("user/cancelOrder", c -> {
            Model.Order o = ownOrder(c);
            if (o.orderState != 0 && o.orderState != 1 && o.orderState != 2) {
                throw new ApiError(403, "当前订单状态不能取消");
            }
            if (o.orderState == 0 || o.orderState == 1) {
                model.releaseCoupon(o);
            }
            if (o.paid && o.orderAmt > 0) {
                Model.Payment refund = payment("orderRefund", o.orderId, o.orderUserId, o.orderAmt, o.payType);
                refund.payState = 1;
            }
            o.orderState = 4;
            o.cancelTime = model.now();
            c.message = "取消成功";
            return c.message;
        });
        routes.put("user/delOrder", c -> {
            Model.Order o = ownOrder(c);
            if (o.orderState != 3 && o.orderState != 4 && o.orderState != 5) {
                throw new ApiError(403, "当前订单状态不能删除");
            }
            o.userDeleted = true;
            c.message = "删除成功";
            return c.message;
        });
        routes.put("user/checkComplete", c -> {
            Model.Order o = ownOrder(c);
            if (o.orderState != 6 && o.orderState != 2) {
                throw new ApiError(403, "当前订单状态不能确认完成");
            }
            model.complete(o);
            c.message = "确认完成成功";
            return c.message;
        });

        // ---------------------------------------------------------- runner orders
        routes.put("runUser/recvOrderList", c -> {
            int status = num(c.body, "status", 1);
            int schoolId = num(c.body, "schoolId", 0);
            Model.User me = c.user;
            List<Model.Order> list = new ArrayList<>();
            for (Model.Order o : model.orders.values()) {
                boolean match;
                if (status == 1) {
                    match = o.orderState == 1 && o.orderUserId != me.userId
                            && (schoolId == 0 || o.schoolId == schoolId) && sexAllowed(o, me);
                } else if (status == 2) {
                    match = o.recvUserId == me.userId && o.orderState == 2;
                } else if (status == 3) {
                    match = o.recvUserId == me.userId && (o.orderState == 3 || o.orderState == 6);
                } else {
                    throw new ApiError(400, "参数错误：status");
                }
                if (match && !(status != 1 && o.runnerDeleted)) {
                    list.add(o);
                }
            }
            return page(toInfos(newestFirst(list)), num(c.body, "pageNo", 1), num(c.body, "pageSize", 10));
        });
        routes.put("runUser/recvOrder", c -> {
            Model.Order o = order(c);
            Model.User me = c.user;
            if (model.runnerState(me) != 5) {
                throw new ApiError(403, "请先缴纳保证金");
            }
            if (o.orderState != 1) {
                throw new ApiError(409, "订单已被接走或已取消");
            }
            if (o.orderUserId == me.userId) {
                throw new ApiError(403, "不能接自己的订单");
            }
            if (!sexAllowed(o, me)) {
                throw new ApiError(403, "该订单限定了跑跑性别");
            }
            o.orderState = 2;
            o.recvUserId = me.userId;
            o.acceptTime = model.now();
            c.message = "接单成功";
            return c.message;
        });
        routes.put("runUser/recvOrderEnd", c -> {
            Model.Order o = order(c);
            if (o.recvUserId != c.user.userId || o.orderState != 2) {
                throw new ApiError(403, "当前订单状态不能送达");
            }
            o.orderState = 6;
            o.deliveredTime = model.now();
            o.confirmDeadline = o.deliveredTime + model.confirmWindowMs;
            c.message = "已送达，等待用户确认";
            return c.message;
        });
        routes.put("runUser/recvCancelOrder", c -> {
            Model.Order o = order(c);
            Model.User me = c.user;
            if (o.recvUserId != me.userId || o.orderState != 2) {
                throw new ApiError(403, "当前订单状态不能取消");
            }
            o.orderState = 1;
            o.recvUserId = 0;
            o.acceptTime = 0;
            long penalty = Math.min(model.cancelPenalty, me.surDepositAmt);
            if (penalty > 0) {
                me.surDepositAmt -= penalty;
                model.addDepositTxn(me.userId, "penalty", penalty);
            }
            c.message = "取消成功";
            return c.message;
        });
        routes.put("runUser/delOrder", c -> {
            Model.Order o = order(c);
            if (o.recvUserId != c.user.userId || (o.orderState != 3 && o.orderState != 4)) {
                throw new ApiError(403, "当前订单状态不能删除");
            }
            o.runnerDeleted = true;
            c.message = "删除成功";
            return c.message;
        });

        // ---------------------------------------------------------- runner application, deposit, money
        routes.put("runUser/qryUserRealState", c -> {
            Model.User u = c.user;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("aliScore", 0);
            m.put("aliScoreState", 0);
            m.put("applyState", model.runnerState(u));
            m.put("certNo", mask(u.certNo, 3, 4));
            m.put("name", mask(u.realName, 1, 0));
            m.put("realState", u.realState);
            m.put("refuseReason", u.refuseReason);
            m.put("stuUploadState", u.stuUploadState);
            c.message = u.realState == 1 && u.stuUploadState == 1 ? "资料已齐全" : "请完成实名认证和学生证上传";
            return m;
        });
        routes.put("runUser/checkRealUserInit", c -> {
            String certNo = text(c.body, "certNo");
            String userName = text(c.body, "userName");
            if (userName.isEmpty()) {
                throw new ApiError(400, "请输入真实姓名");
            }
            if (!certNo.matches("\\d{17}[\\dXx]|\\d{15}")) {
                throw new ApiError(400, "身份证号格式不正确");
            }
            Model.PendingCert p = new Model.PendingCert();
            p.checkId = model.newToken("ck-");
            p.userId = c.user.userId;
            p.userName = userName;
            p.certNo = certNo.toUpperCase(Locale.US);
            model.certs.put(p.checkId, p);
            Map<String, String> m = new LinkedHashMap<>();
            m.put("url", c.base + "certify?checkId=" + p.checkId);
            m.put("checkId", p.checkId);
            c.message = "请完成刷脸认证";
            return m;
        });
        routes.put("runUser/checkRealUserResult", c -> {
            Model.PendingCert p = model.certs.get(text(c.body, "checkId"));
            Map<String, String> m = new LinkedHashMap<>();
            if (p == null || p.userId != c.user.userId) {
                m.put("passed", "0");
                return m;
            }
            model.certs.remove(p.checkId);
            c.user.realState = 1;
            c.user.realName = p.userName;
            c.user.certNo = p.certNo;
            m.put("passed", "1");
            c.message = "认证通过";
            return m;
        });
        routes.put("runUser/uploadStuCardInfo", c -> {
            String img = text(c.body, "imgUrl");
            if (img.isEmpty()) {
                throw new ApiError(400, "请上传学生证照片");
            }
            c.user.stuCardImg = img;
            c.user.stuUploadState = 1;
            c.message = "提交成功";
            return c.message;
        });
        routes.put("runUser/submitRealUser", c -> {
            Model.User u = c.user;
            if (u.realState != 1 || u.stuUploadState != 1) {
                throw new ApiError(403, "请先完成实名认证和学生证上传");
            }
            if (u.applyRunUser == 1) {
                throw new ApiError(403, "资料正在审核中");
            }
            if (u.applyRunUser >= 3) {
                throw new ApiError(403, "您已通过审核");
            }
            u.applyRunUser = 1;
            u.applyTime = model.now();
            u.refuseReason = "";
            c.message = "提交成功，请等待审核";
            return c.message;
        });
        routes.put("runUser/checkRunUserDeposit", c -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("depositAmt", money(model.depositAmt));
            m.put("state", model.runnerState(c.user));
            m.put("surDepositAmt", money(c.user.surDepositAmt));
            return m;
        });
        routes.put("runUser/depositPay", c -> {
            Model.User u = c.user;
            requireRunner(u);
            if (num(c.body, "payType", 1) != 1) {
                throw new ApiError(400, "不支持的支付方式");
            }
            long due = model.depositAmt - u.surDepositAmt;
            if (due <= 0) {
                throw new ApiError(403, "保证金已缴足");
            }
            Model.Payment p = payment("deposit", u.userId, u.userId, due, 1);
            Map<String, String> m = new LinkedHashMap<>();
            m.put("param", alipayParam(p.payNo, due, "跑跑保证金"));
            m.put("payNo", p.payNo);
            c.message = "请完成支付";
            return m;
        });
        routes.put("runUser/refundDeposit", c -> {
            Model.User u = c.user;
            if (u.surDepositAmt <= 0) {
                throw new ApiError(403, "没有可退还的保证金");
            }
            for (Model.Order o : model.orders.values()) {
                if (o.recvUserId == u.userId && (o.orderState == 2 || o.orderState == 6)) {
                    throw new ApiError(403, "您还有未完成的订单，暂不能退还保证金");
                }
            }
            model.addDepositTxn(u.userId, "refund", u.surDepositAmt);
            u.surDepositAmt = 0;
            c.message = "保证金已退还";
            return c.message;
        });
        routes.put("runUser/withdrawCheck", c -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("account", c.user.aliAccount);
            m.put("bindAliAccount", c.user.bindAliAccount);
            m.put("nickName", c.user.aliRealName);
            m.put("pwdSet", c.user.withdrawPwdHash == null ? 0 : 1);
            return m;
        });
        routes.put("runUser/settingWithdrawPwd", c -> {
            String pwd = text(c.body, "pwd");
            if (!pwd.matches("\\d{6}")) {
                throw new ApiError(400, "提现密码为6位数字");
            }
            if (!model.useSmsCodeOf(c.user, text(c.body, "code"))) {
                throw new ApiError(400, "验证码错误或已过期");
            }
            c.user.withdrawPwdHash = Model.sha256(c.user.userId + ":" + pwd);
            c.message = num(c.body, "type", 0) == 1 ? "修改成功" : "设置成功";
            return c.message;
        });
        routes.put("runUser/submitAliAccount", c -> {
            String account = text(c.body, "account");
            String realName = text(c.body, "aliRealName");
            if (account.isEmpty() || realName.isEmpty()) {
                throw new ApiError(400, "请填写支付宝账号和实名");
            }
            if (!model.useSmsCodeOf(c.user, text(c.body, "code"))) {
                throw new ApiError(400, "验证码错误或已过期");
            }
            c.user.aliAccount = account;
            c.user.aliRealName = realName;
            c.user.bindAliAccount = 1;
            c.message = "绑定成功";
            return c.message;
        });
        routes.put("runUser/withdraw", c -> {
            Model.User u = c.user;
            requireRunner(u);
            if (u.bindAliAccount != 1 || u.withdrawPwdHash == null) {
                throw new ApiError(403, "请先绑定支付宝并设置提现密码");
            }
            if (!Model.sha256(u.userId + ":" + text(c.body, "payPwd")).equals(u.withdrawPwdHash)) {
                throw new ApiError(400, "提现密码错误");
            }
            Long amount = cents(c.body, "amount");
            if (amount == null || amount <= 0) {
                throw new ApiError(400, "请输入提现金额");
            }
            if (amount > model.balance(u.userId)) {
                throw new ApiError(400, "余额不足");
            }
            Model.Withdrawal w = new Model.Withdrawal();
            w.id = model.nextWithdrawalId++;
            w.userId = u.userId;
            w.amount = amount;
            w.aliAccount = u.aliAccount;
            w.aliRealName = u.aliRealName;
            w.at = model.now();
            model.withdrawals.add(w);
            model.addLedger(u.userId, "withdraw", -amount, w.id);
            c.message = "提现成功，预计24小时内到账";
            return c.message;
        });

        // ---------------------------------------------------------- activities
        routes.put("active/queryActive", c -> {
            Model.Activity a = activity(c);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("activeId", a.activeId);
            m.put("activeNo", a.activeNo);
            m.put("activeName", a.activeName);
            m.put("activeSubTitle", a.activeSubTitle);
            m.put("activeDesc", a.activeDesc);
            m.put("startDay", a.startDay);
            m.put("endDay", a.endDay);
            return m;
        });
        routes.put("active/queryMyInvite", c -> {
            activity(c);
            List<Model.Invite> mine = invitesOf(c.user.userId);
            List<Map<String, Object>> users = new ArrayList<>();
            for (Model.Invite i : mine) {
                if (!i.redeemed1001) {
                    users.add(activUser(model.users.get(i.inviteeId)));
                }
            }
            long total = 0;
            for (Model.ActiveRecord r : model.activeRecords) {
                if (r.userId == c.user.userId) {
                    total += r.couponAmt;
                }
            }
            List<Map<String, Object>> feed = new ArrayList<>();
            for (int i = model.activeRecords.size() - 1; i >= 0 && feed.size() < 20; i--) {
                Model.ActiveRecord r = model.activeRecords.get(i);
                Model.User u = model.users.get(r.userId);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("headImg", u.headImg);
                m.put("nickName", displayName(u));
                m.put("couponAmt", r.couponAmt);
                feed.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("totalAmt", (double) total);
            m.put("invitingPeople", mine.size());
            m.put("succInviteNum", successCount(mine));
            m.put("users", users);
            m.put("activeRecord", feed);
            return m;
        });
        routes.put("active/userRecvCoupon", c -> {
            Model.Activity a = activity(c);
            if (a.rewardTplId == 0) {
                throw new ApiError(400, "该活动没有优惠券奖励");
            }
            Set<Integer> posted = new HashSet<>();
            JsonElement arr = c.body.get("users");
            if (arr != null && arr.isJsonArray()) {
                for (JsonElement e : (JsonArray) arr) {
                    if (e.isJsonObject()) {
                        posted.add(num(e.getAsJsonObject(), "userId", 0));
                    }
                }
            }
            List<Model.Invite> redeem = new ArrayList<>();
            for (Model.Invite i : invitesOf(c.user.userId)) {
                if (!i.redeemed1001 && posted.contains(i.inviteeId) && redeem.size() < a.requiredUsers) {
                    redeem.add(i);
                }
            }
            if (redeem.size() < a.requiredUsers) {
                throw new ApiError(403, "邀请满" + a.requiredUsers + "位好友才能领取");
            }
            for (Model.Invite i : redeem) {
                i.redeemed1001 = true;
            }
            Model.CouponTpl t = model.couponTpls.get(a.rewardTplId);
            model.grantCoupon(c.user.userId, t);
            Model.ActiveRecord r = new Model.ActiveRecord();
            r.userId = c.user.userId;
            r.couponAmt = t.couponAmt;
            r.at = model.now();
            model.activeRecords.add(r);
            c.message = "领取成功";
            return c.message;
        });
        routes.put("active/paoUserActiveInfo", c -> {
            Model.Activity a = activity(c);
            List<Model.Invite> mine = invitesOf(c.user.userId);
            int success = successCount(mine);
            long total = 0;
            for (Model.Ledger l : model.ledger) {
                if (l.userId == c.user.userId && "redPack".equals(l.kind)) {
                    total += l.amount;
                }
            }
            List<Map<String, Object>> confs = new ArrayList<>();
            for (Model.ActiveConf conf : a.conf) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("confId", conf.confId);
                m.put("limitUser", conf.limitUser);
                m.put("inviteUser", success);
                m.put("redPackAmt", conf.redPackAmt);
                m.put("hasRecv", claimed(c.user.userId, conf.confId) ? 1 : 0);
                confs.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("totalAmt", Model.yuan(total));
            m.put("invitingPeople", mine.size());
            m.put("succInviteNum", success);
            m.put("activeId", a.activeId);
            m.put("activeConf", confs);
            return m;
        });
        routes.put("active/paoRecvRedPack", c -> {
            int confId = num(c.body, "confId", 0);
            Model.ActiveConf conf = null;
            for (Model.Activity a : model.activities.values()) {
                for (Model.ActiveConf x : a.conf) {
                    if (x.confId == confId) {
                        conf = x;
                    }
                }
            }
            if (conf == null) {
                throw new ApiError(404, "红包不存在");
            }
            if (successCount(invitesOf(c.user.userId)) < conf.limitUser) {
                throw new ApiError(403, "成功邀请人数不足");
            }
            if (claimed(c.user.userId, confId)) {
                throw new ApiError(403, "红包已领取");
            }
            Model.RedPackClaim claim = new Model.RedPackClaim();
            claim.userId = c.user.userId;
            claim.confId = confId;
            claim.at = model.now();
            model.redPackClaims.add(claim);
            model.addLedger(c.user.userId, "redPack", conf.redPackAmt * 100L, confId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("redPackAmt", conf.redPackAmt);
            c.message = "领取成功";
            return m;
        });
    }

    private static boolean inUserTab(int state, int tab) {
        switch (tab) {
            case 2: return state == 2 || state == 6;
            case 4: return state == 4 || state == 5;
            default: return state == tab;
        }
    }

    private static boolean sexAllowed(Model.Order o, Model.User runner) {
        return (o.sexType != 1 && o.sexType != 2) || o.sexType == runner.sexType;
    }

    private List<Map<String, Object>> toInfos(List<Model.Order> orders) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Model.Order o : orders) {
            list.add(orderInfo(o));
        }
        return list;
    }

    private Map<String, Object> activUser(Model.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.userId);
        m.put("nickName", displayName(u));
        m.put("headImg", u.headImg);
        return m;
    }

    private boolean claimed(int userId, int confId) {
        for (Model.RedPackClaim r : model.redPackClaims) {
            if (r.userId == userId && r.confId == confId) {
                return true;
            }
        }
        return false;
    }

    private static String mask(String s, int head, int tail) {
        if (s == null || s.length() <= head + tail) {
            return s == null ? "" : s;
        }
        StringBuilder sb = new StringBuilder(s.substring(0, head));
        for (int i = head; i < s.length() - tail; i++) {
            sb.append('*');
        }
        return sb.append(s.substring(s.length() - tail)).toString();
    }

    private static double parseCoord(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
