/*
 * Stand-in for the Aliyun phone-number one-key-login SDK internals (com.mobile.auth): EventRecorder,
 * written from this app's first-commit caller AuthTimeoutController (event codes 1002-1005).
 * Events are written to the log; nothing is uploaded.
 */
package com.mobile.auth.log;

import android.content.Context;
import android.util.Log;

public class EventRecorder {

    private static final String TAG = "EventRecorder";

    public static void record(Context context, String eventCode, String value) {
        Log.i(TAG, eventCode + " " + value);
    }
}
