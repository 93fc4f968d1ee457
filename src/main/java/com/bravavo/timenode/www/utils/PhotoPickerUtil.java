/*
 * Keeps one shared image picker helper that holds the most recent Activity; its open methods have
 * empty bodies.
 */
package com.bravavo.timenode.www.utils;

import android.app.Activity;

/**
 * @Description:图片选择器工具类
 */

public class PhotoPickerUtil {

    private static PhotoPickerUtil instance;
    private Activity activity;

    /**
     * Creates the single instance on first use; later calls reuse it and swap in the given
     * Activity.
     */
    public static PhotoPickerUtil getInstance(Activity activity) {
        if (instance == null){
            instance = new PhotoPickerUtil(activity);
        } else {
            instance.activity = activity;
        }
        return instance;
    }

    private PhotoPickerUtil() {
    }

    private PhotoPickerUtil(Activity activity) {
        this.activity = activity;
    }

    public void openPhotoPicker(){
    }

    public void openPhotosPicker(){
    }

}
