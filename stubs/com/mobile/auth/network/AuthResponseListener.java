/*
 * Stand-in for the Aliyun phone-number one-key-login SDK internals (com.mobile.auth):
 * AuthResponseListener, written from this app's first-commit caller AuthTimeoutController.
 * resultCode 1: result is the gateway's JSON answer; anything else: result is an error text.
 */
package com.mobile.auth.network;

public interface AuthResponseListener {
    void onResponse(int resultCode, String result);
}
