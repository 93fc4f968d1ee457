package com.bravavo.timenode.www.function.callback;

/**
 * 主页推荐菜单点击回调
 */
public interface HomeSortCallback<T> {
    /**
     * 点击事件回调
     *
     * @param item 点击的菜单实体类
     */
    void onOpenSuccess(T item,int requestCode);
}
