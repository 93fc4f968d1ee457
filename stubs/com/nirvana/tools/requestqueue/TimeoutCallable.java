/*
 * Stand-in for the requestqueue library of the Aliyun one-key-login SDK (com.nirvana.tools.requestqueue):
 * TimeoutCallable, written from this app's first-commit caller com.mobile.auth.request.AuthRequest.
 * The work of a request, plus the result to give when it times out.
 */
package com.nirvana.tools.requestqueue;

import java.util.concurrent.Callable;

public interface TimeoutCallable<T> extends Callable<T> {
    T onTimeout();
}
