/*
 * Shows the in-progress order list from a ReceivingOrdersViewModel, requests it with the status
 * argument 2 on every refresh and load-more, and turns the adapter's row actions into dialogs,
 * chats and photo previews. initData builds the OrdersItemAdapter and registers this fragment for
 * the cancel, delivered, chat and photo callbacks. onLazyLoad attaches the adapter to the list and
 * sets initData, which gates the automatic refresh when the page becomes visible. Cancelling and
 * marking an order delivered each ask for confirmation before calling the view model. The chat
 * action opens a private conversation, and the photo action splits the URLs into a full-screen
 * preview.
 */
package com.bravavo.timenode.www.function.home.view.fragment.ran;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.bravavo.timenode.www.BR;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.app.base.AppLazyBaseFragment;
import com.bravavo.timenode.www.app.base.AppViewModelFactory;
import com.bravavo.timenode.www.databinding.FragmentReceivingOrdersBinding;
import com.bravavo.timenode.www.function.home.model.ReceivingOrdersViewModel;
import com.bravavo.timenode.www.function.home.view.act.OrderDetailActivity;
import com.bravavo.timenode.www.function.home.view.adapter.OrdersItemAdapter;
import com.bravavo.timenode.www.function.view.TipsDialog;
import com.bravavo.timenode.www.utils.GlideEngine;
import com.bravavo.timenode.www.utils.LogUtil;
import com.bravavo.timenode.www.utils.MyDialogOpenUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;

public class ProgressOrdersFragment extends AppLazyBaseFragment<FragmentReceivingOrdersBinding, ReceivingOrdersViewModel>
        implements OnRefreshLoadMoreListener, OrdersItemAdapter.RecvCancelOrderListener, OrdersItemAdapter.RecvOrderEndListener, OrdersItemAdapter.CallUserIMListener, OrdersItemAdapter.LookPickUpImgListener {

    /**
     * False until onLazyLoad attaches the adapter, and setUserVisibleHint refreshes only once it
     * is true.
     */
    public boolean initData = false;

    @Override
    public ReceivingOrdersViewModel initViewModel() {
        Utils.init(getActivity());
        // The view model is scoped to this fragment, so its adapter and paging state are not
        // shared with sibling order lists that use the same class.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getActivity())).get(ReceivingOrdersViewModel.class);
    }

    @Override
    public void initData() {
        // Must exist before the four listener setters and the click listener below, which all call
        // into it.
        viewModel.ordersItemAdapter = new OrdersItemAdapter(getContext(), 2);
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        viewModel.ordersItemAdapter.setRecvOrderEndListener(this);
        viewModel.ordersItemAdapter.setRecvCancelOrderListener(this);
        viewModel.ordersItemAdapter.setCallUserIMListener(this);
        viewModel.ordersItemAdapter.setLookPickUpImgListener(this);
        viewModel.ordersItemAdapter.setOnItemClickListener(new OrdersItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int orderId) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                // The clicked order id reaches the detail screen under the extra key "orderId".
                intent.putExtra("orderId", orderId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        binding.recyclerView.setAdapter(viewModel.ordersItemAdapter);
        initData = true;
    }

    @Override
    public void initViewObservable() {
        viewModel.applyRanUserEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {

            }
        });
        viewModel.emptyEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // A fresh empty view is inflated without a parent on each event and handed to the
                // adapter.
                View view = getLayoutInflater().inflate(R.layout.empty_ran_order_list, null);
                viewModel.ordersItemAdapter.setEmptyView(view);
                viewModel.ordersItemAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {

            LogUtil.e("FRAGMENT", "进行中-可见");
            // Becoming visible before lazy loading skips the refresh here, and onLazyLoad itself
            // does not refresh.
            if (initData) {
                binding.refreshLayout.autoRefresh();
            }

        } else {
            LogUtil.e("FRAGMENT", "进行中-不可见");
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // mPage is not touched, so loading continues from the view model's current page.
        viewModel.recvOrderList(refreshLayout, 2);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Paging is reset to initPage so that a refresh always reloads from the first page.
        viewModel.mPage = viewModel.initPage;
        viewModel.recvOrderList(refreshLayout, 2);
    }

    @Override
    public void recvCancelOrderCallBack(int orderId) {
        // Only the left button's listener cancels the order, and the right button gets no action.
        MyDialogOpenUtils.openCommonDialog(getActivity(), "确认取消",
                "关闭", "是否取消订单",
                "取消订单后会扣除相应的保证金",
                new MyDialogOpenUtils.LeftButtonOnClickListener() {
                    @Override
                    public void onClick() {
                        viewModel.recvCancelOrder(orderId);
                    }
                }, null);
    }

    @Override
    public void recvOrderEndCallBack(int orderId) {
        TipsDialog
                .createDialog(getContext(), R.layout.dialog_common)
                .setText(R.id.tv_left_button, "已送达")
                .setText(R.id.tv_right_button, "关闭")
                .setText(R.id.tv_title, "是否确认已经送达")
                .setText(R.id.tv_content, "请当面与用户确认已送达，以免发生纠纷")
                .bindClick(R.id.tv_left_button, new TipsDialog.TipClickListener() {
                    @Override
                    public void onClick(View v, TipsDialog dialog) {
                        // On the left button, the toast shows the id, the view model records the
                        // delivery, and then the dialog closes; the right button below only closes
                        // it.
                        ToastUtils.showShort("已送达：" + orderId);
                        viewModel.recvOrderEnd(orderId);
                        dialog.dismiss();
                    }
                })
                .bindClick(R.id.tv_right_button, new TipsDialog.TipClickListener() {
                    @Override
                    public void onClick(View v, TipsDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    //open a private chat with the user
    @Override
    public void callUserIM(int imID, String nickname) {
        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
        // Conversation ids are the numeric id with the prefix "C-", so imID 42 opens the private
        // chat "C-42", and the nickname is passed as the screen title.
        String targetId = "C-" + imID;
        Bundle bundle = new Bundle();
        bundle.putString("title", nickname);
        RouteUtils.routeToConversationActivity(getActivity(), conversationType, targetId, bundle);
    }

    @Override
    public void lookPickUpImg(String urls) {
        LogUtil.e("ProgressOrdersFragment", "查看照片的url：" + urls);
        //urls are comma separated
        String[] split = urls.split(",");
        List<LocalMedia> lList = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            // Each item carries only its URL as the path and is marked with the image mime type.
            LocalMedia l = new LocalMedia(split[i], 0,
                    true, 0, 0, PictureMimeType.ofImage());
            lList.add(l);
        }
        // The external preview opens at index 0, which is the first URL in the string, and images
        // load through GlideEngine.
        PictureSelector.create(this)
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(0, lList);
    }


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_receiving_orders;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
