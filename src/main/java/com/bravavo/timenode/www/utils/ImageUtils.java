package com.bravavo.timenode.www.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 图片工具类：控件截图、保存图片到相册
 */
public class ImageUtils {

    private static final String TAG = "ImageUtils";

    /**
     * 把控件当前显示的内容画成Bitmap
     */
    public static Bitmap viewSnapshot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 把Bitmap保存为PNG（应用的外部图片目录）并插入系统相册
     *
     * @return 保存的文件的绝对路径，保存失败返回null
     */
    public static String saveImageToGallery(Context context, Bitmap bitmap, String name) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String fileName = name + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + ".png";
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            LogUtil.e(TAG, "保存图片失败：" + e.getMessage());
            return null;
        }
        InsertGalleryUtils.insertImage(context, file.getAbsolutePath());
        return file.getAbsolutePath();
    }
}
