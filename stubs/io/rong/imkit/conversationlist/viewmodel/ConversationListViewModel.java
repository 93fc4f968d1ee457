/*
 * Stand-in for RongCloud IMKit's ConversationListViewModel, written from this app's callers; not
 * RongCloud code. Feeds the conversation list from the stand-in RongIMClient's in-memory store: the
 * connected user's conversations of the data processor's supported types, pinned first then newest
 * first, passed through the processor's filter, titled from the user-info provider, gathered types
 * folded into one entry each. Reloads whenever the store or a user's info changes. The notice says
 * when no user is connected. All conversations are in memory, so a load-more loads the same list.
 */
package io.rong.imkit.conversationlist.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.bravavo.timenode.www.R;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.config.DataProcessor;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.model.GatheredConversation;
import io.rong.imkit.conversationlist.model.SingleConversation;
import io.rong.imkit.event.Event;
import io.rong.imkit.model.NoticeContent;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.refresh.constant.RefreshState;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class ConversationListViewModel extends AndroidViewModel {

    private final MediatorLiveData<List<BaseUiConversation>> mConversationListLiveData = new MediatorLiveData<>();
    private final MutableLiveData<NoticeContent> mNoticeContentLiveData = new MutableLiveData<>();
    private final MutableLiveData<Event.RefreshEvent> mRefreshEventLiveData = new MutableLiveData<>();

    private final RongIMClient.OnStoreChangedListener mStoreListener = new RongIMClient.OnStoreChangedListener() {
        @Override
        public void onStoreChanged() {
            load();
        }
    };
    private final RongUserInfoManager.UserDataObserver mUserDataObserver = new RongUserInfoManager.UserDataObserver() {
        @Override
        public void onUserUpdate(UserInfo info) {
            load();
        }
    };

    public ConversationListViewModel(@NonNull Application application) {
        super(application);
        RongIMClient.getInstance().addOnStoreChangedListener(mStoreListener);
        RongUserInfoManager.getInstance().addUserDataObserver(mUserDataObserver);
    }

    public void getConversationList(boolean loadMore) {
        load();
        mRefreshEventLiveData.setValue(new Event.RefreshEvent(loadMore ? RefreshState.LoadFinish : RefreshState.RefreshFinish));
    }

    private void load() {
        DataProcessor<Conversation> processor = RongConfigCenter.conversationListConfig().getDataProcessor();
        List<Conversation> conversations = processor.filtered(RongIMClient.getInstance().getConversationList(processor.supportedTypes()));
        List<BaseUiConversation> result = new ArrayList<>();
        List<Conversation.ConversationType> gatheredTypes = new ArrayList<>();
        for (Conversation conversation : conversations) {
            UserInfo info = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
            if (info != null && !TextUtils.isEmpty(info.getName())) {
                conversation.setConversationTitle(info.getName());
            }
            if (processor.isGathered(conversation.getConversationType())) {
                if (!gatheredTypes.contains(conversation.getConversationType())) {
                    gatheredTypes.add(conversation.getConversationType());
                    result.add(new GatheredConversation(conversation));
                }
            } else {
                result.add(new SingleConversation(conversation));
            }
        }
        mConversationListLiveData.setValue(result);

        boolean showNotice = RongIMClient.getInstance().getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED;
        NoticeContent old = mNoticeContentLiveData.getValue();
        if (old == null || old.isShowNotice() != showNotice) {
            NoticeContent notice = new NoticeContent();
            notice.setShowNotice(showNotice);
            notice.setContent(getApplication().getString(R.string.rc_conversation_list_notice_disconnect));
            mNoticeContentLiveData.setValue(notice);
        }
    }

    public MediatorLiveData<List<BaseUiConversation>> getConversationListLiveData() {
        return mConversationListLiveData;
    }

    public LiveData<NoticeContent> getNoticeContentLiveData() {
        return mNoticeContentLiveData;
    }

    public LiveData<Event.RefreshEvent> getRefreshEventLiveData() {
        return mRefreshEventLiveData;
    }

    /** The stand-in posts no notifications, so there are none to clear. */
    public void clearAllNotification() {
    }

    @Override
    protected void onCleared() {
        RongIMClient.getInstance().removeOnStoreChangedListener(mStoreListener);
        RongUserInfoManager.getInstance().removeUserDataObserver(mUserDataObserver);
        super.onCleared();
    }
}
