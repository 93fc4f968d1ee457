/*
 * Stand-in for RongCloud IMKit's RefreshState (its copy of SmartRefreshLayout), written from this
 * app's callers; not RongCloud code.
 */
package io.rong.imkit.widget.refresh.constant;

public enum RefreshState {
    None, Refreshing, Loading, RefreshFinish, LoadFinish
}
