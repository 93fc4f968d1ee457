/*
 * Stand-in for RongCloud IMKit's Event, written from this app's callers; not RongCloud code.
 */
package io.rong.imkit.event;

import io.rong.imkit.widget.refresh.constant.RefreshState;

public class Event {

    /** Tells the conversation list to stop its refresh / load-more animation. */
    public static class RefreshEvent {
        public RefreshState state;

        public RefreshEvent(RefreshState state) {
            this.state = state;
        }
    }
}
