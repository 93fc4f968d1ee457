/*
 * Replaces the chat kit's conversation list with a custom layout that adds a back icon and a
 * system-notification row, while reusing the kit's ConversationListViewModel and
 * ConversationListAdapter. onViewCreated finds the views, attaches the adapter, wires up
 * pull-to-refresh and load-more, and subscribes to the view model, all before the base class's own
 * onViewCreated runs. The view model drives three things: the adapter's data, a notice banner, and
 * stopping the refresh and load-more animations. Taps are first offered to the globally configured
 * ConversationListBehaviorListener, and only when it declines do they fall back to this class's
 * routing or its long-press dialog. The back icon and the notification row do nothing on their
 * own; they only call listeners that the host sets.
 */
package com.bravavo.timenode.www.function.im.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravavo.timenode.www.R;

import io.rong.common.RLog;
import io.rong.imkit.IMCenter;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.ConversationListAdapter;
import io.rong.imkit.conversationlist.ConversationListFragment;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.model.GatheredConversation;
import io.rong.imkit.conversationlist.viewmodel.ConversationListViewModel;
import io.rong.imkit.event.Event;
import io.rong.imkit.model.NoticeContent;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imkit.widget.dialog.OptionsPopupDialog;
import io.rong.imkit.widget.refresh.SmartRefreshLayout;
import io.rong.imkit.widget.refresh.api.RefreshLayout;
import io.rong.imkit.widget.refresh.constant.RefreshState;
import io.rong.imkit.widget.refresh.listener.OnLoadMoreListener;
import io.rong.imkit.widget.refresh.listener.OnRefreshListener;
import io.rong.imkit.widget.refresh.wrapper.RongRefreshHeader;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

public class MyConversationListFragment extends ConversationListFragment {
    /**
     * Log lines are tagged with the base ConversationListFragment's simple name, so they appear
     * under the same tag as the kit's list logs.
     */
    private final String TAG = ConversationListFragment.class.getSimpleName();

    protected SmartRefreshLayout mRefreshLayout;
    protected View mNoticeContainerView;
    private ConversationListViewModel mConversationListViewModel;
    private TextView mNoticeContentTv;
    private ImageView mNoticeIconIv;

    /**
     * How long a new notice waits before a hidden banner is updated; see the notice observer in
     * subscribeUi.
     */
    protected final long NOTICE_SHOW_DELAY_MILLIS = 4000L;
    /**
     * Bound to the main looper, so the delayed banner update runs on the UI thread, where views
     * may be touched.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    private RecyclerView mList;

    private ImageView ivBack;            //返回图标

    private RelativeLayout rlSystemNotify;          //系统通知

    /**
     * Stays null until the host calls setFinishListener; back-icon clicks are ignored while it is
     * null.
     */
    private FinishListener mFinishListener;     //结束当前Activity监听

