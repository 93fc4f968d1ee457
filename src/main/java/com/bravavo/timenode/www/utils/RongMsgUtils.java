/*
 * Gives a single shared helper that turns Rong IM message arrivals into a plain callback without
 * message data.
 */
package com.bravavo.timenode.www.utils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * @Description:融云IM Msg工具类
 */

public class RongMsgUtils {

    private static RongMsgUtils mInstance;

    private RongMsgUtils() {

    }

    /**
     * Lazily creates the one instance on first call and returns it afterwards.
     */
    public static RongMsgUtils getInstance() {
        if (mInstance == null) {
            mInstance = new RongMsgUtils();
        }
        return mInstance;
    }

    /**
     * 添加消息监听器
     */
    public void addMessageListener(NewMessageListener newMessageListener) {
        RongIMClient.getInstance();
        // The receive listener is set through a static method, so it applies to the client as a
        // whole rather than to this helper.
        RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int i, boolean b, boolean b1) {
                // A null listener is allowed; arrivals are then ignored.
                if (newMessageListener != null) {
                    newMessageListener.newMsgCallBack();
                }
                return false;
            }
        });
    }

    /**
     * msg new listener
     */
    public interface NewMessageListener {
        /**
         * new msg callback
         */
        void newMsgCallBack();
    }
}
