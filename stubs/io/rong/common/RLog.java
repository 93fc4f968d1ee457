/*
 * Stand-in for RongCloud IM's RLog (io.rong.common), written from this app's callers; not RongCloud code.
 * Writes to android.util.Log.
 */
package io.rong.common;

import android.util.Log;

public class RLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
