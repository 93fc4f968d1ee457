/*
 * Stand-in for RongCloud IMKit's IMCenter, written from this app's callers; not RongCloud code.
 * Works on the stand-in RongIMClient's in-memory store.
 */
package io.rong.imkit;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class IMCenter {

    private static final IMCenter sInstance = new IMCenter();

    public static IMCenter getInstance() {
        return sInstance;
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        boolean removed = RongIMClient.getInstance().removeConversation(type, targetId);
        if (callback != null) {
            callback.onSuccess(removed);
        }
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, boolean needCreate, RongIMClient.ResultCallback<Boolean> callback) {
        boolean done = RongIMClient.getInstance().setConversationToTop(type, targetId, isTop, needCreate);
        if (callback != null) {
            callback.onSuccess(done);
        }
    }
}
