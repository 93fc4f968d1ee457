/*
 * Backs the runner's order home screen by checking the runner's deposit status and turning pages
 * of orders into adapter and SmartRefreshLayout state. refresh replaces the adapter contents with
 * a first page, and loadMore appends a later page. An empty page switches the layout's footer to
 * "no more data", and a non-empty refresh clears that state so paging can resume. Both methods
 * accept a null layout, but ordersItemAdapter must be set first.
 */
package com.bravavo.timenode.www.function.home.model;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.bravavo.timenode.www.app.base.AppViewMode;
import com.bravavo.timenode.www.data.AppRepository;
import com.bravavo.timenode.www.data.bean.OrderInfo;
import com.bravavo.timenode.www.data.bean.RunUserDepositBean;
import com.bravavo.timenode.www.function.home.view.adapter.OrdersItemAdapter;
import com.bravavo.timenode.www.utils.LogUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class ReceivingOrderHomeViewModel extends AppViewMode<AppRepository> {


    /**
     * 转为界面展示的数据
     */
    public List<OrderInfo> orderInfoList = new ArrayList<>();

    public OrdersItemAdapter ordersItemAdapter;

    public SingleLiveEvent<List<OrderInfo>> refreshingOverEvent = new SingleLiveEvent<>();

    /**
     * Carries the deposit result to the view. It is set only for code 200, so other codes produce
     * no event and no toast.
     */
    public SingleLiveEvent<RunUserDepositBean> stateEvent = new SingleLiveEvent<>();

    public ObservableField<Integer> state = new ObservableField<>();


    public ReceivingOrderHomeViewModel(Context context, AppRepository repository) {
        super(context, repository);
    }


    public void checkRunUserDeposit() {
        api.checkRunUserDeposit( progressConsumer,
                new Consumer<BaseResponse<RunUserDepositBean>>() {
                    @Override
                    public void accept(BaseResponse<RunUserDepositBean> response) throws Exception {
                        LogUtil.e("API",response.toString());

                        if (200 == response.getCode()) {
                             RunUserDepositBean runUserDepositBean = response.getResult();
                             stateEvent.setValue(runUserDepositBean);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.e("xurui", "throwable:" + throwable.getMessage());
                        dismissDialog();
                        ToastErrorMsg(throwable);
                        ToastUtils.showLong("网络连接异常");
                    }
                }, actionConsumer);
    }

    /**
     * Replaces the adapter data even when the page is empty, which clears the list, and ends the
     * pull-to-refresh. An empty page marks no more data. A non-empty page resets that flag so
     * load-more works again after an earlier end.
     */
    public void refresh  (RefreshLayout refreshLayout, List<OrderInfo> list) {

        ordersItemAdapter.setNewData(list);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (list.size() <= 0) {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.resetNoMoreData();
            }
        }
    }

    /**
     * An empty page marks no more data and leaves the adapter unchanged. A non-empty page ends the
     * load-more spinner and appends its orders after the existing ones.
     */
    public void loadMore  (RefreshLayout refreshLayout, List<OrderInfo> list) {
        if (list.size() <= 0) {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
            ordersItemAdapter.addData(list);
        }
    }
}
