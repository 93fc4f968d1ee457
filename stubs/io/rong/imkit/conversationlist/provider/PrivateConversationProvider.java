/*
 * Stand-in for RongCloud IMKit's PrivateConversationProvider, written from this app's callers; not
 * RongCloud code. The kit's plain row for a private conversation: title (or the target id) and the
 * latest text message. Apps replace it through ProviderManager.replaceProvider.
 */
package io.rong.imkit.conversationlist.provider;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.bravavo.timenode.www.R;

import java.util.List;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

public class PrivateConversationProvider implements IViewProvider<BaseUiConversation> {

    public PrivateConversationProvider() {
    }

    @Override
    public boolean isItemViewType(BaseUiConversation item) {
        return item.mCore.getConversationType() == Conversation.ConversationType.PRIVATE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(parent.getContext(), parent, R.layout.rc_conversationlist_item);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, BaseUiConversation item, int position, List<BaseUiConversation> list) {
        Conversation conversation = item.mCore;
        String title = conversation.getConversationTitle();
        holder.setText(R.id.rc_conversation_title, TextUtils.isEmpty(title) ? conversation.getTargetId() : title);
        holder.setText(R.id.rc_conversation_content, conversation.getLatestMessage() instanceof TextMessage
                ? ((TextMessage) conversation.getLatestMessage()).getContent() : "");
    }
}
