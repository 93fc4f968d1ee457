/*
 * Stand-in for RongCloud Push's PushType, written from this app's callers; not RongCloud code.
 * The channel a push came through.
 */
package io.rong.push;

public enum PushType {
    RONG, HUAWEI, XIAOMI, GOOGLE_FCM, GOOGLE_GCM, MEIZU, VIVO, OPPO, UNKNOWN
}
