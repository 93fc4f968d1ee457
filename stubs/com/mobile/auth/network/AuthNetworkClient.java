/*
 * Stand-in for the Aliyun phone-number one-key-login SDK internals (com.mobile.auth):
 * AuthNetworkClient, written from this app's first-commit caller AuthTimeoutController.
 * The real SDK lets the carrier gateway recognise the SIM over the mobile data network. Here the
 * SIM's own number (TelephonyManager.getLine1Number, needs READ_PHONE_STATE or READ_PHONE_NUMBERS)
 * stands for that recognition, and the backend replacement's carrier-gateway stand-in
 * (POST <base>onekey/token {"phone"}; base = system property timenode.baseUrl, default
 * http://localhost:18080/) issues the login token. The request runs on a worker thread; the answer
 * is resultCode 1 with {"code":"0","msg","data"}, data being the URL-encoded JSON {"accessCode": token}
 * encrypted by RequestCrypto with the request id. A gateway refusal is resultCode 1 with the
 * gateway's code and message; no number, no permission or no connection is resultCode 0 with an
 * error text (empty when the gateway cannot be reached).
 */
package com.mobile.auth.network;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import com.mobile.auth.crypto.RequestCrypto;

public class AuthNetworkClient {

    private static final int RESULT_FAILED = 0;
    private static final int RESULT_OK = 1;
    private static final int TIMEOUT_MS = 10000;

    private static final AuthNetworkClient INSTANCE = new AuthNetworkClient();

    public static AuthNetworkClient getInstance() {
        return INSTANCE;
    }

    public void requestAuth(Context context, int sdkType, String requestId, AuthResponseListener listener) {
        if (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED) {
            listener.onResponse(RESULT_FAILED, "未获得读取本机号码的权限，请使用其他方式登录");
            return;
        }
        String number = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                number = telephonyManager.getLine1Number();
            }
        } catch (SecurityException e) {
            listener.onResponse(RESULT_FAILED, "未获得读取本机号码的权限，请使用其他方式登录");
            return;
        }
        final String phone = normalise(number);
        if (TextUtils.isEmpty(phone)) {
            listener.onResponse(RESULT_FAILED, "未检测到本机号码，请插入SIM卡或使用其他方式登录");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                requestToken(phone, requestId, listener);
            }
        }, "onekey-auth").start();
    }

    private void requestToken(String phone, String requestId, AuthResponseListener listener) {
        JSONObject answer;
        try {
            answer = post(baseUrl() + "onekey/token", new JSONObject().put("phone", phone).toString());
        } catch (Exception e) {
            listener.onResponse(RESULT_FAILED, "");
            return;
        }
        try {
            JSONObject result = new JSONObject();
            if (answer.optInt("code") == 200) {
                String data = new JSONObject().put("accessCode", answer.optString("result")).toString();
                result.put("code", "0");
                result.put("msg", "获取成功");
                result.put("data", RequestCrypto.encrypt(URLEncoder.encode(data, "UTF-8"), requestId));
            } else {
                result.put("code", String.valueOf(answer.optInt("code")));
                result.put("msg", answer.optString("message"));
                result.put("data", "");
            }
            listener.onResponse(RESULT_OK, result.toString());
        } catch (Exception e) {
            listener.onResponse(RESULT_FAILED, "认证结果处理失败：" + e.getMessage());
        }
    }

    private static JSONObject post(String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] chunk = new byte[4096];
                    int n;
                    while ((n = stream.read(chunk)) != -1) {
                        buffer.write(chunk, 0, n);
                    }
                }
            }
            return new JSONObject(new String(buffer.toByteArray(), StandardCharsets.UTF_8));
        } finally {
            connection.disconnect();
        }
    }

    private static String baseUrl() {
        String base = System.getProperty("timenode.baseUrl", "http://localhost:18080/");
        return base.endsWith("/") ? base : base + "/";
    }

    /** "+86 138-0013-8000" -> "13800138000" */
    private static String normalise(String number) {
        if (number == null) {
            return null;
        }
        String digits = number.replaceAll("[^0-9]", "");
        if (digits.length() > 11 && digits.startsWith("86")) {
            digits = digits.substring(2);
        }
        return digits;
    }
}
