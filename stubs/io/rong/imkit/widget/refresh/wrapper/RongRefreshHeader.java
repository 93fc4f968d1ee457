/*
 * Stand-in for RongCloud IMKit's RongRefreshHeader, written from this app's callers; not RongCloud
 * code. The stand-in SmartRefreshLayout only keeps it; nothing is drawn.
 */
package io.rong.imkit.widget.refresh.wrapper;

import android.content.Context;
import android.view.View;

import io.rong.imkit.widget.refresh.api.RefreshFooter;
import io.rong.imkit.widget.refresh.api.RefreshHeader;

public class RongRefreshHeader extends View implements RefreshHeader, RefreshFooter {

    public RongRefreshHeader(Context context) {
        super(context);
    }
}
