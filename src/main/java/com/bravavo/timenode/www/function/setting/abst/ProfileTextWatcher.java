/*
 * Base TextWatcher that carries the id of the profile item it watches; the before and during hooks
 * do nothing, so subclasses write afterTextChanged and read getItemId there.
 */
package com.bravavo.timenode.www.function.setting.abst;

import android.text.TextWatcher;

/**
 * 个人资料文本项的输入监听，记录当前正在编辑的项的id，子类只需实现afterTextChanged
 */
public abstract class ProfileTextWatcher implements TextWatcher {

    /**
     * This is null until setItemId is called; calling it again points the same watcher at another
     * item.
     */
    private String itemId;

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemId() {
        return itemId;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
