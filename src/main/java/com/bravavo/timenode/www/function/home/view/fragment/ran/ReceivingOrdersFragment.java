/*
 * Shows a paged, pull-to-refresh list of orders that the user can accept. initData builds the
 * adapter, wires this fragment as both refresh listener and accept listener, and starts the first
 * load. Every load goes through the shared view model's recvOrderList. A later resume, or the page
 * becoming visible, triggers another refresh through the same path. Accepting an order first
 * checks the cached user's applyRunUser value and either prompts for a deposit or asks the view
 * model to accept the order.
 */
package com.bravavo.timenode.www.function.home.view.fragment.ran;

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
import com.bravavo.timenode.www.data.bean.UserBean;
import com.bravavo.timenode.www.databinding.FragmentReceivingOrdersBinding;
import com.bravavo.timenode.www.function.home.model.ReceivingOrdersViewModel;
import com.bravavo.timenode.www.function.home.view.adapter.OrdersItemAdapter;
import com.bravavo.timenode.www.function.pay.view.DepositAccountActivity;
import com.bravavo.timenode.www.utils.LogUtil;
import com.bravavo.timenode.www.utils.MyDialogOpenUtils;
import com.bravavo.timenode.www.utils.SpUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * 接单界面
 */
public class ReceivingOrdersFragment extends AppLazyBaseFragment<FragmentReceivingOrdersBinding, ReceivingOrdersViewModel>
        implements OnRefreshLoadMoreListener, OrdersItemAdapter.RecvOrderListener {
    /**
     * Set true only at the end of initData, so setUserVisibleHint cannot refresh before the
     * adapter and listeners exist.
     */
    public boolean initData = false;
    /**
     * Stays false until the first onResume, letting that first resume skip a duplicate refresh.
     */
    private boolean isResume = false;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_receiving_orders;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ReceivingOrdersViewModel initViewModel() {
        Utils.init(getActivity());
        // The view model is scoped to this fragment and built through the app's shared factory.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getActivity())).get(ReceivingOrdersViewModel.class);
    }

    @Override
    public void initData() {
        LogUtil.e("FRAGMENT", "接单-initData");

        // The adapter is kept on the view model rather than in the fragment, and the empty-view
        // observer below reads it back from there.
        viewModel.ordersItemAdapter = new OrdersItemAdapter(getContext(), 2);
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        viewModel.ordersItemAdapter.setRecvOrderListener(this);
        binding.recyclerView.setAdapter(viewModel.ordersItemAdapter);
        // autoRefresh makes the layout call onRefresh through the listener set above, so that
        // listener must be registered first. The first load therefore starts from the view model's
        // initial page.
        binding.refreshLayout.autoRefresh();// 触发刷新
        // Set last, after all wiring, because setUserVisibleHint uses this flag to decide whether
        // refreshing is possible.
        initData = true;
    }

    @Override
    protected void onLazyLoad() {
        LogUtil.e("FRAGMENT", "接单-onLazyLoad");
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
                // Each empty event inflates a fresh view with no parent and replaces the adapter's
                // empty view. notifyDataSetChanged then makes the list redraw so the placeholder
                // shows.
                View v = getLayoutInflater().inflate(R.layout.empty_ran_order_list, null);
                viewModel.ordersItemAdapter.setEmptyView(v);
                viewModel.ordersItemAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        LogUtil.e("FRAGMENT", "接单-onResume");
        // The first resume comes right after initData has already started a refresh, so it only
        // sets the flag. For example, the first resume sees false and does not refresh, while a
        // return from DepositAccountActivity sees true and reloads the list.
        if (isResume) {
            binding.refreshLayout.autoRefresh();
        }
        isResume = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            LogUtil.e("FRAGMENT", "接单-可见");
            //加载你的数据代码
            if (initData) {
                // Reloads every time the page becomes visible again, but only once initData has
                // run.
                binding.refreshLayout.autoRefresh();
            }
        } else {
            LogUtil.e("FRAGMENT", "接单-不可见");
        }
    }

    /**
     * 上拉加载
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Uses the same argument 1 as onRefresh but leaves mPage untouched, so the view model's
        // current page decides what is fetched next.
        viewModel.recvOrderList(refreshLayout, 1);
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The page is reset before the request so a pull-down starts again from the first page
        // instead of continuing from the last page loaded.
        viewModel.mPage = viewModel.initPage;
        // 重新申请数据
        viewModel.recvOrderList(refreshLayout, 1);
    }

    /**
     * 接单回调
     *
     * @param recvId 接单ID
     */
    @Override
    public void recvOrderCallBack(int recvId) {
        LogUtil.e("ORDER", "接单：" + recvId);

        // 根据跑腿状态判断是否需要先缴纳保证金
        UserBean cacheUser = (UserBean) SpUtil.readObject("userCache", null);
        // The user is read from the cache on every tap. Each of the values 3 and 4 opens a dialog
        // whose left button leads to DepositAccountActivity, with no listener for the right
        // button. Any other value accepts the order at once.
        if (cacheUser.getApplyRunUser() == 3) {
            // 提示用户前去缴纳保证金
            MyDialogOpenUtils.openCommonDialog(getActivity(), "缴纳", "放弃",
                    "提示",
                    "请缴纳保证金后方可接单！",
                    new MyDialogOpenUtils.LeftButtonOnClickListener() {
                        @Override
                        public void onClick() {
                            startActivity(DepositAccountActivity.class);
                        }
                    },
                    null);
        } else if (cacheUser.getApplyRunUser() == 4) {
            // 提示用户前去补齐保证金
            MyDialogOpenUtils.openCommonDialog(getActivity(),
                    "去补齐", "放弃",
                    "保证金不足",
                    "请补齐保证金后方可接单！",
                    new MyDialogOpenUtils.LeftButtonOnClickListener() {
                        @Override
                        public void onClick() {
                            startActivity(DepositAccountActivity.class);
                        }
                    },
                    null);
        } else {
            // Only reached when the cached status needs no deposit step.
            viewModel.recvOrder(recvId);
        }
    }
}
