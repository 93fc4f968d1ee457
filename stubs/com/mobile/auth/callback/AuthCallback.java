/*
 * Stand-in for the Aliyun phone-number one-key-login SDK internals (com.mobile.auth): AuthCallback,
 * written from this app's first-commit caller com.mobile.auth.timeout.AuthTimeoutController
 * (through AuthResultDispatcher). The outcome of one carrier authentication request.
 */
package com.mobile.auth.callback;

public interface AuthCallback {
    void onSuccess(String msg, String data);

    void onFailure(String msg, String data);

    void onError(String msg);
}
