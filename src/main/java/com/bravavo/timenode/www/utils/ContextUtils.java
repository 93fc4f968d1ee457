package com.bravavo.timenode.www.utils;

import android.content.Context;

/**
 * 保存当前界面的Context，供SharedPreferences和资源读取使用
 */
public class ContextUtils {

    public static Context context;

    private static Context sharedContext;

    public static void saveCurrentContext(Context context) {
        sharedContext = context;
    }

    public static Context getSharedContext() {
        return sharedContext;
    }
}
