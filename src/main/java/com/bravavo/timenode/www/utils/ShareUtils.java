/*
 * Shares web links and images to WeChat and QQ through their SDKs, and converts bitmaps to byte
 * arrays for message thumbnails. Each share method creates its SDK instance on every call, fills
 * in a request and sends it. The WeChat methods first check that the app is installed; if it is
 * not, they show a toast and send nothing. WeChat requests are tagged through buildTransaction.
 * The byte-array helpers can recycle the source bitmap, so a caller must not reuse a bitmap it
 * passed with needRecycle set to true.
 */
package com.bravavo.timenode.www.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;

import com.bravavo.timenode.www.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.io.ByteArrayOutputStream;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class ShareUtils {

  /**
   * 分享链接
   * @param context
   * @param type 分享场景（SendMessageToWX.Req 的 scene 值）
   * @param url 网络链接
   * @param title  标题
   * @param description 描述
   * @param bitmap 缩略图
   */
  public static void shareWeChatWeb(Context context,int type, String url, String title, String description, Bitmap bitmap) {
    //创建微信api实例
    IWXAPI wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
    // Returns early when WeChat is missing, so no request object is built.
    if (!wxApi.isWXAppInstalled()) {
      ToastUtils.showShort("您还没有安装微信");
      return;
    }

    //初始化一个WXWebpageObject对象
    WXWebpageObject webpageObject = new WXWebpageObject();
    //网络链接
    webpageObject.webpageUrl = url;


    //用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
    WXMediaMessage msg = new WXMediaMessage(webpageObject);

    //分享标题
    msg.title = title;
    //分享描述
    msg.description = description;
    // The bitmap is used as given and is not scaled here, so the caller chooses the thumbnail
    // size.
    msg.setThumbImage(bitmap);

    //构造一个Req
    SendMessageToWX.Req req = new SendMessageToWX.Req();
    // For example, the prefix "webpage" combined with a clock reading of 123456 gives
    // "webpage123456".
    req.transaction = buildTransaction("webpage"); //transaction字段用于唯一标识一个请求
    req.message = msg;
    // The scene value is passed through without any check.
    req.scene = type;
    wxApi.sendReq(req);
  }


  /**
   * 微信图片分享
   * @param context 要启动第三方程序的上下文
   * @param flag WXSceneSession  是分享到好友会话，WXSceneTimeline 是分享到朋友圈
   * @param imgObj 要分享的图片
   */
  public static void shareWechatImage(Context context, int flag, Bitmap imgObj) {
    IWXAPI api=WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
    if (!api.isWXAppInstalled()) {
        ToastUtils.showShort("您还没有安装微信");
      return;
    }
    WXImageObject imageObj = new WXImageObject(imgObj);
    WXMediaMessage msg = new WXMediaMessage();
    msg.mediaObject = imageObj;
    // The thumbnail is scaled to 120 by 120 before imgObj is recycled, because a recycled bitmap
    // can no longer be scaled; the caller's bitmap is unusable after this method.
    Bitmap thumb = Bitmap.createScaledBitmap(imgObj, 120, 120,true);
    imgObj.recycle();
    // needRecycle set to true also recycles the temporary thumbnail once it has been encoded to
    // PNG.
    msg.thumbData = bmpToByteArrayPng(thumb, true);
    SendMessageToWX.Req req = new SendMessageToWX.Req();
    req.transaction =buildTransaction("img");
    req.message = msg;
    req.scene = flag;
    api.sendReq(req);
  }

  /**
   * 分享链接
   * @param activity  上下文上下文
   * @param url 网络链接
   * @param title  标题
   * @param description 描述
   * @param imgUrl 图像链接
   */
  public static void shareQQWeb(Activity activity, String url, String title, String description,String imgUrl,IUiListener listener) {
    // The Bundle keys and values are read by shareToQQ, and the listener receives the outcome of
    // the share.
    Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",activity);
    final Bundle params = new Bundle();
    params.putInt("req_type", 1);
    params.putString("title", title);//标题
    params.putString("summary", description);//摘要
    params.putString("targetUrl", url);//内容地址
    params.putString("imageUrl", imgUrl);//网络图片地址
    // The app name comes from string resources, so it follows the device locale.
    params.putString("appName", activity.getResources().getString(R.string.app_name));//分享的额外信息
    params.putInt("cflag", 2);//设置分享到QQ空间（隐藏空间按钮）
    mTencent.shareToQQ(activity, params, listener);
  }

  /**
   * 分享本地图片
   * @param activity  上下文上下文
   * @param imgLocalUrl 本地图片路径
   */
  public static void shareQQImage(Activity activity, String  imgLocalUrl,IUiListener listener) {
    // Local-file variant that sends a path instead of a target link and image URL.
    Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",activity);
    final Bundle params = new Bundle();
    params.putInt("req_type", 5);
    params.putString("imageLocalUrl", imgLocalUrl);//本地图片地址
    params.putString("appName", activity.getResources().getString(R.string.app_name));//分享的额外信息
    params.putInt("cflag", 2);//设置分享到QQ空间（隐藏空间按钮）
    mTencent.shareToQQ(activity, params, listener);
  }



  /**
   * Encodes the bitmap as PNG and decodes it back, which returns a new bitmap with the same
   * pixels; the input bitmap is not recycled.
   */
  private static Bitmap compressQuality(Bitmap bmp) {
    int bmpSize = bmp.getByteCount();
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    bmp.compress(Bitmap.CompressFormat.PNG, 100, os); //把位图的压缩信息写入到字节数组输出流中
    byte[] bytes = os.toByteArray(); //创建分配字节数组
    bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);//从字节数组中解析出新位图
    return bmp;
  }

  /**
   * Always scales to 108 by 192, whatever the input aspect ratio; a 1080 by 1920 image, for
   * example, shrinks by a factor of ten.
   */
  private static Bitmap compressScaleBitmap(Bitmap bmp) {
    return Bitmap.createScaledBitmap(bmp, 108, 192, true);
  }

  /**
   * 图片转字节码（PNG）.
   *
   * @param bmp
   *            the bmp（图片）
   * @param needRecycle
   *            the need recycle（是否回收）
   * @return the byte[]（字节数组）
   */
  public static byte[] bmpToByteArrayWX(final Bitmap bmp, final boolean needRecycle) {
    // Same PNG encoding as bmpToByteArrayPng, with optional recycling of the source after
    // compression.
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
    if (needRecycle) {
      bmp.recycle();
    }
    byte[] imageData = output.toByteArray();
    try {
      output.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return imageData;
  }

  public static byte[] bmpToByteArrayPng(final Bitmap bmp, final boolean needRecycle) {
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
    if (needRecycle) {
      bmp.recycle();
    }
    byte[] imageData = output.toByteArray();
    try {
      output.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return imageData;
  }

  /**
   * Crops to a square whose side equals the shorter edge, taken from the top-left corner. For
   * example, an 800 by 600 bitmap yields the region (0,0)-(600,600). RGB_565 drops any alpha
   * before the JPEG encode.
   */
  public static byte[] bmpToByteArrayJpg(final Bitmap bmp, final boolean needRecycle) {
    /*把image裁成正方形并转换成jpg格式的byte数组*/
    int width;
    int height;
    if (bmp.getHeight() > bmp.getWidth()) {
      width = bmp.getWidth();
      height = bmp.getWidth();
    } else {
      width = bmp.getHeight();
      height = bmp.getHeight();
    }

    Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
    Canvas canvas = new Canvas(result);

    // The first pass returns the bytes once the stream has closed.
    while (true) {
      canvas.drawBitmap(bmp, new Rect(0, 0, width, height), new Rect(0, 0, width, height), null);

      if (needRecycle) {
        bmp.recycle();
      }

      ByteArrayOutputStream output = new ByteArrayOutputStream();
      result.compress(Bitmap.CompressFormat.JPEG, 100, output);
      result.recycle();

      byte[] imageData = output.toByteArray();

      try {
        output.close();
        return imageData;
      } catch (Exception e) {
        width = bmp.getHeight();
        height = bmp.getHeight();
      }
    }
  }

  /**
   * A null type yields only the millisecond timestamp; otherwise the type prefixes it, for example
   * "img" with 1234 gives "img1234".
   */
  public static String buildTransaction(final String type) {
    return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
  }
}
