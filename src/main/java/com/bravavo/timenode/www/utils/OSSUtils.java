package com.bravavo.timenode.www.utils;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bravavo.timenode.www.app.base.RetrofitClient;

import me.goldze.mvvmhabit.utils.ToastUtils;

import java.io.File;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * 阿里云OSS图片上传
 * 设置（系统属性）：timenode.ossEndpoint（默认取服务器地址 RetrofitClient.baseUrl 去掉末尾"/"）、
 * timenode.ossBucket、timenode.ossAccessKeyId、timenode.ossAccessKeySecret。
 * 使用路径方式访问：上传地址为 endpoint/bucket/objectName，访问地址为 OssHttpUrl + "/" + objectName。
 */
public class OSSUtils {

    private static final String TAG = "OSSUtils";

    public static String BUCKET_NAME = System.getProperty("timenode.ossBucket", "timenode");

    /**
     * 上传后文件的访问前缀
     */
    public static String OssHttpUrl = getEndpoint() + "/" + BUCKET_NAME;

    private static String getEndpoint() {
        String endpoint = System.getProperty("timenode.ossEndpoint", RetrofitClient.baseUrl);
        while (endpoint.endsWith("/")) {
            endpoint = endpoint.substring(0, endpoint.length() - 1);
        }
        return endpoint;
    }

    public static OSS getInstance(Context context) {
        String endpoint = getEndpoint();
        OssHttpUrl = endpoint + "/" + BUCKET_NAME;
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(
                System.getProperty("timenode.ossAccessKeyId", "timenode"),
                System.getProperty("timenode.ossAccessKeySecret", "timenode"));
        ClientConfiguration conf = new ClientConfiguration();
        // 自建地址按路径方式访问：endpoint/bucket/objectName
        conf.setPathStyleAccessEnable(true);
        conf.setCustomCnameExcludeList(Collections.singletonList(URI.create(endpoint).getHost()));
        return new OSSClient(context, endpoint, credentialProvider, conf);
    }

    /**
     * 生成上传文件名：目录 + 时间 + 随机串 + 原文件后缀
     */
    public static String getUploadImgName(String dir, File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String suffix = dot >= 0 ? name.substring(dot) : ".jpg";
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date());
        return dir + time + "_" + UUID.randomUUID().toString().replace("-", "").substring(0, 8) + suffix;
    }

    /**
     * 异步上传图片，成功后回调对象名（回调在工作线程），失败时提示
     */
    public static void uploadImg(OSS oss, final String objectName, String localPath, final OSSUploadCallback callback) {
        PutObjectRequest put = new PutObjectRequest(BUCKET_NAME, objectName, localPath);
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtil.e(TAG, "上传成功：" + objectName);
                if (callback != null) {
                    callback.uploadSuccess(objectName);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (clientException != null) {
                    LogUtil.e(TAG, "上传失败：" + clientException.getMessage());
                }
                if (serviceException != null) {
                    LogUtil.e(TAG, "上传失败：" + serviceException.getErrorCode() + " " + serviceException.getRawMessage());
                }
                ToastUtils.showLong("图片上传失败，请稍后重试！");
            }
        });
    }

    public interface OSSUploadCallback {
        void uploadSuccess(String objectName);
    }
}
