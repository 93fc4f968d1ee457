/*
 * Builds the message-list screen: it hosts the chat kit's ConversationListFragment and uses the
 * kit's global configuration hooks to decide which conversations are listed, how user names and
 * avatars are resolved, and what a tap opens. The data processor pulls the SYSTEM conversation out
 * of the list and shows it in a separate header, using the binding's notify text and unread badge.
 * Tapping that header is signalled through the view model's systemNotifyEvent and opens it as its
 * own conversation. All taps route to ConversationActivity, which is registered here, and pass the
 * title in a "title" bundle entry.
 */
package com.bravavo.timenode.www.function.im.view;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.gyf.immersionbar.ImmersionBar;
import com.bravavo.timenode.www.BR;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.app.base.AppBaseActivity;
import com.bravavo.timenode.www.app.base.AppViewModelFactory;
import com.bravavo.timenode.www.databinding.ActivityMsgListBinding;
import com.bravavo.timenode.www.function.im.model.MsgListViewModel;
import com.bravavo.timenode.www.utils.LogUtil;

import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.config.DataProcessor;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.ConversationListFragment;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.Iterator;
import java.util.List;

import me.goldze.mvvmhabit.utils.Utils;

public class MsgListActivity extends AppBaseActivity<ActivityMsgListBinding, MsgListViewModel> {

    private View headerView;
    public boolean flag = false;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_msg_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public MsgListViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        Utils.init(this);
        AppViewModelFactory factory = AppViewModelFactory.getInstance(this);
        return ViewModelProviders.of(this, factory).get(MsgListViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        //透明状态栏
        ImmersionBar.with(this).transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)
                .applySystemFits(true)         //防止view和系统bar叠加显示
                .init();

        //初始化会话列表
        ConversationListFragment fragment = new ConversationListFragment();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.replace(R.id.container, fragment);

        transaction.commit();

        // The processor and the user-info provider are set in the same call as the deferred commit
        // above, so they are already installed when the fragment gets attached.
        setDataProcessor();

        setListUserInfo();

