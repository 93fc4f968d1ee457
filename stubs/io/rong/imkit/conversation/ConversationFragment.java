/*
 * Stand-in for RongCloud IMKit's ConversationFragment, written from this app's callers; not
 * RongCloud code. The chat of the hosting activity's intent (extras "ConversationType" and
 * "targetId", as RouteUtils puts them): the messages of the stand-in RongIMClient's in-memory store,
 * oldest at the top, sent ones on the right; an input line and a send button that sends the text as
 * a TextMessage (a blank text sends nothing). Opening the chat and each change while it is shown
 * mark its messages read.
 */
package io.rong.imkit.conversation;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravavo.timenode.www.R;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class ConversationFragment extends Fragment {

    private Conversation.ConversationType mConversationType = Conversation.ConversationType.PRIVATE;
    private String mTargetId;
    private RecyclerView mList;
    private EditText mEditText;
    private final MessageAdapter mAdapter = new MessageAdapter();
    private final RongIMClient.OnStoreChangedListener mStoreListener = new RongIMClient.OnStoreChangedListener() {
        @Override
        public void onStoreChanged() {
            refresh();
        }
    };

    public ConversationFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rc_fragment_conversation, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Intent intent = requireActivity().getIntent();
        String type = intent.getStringExtra(RouteUtils.CONVERSATION_TYPE);
        if (type != null) {
            mConversationType = Conversation.ConversationType.valueOf(type);
        }
        mTargetId = intent.getStringExtra(RouteUtils.TARGET_ID);

        mList = view.findViewById(R.id.rc_message_list);
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        mList.setAdapter(mAdapter);
        mEditText = view.findViewById(R.id.rc_edit_text);
        view.findViewById(R.id.rc_send_toggle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        RongIMClient.getInstance().addOnStoreChangedListener(mStoreListener);
        refresh();
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeOnStoreChangedListener(mStoreListener);
        super.onDestroyView();
    }

    private void sendText() {
        String text = mEditText.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        RongIMClient.getInstance().sendMessage(mConversationType, mTargetId, TextMessage.obtain(text));
        mEditText.setText("");
    }

    private void refresh() {
        if (mList == null) {
            return;
        }
        mAdapter.setMessages(RongIMClient.getInstance().getHistoryMessages(mConversationType, mTargetId));
        if (mAdapter.getItemCount() > 0) {
            mList.scrollToPosition(mAdapter.getItemCount() - 1);
        }
        RongIMClient.getInstance().clearMessagesUnreadStatus(mConversationType, mTargetId);
    }

    private static class MessageAdapter extends RecyclerView.Adapter<ViewHolder> {

        private List<Message> mMessages = new ArrayList<>();

        void setMessages(List<Message> messages) {
            mMessages = messages;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return ViewHolder.createViewHolder(parent.getContext(), parent, R.layout.rc_item_message);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Message message = mMessages.get(position);
            TextView text = holder.getView(R.id.rc_message_text);
            // Any content other than a TextMessage shows as empty text in this stub, unlike
            // RongCloud IMKit, whose conversation view shows images, voice and other message types
            // through its own item providers.
            text.setText(message.getContent() instanceof TextMessage ? ((TextMessage) message.getContent()).getContent() : "");
            boolean sent = message.getMessageDirection() == Message.MessageDirection.SEND;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) text.getLayoutParams();
            params.gravity = sent ? Gravity.END : Gravity.START;
            text.setLayoutParams(params);
            text.setBackgroundColor(sent ? Color.parseColor("#F17F42") : Color.WHITE);
            text.setTextColor(sent ? Color.WHITE : Color.parseColor("#333333"));
        }

        @Override
        public int getItemCount() {
            return mMessages.size();
        }
    }
}
