/*
 * Stand-in for the Aliyun phone-number one-key-login SDK internals (com.mobile.auth): AuthLogger,
 * written from this app's first-commit caller AuthTimeoutController.
 */
package com.mobile.auth.log;

import android.util.Log;

public class AuthLogger {

    private static final String TAG = "AuthLogger";

    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