        //注册跳转界面
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, ConversationActivity.class);

        // Together with the ConversationActivity registration just above, this sends every list
        // tap to that activity rather than to the kit's default screen.
        initMsgItemClick();

    }

    /**
     * Installs the kit's user-info provider. The id "system" gets a fixed name and icon straight
     * away. Any other id is split on "-" and its second part is parsed as an integer for
     * viewModel.queryUserInfoById, so "user-42" looks up 42. Every id except "system" gets null
     * back, so names come only from what the view model does with that lookup. An id with no "-",
     * or with a non-numeric second part, throws inside the try and is dropped silently.
     */
    private void setListUserInfo() {

        RongUserInfoManager.getInstance().setUserInfoProvider(new UserDataProvider.UserInfoProvider() {
            @Nullable
            @Override
            public UserInfo getUserInfo(String s) {
                LogUtil.e("MSG_LIST_USER_ID","加载出来的userID："+s);
                try {
                    if ("system".equals(s)){
                       return  new UserInfo(s,"系统通知", Uri.parse("https://assets.example/imgs/defaultServiceImg/icon_message_notification.png"));
                    }
                    String[] strings = s.split("-");
                    viewModel.queryUserInfoById(strings[0], Integer.parseInt(strings[1]));
                } catch (Exception e) {

                }
                return null;
            }
        } , true);

    }

    /**
     * Tells the list which conversation types to load and that none are gathered into a folded
     * entry, and filters each loaded batch before it is shown.
     */
    public void setDataProcessor() {

        RongConfigCenter.conversationListConfig().setDataProcessor(new DataProcessor<Conversation>() {
            @Override
            public Conversation.ConversationType[] supportedTypes() {
                Conversation.ConversationType[] conversation = {Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP, Conversation.ConversationType.SYSTEM, Conversation.ConversationType.APP_PUBLIC_SERVICE, Conversation.ConversationType.PUBLIC_SERVICE};
                return conversation;
            }

            @Override
            public boolean isGathered(Conversation.ConversationType conversationType) {
                return false;
            }

            // Walks the batch. For each SYSTEM conversation it writes the latest message text into
            // the header and sets the unread badge: 5 unread shows "5", 150 shows "99+", and 0
            // hides the badge with INVISIBLE so the badge keeps its space. The SYSTEM entry is
            // then removed through the iterator, which is the only way to remove it without
            // breaking the loop in progress. The same list object is returned, holding only the
            // other types.
            @Override
            public List<Conversation> filtered(List<Conversation> list) {

                Iterator<Conversation> iterator = list.iterator();
                while (iterator.hasNext()) {
                    Conversation conversation = iterator.next();

                    LogUtil.e("MSG_LIST_USER_ID", "TargetId:" + conversation.getTargetId() + "---ConversationTitle:" + conversation.getConversationTitle() + "---SenderUserId:" + conversation.getSenderUserId() + "---conversation.getConversationType()" + conversation.getConversationType());

                    if (conversation.getConversationType().equals(Conversation.ConversationType.SYSTEM)) {

                        TextMessage textMessage = conversation.getLatestMessage() instanceof TextMessage ? (TextMessage) conversation.getLatestMessage() : null;
                        binding.tvNotifyContent.setText(textMessage != null ? textMessage.getContent() : "");
                        int count = conversation.getUnreadMessageCount();
                        if (count > 0 && count <= 99) {
                            binding.rcConversationUnreadCount.setText(count + "");
                            binding.rcConversationUnread.setVisibility(View.VISIBLE);
                        } else if (count > 99) {
                            binding.rcConversationUnreadCount.setText("99+");
                            binding.rcConversationUnread.setVisibility(View.VISIBLE);
                        } else {
                            binding.rcConversationUnread.setVisibility(View.INVISIBLE);
                        }
                        // 系统通知单独显示，从列表中移除
                        iterator.remove();
                    }
                }
                return list;
            }
        });

    }

    @Override
    public void initViewObservable() {
        //订阅ViewModel切换界面的事件
        viewModel.systemNotifyEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                //启动系统通知
                Conversation.ConversationType conversationType = Conversation.ConversationType.SYSTEM;
                // The target id "system" matches the id the user-info provider answers with a
                // fixed name. The title is a non-empty constant, so the bundle always carries it.
                String targetId = "system";
                Bundle bundle = new Bundle();
                String title = "系统通知";
                if (!TextUtils.isEmpty(title)) {
                    bundle.putString("title", title);
                }
                RouteUtils.routeToConversationActivity(MsgListActivity.this, conversationType, targetId, bundle);
            }
        });
    }

    public void initMsgItemClick() {

        // This listener is set on the kit's shared config, and
        // MyConversationListFragment.onItemClick reads the same listener from RongConfigCenter
        // before doing any routing of its own.
        RongConfigCenter.conversationListConfig().setBehaviorListener(new ConversationListBehaviorListener() {
            @Override
            public boolean onConversationClick(Context context, View view, BaseUiConversation uiConversation) {
                // The type is the tapped conversation's own type. The
                // title is added only when it is non-empty.
                Conversation.ConversationType conversationType = uiConversation.mCore.getConversationType();
                String targetId = uiConversation.mCore.getTargetId();
                String title = uiConversation.mCore.getConversationTitle();
                Bundle bundle = new Bundle();
                if (!TextUtils.isEmpty(title)) {
                    bundle.putString("title", title);
                }
                RouteUtils.routeToConversationActivity(context, conversationType, targetId, bundle);
                // Returning true marks the tap as handled, so any default routing after this
                // listener is skipped.
                return true;
            }

            @Override
            public boolean onConversationLongClick(Context context, View view, BaseUiConversation uiConversation) {
                // Returning false leaves the long-press to the list's own handling, which in
                // MyConversationListFragment is the pin/remove dialog.
                return false;
            }

            @Override
            public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String s) {
                return false;
            }

            @Override
            public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String s) {
                return false;
            }
        });

    }


}
