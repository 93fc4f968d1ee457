/*
 * Exposes sharing and image saving to page JavaScript through a bridge object tied to one
 * Activity, plus static helpers that write images into the app's external pictures folder and
 * register them with the gallery. share maps a numeric type to a ShareUtils call and hands
 * iUiListener to one of them so its callbacks can toast the result. saveBitmap cuts a fixed prefix
 * off a Base64 string and passes the rest to decoderBase64File, which decodes it into a
 * timestamped PNG and calls InsertGalleryUtils.insertImage. saveImageToGallery does the same for a
 * Bitmap, and bitmapToBase64 encodes a Bitmap as JPEG Base64 text.
 */
package com.bravavo.timenode.www.function.web.js;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.utils.InsertGalleryUtils;
import com.bravavo.timenode.www.utils.LogUtil;
import com.bravavo.timenode.www.utils.ShareUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 创建js对象，用来向web端提供
 */
public class AndroidToJs {
    /**
     * Used as both the Context for file and resource access and the host that the share helpers
     * run against.
     */
    private Activity mActivity;
    public AndroidToJs(Activity mActivity){
        this.mActivity = mActivity;
    }
    /**
     * Only the case 2 share receives this listener; onWarning is left empty, so warnings show no
     * toast.
     */
    public IUiListener iUiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            ToastUtils.showShort("分享成功！");
        }
        @Override
        public void onError(UiError uiError) {
            ToastUtils.showShort("分享失败！");
        }
        @Override
        public void onCancel() {
            ToastUtils.showShort("已取消！");
        }
        @Override
        public void onWarning(int i) {
        }
    };

    //对于targetSdkVersion >= 17的，需要加上@JavascriptInterface注解
    //type：1 微信好友，2 QQ，4 微信朋友圈
    @JavascriptInterface
    public void share(int type) {
        // Types 1 and 4 call the same helper and differ only in the second argument (0 or 1) and
        // the text; any value other than 1, 2 or 4 matches no case and does nothing.
        switch(type){
            case 1:
                //微信好友微信分享
                ShareUtils.shareWeChatWeb(mActivity,0,"https://www.baidu.com",
                        "好友分享的标题-测试","好友分享的内容-测试",
                        BitmapFactory.decodeResource(mActivity.getResources(),R.drawable.icon_system_notify));
                break;
            case 4:
                //微信朋友圈微信分享
                ShareUtils.shareWeChatWeb(mActivity,1,"https://www.baidu.com",
                        "朋友圈分享的标题-测试","朋友圈分享的内容-测试",
                        BitmapFactory.decodeResource(mActivity.getResources(),R.drawable.icon_system_notify));
                break;
                // Unlike the other two cases, this one passes an image URL string instead of a
                // decoded Bitmap, plus the result listener.
                case 2:
                    //QQ分享
                    ShareUtils.shareQQWeb(mActivity,"https://www.baidu.com",
                            "QQ分享的标题-测试","qq分享的内容-测试",
                            "https://cdn.example/imgs/defaultServiceImg/icon_message_notification.png",
                            iUiListener);
                    break;
        }
    }

    //保存图片到本地
    @JavascriptInterface
    public void saveBitmap(String base64) {
        LogUtil.e("WEB_SHARE", "传过来的图片:" + base64);
        try {
            LogUtil.e("WEB_SHARE", "decoderBase64File44444:");
            // Drops the first 22 characters before decoding; a null string or one shorter than 22
            // throws, and that exception, like any decode or write failure, is caught below, so
            // the void call gives the page no error signal.
            String pngBase64=base64.substring(22,base64.length());
            decoderBase64File(mActivity, pngBase64);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将base64转换成文件
     *
     * @param base64Code 文件经base64编码后的数据
     * @return 返回文件
     * @throws Exception
     */
    public static File decoderBase64File(Context context, String base64Code) throws Exception {
        // getExternalFilesDir may return null when external storage is unavailable; getPath then
        // throws, and the exception propagates to the caller.
        String filePath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath();
        File file = new File(filePath);
        // mkdir creates only the last folder level, and its result is not checked.
        if (!file.exists()) {
            file.mkdir();
        }
        // The timestamp has one-second resolution (14 digits), so two saves in the same second
        // produce the same name; createNewFile is then skipped and the stream below overwrites
        // that file.
        File fromFile = new File(file,"testSaveBitmap" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".png");
        if (!fromFile.exists()) {
            fromFile.createNewFile();
        }
        // Flag 0 is Base64.DEFAULT; malformed input throws IllegalArgumentException before any
        // bytes are written.
        byte[] bytes = Base64.decode(base64Code, 0);
        FileOutputStream out = new FileOutputStream(fromFile);
        // The finally block closes the stream even when write fails, so the file handle is not
        // left open.
        try {
            out.write(bytes);
        } finally {
            out.close();
        }
        // Runs only after the stream is closed, so the gallery sees a complete file.
        InsertGalleryUtils.insertImage(context, fromFile.getAbsolutePath());
        // saveBitmap ignores this returned File.
        return fromFile;
    }

    /**
     * 把Bitmap保存到本地相册中
     *
     * @param context
     * @param fileName
     * @param bitmap
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap, String fileName) {
        // 将最终要保存成的地址和文件名（带路径）拼接起来
        String newFileName = fileName + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".png";
        // 1.生成文件夹存放路径
        String filePath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath();
        // Same app-specific pictures folder and single-level mkdir as decoderBase64File.
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdir();
        }
        // 2.生成文件,保存图片
        File fromFile = new File(file, newFileName);
        // The gallery insert sits inside this try, so it is skipped when opening or writing the
        // file throws; the IOException is only printed and the caller gets no result.
        try {
            FileOutputStream out = new FileOutputStream(fromFile);
            try {
                // PNG is lossless, so Bitmap.compress ignores the quality value 80 here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 80, out);
                out.flush();
            } finally {
                out.close();
            }
            // 3.通知系统相册刷新，插入图片到相册
            InsertGalleryUtils.insertImage(context, fromFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns null when bitmap is null or when an IOException is caught; otherwise returns Base64
     * text that, with the DEFAULT flag, contains line breaks.
     */
    private static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                // Reading after close works because closing a ByteArrayOutputStream has no effect
                // on its buffer.
                byte[] bitmapBytes = baos.toByteArray();
                result = android.util.Base64.encodeToString(bitmapBytes, android.util.Base64.DEFAULT);
                return result;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes a second time when the early return ran; repeated close on a
            // ByteArrayOutputStream is harmless.
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
