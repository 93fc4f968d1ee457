/*
 * Stand-in for the requestqueue library of the Aliyun one-key-login SDK (com.nirvana.tools.requestqueue):
 * CallbackStrategy, written from this app's first-commit caller com.mobile.auth.request.AuthRequest.
 */
package com.nirvana.tools.requestqueue.strategy;

public enum CallbackStrategy {
    LIST
}
