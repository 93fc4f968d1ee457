/*
 * Shows the user's orders loaded with status 0 in a pull-to-refresh list, and lets the user pay,
 * edit, cancel or inspect each one. initData builds an OrdersItemAdapter, registers this fragment
 * as the row listener and stores the adapter on this fragment's own UserOrdersViewModel.
 * onLazyLoad attaches the adapter and does the first refresh, and later visibility changes refresh
 * again. Paying opens the pay screen, cancelling goes through a confirmation dialog, and a row
 * whose countdown stops is removed, with the empty view shown when the list runs out.
 */
package com.bravavo.timenode.www.function.home.view.fragment.userorder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.bravavo.timenode.www.BR;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.app.base.AppLazyBaseFragment;
import com.bravavo.timenode.www.app.base.AppViewModelFactory;
import com.bravavo.timenode.www.data.bean.OrderInfo;
import com.bravavo.timenode.www.databinding.FragmentUserOrdersBinding;
import com.bravavo.timenode.www.function.home.model.UserOrdersViewModel;
import com.bravavo.timenode.www.function.home.view.act.OrderDetailActivity;
import com.bravavo.timenode.www.function.home.view.adapter.OrdersItemAdapter;
import com.bravavo.timenode.www.function.pay.view.OrderPayActivity;
import com.bravavo.timenode.www.utils.GlideEngine;
import com.bravavo.timenode.www.utils.LogUtil;
import com.bravavo.timenode.www.utils.MyDialogOpenUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * 账单-待支付fragment
 */
public class WaitPayFragment extends AppLazyBaseFragment<FragmentUserOrdersBinding, UserOrdersViewModel>
        implements OnRefreshLoadMoreListener, OrdersItemAdapter.UserPayOrderListener, OrdersItemAdapter.UserEditOrderListener, OrdersItemAdapter.UserCancelOrderListener, OrdersItemAdapter.OrderTimerTaskStopListener, OrdersItemAdapter.LookPickUpImgListener {

    /**
     * Becomes true at the end of onLazyLoad; setUserVisibleHint refreshes only when it is true, so
     * no refresh runs before the adapter is attached.
     */
    public boolean initData = false;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_user_orders;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public UserOrdersViewModel initViewModel() {
        Utils.init(getActivity());
        // Scoped to this fragment, so this tab's adapter, page counter and order list are kept
        // apart from the other order tabs.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getActivity())).get(UserOrdersViewModel.class);
    }

    @Override
    public void initData() {
        //设置适配器
        viewModel.ordersItemAdapter = new OrdersItemAdapter(getContext(), 1);
        // The adapter is attached to the RecyclerView later, in onLazyLoad; here this fragment is
        // registered for pay, edit, cancel, countdown-end and photo events from the rows.
        viewModel.ordersItemAdapter.setUserPayOrderListener(this);
        viewModel.ordersItemAdapter.setUserEditOrderListener(this);
        viewModel.ordersItemAdapter.setCancelOrderListener(this);
        viewModel.ordersItemAdapter.setOrderTimerTaskStopListener(this);
        viewModel.ordersItemAdapter.setLookPickUpImgListener(this);
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);

        viewModel.ordersItemAdapter.setOnItemClickListener(new OrdersItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int orderId) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        LogUtil.e("FRAGMENT","onLazyLoad");
        // The adapter must be attached before autoRefresh so the fetched orders appear in the
        // list.
        binding.recyclerView.setAdapter(viewModel.ordersItemAdapter);
        binding.refreshLayout.autoRefresh();
        this.initData = true;
    }

    @Override
    public void initViewObservable() {

        viewModel.emptyEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                // Sets a parentless empty layout as the adapter's empty view and notifies the
                // adapter so the list redraws with it.
                View inflate = getLayoutInflater().inflate(R.layout.empty_ran_order_list, null);
                viewModel.ordersItemAdapter.setEmptyView(inflate);
                viewModel.ordersItemAdapter.notifyDataSetChanged();
            }
        });

        viewModel.applyRanUserEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e("FRAGMENT","onResume");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            LogUtil.e("FRAGMENT","待支付-可见");
            // After the first lazy load, each time the tab becomes visible the list reloads from
            // the first page.
            if (initData) {
                binding.refreshLayout.autoRefresh();
            }

        } else {
            LogUtil.e("FRAGMENT","待支付-不可见");
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more keeps the current mPage and asks orderList for status 0, this tab's orders.
        viewModel.orderList(refreshLayout, 0);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting mPage to initPage makes a refresh start again from the first page.
        viewModel.mPage = viewModel.initPage;
        viewModel.orderList(refreshLayout, 0);
    }

    /**
     * 去支付
     */
    @Override
    public void payOrderCallBack(String orderNo, int orderId) {
        LogUtil.e("ORDER", "支付：" + orderNo);
        // The pay screen receives the order number as a String and the order id as an int, through
        // the base class's startActivity with a bundle.
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        bundle.putString("orderNo", orderNo);
        bundle.putInt("orderId", orderId);
        startActivity(OrderPayActivity.class, bundle);
    }

    /**
     * 修改信息
     */
    @Override
    public void editOrderCallBack(OrderInfo orderInfo) {
        LogUtil.e("ORDER", "修改：" + orderInfo.getOrderId());

    }

    /**
     * 取消订单
     */
    @Override
    public void cancelOrderCallBack(int orderNo) {
        LogUtil.e("ORDER", "取消：" + orderNo);
        // Only the left "确认取消" button has a listener, which calls cancelOrder with the order
        // number; null is passed for "关闭".
        MyDialogOpenUtils.openCommonDialog(getActivity(),
                "确认取消",
                "关闭",
                "是否取消订单",
                "取消订单后在已取消中可以查看",
                new MyDialogOpenUtils.LeftButtonOnClickListener() {
                    @Override
                    public void onClick() {
                        viewModel.cancelOrder(orderNo);
                    }
                }, null);
    }

    @Override
    public void stopOrder(int orderId) {
        // 刷新订单列表
        LogUtil.e("ORDER", "倒计时停止：" + orderId);
        // The order whose countdown stopped is removed; if that leaves orderInfoList empty,
        // emptyEvent shows the empty view.
        viewModel.delOrderRefreshUI(orderId);
        if (viewModel.orderInfoList.size() <= 0) {
            viewModel.emptyEvent.call();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes every countdown timer the adapter holds once the fragment is destroyed.
        viewModel.ordersItemAdapter.closeAllTimerTask();
    }

    /**
     * 查看照片
     */
    @Override
    public void lookPickUpImg(String url) {
        LogUtil.e("UserProgressOrdersFragment", "查看照片的url：" + url);
        // Splits the comma-separated url into one image entry per address, e.g. "a.jpg,b.jpg"
        // gives two, and the preview opens at the first.
        String[] split = url.split(",");

        List<LocalMedia> pickUpImgList = new ArrayList<>();
        for (String s : split) {
            LocalMedia localMedia = new LocalMedia(s, 0, true,
                    0, 0, PictureMimeType.ofImage());
            pickUpImgList.add(localMedia);
        }

        PictureSelector.create(this)
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(0, pickUpImgList);

    }


}
