/*
 * Stand-in for the Alipay identity verification SDK (com.alipay.mobile.android.verify.sdk):
 * ICallback, written from this app's caller (RealNameAuthenticationActivity).
 * Receives the verification flow's result map; "resultStatus" "9000" means the flow finished.
 */
package com.alipay.mobile.android.verify.sdk.interfaces;

import java.util.Map;

public interface ICallback {
    void onResponse(Map<String, String> response);
}
