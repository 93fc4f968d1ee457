/*
 * Stand-in for RongCloud IMKit's ConversationListAdapter, written from this app's callers; not
 * RongCloud code. Draws each entry with the providers configured in
 * RongConfigCenter.conversationListConfig().getProviderManager().
 */
package io.rong.imkit.conversationlist;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.widget.adapter.BaseAdapter;

public class ConversationListAdapter extends BaseAdapter<BaseUiConversation> {

    public ConversationListAdapter() {
        mProviderManager = RongConfigCenter.conversationListConfig().getProviderManager();
    }
}
