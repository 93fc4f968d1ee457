/*
 * Stand-in for RongCloud IMKit's BaseUiConversation, written from this app's callers; not RongCloud
 * code. One entry of the conversation list; mCore is the conversation it shows (its title is filled
 * from the registered user-info provider when that knows the target).
 */
package io.rong.imkit.conversationlist.model;

import io.rong.imlib.model.Conversation;

public abstract class BaseUiConversation {

    public Conversation mCore;

    public BaseUiConversation(Conversation conversation) {
        mCore = conversation;
    }
}
