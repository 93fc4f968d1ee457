/*
 * Updates the app by downloading a new APK and handing it to the system installer. downFile copies
 * the URL into a fixed file on a background thread, then returns to the UI thread. On Android 8.0
 * and later without install permission it opens the settings page for this package. Otherwise it
 * calls installApk at once. installApk is public so the install can also be started later for the
 * same path, and getloadApkFileDirPath supplies the directory both steps use.
 */
package com.bravavo.timenode.www.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 应用更新：下载新版本APK并安装
 */
public class APKUtil {

    private static final String TAG = "APKUtil";

    /**
     * 下载的安装包名称（与WelComeActivity中安装时拼接的路径一致）
     */
    private static final String APK_NAME = "橘猫快跑";

    /**
     * 请求“安装未知应用”权限的请求码，WelComeActivity.onActivityResult收到RESULT_OK后安装
     */
    public static final int REQUEST_CODE_INSTALL_PERMISSION = 10086;

    private static final String FILE_PROVIDER_AUTHORITY = "com.bravavo.timenode.www.fileprovider";

    /**
     * 在子线程下载安装包到 getloadApkFileDirPath()/橘猫快跑.apk，完成后安装
     * Android 8.0以上没有安装未知应用权限时先跳转设置页申请（requestCode 10086）
     */
    public static void downFile(final Activity activity, final String url) {
        ToastUtils.showShort("正在下载新版本…");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The name is fixed, and FileOutputStream truncates an existing file, so each
                // download replaces the previous one.
                final String savePath = getloadApkFileDirPath(activity) + "/" + APK_NAME + ".apk";
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    // The connect wait is capped at 10 s, and each single read at 30 s, not the
                    // whole transfer.
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(30000);
                    // try-with-resources closes both streams, in reverse order, even when the copy
                    // throws.
                    try (InputStream in = connection.getInputStream();
                         OutputStream out = new FileOutputStream(savePath)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        // read returns -1 at end of stream, and only len bytes are written, so a
                        // short final chunk is copied exactly.
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    }
                } catch (IOException e) {
                    LogUtil.e(TAG, "下载安装包失败：" + e.getMessage());
                    // The toast is posted to the UI thread because this code runs on the worker
                    // thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShort("下载失败，请稍后重试");
                        }
                    });
                    // Skips the install step; the finally block still disconnects.
                    return;
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                // Reached only after the full body was copied without an exception.
                LogUtil.e(TAG, "安装包下载完成：" + savePath);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On O and later, without the permission only the settings page opens, and
                        // the file stays at savePath.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                                && !activity.getPackageManager().canRequestPackageInstalls()) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                                    Uri.parse("package:" + activity.getPackageName()));
                            activity.startActivityForResult(intent, REQUEST_CODE_INSTALL_PERMISSION);
                        } else {
                            installApk(activity, savePath);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 安装包的保存目录（应用自己的外部下载目录）
     */
    public static String getloadApkFileDirPath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 打开系统安装界面安装APK
     */
    public static void installApk(Activity activity, String path) {
        // getUriForFile throws IllegalArgumentException if the path is not covered by the
        // provider's configured paths.
        Uri uri = FileProvider.getUriForFile(activity, FILE_PROVIDER_AUTHORITY, new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
