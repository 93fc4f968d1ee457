/*
 * Stand-in for RongCloud IMKit's RongIM, written from this app's callers; not RongCloud code.
 * Delegates to the stand-in RongIMClient (connect asks the backend replacement; messages are kept in
 * this process and private ones relayed through the backend).
 */
package io.rong.imkit;

import android.app.Application;

import io.rong.imlib.RongIMClient;

public class RongIM {

    private static final RongIM sInstance = new RongIM();

    private boolean messageAttachedUserInfo;

    public static RongIM getInstance() {
        return sInstance;
    }

    public static void init(Application application, String appKey) {
        RongIMClient.init(application, appKey);
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    /** Disconnects: from now on no user is connected. */
    public void logout() {
        RongIMClient.getInstance().logout();
    }

    /** Kept only; the in-process store has no sender info to attach to messages. */
    public void setMessageAttachedUserInfo(boolean state) {
        messageAttachedUserInfo = state;
    }
}
