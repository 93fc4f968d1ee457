/*
 * Runs a user's own order list: it fetches pages of orders filtered by state and offers
 * confirm-complete, cancel and delete for a single order. Every successful action removes the
 * matching row from `orderInfoList` and `ordersItemAdapter` at the same index. Paging uses
 * `mPage`: while it equals `initPage` a response replaces the list, after that it appends. Failed
 * actions show the server message, and network errors show a generic toast.
 */
package com.bravavo.timenode.www.function.home.model;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.bravavo.timenode.www.app.base.AppViewMode;
import com.bravavo.timenode.www.data.AppRepository;
import com.bravavo.timenode.www.data.bean.OrderInfo;
import com.bravavo.timenode.www.data.bean.PagesBase;
import com.bravavo.timenode.www.function.home.view.adapter.OrdersItemAdapter;
import com.bravavo.timenode.www.utils.LogUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class UserOrdersViewModel extends AppViewMode<AppRepository> {

    /**
     * Must be assigned before any response arrives, because refresh, loadMore and
     * delOrderRefreshUI use it directly. Its rows match orderInfoList index for index.
     */
    public OrdersItemAdapter ordersItemAdapter ;
    public int initPage = 1 ;
    /**
     * Next page to fetch. It only increments after a non-empty page, and it is never reset here,
     * so a caller that wants a fresh first page sets it back to initPage.
     */
    public int mPage = initPage ;
    public int size = 10 ;

    public List<OrderInfo> orderInfoList = new ArrayList<>() ;

    public SingleLiveEvent<List<OrderInfo>> refreshingOverEvent= new SingleLiveEvent<>();
    public SingleLiveEvent<Void> applyRanUserEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> emptyEvent = new SingleLiveEvent<>();

    public ObservableField<Integer> state = new ObservableField<>() ;
    public UserOrdersViewModel(Context application, AppRepository model) {
        super(application, model);
    }

    // 确认完成
    public void checkComplete(int orderId){
        // On a 200 response the order is dropped from the local list. Any other code shows
        // response.getMessage() and leaves the list unchanged.
        api.checkComplete(orderId, progressConsumer, new Consumer<BaseResponse<String>>() {
            @Override
            public void accept(BaseResponse<String> response) throws Exception {
                LogUtil.e("API",response.toString());
                if (200 ==  response.getCode() ){
                    LogUtil.e("API",response.getResult());
                    ToastUtils.showLong("确认完成成功！");
                    delOrderRefreshUI(orderId);

                } else {
                    ToastUtils.showLong(response.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("orderdev","throwable:"+throwable.getMessage());
                dismissDialog() ;
                ToastErrorMsg(throwable) ;
                ToastUtils.showLong("网络连接异常") ;
            }
        },actionConsumer);
    }

    // 取消订单
    public void cancelOrder(int orderId){
        // The same pattern as checkComplete: on success the row is removed, otherwise the server
        // message is shown.
        api.cancelOrder(orderId, progressConsumer, new Consumer<BaseResponse<String>>() {
            @Override
            public void accept(BaseResponse<String> response) throws Exception {
                LogUtil.e("API",response.toString());
                if (200 ==  response.getCode() ){
                    LogUtil.e("API",response.getResult());
                    ToastUtils.showLong("取消成功！");
                    delOrderRefreshUI(orderId);

                } else {
                    ToastUtils.showLong(response.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("orderdev","throwable:"+throwable.getMessage());
                dismissDialog() ;
                ToastErrorMsg(throwable) ;
                ToastUtils.showLong("网络连接异常") ;
            }
        },actionConsumer);
    }

    // 删除订单
    public void delOrder(int orderId){

        // A successful delete removes the row locally instead of reloading the page.
        api.delOrder(orderId, progressConsumer, new Consumer<BaseResponse<String>>() {
            @Override
            public void accept(BaseResponse<String> response) throws Exception {
                LogUtil.e("API",response.toString());
                if (200 ==  response.getCode() ){
                    LogUtil.e("API",response.getResult());
                    ToastUtils.showLong("删除成功！") ;
                    delOrderRefreshUI(orderId);

                } else {
                    ToastUtils.showLong(response.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("orderdev","throwable:"+throwable.getMessage());
                dismissDialog() ;
                ToastErrorMsg(throwable) ;
                ToastUtils.showLong("网络连接异常") ;
            }
        },actionConsumer);
    }
    // 删除订单后刷新
    public void delOrderRefreshUI(int orderId){
        // Removes the first row whose id matches and stops. If no row matches, both lists stay as
        // they are. Using the same index for both calls relies on the two lists being kept in
        // step.
        for (int i = 0; i < orderInfoList.size(); i++) {
            if (orderInfoList.get(i).getOrderId()==orderId){
                orderInfoList.remove(i) ;
                ordersItemAdapter.remove(i) ;
                break;
            }
        }
    }
    // 查询订单列表
    public void orderList(RefreshLayout refreshLayout , int state){

        // Unlike the order-taking screen, this query has no school filter, only page, size and
        // state.
        api.orderList(mPage, size, state, noProgressConsumer, new Consumer<BaseResponse<PagesBase<OrderInfo>>>() {
            @Override
            public void accept(BaseResponse<PagesBase<OrderInfo>> response) throws Exception {
                LogUtil.e("API",response.toString());
                if (200 ==  response.getCode() ){
                    PagesBase<OrderInfo> pagesBase ;
                    pagesBase= response.getResult() ;
                    // This local shadows the field, so the checks below apply to the records of
                    // this page only.
                    List<OrderInfo> orderInfoList ;
                    orderInfoList= pagesBase.getRecords() ;
                    if (orderInfoList!=null){
                        refreshOrLoad(refreshLayout,orderInfoList);
                        // Example: page 1 returns 10 records, so the list is replaced and mPage
                        // becomes 2. An empty page 2 then ends paging and leaves mPage at 2.
                        if (orderInfoList.size()>0) mPage ++ ;
                    } else {
                        errorRefreshOrLoad(refreshLayout);
                    }
                    LogUtil.e("API", String.valueOf(pagesBase.getRecords()));
                } else {
                    ToastUtils.showLong(response.getMessage()) ;
                    // A non-200 response counts as an empty page. On page 1 this clears the list
                    // and fires emptyEvent.
                    refreshOrLoad(refreshLayout,null);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("orderdev","throwable:"+throwable.getMessage());
                dismissDialog() ;
                ToastErrorMsg(throwable) ;
                ToastUtils.showLong("网络连接异常") ;
                // Stops both indicators without moving mPage, so a retry asks for the same page.
                errorRefreshOrLoad(refreshLayout);
            }
        },noActionConsumer);
    }


    // 刷新加载更多
    public void refreshOrLoad(RefreshLayout refreshLayout , List<OrderInfo> mOrderList){
        // 请求失败时传入 null，按空数据处理
        if (mOrderList == null) mOrderList = new ArrayList<>() ;
        // The choice rests only on mPage: equal to initPage means refresh, anything higher means
        // loadMore.
        if (mPage == initPage){
            refresh(refreshLayout,mOrderList);
        } else {
            loadMore(refreshLayout,mOrderList);
        }
    }


    // 刷新加载更多结束
    public void errorRefreshOrLoad(RefreshLayout refreshLayout){
        if (refreshLayout!=null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    // 下拉刷新
    public void refresh(RefreshLayout refreshLayout ,List<OrderInfo> mOrderList){
        // The field is cleared before refilling so it matches the adapter's new data from index 0.
        orderInfoList.clear();
        ordersItemAdapter.setNewData(mOrderList) ;
        orderInfoList.addAll(mOrderList);
        if (refreshLayout!=null)
            refreshLayout.finishRefresh();
        // An empty result fires emptyEvent and blocks further load-more. A non-empty one
        // re-enables it with resetNoMoreData.
        if (mOrderList.size()<=0) {
            emptyEvent.call() ;
            if (refreshLayout!=null)
                refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            if (refreshLayout!=null)
                refreshLayout.resetNoMoreData() ;
        }
    }

    // 上拉加载
    public void loadMore(RefreshLayout refreshLayout , List<OrderInfo> mOrderList){
        // An empty page marks the end of data. Otherwise the records are added to the adapter and
        // the field in the same order, which keeps their indices aligned.
        if (mOrderList.size()<=0){
            if (refreshLayout!=null)
                refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            if (refreshLayout!=null)
                refreshLayout.finishLoadMore();
            ordersItemAdapter.addData(mOrderList);
            orderInfoList.addAll(mOrderList);
        }

    }
}
