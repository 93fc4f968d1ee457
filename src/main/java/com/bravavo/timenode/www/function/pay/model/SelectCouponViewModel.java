/*
 * Backs a coupon list screen. queryUserCoupon asks the repository API for the user's coupons in a
 * given state and sends the list through refreshOrLoad, or sends null when the response code is
 * not 200. refreshOrLoad calls refresh when mPage equals initPage and loadMore otherwise, so the
 * value held in mPage decides whether items are replaced or appended. Both paths write into
 * couponItemAdapter, which must be assigned before a response arrives, and both stop the
 * RefreshLayout's indicators when a layout is given. A failed request only stops the indicators,
 * through errorRefreshOrLoad.
 */
package com.bravavo.timenode.www.function.pay.model;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.bravavo.timenode.www.app.base.AppViewMode;
import com.bravavo.timenode.www.data.AppRepository;
import com.bravavo.timenode.www.data.bean.CouponBean;
import com.bravavo.timenode.www.function.pay.view.adapter.CouponItemAdapter;
import com.bravavo.timenode.www.utils.LogUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class SelectCouponViewModel extends AppViewMode<AppRepository> {
    private static final String TAG = "SelectCouponViewModel";
    public CouponItemAdapter couponItemAdapter;
    /**
     * mPage starts equal to initPage (1), so the first response is handled as a refresh.
     */
    public int initPage = 1;
    public int mPage = initPage;
    public int size = 10;
    public List<CouponBean> couponBeanList = new ArrayList<>();
    public SingleLiveEvent<Void> Event = new SingleLiveEvent<>();
    public ObservableField<String> phoneNumber = new ObservableField<>();

    public SelectCouponViewModel(Context application, AppRepository model) {
        super(application, model);
    }

    public BindingCommand backOnClickCommand =new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    public BindingCommand OnClickCommand =new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });

    /**
     * 使用优惠券列表
     */
    public void queryUserCoupon(final RefreshLayout refreshLayout, int couponState) {
        // Uses noProgressConsumer where the withdrawal screen uses progressConsumer; the
        // pull-to-refresh indicators stand in for a dialog here.
        api.queryUserCoupon(couponState,noProgressConsumer, new Consumer<BaseResponse<List<CouponBean>>>() {
            @Override
            public void accept(BaseResponse<List<CouponBean>> response) throws Exception {
                LogUtil.e("API", response.toString());
                if (200 == response.getCode()) {
                    List<CouponBean> data = response.getResult();
                    refreshOrLoad(refreshLayout,data);
                    LogUtil.e("API", String.valueOf(data));
                } else {
                    ToastUtils.showLong(response.getMessage());
                    // A failed response code still goes through the paging logic with null. On the
                    // first page this passes null to setNewData and marks the list as having no
                    // more data.
                    refreshOrLoad(refreshLayout,null);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("xurui", "throwable:" + throwable.getMessage());
                dismissDialog();
                ToastErrorMsg(throwable);
                ToastUtils.showLong("网络连接异常");
                // The error path never touches the adapter, so the items already shown stay in
                // place.
                errorRefreshOrLoad(refreshLayout);
            }
        }, noActionConsumer);
    }

    public void refreshOrLoad(RefreshLayout refreshLayout, List<CouponBean> data) {
        if (mPage == initPage) {
            refresh(refreshLayout, data);
        } else {
            loadMore(refreshLayout, data);
        }
    }

    public void errorRefreshOrLoad(RefreshLayout refreshLayout) {
        // The layout is optional, so every RefreshLayout call in this class is guarded against
        // null.
        if ( refreshLayout != null ) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    public void refresh(RefreshLayout refreshLayout, List<CouponBean> data) {
        couponItemAdapter.setNewData(data);
        if ( refreshLayout != null ) {
            refreshLayout.finishRefresh();
        }
        // An empty first page switches the footer to no-more-data. A non-empty one calls
        // resetNoMoreData, which lets loading more work again after an earlier page ran out.
        if (data == null || data.size() <= 0) {
            if ( refreshLayout != null ) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if ( refreshLayout != null ) {
                refreshLayout.resetNoMoreData();
            }
        }
    }

    public void loadMore(RefreshLayout refreshLayout, List<CouponBean> data) {
        // An empty page ends paging and appends nothing. A page with items stops the load
        // indicator and adds them after the existing ones.
        if (data == null || data.size() <= 0) {
            if ( refreshLayout != null ) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if ( refreshLayout != null ) {
                refreshLayout.finishLoadMore();
            }
            couponItemAdapter.addData(data);
        }
    }
}
