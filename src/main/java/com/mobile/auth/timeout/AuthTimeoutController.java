/*
 * Runs one auth request against a deadline. start wraps the caller's callback in an
 * AuthResultDispatcher and schedules a one-shot timeout on a new single-thread scheduler. It then
 * sends the request through AuthNetworkClient under a fresh request id. The timeout task and the
 * response handler race for the shared callback field under the controller's lock; whichever gets
 * it first reports and sets it to null, so the other does nothing. Both reporting paths shut the
 * scheduler down.
 */
package com.mobile.auth.timeout;

import android.content.Context;
import android.text.TextUtils;

import com.mobile.auth.callback.AuthCallback;
import com.mobile.auth.crypto.RequestCrypto;
import com.mobile.auth.log.AuthLogger;
import com.mobile.auth.log.EventRecorder;
import com.mobile.auth.network.AuthNetworkClient;
import com.mobile.auth.network.AuthResponseListener;

import java.net.URLDecoder;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class AuthTimeoutController {

    /**
     * Non-null while a result is still owed; the timeout and response paths read and clear it only
     * while holding the controller's lock.
     */
    private AuthResultDispatcher callback;
    /**
     * Kept past the send because the response handler decrypts success data with this same id as
     * key.
     */
    private String requestId;
    private ScheduledExecutorService timeoutExecutor;

    public void start(Context context, int timeoutS, int sdkType, AuthCallback callback) {
        try {
            this.callback = new AuthResultDispatcher();
            this.callback.setCallback(callback);

            try {
                // Shuts down any scheduler left from an earlier start, so its pending timer cannot
                // fire against the new callback.
                cancelTimeout();
                // One thread serves the single delayed task; the delay is given in milliseconds,
                // so timeoutS = 5000 fires after five seconds.
                timeoutExecutor = Executors.newScheduledThreadPool(1);
                // 超时后若仍未回调，则按超时失败处理
                timeoutExecutor.schedule(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            synchronized (AuthTimeoutController.this) {
                                // Null means the response already reported, so a late timer does
                                // nothing.
                                if (AuthTimeoutController.this.callback != null) {
                                    EventRecorder.record(context, "1005", "");
                                    AuthTimeoutController.this.callback.onError("请求超时");
                                    AuthTimeoutController.this.callback = null;
                                    cancelTimeout();
                                }
                            }
                        } catch (Throwable throwable) {
                            try {
                                com.mobile.auth.gatewayauth.ExceptionProcessor.processException(throwable);
                            } catch (Throwable nested) {
                                com.mobile.auth.gatewayauth.ExceptionProcessor.processException(nested);
                            }
                        }
                    }
                }, (long) timeoutS, TimeUnit.MILLISECONDS);
                // The timer is armed before sending, so a request that never answers still ends in
                // a timeout error.
                requestAuth(context, sdkType);
            } catch (Exception e) {
                AuthLogger.logError(e.getMessage());
            }
        } catch (Throwable throwable) {
            try {
                com.mobile.auth.gatewayauth.ExceptionProcessor.processException(throwable);
            } catch (Throwable nested) {
                com.mobile.auth.gatewayauth.ExceptionProcessor.processException(nested);
            }
        }
    }

    private void requestAuth(final Context context, int sdkType) {
        try {
            EventRecorder.record(context, "1002", "");
            requestId = RequestCrypto.createRequestId();
            AuthNetworkClient.getInstance().requestAuth(context, sdkType, requestId, new AuthResponseListener() {

                @Override
                public void onResponse(int resultCode, String result) {
                    try {
                        synchronized (AuthTimeoutController.this) {
                            // Null means the timeout already reported, so this late response is
                            // dropped.
                            if (AuthTimeoutController.this.callback != null) {
                                cancelTimeout();
                                // With resultCode 1 the body is parsed as JSON; any other code
                                // reports result as the error text, or a network-failure message
                                // when it is empty.
                                if (resultCode == 1) {
                                    try {
                                        JSONObject jSONObject = new JSONObject(result);
                                        String code = jSONObject.optString("code");
                                        String msg = jSONObject.optString("msg");
                                        String data = jSONObject.optString("data");
                                        // Only code "0" is success, e.g.
                                        // {"code":"0","msg":"ok","data":"…"}; any other code goes
                                        // to onFailure with the raw data, including a missing one
                                        // that optString turns into "".
                                        if ("0".equals(code)) {
                                            // 返回数据以请求标识为密钥解密
                                            data = URLDecoder.decode(RequestCrypto.decrypt(data, AuthTimeoutController.this.requestId), "UTF-8");
                                            JSONObject accessCodeJSONObject = new JSONObject(data);
                                            String accessCode = accessCodeJSONObject.optString("accessCode");
                                            EventRecorder.record(context, "1003", accessCode);
                                            AuthTimeoutController.this.callback.onSuccess(msg, data);
                                        } else {
                                            EventRecorder.record(context, "1004", "");
                                            AuthTimeoutController.this.callback.onFailure(msg, data);
                                        }
                                    } catch (Exception e) {
                                        AuthTimeoutController.this.callback.onError("PC数据解析异常(" + result + ")");
                                    }
                                } else if (TextUtils.isEmpty(result)) {
                                    AuthTimeoutController.this.callback.onError("网络请求失败");
                                } else {
                                    AuthTimeoutController.this.callback.onError(result);
                                }

                                // Reached by every branch above, so the field is null once any
                                // result is delivered.
                                AuthTimeoutController.this.callback = null;
                            }
                        }
                    } catch (Throwable throwable) {
                        try {
                            com.mobile.auth.gatewayauth.ExceptionProcessor.processException(throwable);
                        } catch (Throwable nested) {
                            com.mobile.auth.gatewayauth.ExceptionProcessor.processException(nested);
                        }
                    }

                }
            });
        } catch (Throwable throwable) {
            try {
                com.mobile.auth.gatewayauth.ExceptionProcessor.processException(throwable);
            } catch (Throwable nested) {
                com.mobile.auth.gatewayauth.ExceptionProcessor.processException(nested);
            }
        }
    }

    private void cancelTimeout() {
        try {
            if (timeoutExecutor != null) {
                // shutdownNow drops the pending timeout task; nulling the field makes a repeat
                // call do nothing.
                timeoutExecutor.shutdownNow();
                timeoutExecutor = null;
            }
        } catch (Exception ignored) {

        } catch (Throwable throwable) {
            try {
                com.mobile.auth.gatewayauth.ExceptionProcessor.processException(throwable);
            } catch (Throwable nested) {
                com.mobile.auth.gatewayauth.ExceptionProcessor.processException(nested);
            }
        }
    }

}
