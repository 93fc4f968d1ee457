/*
 * The app's row for a private conversation in the chat kit's conversation list (App puts it in
 * place of the kit's PrivateConversationProvider): portrait and nickname from the registered
 * user-info provider (falling back to the conversation title, then the target id), the latest text
 * message, its time (HH:mm today, MM-dd before), and the unread count (1-99, "99+", hidden at 0).
 */
package com.bravavo.timenode.www.function.im.provider;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bravavo.timenode.www.R;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class MyPrivateConversationProvider extends PrivateConversationProvider {

    public MyPrivateConversationProvider() {
        super();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row inflates the app's own layout, so every view id bound below must exist in
        // item_my_private_conversation.
        return ViewHolder.createViewHolder(parent.getContext(), parent, R.layout.item_my_private_conversation);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, BaseUiConversation uiConversation, int position, List<BaseUiConversation> list) {
        // mCore is the kit's underlying Conversation; every field shown in the row is read from it
        // or from the user-info cache keyed by its target id.
        Conversation conversation = uiConversation.mCore;

        //昵称、头像
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
        // The title is picked in order: user-info name, then the conversation title, then the
        // target id. For example, with no cached user info and an empty title, the raw target id
        // is shown.
        String title = conversation.getConversationTitle();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
            title = userInfo.getName();
        }
        if (TextUtils.isEmpty(title)) {
            title = conversation.getTargetId();
        }
        holder.setText(R.id.rc_conversation_title, title);
        ImageView portrait = holder.getView(R.id.rc_conversation_portrait);
        // Rows are recycled, so the portrait is explicitly cleared when there is no URI; otherwise
        // it would keep the picture of whatever conversation last used this row.
        if (userInfo != null && userInfo.getPortraitUri() != null) {
            Glide.with(holder.getContext()).load(userInfo.getPortraitUri()).into(portrait);
        } else {
            portrait.setImageDrawable(null);
        }

        //最后一条消息
        String content = "";
        // Only text messages give a preview; any other latest message, or none, leaves an empty
        // string, which also wipes text left from a recycled row.
        if (conversation.getLatestMessage() instanceof TextMessage) {
            content = ((TextMessage) conversation.getLatestMessage()).getContent();
        }
        holder.setText(R.id.rc_conversation_content, content);

        //时间
        long time = conversation.getSentTime();
        String date = "";
        // A sent time of 0 or less leaves the date blank. Otherwise a message sent at 14:05 today
        // shows "14:05", and one sent on 3 March shows "03-03".
        if (time > 0) {
            String pattern = DateUtils.isToday(time) ? "HH:mm" : "MM-dd";
            date = new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
        }
        holder.setText(R.id.rc_conversation_date, date);

        //未读数
        int count = conversation.getUnreadMessageCount();
        if (count > 0) {
            // A count of 5 shows "5" and a count of 150 shows "99+"; at 0 only the badge container
            // is hidden, and its old text stays but is not visible.
            holder.setText(R.id.rc_conversation_unread_count, count > 99 ? "99+" : count + "");
            holder.getView(R.id.rc_conversation_unread).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.rc_conversation_unread).setVisibility(View.GONE);
        }
    }
}
