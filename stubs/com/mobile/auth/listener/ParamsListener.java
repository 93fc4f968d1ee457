/*
 * Stand-in for the Aliyun phone-number one-key-login SDK internals (com.mobile.auth): ParamsListener,
 * written from this app's first-commit caller com.mobile.auth.params.ExtraParamsListener.
 */
package com.mobile.auth.listener;

import org.json.JSONObject;

public interface ParamsListener {
    void addParams(int type, JSONObject jsonObject);
}
