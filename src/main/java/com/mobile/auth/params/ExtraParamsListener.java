/*
 * Wraps another ParamsListener: addParams writes the stored key-value pairs into the JSON object,
 * then passes type and object on to the wrapped listener. Throwables in each method go to
 * ExceptionProcessor instead of reaching the caller.
 */
package com.mobile.auth.params;

import com.mobile.auth.listener.ParamsListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtraParamsListener implements ParamsListener {

    /**
     * getParams returns this map itself, so entries put into its result are what addParams writes
     * later.
     */
    private Map<String, String> params = new HashMap<>();

    private ParamsListener next;

    public ExtraParamsListener(ParamsListener listener) {
        next = listener;
    }

    public Map<String, String> getParams() {
        try {
            return params;
        } catch (Throwable throwable) {
            try {
                com.mobile.auth.gatewayauth.ExceptionProcessor.processException(throwable);
                return null;
            } catch (Throwable nested) {
                com.mobile.auth.gatewayauth.ExceptionProcessor.processException(nested);
                return null;
            }
        }
    }

    @Override
    public void addParams(int type, JSONObject jsonObject) {
        try {
            if (params != null && !params.isEmpty()) {
                // A null object is replaced only when there are pairs to write; with an empty map,
                // null is passed on as is.
                if (jsonObject == null) {
                    jsonObject = new JSONObject();
                }

                for (Map.Entry<String, String> entry : params.entrySet()) {
                    try {
                        // put replaces an existing key, so stored values win; a pair that fails is
                        // logged and skipped while the rest are still written.
                        jsonObject.put(entry.getKey(), entry.getValue());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            if (next != null) {
                next.addParams(type, jsonObject);
            }

        } catch (Throwable throwable) {
            try {
                com.mobile.auth.gatewayauth.ExceptionProcessor.processException(throwable);
            } catch (Throwable nested) {
                com.mobile.auth.gatewayauth.ExceptionProcessor.processException(nested);
            }
        }

    }
}
