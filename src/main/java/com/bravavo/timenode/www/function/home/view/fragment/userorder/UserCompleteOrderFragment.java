/*
 * Lists the user's completed orders with pull-to-refresh and paging, using the shared
 * UserOrdersViewModel with list argument 3. initData builds the adapter and registers this
 * fragment for delete, view-pickup-photo and order-again callbacks. onLazyLoad attaches the
 * adapter and starts the first refresh, and only then does visibility trigger reloads. The photo
 * callback turns a comma-separated URL string into a gallery preview. Deleting is confirmed by
 * dialog before calling delOrder.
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
import com.bravavo.timenode.www.function.home.view.act.EditOrderActivity;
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

/**
 * 用户已完成订单界面
 */
public class UserCompleteOrderFragment extends AppLazyBaseFragment<FragmentUserOrdersBinding, UserOrdersViewModel>
        implements OnRefreshLoadMoreListener, OrdersItemAdapter.UserDelOrderListener,
        OrdersItemAdapter.LookPickUpImgListener, OrdersItemAdapter.UserAgainOrderDetailListener {
    /**
     * Becomes true only in onLazyLoad, so setUserVisibleHint never refreshes before the adapter is
     * attached.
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
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getActivity())).get(UserOrdersViewModel.class);
    }

    @Override
    public void initData() {
        // The adapter lives on the view model so the empty-view observer can reach it. It stays
        // detached from the RecyclerView until onLazyLoad.
        viewModel.ordersItemAdapter = new OrdersItemAdapter(getContext(), 1);
        viewModel.ordersItemAdapter.setDelOrderListener(this);
        viewModel.ordersItemAdapter.setLookPickUpImgListener(this);
        viewModel.ordersItemAdapter.setUserAgainOrderDetailListener(this);
        // Must be set before onLazyLoad's autoRefresh so that the first refresh reaches onRefresh.
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);

        viewModel.ordersItemAdapter.setOnItemClickListener(new OrdersItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int orderId) {
                // 跳转至订单详情页面
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                // The order id is sent as an int extra under the key "orderId".
                intent.putExtra("orderId", orderId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        // The first data load happens here, through autoRefresh calling onRefresh. The flag is
        // raised afterwards so later visibility changes can reload.
        binding.recyclerView.setAdapter(viewModel.ordersItemAdapter);
        binding.refreshLayout.autoRefresh();
        initData = true;
    }

    @Override
    public void initViewObservable() {
        viewModel.emptyEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // 显示暂无数据的视图
                View v = getLayoutInflater().inflate(R.layout.empty_ran_order_list, null);
                // A new placeholder view replaces any earlier one, and notifyDataSetChanged makes
                // it visible.
                viewModel.ordersItemAdapter.setEmptyView(v);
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
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            LogUtil.e("FRAGMENT", "用户已完成-可见");
            //加载你的数据代码
            if (initData) {
                // Reloads every time the tab becomes visible, once lazy loading has run.
                binding.refreshLayout.autoRefresh();
            }
        } else {
            LogUtil.e("FRAGMENT", "用户已完成-不可见");
        }
    }

    /**
     * 上拉加载
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Uses the same 3 as onRefresh so that further pages extend the same list. mPage is left
        // as the view model has it.
        viewModel.orderList(refreshLayout, 3);
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to initPage makes a pull-down reload from the first page.
        viewModel.mPage = viewModel.initPage;
        // 重新申请数据
        viewModel.orderList(refreshLayout, 3);
    }

    /**
     * 删除订单回调
     *
     * @param id 删除ID
     */
    @Override
    public void delOrderCallBack(int id) {
        LogUtil.e("ORDER", "删除：" + id);
        // 确认后删除订单
        MyDialogOpenUtils.openCommonDialog(getActivity(),
                "删除", "取消",
                "是否删除订单?",
                "删除订单后会将无法找回订单！",
                new MyDialogOpenUtils.LeftButtonOnClickListener() {
                    @Override
                    public void onClick() {
                        // Called only from the left button. The right button gets no listener, so
                        // cancelling sends no request.
                        viewModel.delOrder(id);
                    }
                },
                null);
    }

    /**
     * 查看图片按钮回调
     *
     * @param imgUrls
     */
    @Override
    public void lookPickUpImg(String imgUrls) {
        LogUtil.e("UserProgressOrdersFragment", "查看照片的url：" + imgUrls);
        // 将url数组解析开
        String[] urls = (imgUrls.split(","));
        List<LocalMedia> list = new ArrayList<>();
        for (String url : urls) {
            // Every piece becomes a LocalMedia entry marked as an image, in the same order as in
            // the string.
            LocalMedia localMedia = new LocalMedia(url,
                    0, true,
                    0,
                    0,
                    PictureMimeType.ofImage());
            list.add(localMedia);
        }

        // The preview opens at index 0, the first URL in the string, and images are loaded through
        // the Glide engine.
        PictureSelector.create(this)
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(0, list);
    }

    /**
     * 再次下单回调
     *
     * @param orderInfo
     */
    @Override
    public void againOrderDetailListenerCallBack(OrderInfo orderInfo) {
        LogUtil.e("ORDER", "重新发布：" + orderInfo);
        Intent intent = new Intent(getActivity(), EditOrderActivity.class);
        // OrderInfo is passed whole as an extra, which compiles only while it is Serializable or
        // Parcelable.
        intent.putExtra("orderInfo", orderInfo);
        startActivity(intent);
    }
}
