/*
 * Stand-in for RongCloud IMKit's RefreshFooter (its copy of SmartRefreshLayout), written from this
 * app's callers; not RongCloud code.
 */
package io.rong.imkit.widget.refresh.api;

public interface RefreshFooter {
}
