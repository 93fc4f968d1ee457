/*
 * Stand-in for RongCloud IMLib's RongIMClient, written from this app's callers; not RongCloud code.
 *
 * No cloud service is rebuilt. connect() asks the backend replacement which user a token belongs to
 * (GET <timenode.baseUrl>im/connect?token=..., answer {"code":200,"result":"<rong user id>",
 * "connection":<number>}), and the messages live in this process: an in-memory store holding, per user
 * id, the conversations and their messages. A private text message sent by the connected user is also
 * posted to the backend (POST im/send), which keeps it for the target. While connected, a daemon thread
 * asks the backend every second (GET im/poll?token=...&connection=...) for the messages kept for this
 * user, handed in through deliverMessage() (the entry where the cloud hands the connected user an
 * incoming message), and whether a newer connection of the same user replaced this one: then the
 * ConnectionStatusListener is told KICKED_OFFLINE_BY_OTHER_CLIENT on the main thread and polling stops.
 * A poll that finds nothing posts nothing; failed polls are ignored. Store changes are announced on the
 * main thread to the OnStoreChangedListeners (the kit's screens).
 */
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

public class RongIMClient {

    private static final String TAG = "RongIMClient";

    private static final RongIMClient sInstance = new RongIMClient();
    /** The object name of TextMessage, the only content the app sends. */
    private static final String TEXT = "RC:TxtMsg";
    /** Posts sent messages to the backend one after the other. */
    private static final ExecutorService SENDER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "RongIM-send");
        t.setDaemon(true);
        return t;
    });

    private static Context sContext;
    private static String sAppKey;
    private static ConnectionStatusListener sConnectionStatusListener;
    private static OnReceiveMessageWrapperListener sReceiveMessageListener;

    private String currentUserId;
    private ConnectionStatusListener.ConnectionStatus connectionStatus = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    /** Moved on by each connect, logout and kick: a poller runs only while the number it started with is current. */
    private int generation;

    /** user id ("" while nobody is connected) -> conversation key -> conversation */
    private final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    /** user id -> conversation key -> messages, oldest first (kept when a conversation is removed) */
    private final Map<String, Map<String, List<Message>>> messages = new HashMap<>();
    private final List<OnStoreChangedListener> storeListeners = new ArrayList<>();

    public static RongIMClient getInstance() {
        return sInstance;
    }

    public static void init(Context context, String appKey) {
        sContext = context.getApplicationContext();
        sAppKey = appKey;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        sConnectionStatusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        sReceiveMessageListener = listener;
    }

    /**
     * Asks the backend replacement which user the token belongs to, on a background thread; the
     * callback runs on the main thread: onDatabaseOpened + onSuccess(userId) when the answer's code
     * is 200, onError(RC_CONN_TOKEN_INCORRECT) for any other answer, onError(RC_CONNECT_TIMEOUT)
     * when the backend cannot be reached. On success this connection starts polling the backend.
     */
    public static void connect(final String token, final ConnectCallback callback) {
        final int gen;
        synchronized (sInstance) {
            gen = ++sInstance.generation;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                String userId = null;
                int connection = 0;
                ConnectionErrorCode error = null;
                try {
                    JSONObject answer = askBackend(token);
                    if (answer == null) {
                        error = ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT;
                    } else {
                        userId = answer.optString("result");
                        connection = answer.optInt("connection");
                    }
                } catch (IOException e) {
                    Log.e(TAG, "connect: " + e);
                    error = ConnectionErrorCode.RC_CONNECT_TIMEOUT;
                }
                final String connectedId = userId;
                final int connectionNo = connection;
                final ConnectionErrorCode errorCode = error;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (errorCode != null) {
                            callback.onError(errorCode);
                            return;
                        }
                        sInstance.setConnected(connectedId);
                        if (sInstance.isCurrent(gen)) {
                            sInstance.startPolling(token, connectionNo, gen);
                        }
                        callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                        if (sConnectionStatusListener != null) {
                            sConnectionStatusListener.onChanged(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                        }
                        callback.onSuccess(connectedId);
                    }
                });
            }
        }, "RongIM-connect").start();
    }

    /** Returns the backend's answer for the token (user id and connection number), or null when it refuses the token. */
    private static JSONObject askBackend(String token) throws IOException {
        JSONObject json = request("im/connect?token=" + URLEncoder.encode(token == null ? "" : token, "UTF-8"), null);
        if (json == null) {
            return null;
        }
        Object result = json.opt("result");
        if (json.optInt("code") == 200 && result != null && result != JSONObject.NULL && !String.valueOf(result).isEmpty()) {
            return json;
        }
        Log.e(TAG, "connect refused: " + json.optString("message"));
        return null;
    }

    /** Asks the backend replacement (a POST when body is given) and returns its JSON answer, or null when it is no JSON. */
    private static JSONObject request(String path, String body) throws IOException {
        String base = System.getProperty("timenode.baseUrl", "http://localhost:18080/");
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(base + path).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        try {
            if (body != null) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                OutputStream os = conn.getOutputStream();
                os.write(body.getBytes("UTF-8"));
                os.close();
            }
            int status = conn.getResponseCode();
            InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            in.close();
            return new JSONObject(out.toString("UTF-8"));
        } catch (JSONException e) {
            Log.e(TAG, path + ": bad answer " + e);
            return null;
        } finally {
            conn.disconnect();
        }
    }

    private void setConnected(String userId) {
        synchronized (this) {
            currentUserId = userId;
            connectionStatus = ConnectionStatusListener.ConnectionStatus.CONNECTED;
        }
        notifyStoreChanged();
    }

    private synchronized boolean isCurrent(int gen) {
        return gen == generation;
    }

    /**
     * Asks the backend every second, on a daemon thread, while this connection is current: the
     * messages kept for the user go to deliverMessage, a replaced connection is kicked. Failures are
     * ignored (the next poll asks again).
     */
    private void startPolling(final String token, final int connection, final int gen) {
        Thread poller = new Thread(new Runnable() {
            @Override
            public void run() {
                while (isCurrent(gen)) {
                    try {
                        Thread.sleep(1000);
                        JSONObject answer = request("im/poll?token=" + URLEncoder.encode(token, "UTF-8") + "&connection=" + connection, null);
                        JSONObject result = answer == null || answer.optInt("code") != 200 ? null : answer.optJSONObject("result");
                        if (result == null) {
                            continue;
                        }
                        JSONArray list = result.optJSONArray("messages");
                        for (int i = 0; list != null && i < list.length(); i++) {
                            receive(list.getJSONObject(i), gen);
                        }
                        if (result.optBoolean("kicked")) {
                            kicked(gen);
                        }
                    } catch (IOException | JSONException | InterruptedException e) {
                        // the backend is gone or busy: keep quiet, ask again
                    }
                }
            }
        }, "RongIM-poll");
        poller.setDaemon(true);
        poller.start();
    }

    /** Hands a relayed text message ({senderUserId, objectName, content, sentTime}) in as the cloud would. */
    private void receive(JSONObject m, int gen) {
        if (!isCurrent(gen) || !TEXT.equals(m.optString("objectName"))) {
            return;
        }
        String from = m.optString("senderUserId");
        Message message = Message.obtain(from, Conversation.ConversationType.PRIVATE, TextMessage.obtain(m.optString("content")));
        message.setSenderUserId(from);
        message.setSentTime(m.optLong("sentTime"));
        deliverMessage(message);
    }

    /** A newer connection of the same user replaced this one: stops polling and tells the listener. */
    private void kicked(int gen) {
        synchronized (this) {
            if (gen != generation) {
                return;
            }
            generation++;
            connectionStatus = ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (sConnectionStatusListener != null) {
                    sConnectionStatusListener.onChanged(ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
                }
            }
        });
    }

    public void logout() {
        synchronized (this) {
            generation++;
            currentUserId = null;
            connectionStatus = ConnectionStatusListener.ConnectionStatus.SIGN_OUT;
        }
        if (sConnectionStatusListener != null) {
            sConnectionStatusListener.onChanged(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
        }
        notifyStoreChanged();
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    public synchronized ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return connectionStatus;
    }

    // ---- in-memory store ----

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + "|" + targetId;
    }

    private String owner() {
        return currentUserId == null ? "" : currentUserId;
    }

    private Map<String, Conversation> conversationsOf(String owner) {
        Map<String, Conversation> map = conversations.get(owner);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversations.put(owner, map);
        }
        return map;
    }

    private List<Message> messagesOf(String owner, String key) {
        Map<String, List<Message>> map = messages.get(owner);
        if (map == null) {
            map = new HashMap<>();
            messages.put(owner, map);
        }
        List<Message> list = map.get(key);
        if (list == null) {
            list = new ArrayList<>();
            map.put(key, list);
        }
        return list;
    }

    /** Stores the message in owner's conversation with the message's target and updates that conversation. */
    private void store(String owner, Message message, boolean unread) {
        String k = key(message.getConversationType(), message.getTargetId());
        messagesOf(owner, k).add(message);
        Map<String, Conversation> map = conversationsOf(owner);
        Conversation c = map.get(k);
        if (c == null) {
            c = new Conversation(message.getConversationType(), message.getTargetId());
            map.put(k, c);
        }
        c.setLatestMessage(message.getContent());
        c.setSenderUserId(message.getSenderUserId());
        c.setSentTime(message.getSentTime());
        if (unread) {
            c.setUnreadMessageCount(c.getUnreadMessageCount() + 1);
        }
    }

    /**
     * The connected user's conversations of the given types (all types when none are given):
     * pinned ones first, then newest message first. Copies; changing them changes nothing stored.
     */
    public List<Conversation> getConversationList(Conversation.ConversationType... types) {
        List<Conversation> list = new ArrayList<>();
        synchronized (this) {
            List<Conversation.ConversationType> wanted = types == null || types.length == 0 ? null : Arrays.asList(types);
            for (Conversation c : conversationsOf(owner()).values()) {
                if (wanted == null || wanted.contains(c.getConversationType())) {
                    list.add(c.copy());
                }
            }
        }
        Collections.sort(list, (a, b) -> {
            if (a.isTop() != b.isTop()) {
                return a.isTop() ? -1 : 1;
            }
            return Long.compare(b.getSentTime(), a.getSentTime());
        });
        return list;
    }

    /** A copy of the connected user's conversation, or null when there is none. */
    public synchronized Conversation getConversation(Conversation.ConversationType type, String targetId) {
        Conversation c = conversationsOf(owner()).get(key(type, targetId));
        return c == null ? null : c.copy();
    }

    /** The connected user's messages in the conversation, oldest first. */
    public synchronized List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        return new ArrayList<>(messagesOf(owner(), key(type, targetId)));
    }

    /**
     * Sends content from the connected user to the conversation's target and returns the stored
     * message; a private text message is also posted to the backend, which keeps it for the target.
     */
    public Message sendMessage(Conversation.ConversationType type, String targetId, MessageContent content) {
        Message message = Message.obtain(targetId, type, content);
        boolean relay;
        synchronized (this) {
            String owner = owner();
            message.setSenderUserId(currentUserId);
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSentTime(System.currentTimeMillis());
            store(owner, message, false);
            relay = type == Conversation.ConversationType.PRIVATE && content instanceof TextMessage
                    && currentUserId != null && !currentUserId.equals(targetId);
        }
        if (relay) {
            final JSONObject body = new JSONObject();
            try {
                body.put("senderUserId", message.getSenderUserId()).put("targetId", targetId).put("objectName", TEXT)
                        .put("content", ((TextMessage) content).getContent()).put("sentTime", message.getSentTime());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            SENDER.execute(() -> {
                try {
                    request("im/send", body.toString());
                } catch (IOException e) {
                    Log.e(TAG, "send: " + e);
                }
            });
        }
        notifyStoreChanged();
        return message;
    }

    /**
     * Hands the connected user an incoming message (what the cloud does when a message arrives):
     * stores it as unread in the conversation (type, targetId) of the message and calls the
     * OnReceiveMessageWrapperListener.
     */
    public void deliverMessage(final Message message) {
        synchronized (this) {
            message.setMessageDirection(Message.MessageDirection.RECEIVE);
            if (message.getSentTime() == 0) {
                message.setSentTime(System.currentTimeMillis());
            }
            store(owner(), message, true);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (sReceiveMessageListener != null) {
                    sReceiveMessageListener.onReceived(message, 0, false, false);
                }
            }
        });
        notifyStoreChanged();
    }

    public boolean clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        synchronized (this) {
            Conversation c = conversationsOf(owner()).get(key(type, targetId));
            if (c == null || c.getUnreadMessageCount() == 0) {
                return false;
            }
            c.setUnreadMessageCount(0);
        }
        notifyStoreChanged();
        return true;
    }

    /** Removes the conversation from the connected user's list (its messages are kept). */
    public boolean removeConversation(Conversation.ConversationType type, String targetId) {
        boolean removed;
        synchronized (this) {
            removed = conversationsOf(owner()).remove(key(type, targetId)) != null;
        }
        if (removed) {
            notifyStoreChanged();
        }
        return removed;
    }

    public boolean setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, boolean needCreate) {
        synchronized (this) {
            Map<String, Conversation> map = conversationsOf(owner());
            Conversation c = map.get(key(type, targetId));
            if (c == null) {
                if (!needCreate) {
                    return false;
                }
                c = new Conversation(type, targetId);
                map.put(key(type, targetId), c);
            }
            c.setTop(isTop);
        }
        notifyStoreChanged();
        return true;
    }

    public synchronized void addOnStoreChangedListener(OnStoreChangedListener listener) {
        storeListeners.add(listener);
    }

    public synchronized void removeOnStoreChangedListener(OnStoreChangedListener listener) {
        storeListeners.remove(listener);
    }

    private void notifyStoreChanged() {
        final List<OnStoreChangedListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(storeListeners);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (OnStoreChangedListener l : copy) {
                    l.onStoreChanged();
                }
            }
        });
    }

    /** Told (on the main thread) whenever the connected user, a conversation or a message changes. */
    public interface OnStoreChangedListener {
        void onStoreChanged();
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            NETWORK_UNAVAILABLE, CONNECTED, CONNECTING, UNCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT,
            TOKEN_INCORRECT, CONN_USER_BLOCKED, SIGN_OUT, SUSPEND, TIMEOUT
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS(0), DATABASE_OPEN_ERROR(33002);

        private final int value;

        DatabaseOpenStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT(31004), RC_CONNECT_TIMEOUT(34006);

        private final int value;

        ConnectionErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ErrorCode {
        UNKNOWN(-1);

        private final int value;

        ErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }
}
