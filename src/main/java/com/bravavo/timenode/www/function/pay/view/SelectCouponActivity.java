/*
 * Lists the user's coupons in a pull-to-refresh list and returns a result when one is tapped. The
 * "requestCode" extra decides what is returned. With 110, the tapped coupon is sent back after a
 * minimum-fee check for type 1 coupons. With 111, an empty result clears the selection. Any other
 * code just closes the screen without setting a result.
 */
package com.bravavo.timenode.www.function.pay.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.gyf.immersionbar.ImmersionBar;
import com.bravavo.timenode.www.BR;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.app.base.AppBaseActivity;
import com.bravavo.timenode.www.app.base.AppViewModelFactory;
import com.bravavo.timenode.www.data.bean.CouponBean;
import com.bravavo.timenode.www.databinding.ActivitySelectCouponBinding;
import com.bravavo.timenode.www.function.pay.model.SelectCouponViewModel;
import com.bravavo.timenode.www.function.pay.view.adapter.CouponItemAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;

public class SelectCouponActivity extends AppBaseActivity<ActivitySelectCouponBinding, SelectCouponViewModel>
        implements OnRefreshLoadMoreListener, CouponItemAdapter.CouponUseListener {
    /**
     * Read from the starting intent and -1 when absent, so a missing extra matches neither
     * constant below.
     */
    private int requestCode;
    public static final int REQUEST_CODE_SELECT = 110;
    public static final int REQUEST_CODE_UNSELECT = 111;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_select_coupon;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public SelectCouponViewModel initViewModel() {
        Utils.init(this);
        AppViewModelFactory factory = AppViewModelFactory.getInstance(this);
        return ViewModelProviders.of(this, factory).get(SelectCouponViewModel.class);
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
        requestCode = getIntent().getIntExtra("requestCode", -1);
        // The adapter has to be stored on the view model before initRecyclerView, because that
        // method reads it from viewModel to attach the listener and the list.
        viewModel.couponItemAdapter = new CouponItemAdapter();
        initRecyclerView();
        // Starts a refresh right away, so the first page loads through onRefresh without the user
        // pulling.
        binding.refreshLayout.autoRefresh();
    }

    private void initRecyclerView() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        viewModel.couponItemAdapter.setUseListener(this);
        binding.recyclerView.setAdapter(viewModel.couponItemAdapter);
    }

    @Override
    public void initViewObservable() {
        viewModel.Event.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more ends at once with no more data, so the list only ever holds what the refresh
        // query returns.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The page is reset to the first one before querying, so a refresh reloads from the start
        // instead of going on from a later page.
        viewModel.mPage = viewModel.initPage;
        viewModel.queryUserCoupon(refreshLayout, 0);
    }

    @Override
    public void userCoupon(CouponBean item) {
        Intent intent = new Intent();
        // For the unselect code the result carries no coupon, so tapping any item clears the
        // caller's choice.
        if (requestCode == REQUEST_CODE_UNSELECT) {
            setResult(REQUEST_CODE_UNSELECT, intent);
        }
        if (requestCode == REQUEST_CODE_SELECT) {
            // The fee defaults to 0 when the extra is missing, so a missing fee is treated the
            // same as "not chosen yet".
            double price = getIntent().getDoubleExtra("taskFee", 0);
            // Only type 1 coupons are checked. For example, with a condition amount of 20, a fee
            // of 15 shows the toast and returns, and the screen stays open. A fee of 20 passes,
            // because the check is strictly less-than.
            if (item.getCouponType() == 1) {
                if (price == 0) {
                    ToastUtils.showShort("请先选择跑腿费用");
                    return;
                }
                if (price < item.getConditionAmt()) {
                    ToastUtils.showShort("不满足使用条件！");
                    return;
                }
            }
            intent.putExtra("coupon", item);
            setResult(REQUEST_CODE_SELECT, intent);
        }
        // This is reached for every request code; for codes other than 110 and 111 no result was
        // set, so the caller gets the default result.
        finish();
    }
}
