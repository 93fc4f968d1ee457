/*
 * Defines the queue request used for auth calls with a RequestResult result: the constructor fixes
 * the same strategies for every instance, and getKey returns one constant key.
 */
package com.mobile.auth.request;

import com.mobile.auth.result.RequestResult;
import com.nirvana.tools.requestqueue.Callback;
import com.nirvana.tools.requestqueue.Request;
import com.nirvana.tools.requestqueue.TimeoutCallable;
import com.nirvana.tools.requestqueue.strategy.CallbackStrategy;
import com.nirvana.tools.requestqueue.strategy.ExecuteStrategy;
import com.nirvana.tools.requestqueue.strategy.ThreadStrategy;

public class AuthRequest extends Request<RequestResult> {

    /**
     * 请求唯一标示符（KEY相同用PrevCallback和PrevRequest）
     */
    private static final String TAG = "com.mobile.auth.t.a";

    public AuthRequest(Callback<RequestResult> callback, TimeoutCallable<RequestResult> callable) {
        // Strategies are not configurable: each instance runs on a thread and, with the constant
        // key, falls under the KEY rule noted above.
        super(callback, callable, ThreadStrategy.THREAD, ExecuteStrategy.USE_PREV, CallbackStrategy.LIST, 500, RequestResult.class);
    }

    @Override
    public String getKey() {
        try {
            return TAG;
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
}
