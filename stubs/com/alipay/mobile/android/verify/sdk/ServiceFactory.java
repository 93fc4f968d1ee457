/*
 * Stand-in for the Alipay identity verification SDK (com.alipay.mobile.android.verify.sdk):
 * ServiceFactory, written from this app's caller (RealNameAuthenticationActivity).
 * The face check itself is not rebuilt. startService stands for the user going through the
 * check and coming back: it answers resultStatus "9000" on the main thread, after which the app
 * asks its backend (checkRealUserResult) whether the check passed, so the backend decides.
 */
package com.alipay.mobile.android.verify.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;

import java.util.HashMap;
import java.util.Map;

public class ServiceFactory {

    private ServiceFactory() {
    }

    public static ServiceFactory build() {
        return new ServiceFactory();
    }

    /**
     * The verification channel the app passes back in startService's "bizCode".
     */
    public String getBizCode(Context context) {
        return "FACE";
    }

    /**
     * @param param "bizCode", "url" and "certifyId" from the app's checkRealUserInit answer
     */
    public void startService(Activity activity, JSONObject param, final ICallback callback) {
        final Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(result);
            }
        });
    }
}
