/*
 * Stand-in for the Aliyun phone-number one-key-login SDK internals (com.mobile.auth):
 * AuthResultDispatcher, written from this app's first-commit caller AuthTimeoutController (same
 * package). Forwards each outcome to the AuthCallback it was given.
 */
package com.mobile.auth.timeout;

import com.mobile.auth.callback.AuthCallback;

class AuthResultDispatcher {

    private AuthCallback callback;

    AuthResultDispatcher() {
    }

    void setCallback(AuthCallback callback) {
        this.callback = callback;
    }

    void onSuccess(String msg, String data) {
        if (callback != null) {
            callback.onSuccess(msg, data);
        }
    }

    void onFailure(String msg, String data) {
        if (callback != null) {
            callback.onFailure(msg, data);
        }
    }

    void onError(String msg) {
        if (callback != null) {
            callback.onError(msg);
        }
    }
}
