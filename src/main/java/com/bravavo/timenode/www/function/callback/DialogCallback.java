/*
 * Click callback that receives a tips dialog and a second dialog and returns a boolean.
 */
package com.bravavo.timenode.www.function.callback;

import android.app.Dialog;

import com.bravavo.timenode.www.function.view.TipsDialog;

/**
 * 对话框点击事件回调
 */
public interface DialogCallback {
    boolean callback(TipsDialog dialog, Dialog selectDialog);
}
