/*
 * Stand-in for RongCloud IMKit's OnRefreshListener (its copy of SmartRefreshLayout), written from
 * this app's callers; not RongCloud code.
 */
package io.rong.imkit.widget.refresh.listener;

import io.rong.imkit.widget.refresh.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
