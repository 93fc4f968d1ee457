/*
 * Stand-in for RongCloud IMKit's SingleConversation, written from this app's callers; not RongCloud
 * code. A list entry for one conversation.
 */
package io.rong.imkit.conversationlist.model;

import io.rong.imlib.model.Conversation;

public class SingleConversation extends BaseUiConversation {

    public SingleConversation(Conversation conversation) {
        super(conversation);
    }
}
