/*
 * Stand-in for the Aliyun phone-number one-key-login SDK internals (com.mobile.auth):
 * ExceptionProcessor, written from this app's first-commit callers in com.mobile.auth (every
 * catch block). Logs the throwable and swallows it.
 */
package com.mobile.auth.gatewayauth;

import android.util.Log;

public class ExceptionProcessor {

    private static final String TAG = "ExceptionProcessor";

    public static void processException(Throwable throwable) {
        Log.e(TAG, "exception in auth sdk", throwable);
    }
}
