/*
 * Stand-in for RongCloud Push's RongPushClient, written from this app's callers; not RongCloud code.
 * No vendor push channel exists here: the configuration is only kept.
 */
package io.rong.push;

import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {

    private static PushConfig sPushConfig;

    public static void setPushConfig(PushConfig config) {
        sPushConfig = config;
    }
}
