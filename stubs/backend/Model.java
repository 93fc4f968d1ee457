/*
 * Stand-in for the app's REST backend (not part of the app): the in-memory model of the backend
 * replacement server. Every answer of backend.BackendServer is computed from these tables.
 * All classes and fields are public so that test code can read and change state directly
 * (tests are the only place where an order or a deposit may be marked paid).
 * Money is kept in cents (long).
 */
package backend;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class Model {

    // ---------------------------------------------------------------- settings
    public long payWindowMs = 30 * 60 * 1000L;            // unpaid orders expire after this
    public long confirmWindowMs = 24 * 60 * 60 * 1000L;   // delivered orders auto-complete after this
    public long smsValidMs = 5 * 60 * 1000L;
    public long approveDelayMs = Long.getLong("backend.approveDelayMs", 0L); // runner application review
    public double platformRate = 0.10;                    // platform share of taskFee
    public long minTaskFee = 300;
    public long depositAmt = 5000;                        // runner deposit
    public long cancelPenalty = 200;                      // runner cancels an accepted order
    public String newVersion = System.getProperty("backend.newVersion", "1.1.3"); // offered by version/versionQry
    public String alipayAppId = "timenode";
    public String wechatAppId = "YOUR_WECHAT_APP_ID";
    public String wechatPartnerId = "timenode";
    public static final int SERVICE_USER_ID = 999999999;  // customer service ("C-999999999")

    // ---------------------------------------------------------------- tables
    public static class User {
        public int userId;
        public String mobile;
        public String nickName = "";
        public String headImg = "";
        public int sexType;
        public String birthDay = "";
        public String userSign = "";
        public String schoolName = "";
        public String userCorp = "";
        public String inviteCode;
        public int inviteUser;             // inviter's userId
        public int hasInvite;              // 1 once an invite code was bound
        public int lastUserType = 1;       // 1 customer, 2 runner
        public int applyRunUser;           // 0 none, 1 reviewing, 2 rejected, 3 approved (4/5 derive from the deposit)
        public long applyTime;
        public String refuseReason = "";
        public int realState;
        public String realName = "";
        public String certNo = "";
        public String stuCardImg = "";
        public int stuUploadState;
        public long surDepositAmt;         // deposit held (cents)
        public String aliAccount = "";
        public String aliRealName = "";
        public int bindAliAccount;
        public String withdrawPwdHash;
        public boolean newUserCouponGranted;
        public List<String> thirdAccounts = new ArrayList<>();    // "type:openId"
        public Map<Integer, String> rongTokens = new LinkedHashMap<>(); // role -> last issued rong token
    }

    public static class School {
        public int schoolId;
        public String schoolName;
        public String schoolAddr;
        public double lat;
        public double lng;
        public double radiusMeters;
    }

    public static class Address {
        public int id;
        public int userId;
        public int schoolId;
        public String schoolName;
        public String contactName;
        public String contactMobile;
        public int sexType;                // 1 male, 0 female
        public String detailAddr;
        public int defaultType;
        public boolean deleted;
    }

    public static class Order {
        public int orderId;
        public String orderNo;
        public int orderUserId;
        public int recvUserId;
        public int firstItem;
        public int secItem;
        public int sexType;
        public int deliveryType;
        public String deliveryTime;
        public long taskFee;
        public long buyFee;
        public int userCouponId;
        public int couponAmt;
        public long discount;
        public long oriOrderAmt;
        public long orderAmt;
        public int payType;
        public boolean paid;               // set by tests only (or when nothing is left to pay)
        public long plateFee;
        public long recvAmt;
        public int orderState;
        public long createTime;
        public long payDeadline;
        public long payTime;
        public long acceptTime;
        public long deliveredTime;
        public long confirmDeadline;
        public long completeTime;
        public long cancelTime;
        public int sendAddrId;
        public String sendAddr = "";
        public int recvAddrId;
        public String recvAddr = "";
        public int schoolId;
        public String schoolName = "";
        public String taskDesc;
        public String pickUpImg;
        public boolean userDeleted;
        public boolean runnerDeleted;
    }

    public static class CouponTpl {
        public int tplId;
        public String couponName;
        public int couponType;             // 1 spend-over, 2 flat
        public int couponAmt;              // yuan
        public int conditionAmt;           // yuan
        public int appointSchool;
        public List<Integer> schoolIds = new ArrayList<>();
        public int validDays;
        public String purpose;             // "newUser" | "invite1001"
    }

    public static class UserCoupon {
        public int userCouponId;
        public int userId;
        public int tplId;
        public int status;                 // 0 unused, 1 used, 2 expired
        public long startAt;
        public long endAt;
        public int orderId;
    }

    public static class Payment {
        public String payNo;
        public String kind;                // "order" | "deposit" | "orderRefund"
        public int refId;
        public int userId;
        public long amount;
        public int payType;
        public int payState;               // 0 unpaid, 1 paid
        public long createdAt;
    }

    public static class Ledger {
        public int userId;
        public String kind;                // "earning" | "redPack" | "withdraw"
        public long amount;
        public int refId;
        public long at;
    }

    public static class Withdrawal {
        public int id;
        public int userId;
        public long amount;
        public String aliAccount;
        public String aliRealName;
        public String status = "done";
        public long at;
    }

    public static class DepositTxn {
        public int userId;
        public String kind;                // "refund" | "penalty"
        public long amount;
        public long at;
    }

    public static class ActiveConf {
        public int confId;
        public int limitUser;
        public int redPackAmt;             // yuan
    }

    public static class Activity {
        public int activeId;
        public String activeNo;
        public String activeName;
        public String activeSubTitle;
        public String activeDesc;
        public String startDay;
        public String endDay;
        public int rewardTplId;
        public int requiredUsers;
        public List<ActiveConf> conf = new ArrayList<>();
    }

    public static class Invite {
        public int inviterId;
        public int inviteeId;
        public long at;
        public boolean success;            // the invitee completed an order
        public boolean redeemed1001;
    }

    public static class RedPackClaim {
        public int userId;
        public int confId;
        public long at;
    }

    public static class ActiveRecord {
        public int userId;
        public int couponAmt;
        public long at;
    }

    public static class SmsCode {
        public String mobile;
        public String code;
        public long expiresAt;
        public boolean used;
    }

    /** A private chat message the chat server keeps for its target until the target's connection fetches it. */
    public static class ImMessage {
        public String senderUserId;
        public String targetId;
        public String objectName;   // "RC:TxtMsg": the app sends text only
        public String content;
        public long sentTime;
    }

    public static class PendingCert {
        public String checkId;
        public int userId;
        public String userName;
        public String certNo;
    }

    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, Integer> sessions = new LinkedHashMap<>();     // token -> userId
    public final Map<String, String> rongIds = new LinkedHashMap<>();       // rong token -> "C-7" / "R-7"
    public final Map<String, Integer> imConnections = new LinkedHashMap<>(); // IM id -> its newest chat connection
    public final Map<String, List<ImMessage>> imInbox = new LinkedHashMap<>(); // IM id -> messages not yet fetched
    public final Map<String, String> oneKeyTokens = new LinkedHashMap<>();  // one-key token -> phone
    public final Map<String, SmsCode> smsCodes = new LinkedHashMap<>();     // mobile -> code
    public final Map<String, PendingCert> certs = new LinkedHashMap<>();
    public final Map<Integer, School> schools = new LinkedHashMap<>();
    public final Map<Integer, Address> addresses = new LinkedHashMap<>();
    public final Map<Integer, Order> orders = new LinkedHashMap<>();
    public final Map<Integer, CouponTpl> couponTpls = new LinkedHashMap<>();
    public final Map<Integer, UserCoupon> userCoupons = new LinkedHashMap<>();
    public final List<Payment> payments = new ArrayList<>();
    public final List<Ledger> ledger = new ArrayList<>();
    public final List<Withdrawal> withdrawals = new ArrayList<>();
    public final List<DepositTxn> depositTxns = new ArrayList<>();
    public final Map<String, Activity> activities = new LinkedHashMap<>();  // activeNo -> activity
    public final List<Invite> invites = new ArrayList<>();
    public final List<RedPackClaim> redPackClaims = new ArrayList<>();
    public final List<ActiveRecord> activeRecords = new ArrayList<>();
    public final Map<String, byte[]> objects = new LinkedHashMap<>();       // OSS: request path -> bytes
    public final Map<String, String> objectTypes = new LinkedHashMap<>();

    public int nextUserId = 1, nextAddressId = 1, nextOrderId = 1, nextUserCouponId = 1, nextWithdrawalId = 1, nextImConnection = 1;
    public final SecureRandom random = new SecureRandom();

    public Model() {
        seed();
    }

    private void seed() {
        // the update package offered by version/versionQry (downUrl <base>download/app.apk)
        objects.put("/download/app.apk", "timenode update package".getBytes());
        objectTypes.put("/download/app.apk", "application/vnd.android.package-archive");
        school(1, "时光大学东校区", "杭州市西湖区文三路100号", 30.2790, 120.1400, 1500);
        school(2, "时光大学西校区", "杭州市西湖区留下街道200号", 30.2460, 120.0560, 1500);
        school(3, "滨江理工学院", "杭州市滨江区江南大道300号", 30.2080, 120.2110, 1200);

        tpl(1, "新人专享券", 2, 3, 0, 30, "newUser");
        tpl(2, "新人满减券", 1, 2, 10, 30, "newUser");
        CouponTpl east = tpl(3, "东校区专享券", 1, 1, 5, 30, "newUser");
        east.appointSchool = 1;
        east.schoolIds.add(1);
        tpl(4, "邀请奖励券", 2, 5, 0, 30, "invite1001");

        Activity a = new Activity();
        a.activeId = 1;
        a.activeNo = "1001";
        a.activeName = "邀请好友领跑腿券";
        a.activeSubTitle = "每邀请3位好友注册，即得5元跑腿券";
        a.activeDesc = "1.好友填写你的邀请码即为邀请成功；\n2.每满3位好友可领取一张5元跑腿券；\n3.跑腿券有效期30天。";
        a.startDay = "2024.01.01";
        a.endDay = "2030.12.31";
        a.rewardTplId = 4;
        a.requiredUsers = 3;
        activities.put(a.activeNo, a);

        Activity b = new Activity();
        b.activeId = 2;
        b.activeNo = "1002";
        b.activeName = "跑跑邀请拆红包";
        b.activeSubTitle = "邀请好友完成首单，拆现金红包";
        b.activeDesc = "1.好友填写你的邀请码并完成首单即为成功邀请；\n2.成功邀请人数达到要求即可拆开对应红包；\n3.红包金额直接计入余额，可提现。";
        b.startDay = "2024.01.01";
        b.endDay = "2030.12.31";
        b.conf.add(conf(1, 1, 2));
        b.conf.add(conf(2, 3, 5));
        b.conf.add(conf(3, 5, 10));
        activities.put(b.activeNo, b);

        User service = new User();
        service.userId = SERVICE_USER_ID;
        service.nickName = "客服";
        service.inviteCode = newInviteCode();
        users.put(service.userId, service);
    }

    private void school(int id, String name, String addr, double lat, double lng, double radius) {
        School s = new School();
        s.schoolId = id;
        s.schoolName = name;
        s.schoolAddr = addr;
        s.lat = lat;
        s.lng = lng;
        s.radiusMeters = radius;
        schools.put(id, s);
    }

    private CouponTpl tpl(int id, String name, int type, int amt, int condition, int days, String purpose) {
        CouponTpl t = new CouponTpl();
        t.tplId = id;
        t.couponName = name;
        t.couponType = type;
        t.couponAmt = amt;
        t.conditionAmt = condition;
        t.validDays = days;
        t.purpose = purpose;
        couponTpls.put(id, t);
        return t;
    }

    private static ActiveConf conf(int id, int limit, int amt) {
        ActiveConf c = new ActiveConf();
        c.confId = id;
        c.limitUser = limit;
        c.redPackAmt = amt;
        return c;
    }

    // ---------------------------------------------------------------- helpers
    public long now() {
        return System.currentTimeMillis();
    }

    public String newToken(String prefix) {
        return prefix + UUID.randomUUID().toString().replace("-", "");
    }

    public String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    public String newInviteCode() {
        while (true) {
            String code = digits(6);
            if (userByInviteCode(code) == null) {
                return code;
            }
        }
    }

    public User newUser() {
        User u = new User();
        u.userId = nextUserId++;
        u.inviteCode = newInviteCode();
        users.put(u.userId, u);
        return u;
    }

    public User userByToken(String token) {
        if (token == null) {
            return null;
        }
        if (token.startsWith("Bearer ")) {
            token = token.substring(7);
        }
        Integer id = sessions.get(token.trim());
        return id == null ? null : users.get(id);
    }

    public User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (mobile != null && mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    public User userByInviteCode(String code) {
        for (User u : users.values()) {
            if (code != null && code.equals(u.inviteCode)) {
                return u;
            }
        }
        return null;
    }

    public String login(User u) {
        String token = newToken("tk-");
        sessions.put(token, u.userId);
        return token;
    }

    /** IM id as the app builds it: "C-<id>" for the customer role, "R-<id>" for the runner role. */
    public static String imId(int userId, int role) {
        return (role == 2 ? "R-" : "C-") + userId;
    }

    public String issueRongToken(User u, int role) {
        String token = newToken("rt-");
        rongIds.put(token, imId(u.userId, role));
        u.rongTokens.put(role, token);
        return token;
    }

    public String rongToken(User u) {
        String token = u.rongTokens.get(u.lastUserType);
        return token != null ? token : issueRongToken(u, u.lastUserType);
    }

    /** Runner state as the app knows it: 0-3 stored, 4 / 5 follow from the deposit held. */
    public int runnerState(User u) {
        if (u.applyRunUser < 3) {
            return u.applyRunUser;
        }
        if (u.surDepositAmt >= depositAmt) {
            return 5;
        }
        return u.surDepositAmt > 0 ? 4 : 3;
    }

    public long balance(int userId) {
        long sum = 0;
        for (Ledger l : ledger) {
            if (l.userId == userId) {
                sum += l.amount;
            }
        }
        return sum;
    }

    public void addLedger(int userId, String kind, long amount, int refId) {
        Ledger l = new Ledger();
        l.userId = userId;
        l.kind = kind;
        l.amount = amount;
        l.refId = refId;
        l.at = now();
        ledger.add(l);
    }

    public void addDepositTxn(int userId, String kind, long amount) {
        DepositTxn t = new DepositTxn();
        t.userId = userId;
        t.kind = kind;
        t.amount = amount;
        t.at = now();
        depositTxns.add(t);
    }

    public UserCoupon grantCoupon(int userId, CouponTpl tpl) {
        UserCoupon c = new UserCoupon();
        c.userCouponId = nextUserCouponId++;
        c.userId = userId;
        c.tplId = tpl.tplId;
        c.startAt = startOfDay(now());
        c.endAt = c.startAt + (tpl.validDays + 1) * 24L * 3600 * 1000 - 1;
        userCoupons.put(c.userCouponId, c);
        return c;
    }

    public void releaseCoupon(Order o) {
        UserCoupon c = userCoupons.get(o.userCouponId);
        if (c != null && c.status == 1 && c.orderId == o.orderId) {
            c.status = now() > c.endAt ? 2 : 0;
            c.orderId = 0;
        }
    }

    public boolean hasSmsCode(String mobile, String code) {
        SmsCode s = mobile == null ? null : smsCodes.get(mobile);
        return s != null && !s.used && s.code.equals(code) && now() <= s.expiresAt;
    }

    /** Checks and uses up a code sent to the given mobile. */
    public boolean useSmsCode(String mobile, String code) {
        if (!hasSmsCode(mobile, code)) {
            return false;
        }
        smsCodes.get(mobile).used = true;
        return true;
    }

    /** For flows that send no mobile: the user's own mobile first, else any live code equal to it. */
    public boolean useSmsCodeOf(User u, String code) {
        if (useSmsCode(u.mobile, code)) {
            return true;
        }
        for (SmsCode s : smsCodes.values()) {
            if (useSmsCode(s.mobile, code)) {
                return true;
            }
        }
        return false;
    }

    /** Completes an order (state 6, or 2): the runner is credited the errand fee and the goods cost. */
    public void complete(Order o) {
        o.orderState = 3;
        o.completeTime = now();
        if (o.recvUserId != 0) {
            addLedger(o.recvUserId, "earning", o.recvAmt + o.buyFee, o.orderId);
        }
        for (Invite i : invites) {
            if (i.inviteeId == o.orderUserId) {
                i.success = true;
            }
        }
    }

    /** Timers, evaluated at the start of every request. */
    public void sweep() {
        long now = now();
        for (Order o : orders.values()) {
            if (o.orderState == 0 && o.paid) {
                o.orderState = 1;
                if (o.payTime == 0) {
                    o.payTime = now;
                }
            } else if (o.orderState == 0 && now > o.payDeadline) {
                o.orderState = 5;
                releaseCoupon(o);
            } else if (o.orderState == 6 && now > o.confirmDeadline) {
                complete(o);
            }
        }
        for (User u : users.values()) {
            if (u.applyRunUser == 1 && now >= u.applyTime + approveDelayMs) {
                u.applyRunUser = 3;
            }
        }
        for (UserCoupon c : userCoupons.values()) {
            if (c.status == 0 && now > c.endAt) {
                c.status = 2;
            }
        }
    }

    public static long startOfDay(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public static String format(long t, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(t));
    }

    public static String yuan(long cents) {
        return String.format(Locale.US, "%.2f", cents / 100.0);
    }

    public static String sha256(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Great-circle distance in meters. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }
}
