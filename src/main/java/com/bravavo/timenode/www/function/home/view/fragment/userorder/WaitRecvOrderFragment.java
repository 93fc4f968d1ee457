/*
 * Shows the user's orders in a pull-to-refresh list, using the shared UserOrdersViewModel for the
 * adapter, the paging and the network calls. initData builds the adapter and registers this
 * fragment as its edit, cancel, photo and item-click listener. onLazyLoad then attaches the
 * adapter and starts the first refresh, and later visibility changes refresh again. Refresh and
 * load-more both go through viewModel.orderList, and refresh resets the page first. Row actions
 * open the order detail screen, a cancel confirmation dialog or a full-screen photo preview.
 */
package com.bravavo.timenode.www.function.home.view.fragment.userorder;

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
import com.bravavo.timenode.www.data.bean.OrderInfo;
import com.bravavo.timenode.www.databinding.FragmentUserOrdersBinding;
import com.bravavo.timenode.www.function.home.model.UserOrdersViewModel;
import com.bravavo.timenode.www.function.home.view.act.OrderDetailActivity;
import com.bravavo.timenode.www.function.home.view.adapter.OrdersItemAdapter;
import com.bravavo.timenode.www.utils.GlideEngine;
import com.bravavo.timenode.www.utils.LogUtil;
import com.bravavo.timenode.www.utils.MyDialogOpenUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.Utils;

public class WaitRecvOrderFragment extends AppLazyBaseFragment<FragmentUserOrdersBinding, UserOrdersViewModel>
        implements OnRefreshLoadMoreListener, OrdersItemAdapter.UserEditOrderListener, OrdersItemAdapter.UserCancelOrderListener,OrdersItemAdapter.LookPickUpImgListener {

    /**
     * Becomes true only once onLazyLoad has attached the adapter. Until then setUserVisibleHint
     * skips its refresh, because the list is not set up yet.
     */
    public boolean initData = false;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_user_orders;

    }

    @Override
    protected void onLazyLoad() {
        // Expects initData to have created viewModel.ordersItemAdapter already. autoRefresh then
        // calls onRefresh to load the first page.
        binding.recyclerView.setAdapter(viewModel.ordersItemAdapter);
        binding.refreshLayout.autoRefresh();
        initData = true;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public UserOrdersViewModel initViewModel() {
        // Utils is given the activity before the factory is built. ViewModelProviders.of(this,
        // factory) scopes the view model to this fragment.
        Utils.init(getActivity());
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity());
        return  ViewModelProviders.of(this, factory).get(UserOrdersViewModel.class);

    }

    @Override
    public void initData() {
        // The same value 1 is passed to orderList in onRefresh and onLoadMore, so keep all three
        // equal when changing any of them.
        viewModel.ordersItemAdapter = new OrdersItemAdapter(getContext(), 1);
        viewModel.ordersItemAdapter.setUserEditOrderListener(this);

        viewModel.ordersItemAdapter.setCancelOrderListener(this);

        viewModel.ordersItemAdapter.setLookPickUpImgListener(this);

        binding.refreshLayout.setOnRefreshLoadMoreListener(this);

        // Each row click starts OrderDetailActivity and passes the clicked row's id as an int
        // extra named orderId.
        viewModel.ordersItemAdapter.setOnItemClickListener(new OrdersItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int orderId) {
                Intent petIntent = new Intent(getActivity(), OrderDetailActivity.class);
                petIntent.putExtra("orderId",orderId);
                startActivity(petIntent);
            }
        });


    }

    @Override
    public void initViewObservable() {
        viewModel.emptyEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // A fresh empty layout is inflated without a parent each time the event fires and
                // set as the adapter's empty view. notifyDataSetChanged makes the list redraw so
                // that layout appears.
                View emptyView = getLayoutInflater().inflate(R.layout.empty_ran_order_list, null);
                viewModel.ordersItemAdapter.setEmptyView(emptyView);
                viewModel.ordersItemAdapter.notifyDataSetChanged();
            }
        });

        viewModel.applyRanUserEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {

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
        // After the first lazy load, each time the tab becomes visible the list is refreshed
        // again. Before that load, the initData flag blocks the refresh.
        if (isVisibleToUser) {
            LogUtil.e("FRAGMENT", "待接单-可见");
            if (initData) {
                binding.refreshLayout.autoRefresh();
            }
        } else {
            LogUtil.e("FRAGMENT", "待接单-不可见");
        }
    }


    @Override
    public void onLoadMore( RefreshLayout refreshLayout) {
        // Leaves mPage untouched, so the request uses whatever page the view model currently
        // holds.
        viewModel.orderList(refreshLayout, 1);
    }

    @Override
    public void onRefresh( RefreshLayout refreshLayout) {
        // Resets paging to initPage before the request, so a pull-down reloads from the starting
        // page.
        viewModel.mPage = viewModel.initPage;
        viewModel.orderList(refreshLayout, 1);
    }

    @Override
    public void editOrderCallBack(OrderInfo order) {
        LogUtil.e("ORDER","修改："+order.getOrderId());
    }

    @Override
    public void cancelOrderCallBack(int orderId) {
        LogUtil.e("ORDER","取消："+orderId);
        // Nothing is sent until the user presses the left button, whose listener calls cancelOrder
        // with the captured id. The second listener passed is null.
        MyDialogOpenUtils.openCommonDialog(getActivity(), "确认取消", "关闭",
                "是否取消订单",
                "取消订单后在已取消中可以查看", new MyDialogOpenUtils.LeftButtonOnClickListener() {
                    @Override
                    public void onClick() {
                        viewModel.cancelOrder(orderId);
                    }
                },null);
    }

    @Override
    public void lookPickUpImg(String url) {
        LogUtil.e("UserProgressOrdersFragment", "查看照片的url：" + url);

        // The url may hold several comma-separated addresses, e.g. "a.jpg,b.jpg" yields two
        // preview items. Each address becomes an image-typed LocalMedia.
        String[] urlArray = url.split(",");
        List<LocalMedia>  localMedias = new ArrayList<>();
        for(String urlItem : urlArray){
            LocalMedia localMedia = new LocalMedia(urlItem, 0L,true, 0,0, PictureMimeType.ofImage());
            localMedias.add(localMedia);
        }

        // Opens the external preview at index 0, the first address, with images loaded through
        // GlideEngine.
        PictureSelector.create(this)
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(0, localMedias);

    }
}
