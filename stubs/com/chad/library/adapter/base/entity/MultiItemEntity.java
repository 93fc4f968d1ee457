/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): MultiItemEntity, written from
 * this app's callers (the beans that BaseMultiItemQuickAdapter and the other adapters read).
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
