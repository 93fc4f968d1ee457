/*
 * Provides a static web-share entry point that takes the calling Activity.
 */
package com.bravavo.timenode.www.utils;

import android.app.Activity;

public class UMShareUtils {

    public static void shareWeb(Activity activity){
    }
}