    /**
     * Stays null until the host calls setSystemNotifyOnClickListener; taps on the notification row
     * are ignored while it is null.
     */
    private SystemNotifyOnClickListener mSystemNotifyOnClickListener;    //系统通知点击事件


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the layout_ attributes on the layout's root are not resolved
        // against the container.
        return inflater.inflate(R.layout.fragment_my_conversation_list, null, false);  //自定义一个fragment
    }

    /**
     * mAdapter must already be non-null here, because it is attached to the list and given this
     * fragment as its click listener, which sends taps to onItemClick and onItemLongClick. This
     * class creates it only in onResolveAdapter.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        initTitle(view);

        mList = (RecyclerView) view.findViewById(R.id.rc_conversation_list);
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.rc_refresh);
        //设置监听
        mAdapter.setItemClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mList.setLayoutManager(manager);
        //关联数据适配器
        mList.setAdapter(mAdapter);

        mNoticeContainerView = view.findViewById(R.id.rc_conversationlist_notice_container);
        mNoticeContentTv = (TextView) view.findViewById(R.id.rc_conversationlist_notice_tv);
        mNoticeIconIv = (ImageView) view.findViewById(R.id.rc_conversationlist_notice_icon_iv);
        //刷新页面
        initRefreshView();

        // subscribeUi creates mConversationListViewModel. Until it has run, the refresh, load-more
        // and onResume handlers do nothing because of their null checks.
        subscribeUi();

        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Both clicks only forward to the host. Closing the activity and opening the system
     * notification are left to whatever the host passes to setFinishListener and
     * setSystemNotifyOnClickListener.
     */
    public void initTitle(@NonNull View view) {
        ivBack = view.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //关闭结束当前Activity
                if (mFinishListener != null) {
                    mFinishListener.finishActivity();
                }
            }
        });

        rlSystemNotify = view.findViewById(R.id.rl_system_notify);
        rlSystemNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //系统通知
                if (mSystemNotifyOnClickListener != null) {
                    mSystemNotifyOnClickListener.OnClick();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the kit's notifications every time the list comes back to the foreground. A
        // resume before the view model exists is skipped.
        if (mConversationListViewModel != null) {
            mConversationListViewModel.clearAllNotification();
        }
    }

    //刷新页面
    @Override
    protected void initRefreshView() {
        //禁止滑动
        mRefreshLayout.setNestedScrollingEnabled(false);
        // The header and the footer use the same RongRefreshHeader widget: one for pull-down
        // refresh and one for load-more.
        mRefreshLayout.setRefreshHeader(new RongRefreshHeader(getContext()));
        mRefreshLayout.setRefreshFooter(new RongRefreshHeader(getContext()));

        //设置刷新和加载监听
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh calls getConversationList with false and load-more calls it with true.
                // The spinner is stopped later by the refresh-event observer in subscribeUi, not
                // here.
                onConversationListRefresh(refreshLayout);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                onConversationListLoadMore();
            }
        });

    }


    @Override
    protected void onConversationListLoadMore() {
        if (mConversationListViewModel != null) {
            mConversationListViewModel.getConversationList(true);
        }
    }

    @Override
    protected void onConversationListRefresh(@NonNull RefreshLayout refreshLayout) {
        if (mConversationListViewModel != null) {
            mConversationListViewModel.getConversationList(false);
        }
    }

    //设置Adapter和空页面
    @Override
    protected ConversationListAdapter onResolveAdapter() {
        // The adapter is built here with the kit's empty-state layout; setEmptyView can replace
        // that layout later.
        mAdapter = new ConversationListAdapter();
        mAdapter.setEmptyView(R.layout.rc_conversationlist_empty_view);      //空的页面
        return mAdapter;
    }

    //订阅信息
    @Override
    protected void subscribeUi() {
        // Scoped to this fragment, so it lives as long as the fragment rather than the activity.
        // The first page is requested at once with false, the same call a pull-down refresh makes.
        mConversationListViewModel = new ViewModelProvider(this).get(ConversationListViewModel.class);
        mConversationListViewModel.getConversationList(false);
        //订阅会话
        mConversationListViewModel.getConversationListLiveData().observe(getViewLifecycleOwner(), new Observer<List<BaseUiConversation>>() {
            @Override
            public void onChanged(@Nullable List<BaseUiConversation> uiConversations) {
                RLog.d(TAG, "conversation list onChanged.");
                // Each emission replaces the adapter's whole data set.
                mAdapter.setDataCollection(uiConversations);
            }
        });
        mConversationListViewModel.getNoticeContentLiveData().observe(getViewLifecycleOwner(), new Observer<NoticeContent>() {
            @Override
            public void onChanged(@Nullable NoticeContent noticeContent) {
                // While the banner is hidden, a new notice waits NOTICE_SHOW_DELAY_MILLIS before
                // being applied; while it is visible, updates apply at once. Example: a notice to
                // show arrives at 0 s, and a notice to hide arrives at 2 s, while the banner is
                // still GONE. At 4 s the first delayed run reads the latest value, which says
                // hide, so the banner never appears.
                if (mNoticeContainerView.getVisibility() == View.GONE) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Reads the view model's current value when it runs, not the value
                            // that triggered the post, so notices in between are skipped.
                            updateNoticeContent(mConversationListViewModel.getNoticeContentLiveData().getValue());
                        }
                    }, NOTICE_SHOW_DELAY_MILLIS);
                } else {
                    updateNoticeContent(noticeContent);
                }
            }
        });

        mConversationListViewModel.getRefreshEventLiveData().observe(getViewLifecycleOwner(), new Observer<Event.RefreshEvent>() {
            @Override
            public void onChanged(@Nullable Event.RefreshEvent refreshEvent) {
                // Only the two finish states stop an animation; every other state is ignored.
                if (refreshEvent.state.equals(RefreshState.LoadFinish)) {
                    mRefreshLayout.finishLoadMore();
                } else if (refreshEvent.state.equals(RefreshState.RefreshFinish)) {
                    mRefreshLayout.finishRefresh();
                }
            }
        });

    }

    @Override
    public void onItemClick(View view, ViewHolder holder, int position) {
        // A negative position does not map to an item, so the tap is dropped.
        if (position < 0) {
            return;
        }
        BaseUiConversation uiConversation = (BaseUiConversation) mAdapter.getItem(position);
        ConversationListBehaviorListener listener = RongConfigCenter.conversationListConfig().getListener();
        // The app-wide listener is asked first. MsgListActivity's listener returns true for every
        // tap, so while it is installed the routing below is skipped.
        if (listener != null && listener.onConversationClick(view.getContext(), view, uiConversation)) {
            RLog.d(TAG, "ConversationList item click event has been intercepted by App.");
        } else if (uiConversation != null && uiConversation.mCore != null) {
            // Gathered entries open a sub-list for their gathered type. Other entries open the
            // chat with their real type and target id, and add the title whenever it is non-null,
            // even when it is empty.
            if (uiConversation instanceof GatheredConversation) {
                GatheredConversation gatheredUiConversation = (GatheredConversation) uiConversation;
                RouteUtils.routeToSubConversationListActivity(view.getContext(), gatheredUiConversation.mGatheredType, uiConversation.mCore.getConversationTitle());
            } else {
                Bundle bundle = new Bundle();
                String title = uiConversation.mCore.getConversationTitle();
                if (title != null) {
                    bundle.putString("title", title);
                }
                RouteUtils.routeToConversationActivity(view.getContext(), uiConversation.mCore.getConversationType(), uiConversation.mCore.getTargetId(), bundle);
            }
        } else {
            RLog.e(TAG, "invalid conversation.");
        }
    }

    @Override
    public boolean onItemLongClick(View view, ViewHolder holder, int position) {
        if (position < 0) {
            return false;
        }
        final BaseUiConversation uiConversation = (BaseUiConversation) mAdapter.getItem(position);
        ConversationListBehaviorListener listener = RongConfigCenter.conversationListConfig().getListener();
        if (listener != null && listener.onConversationLongClick(view.getContext(), view, uiConversation)) {
            RLog.d(TAG, "ConversationList item click event has been intercepted by App.");
            return true;
        } else {
            // Builds the option labels. A pinned ordinary conversation gives ["cancel top",
            // "remove"], an unpinned one gives ["set top", "remove"], and a gathered entry gives
            // only ["remove"].
            final ArrayList<String> items = new ArrayList();
            String removeItem = view.getContext().getResources().getString(R.string.rc_conversation_list_dialog_remove);
            String setTopItem = view.getContext().getResources().getString(R.string.rc_conversation_list_dialog_set_top);
            String cancelTopItem = view.getContext().getResources().getString(R.string.rc_conversation_list_dialog_cancel_top);
            if (!(uiConversation instanceof GatheredConversation)) {
                if (uiConversation.mCore.isTop()) {
                    items.add(cancelTopItem);
                } else {
                    items.add(setTopItem);
                }
            }

            items.add(removeItem);
            int size = items.size();
            String[] popupDialogList = items.toArray(new String[size]);
            OptionsPopupDialog.newInstance(view.getContext(), popupDialogList).setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
                @Override
                public void onOptionsItemClicked(int which) {
                    // The chosen row is matched by its label text. A pin row sets the pinned state
                    // to the opposite of isTop and, on success, shows the chosen label in a toast;
                    // errors are ignored. The remove row deletes the conversation with no
                    // callback.
                    if (!((String) items.get(which)).equals(setTopItem) && !((String) items.get(which)).equals(cancelTopItem)) {
                        if (((String) items.get(which)).equals(removeItem)) {
                            IMCenter.getInstance().removeConversation(uiConversation.mCore.getConversationType(), uiConversation.mCore.getTargetId(), (RongIMClient.ResultCallback) null);
                        }
                    } else {
                        IMCenter.getInstance().setConversationToTop(uiConversation.mCore.getConversationType(), uiConversation.mCore.getTargetId(), !uiConversation.mCore.isTop(), false, new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                Toast.makeText(view.getContext(), (CharSequence) items.get(which), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                            }
                        });
                    }

                }
            }).show();
            // Returns true after showing the dialog, which marks the long-press as consumed.
            return true;
        }
    }

    @Override
    protected void updateNoticeContent(NoticeContent noticeContent) {
        // A null notice leaves the banner as it is. The icon is replaced only for a non-zero
        // resource id, so otherwise the earlier icon stays.
        if (noticeContent != null) {
            if (noticeContent.isShowNotice()) {
                mNoticeContainerView.setVisibility(View.VISIBLE);
                mNoticeContentTv.setText(noticeContent.getContent());
                if (noticeContent.getIconResId() != 0) {
                    mNoticeIconIv.setImageResource(noticeContent.getIconResId());
                }
            } else {
                mNoticeContainerView.setVisibility(View.GONE);
            }

        }
    }

    //在相关关联插入其他部分的布局
    @Override
    public void addHeaderView(View view) {
        // Header views, footer views and the empty views below go straight to the adapter, so they
        // can only be added once mAdapter exists.
        mAdapter.addHeaderView(view);
    }

    //插入尾部View
    @Override
    public void addFooterView(View view) {
        mAdapter.addFootView(view);
    }


    @Override
    public void setEmptyView(View view) {
        mAdapter.setEmptyView(view);
    }

    //修改空布局
    @Override
    public void setEmptyView(int viewId) {
        mAdapter.setEmptyView(viewId);
    }


    //设置结束当前Activity监听
    public void setFinishListener(FinishListener finishListener) {
        // Only one listener is kept. A later call replaces it, and passing null turns the back
        // icon into a no-op.
        mFinishListener = finishListener;
    }

    //结束当前Activity监听
    public interface FinishListener {
        /**
         * Called from the back icon's click handler in initTitle.
         */
        public void finishActivity();
    }

    //设置系统消息点击监听
    public void setSystemNotifyOnClickListener(SystemNotifyOnClickListener systemNotifyOnClickListener) {
        // Only one listener is kept. A later call replaces it, and passing null turns the
        // notification row into a no-op.
        mSystemNotifyOnClickListener = systemNotifyOnClickListener;
    }

    //事件监听
    public interface SystemNotifyOnClickListener {
        /**
         * Called when the system-notification row set up in initTitle is tapped.
         */
        public void OnClick();
    }
}
