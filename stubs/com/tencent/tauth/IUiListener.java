/*
 * Stand-in for the QQ Open SDK (com.tencent.tauth): IUiListener, written from this
 * app's callers (RanActivitiesActivity, UserActivitiesActivity, AndroidToJs, ShareUtils).
 * Receives the outcome of a QQ share.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();

    void onWarning(int code);
}
