/*
 * Stand-in for the QQ Open SDK (com.tencent.tauth): Tencent, written from this
 * app's callers (ShareUtils.shareQQWeb / shareQQImage, OneKeyLoginActivity's QQ login). QQ sign-in
 * and QQ's own share protocol are not rebuilt. shareToQQ reports an error when the QQ app
 * (com.tencent.mobileqq) is not installed; otherwise it starts QQ with an ACTION_SEND intent that
 * carries the share params as extras and reports completion once QQ has been started.
 * login reports an error when QQ is not installed (or cannot be started); otherwise it starts QQ
 * for a result. QQ's authorisation protocol is not rebuilt: onActivityResultData hands the extras
 * of QQ's answer to the listener as a JSON object (onCancel when QQ answers without one).
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final int ERROR_NOT_INSTALLED = -1;
    private static final int ERROR_CANNOT_START = -2;
    private static final int REQUEST_LOGIN = 0x5151;

    private final String mAppId;

    private Tencent(String appId) {
        this.mAppId = appId;
    }

    public static synchronized Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        try {
            activity.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            listener.onError(new UiError(ERROR_NOT_INSTALLED, "QQ未安装", "package " + QQ_PACKAGE + " not installed"));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(QQ_PACKAGE);
        intent.putExtras(params);
        intent.putExtra("appId", mAppId);
        if (params.getInt("req_type") == 5) {
            intent.setType("image/*");
        } else {
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, params.getString("title"));
            intent.putExtra(Intent.EXTRA_TEXT, params.getString("targetUrl"));
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            listener.onError(new UiError(ERROR_CANNOT_START, "无法启动QQ", e.getMessage()));
            return;
        }
        listener.onComplete(null);
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        PackageManager packageManager = activity.getPackageManager();
        try {
            packageManager.getPackageInfo(QQ_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            listener.onError(new UiError(ERROR_NOT_INSTALLED, "QQ未安装", "package " + QQ_PACKAGE + " not installed"));
            return;
        }
        Intent intent = packageManager.getLaunchIntentForPackage(QQ_PACKAGE);
        if (intent == null) {
            listener.onError(new UiError(ERROR_CANNOT_START, "无法启动QQ", "no launch activity in " + QQ_PACKAGE));
            return;
        }
        intent.putExtra("appId", mAppId);
        intent.putExtra("scope", scope);
        try {
            activity.startActivityForResult(intent, REQUEST_LOGIN);
        } catch (ActivityNotFoundException e) {
            listener.onError(new UiError(ERROR_CANNOT_START, "无法启动QQ", e.getMessage()));
        }
    }

    /** Hands QQ's answer to a login to the listener; false for results that are not QQ's. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK || data == null || data.getExtras() == null) {
            listener.onCancel();
            return true;
        }
        JSONObject answer = new JSONObject();
        for (String key : data.getExtras().keySet()) {
            try {
                answer.put(key, data.getExtras().get(key));
            } catch (JSONException e) {
                listener.onError(new UiError(ERROR_CANNOT_START, "QQ登录失败", e.getMessage()));
                return true;
            }
        }
        listener.onComplete(answer);
        return true;
    }
}
