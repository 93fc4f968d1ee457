/*
 * Shows a refreshable, pageable list of orders from a ReceivingOrdersViewModel and requests it
 * with the status argument 3 on every refresh and load-more. initData builds the OrdersItemAdapter
 * and wires the refresh layout and the adapter callbacks to this fragment. onLazyLoad attaches the
 * adapter to the list and sets initData, which then gates the automatic refresh when the page
 * becomes visible. Countdown timers are closed when the page is hidden, before each refresh on
 * becoming visible, and on destroy. An order whose countdown stops is removed, and the empty
 * layout is shown when none remain.
 */
package com.bravavo.timenode.www.function.home.view.fragment.ran;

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
import com.bravavo.timenode.www.databinding.FragmentReceivingOrdersBinding;
import com.bravavo.timenode.www.function.home.model.ReceivingOrdersViewModel;
import com.bravavo.timenode.www.function.home.view.act.OrderDetailActivity;
import com.bravavo.timenode.www.function.home.view.adapter.OrdersItemAdapter;
import com.bravavo.timenode.www.utils.LogUtil;
import com.bravavo.timenode.www.utils.MyDialogOpenUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import me.goldze.mvvmhabit.utils.Utils;

public class CompleteOrdersFragment extends AppLazyBaseFragment<FragmentReceivingOrdersBinding, ReceivingOrdersViewModel> implements OnRefreshLoadMoreListener, OrdersItemAdapter.RecvDelOrderListener, OrdersItemAdapter.OrderTimerTaskStopListener {

    /**
     * Set only by onLazyLoad. Until then, becoming visible does not trigger a refresh, because the
     * adapter is not yet attached to the list.
     */
    public boolean initData = false;

    @Override
    public ReceivingOrdersViewModel initViewModel() {
        Utils.init(getActivity());
        // The view model is scoped to this fragment, so it and the adapter stored on it are
        // separate from those of other fragments that use the same class, such as
        // ProgressOrdersFragment.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getActivity())).get(ReceivingOrdersViewModel.class);
    }

    @Override
    public void initData() {
        // Must be created before the setters below, since each of them calls into this adapter.
        viewModel.ordersItemAdapter = new OrdersItemAdapter(getContext(), 2);
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        viewModel.ordersItemAdapter.setRecvDelOrderListener(this);
        viewModel.ordersItemAdapter.setOrderTimerTaskStopListener(this);
        viewModel.ordersItemAdapter.setOnItemClickListener(new OrdersItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int orderId) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                // The clicked order id is passed to the detail screen under the extra key
                // "orderId".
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
                // The layout is inflated without a parent and handed to the adapter, and a fresh
                // view is built each time the event fires.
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
            LogUtil.e("FRAGMENT", "已完成-可见");
            // Timers from the current rows are closed before the list is reloaded, so old
            // countdowns stop before the new data arrives.
            if (initData) {
                stopTimerTask();
                binding.refreshLayout.autoRefresh();
            }
        } else {
            LogUtil.e("FRAGMENT", "已完成-不可见");
            stopTimerTask();
        }
    }

    public void onHiddenChangedAutoRefresh() {
        binding.refreshLayout.autoRefresh();
    }

    /**
     * Null checks are needed because visibility callbacks can arrive before the view model or the
     * adapter exists.
     */
    public void stopTimerTask() {
        if (viewModel != null && viewModel.ordersItemAdapter != null) {
            viewModel.ordersItemAdapter.closeAllTimerTask();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // mPage is left as it is, so the request continues from the view model's current page
        // rather than the first one.
        viewModel.recvOrderList(refreshLayout, 3);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Paging is reset to initPage before reloading, so a pull-to-refresh always starts again
        // from the first page.
        viewModel.mPage = viewModel.initPage;
        viewModel.recvOrderList(refreshLayout, 3);
    }

    @Override
    public void recvDelOrderCallBack(int orderId) {
        // Only the left button's listener deletes the order, and no action is passed for the right
        // button.
        MyDialogOpenUtils.openCommonDialog(getActivity(), "删除",
                "取消", "是否删除订单?",
                "删除订单后会将无法找回订单！",
                new MyDialogOpenUtils.LeftButtonOnClickListener() {
                    @Override
                    public void onClick() {
                        viewModel.recvDelOrder(orderId);
                    }
                }, null);
    }

    @Override
    public void stopOrder(int orderId) {
        LogUtil.e("ORDER", "倒计时停止：" + orderId);
        // Runs before the size check, so the check sees the list as delOrderRefreshUI left it; for
        // example, the last remaining order leads straight to the empty event.
        viewModel.delOrderRefreshUI(orderId);
        if (viewModel.orderInfoList.size() <= 0) {
            //no orders left, show the empty view
            viewModel.emptyEvent.call();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Relies on the adapter that initData created, and closes every countdown so that none
        // outlive the fragment.
        viewModel.ordersItemAdapter.closeAllTimerTask();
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
