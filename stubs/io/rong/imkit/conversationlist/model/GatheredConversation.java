/*
 * Stand-in for RongCloud IMKit's GatheredConversation, written from this app's callers; not
 * RongCloud code. One list entry standing for all conversations of a gathered type (mCore is the
 * newest of them).
 */
package io.rong.imkit.conversationlist.model;

import io.rong.imlib.model.Conversation;

public class GatheredConversation extends BaseUiConversation {

    public Conversation.ConversationType mGatheredType;

    public GatheredConversation(Conversation conversation) {
        super(conversation);
        mGatheredType = conversation.getConversationType();
    }
}
