/*
 * Lists the user's cancelled orders with pull-to-refresh and paging, using the shared
 * UserOrdersViewModel with list argument 4. initData only builds the adapter and wires the
 * callbacks. onLazyLoad attaches the adapter and starts the first refresh, so no data loads until
 * then. Tapping a row opens OrderDetailActivity, deleting asks for confirmation before calling
 * delOrder, and ordering again opens EditOrderActivity with the chosen OrderInfo.
 */
package com.bravavo.timenode.www.function.home.view.fragment.userorder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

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
import com.bravavo.timenode.www.utils.LogUtil;
import com.bravavo.timenode.www.utils.MyDialogOpenUtils;
import com.bravavo.timenode.www.utils.OptionsPickerViewUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * 用户已取消订单界面
 */
public class UserCancelOrderFragment extends AppLazyBaseFragment<FragmentUserOrdersBinding, UserOrdersViewModel>
        implements OnRefreshLoadMoreListener, OrdersItemAdapter.UserDelOrderListener, OrdersItemAdapter.UserAgainOrderDetailListener {
    /**
     * Set by onLazyLoad, not by initData, so visibility refreshes wait until the adapter is
     * attached.
     */
    public boolean initData = false;
    private OptionsPickerViewUtil optionsPickerViewUtil;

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
        optionsPickerViewUtil = new OptionsPickerViewUtil(getContext());

        // The adapter is created here but is not attached to the RecyclerView until onLazyLoad
        // runs.
        viewModel.ordersItemAdapter = new OrdersItemAdapter(getContext(), 1);
        viewModel.ordersItemAdapter.setDelOrderListener(this);
        viewModel.ordersItemAdapter.setUserAgainOrderDetailListener(this);

        // Registered before onLazyLoad calls autoRefresh, so that first refresh reaches onRefresh.
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);

        viewModel.ordersItemAdapter.setOnItemClickListener(new OrdersItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int orderId) {
                // 跳转至订单详情页面
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                // The order id travels as an int extra under the key "orderId".
                intent.putExtra("orderId", orderId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        // The adapter is attached here, and the first load runs here, because the layout calls
        // onRefresh for it. The flag is raised last so that later visibility changes can refresh.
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
                // Replaces the adapter's empty view with a freshly inflated placeholder, then
                // redraws the list so it appears.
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
            LogUtil.e("FRAGMENT", "用户已取消-可见");
            //加载你的数据代码
            if (initData) {
                // Reloads whenever the page becomes visible again, once lazy loading has happened.
                binding.refreshLayout.autoRefresh();
            }
        } else {
            LogUtil.e("FRAGMENT", "用户已取消-不可见");
        }
    }

    /**
     * 上拉加载
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Must pass the same 4 as onRefresh so that later pages come from the same list. mPage is
        // left as the view model holds it.
        viewModel.orderList(refreshLayout, 4);
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting the page first makes a pull-down fetch the first page again rather than the
        // next one.
        viewModel.mPage = viewModel.initPage;
        // 重新申请数据
        viewModel.orderList(refreshLayout, 4);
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
                        // Only the left button deletes. No right-button listener is passed, so
                        // choosing cancel sends no request.
                        viewModel.delOrder(id);
                    }
                },
                null);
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
        // Passed whole as an extra, which compiles only while OrderInfo is Serializable or
        // Parcelable.
        intent.putExtra("orderInfo", orderInfo);
        startActivity(intent);
    }
}
