/*
 * Stand-in for the requestqueue library of the Aliyun one-key-login SDK (com.nirvana.tools.requestqueue):
 * Request, written from this app's first-commit caller com.mobile.auth.request.AuthRequest.
 * Holds the parts of a queued request; getKey names the request.
 */
package com.nirvana.tools.requestqueue;

import com.nirvana.tools.requestqueue.strategy.CallbackStrategy;
import com.nirvana.tools.requestqueue.strategy.ExecuteStrategy;
import com.nirvana.tools.requestqueue.strategy.ThreadStrategy;

public abstract class Request<T> {

    protected final Callback<T> callback;
    protected final TimeoutCallable<T> callable;
    protected final ThreadStrategy threadStrategy;
    protected final ExecuteStrategy executeStrategy;
    protected final CallbackStrategy callbackStrategy;
    protected final long timeout;
    protected final Class<T> resultClass;

    public Request(Callback<T> callback, TimeoutCallable<T> callable, ThreadStrategy threadStrategy,
                   ExecuteStrategy executeStrategy, CallbackStrategy callbackStrategy, long timeout,
                   Class<T> resultClass) {
        this.callback = callback;
        this.callable = callable;
        this.threadStrategy = threadStrategy;
        this.executeStrategy = executeStrategy;
        this.callbackStrategy = callbackStrategy;
        this.timeout = timeout;
        this.resultClass = resultClass;
    }

    public abstract String getKey();
}
