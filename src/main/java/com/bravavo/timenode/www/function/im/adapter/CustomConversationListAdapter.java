/*
 * Subclasses the io.rong conversation-list adapter without adding behaviour; the constructor only
 * calls super.
 */
package com.bravavo.timenode.www.function.im.adapter;

import io.rong.imkit.conversationlist.ConversationListAdapter;

/**
 * 会话列表的 Adapter。
 */
public class CustomConversationListAdapter extends ConversationListAdapter {

    public CustomConversationListAdapter() {
        super();
    }

}
