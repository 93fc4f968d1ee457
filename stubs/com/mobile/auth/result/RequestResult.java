/*
 * Stand-in for the Aliyun phone-number one-key-login SDK internals (com.mobile.auth): RequestResult,
 * written from this app's first-commit caller com.mobile.auth.request.AuthRequest (type
 * argument and class literal only).
 */
package com.mobile.auth.result;

public class RequestResult {
}
