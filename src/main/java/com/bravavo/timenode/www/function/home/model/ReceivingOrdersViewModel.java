/*
 * Drives an order-taking screen: it queries a paged list of orders for the school cached in SpUtil
 * and lets the user accept, cancel, complete or delete an order. Each action goes through `api`
 * with RxJava consumers and, on a 200 response, removes that order from both `orderInfoList` and
 * `ordersItemAdapter` at the same index. List responses go through refreshOrLoad, which replaces
 * the list while `mPage` still equals `initPage` and appends after that. Results are signalled to
 * the view through the SingleLiveEvent fields and through the passed RefreshLayout.
 */
package com.bravavo.timenode.www.function.home.model;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.bravavo.timenode.www.app.base.AppViewMode;
import com.bravavo.timenode.www.data.AppRepository;
import com.bravavo.timenode.www.data.bean.OrderInfo;
import com.bravavo.timenode.www.data.bean.PagesBase;
import com.bravavo.timenode.www.data.bean.RunUserDepositBean;
import com.bravavo.timenode.www.data.bean.SchoolBean;
import com.bravavo.timenode.www.function.home.view.adapter.OrdersItemAdapter;
import com.bravavo.timenode.www.utils.LogUtil;
import com.bravavo.timenode.www.utils.SpUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 接单
 * */
public class ReceivingOrdersViewModel extends AppViewMode<AppRepository> {

    /**
     * Must be assigned by the view before any list response or order action completes, because
     * refresh, loadMore and delOrderRefreshUI call it without a null check. Its rows are kept in
     * the same order as orderInfoList.
     */
    public OrdersItemAdapter ordersItemAdapter ;
    public int initPage = 1 ;
    /**
     * Next page to request. It starts at initPage and is only incremented after a non-empty page
     * arrives, so a value equal to initPage means the next result replaces the list. Nothing here
     * resets it, so a pull-to-refresh caller has to set it back to initPage itself.
     */
    public int mPage = initPage ;
    public int size = 10 ;

    /**
     * Mirrors the adapter's rows index for index, which lets delOrderRefreshUI use one index to
     * remove from both.
     */
    public List<OrderInfo> orderInfoList = new ArrayList<>() ;

    public SingleLiveEvent<List<OrderInfo>> refreshingOverEvent= new SingleLiveEvent<>();
    public SingleLiveEvent<Void> applyRanUserEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> emptyEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> selectSchoolEvent = new SingleLiveEvent<>() ;

    public ObservableField<Integer> state = new ObservableField<>() ;
    public ReceivingOrdersViewModel(Context application, AppRepository model) {
        super(application, model);
    }

    // 查询是否为跑腿员
    public void checkRunUserDeposit(){

        // Only state 0 in a 200 response fires applyRanUserEvent. Any other state, or any other
        // code, is ignored without feedback.
        api.checkRunUserDeposit(progressConsumer,new Consumer<BaseResponse<RunUserDepositBean>>() {
            @Override
            public void accept(BaseResponse<RunUserDepositBean> response) throws Exception {
                LogUtil.e("API",response.toString());
                if (200 ==  response.getCode() ){
                    if (response.getResult().getState()==0){
                        applyRanUserEvent.call();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Every error consumer in this class dismisses the dialog, passes the throwable to
                // ToastErrorMsg and then shows a generic network-error toast.
                LogUtil.e("orderdev","throwable:"+throwable.getMessage());
                dismissDialog() ;
                ToastErrorMsg(throwable) ;
                ToastUtils.showLong("网络连接异常") ;
            }
        },actionConsumer);
    }


    // 接单
    public void recvOrder(int orderId){
        api.recvOrder(orderId, progressConsumer, new Consumer<BaseResponse<String>>() {
            @Override
            public void accept(BaseResponse<String> response) throws Exception {
                LogUtil.e("API",response.toString());
                if (200 ==  response.getCode() ){
                    LogUtil.e("API",response.getResult());
                    // 刷新UI
                    ToastUtils.showLong("接单成功！") ;
                    // The accepted order leaves this list locally, without another request to the
                    // server.
                    delOrderRefreshUI(orderId);

                } else {
                    ToastUtils.showLong("接口数据错误！") ;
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


    // 取消接单
    public void recvCancelOrder(int orderId){
        api.recvCancelOrder(orderId, progressConsumer, new Consumer<BaseResponse<String>>() {
            @Override
            public void accept(BaseResponse<String> response) throws Exception {
                LogUtil.e("API",response.toString());
                if (200 ==  response.getCode() ){
                    LogUtil.e("API",response.getResult());
                    // 刷新UI
                    ToastUtils.showLong("取消成功！") ;
                    delOrderRefreshUI(orderId);

                } else {
                    ToastUtils.showLong("取消失败！") ;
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

    // 完成订单
    public void recvOrderEnd(int orderId){
        api.recvOrderEnd(orderId, progressConsumer, new Consumer<BaseResponse<String>>() {
            @Override
            public void accept(BaseResponse<String> response) throws Exception {
                LogUtil.e("API",response.toString());
                if (200 ==  response.getCode() ){
                    LogUtil.e("API",response.getResult());
                    // 刷新UI
                    delOrderRefreshUI(orderId);

                } else {
                    ToastUtils.showLong("取消失败！") ;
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
    public void recvDelOrder(int orderId){
        api.recvDelOrder(orderId, progressConsumer, new Consumer<BaseResponse<String>>() {
            @Override
            public void accept(BaseResponse<String> response) throws Exception {
                LogUtil.e("API",response.toString());
                if (200 ==  response.getCode() ){
                    LogUtil.e("API",response.getResult());
                    // 刷新UI
                    ToastUtils.showLong("删除成功！") ;
                    delOrderRefreshUI(orderId) ;
                } else { ToastUtils.showLong("删除失败！") ;}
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


    // 查询接单列表 ( 地址 、状态 )
    public void recvOrderList(RefreshLayout refreshLayout , int state){
        // The school comes from the cached selection. With no cache, or a cached id of 0, schoolId
        // stays 0.
        SchoolBean schoolBean = (SchoolBean) SpUtil.readObject("userSelectSchoolCache",null);
        int schoolId = 0 ;
        if (schoolBean!=null){
            schoolId = schoolBean.getSchoolId() ;
        }
        if (schoolBean == null || schoolId == 0 ){
            // The view is asked to pick a school, but the request below is still sent with
            // schoolId 0.
            selectSchoolEvent.call() ;
        }
        // List queries pass the no-progress and no-action consumers, while the per-order actions
        // pass progressConsumer and actionConsumer.
        api.recvOrderList(mPage, size, schoolId, state, noProgressConsumer, new Consumer<BaseResponse<PagesBase<OrderInfo>>>() {
            @Override
            public void accept(BaseResponse<PagesBase<OrderInfo>> response) throws Exception {
                LogUtil.e("API",response.toString());
                if (200 ==  response.getCode() ){
                    PagesBase<OrderInfo> pagesBase ;
                    pagesBase= response.getResult() ;
                    if (pagesBase!=null) {
                        // This local shadows the field, so the size check below counts only the
                        // records of this page.
                        List<OrderInfo> orderInfoList ;
                        orderInfoList= pagesBase.getRecords() ;
                        if (orderInfoList!=null){
                            refreshOrLoad(refreshLayout,orderInfoList);
                            // A page with records moves mPage forward. An empty page leaves it
                            // unchanged and ends paging through loadMore.
                            if (orderInfoList.size()>0) mPage ++ ;
                        } else {
                            errorRefreshOrLoad(refreshLayout);
                        }
                        LogUtil.e("API", String.valueOf(pagesBase.getRecords()));
                    } else {
                        ToastUtils.showLong("数据错误！");
                        errorRefreshOrLoad(refreshLayout);
                    }

                } else {
                    ToastUtils.showLong(response.getMessage()) ;
                    // A non-200 response is handled as an empty page. On the first page this
                    // clears the list and fires emptyEvent.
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
                // mPage is not changed here, so a retry requests the same page again.
                errorRefreshOrLoad(refreshLayout);
            }
        },noActionConsumer);
    }

    // 刷新删除接单后页面删除订单
    public void delOrderRefreshUI(int orderId){
        // Linear search that removes only the first row with a matching id. If no row matches,
        // nothing changes. It breaks right after the removal, so the shifted indices are never
        // visited.
        for (int i = 0; i < orderInfoList.size(); i++) {
            if (orderInfoList.get(i).getOrderId()==orderId){
                orderInfoList.remove(i) ;
                ordersItemAdapter.remove(i) ;
                break;
            }
        }
    }


    // 刷新加载更多
    public void refreshOrLoad(RefreshLayout refreshLayout , List<OrderInfo> mOrderList){
        // 请求失败时传入 null，按空数据处理
        if (mOrderList == null) mOrderList = new ArrayList<>() ;
        // Example: the first call runs with mPage 1 and goes to refresh; 10 records make mPage 2.
        // The next call fetches page 2 and goes to loadMore.
        if (mPage == initPage){
            refresh(refreshLayout,mOrderList);
        } else {
            loadMore(refreshLayout,mOrderList);
        }
    }


    // 刷新加载更多结束
    public void errorRefreshOrLoad(RefreshLayout refreshLayout){
        // Stops both indicators, because this path does not know whether a refresh or a load-more
        // started it. A null layout is ignored.
        if (refreshLayout!=null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    // 下拉刷新
    public void refresh(RefreshLayout refreshLayout , List<OrderInfo> mOrderList){
        // The field is cleared and refilled with the new page, and the adapter gets the same list,
        // so both start again from index 0.
        orderInfoList.clear();
        ordersItemAdapter.setNewData(mOrderList) ;
        orderInfoList.addAll(mOrderList);
        if (refreshLayout!=null)
            refreshLayout.finishRefresh();
        if (mOrderList.size()<=0) {
            // An empty first page fires emptyEvent and disables load-more. A non-empty page
            // enables it again.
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
        // An empty page ends paging. Otherwise the records are appended to the adapter and to the
        // field in the same order, which keeps their indices aligned.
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

    /**
     * Appends one OrderInfo with fixed field values to the given list. Nothing in this class calls
     * it.
     */
    public void addTestData(List<OrderInfo> orderInfoList){
        OrderInfo orderInfo ;
        orderInfo=new OrderInfo() ;
        orderInfo.setSexType(1);
        orderInfo.setBuyFee(5.0);
        orderInfo.setAppealState(0);
        orderInfo.setCreateTime("2021-08-16 17:20:00");
        orderInfo.setDeliveryTime("20210816202000");
        orderInfo.setDeliveryType(1);
        orderInfo.setOrderState(1);
        orderInfo.setOrderUserId(32);
        orderInfo.setOrderUserNickName("测试名称");
        orderInfoList.add(orderInfo) ;
    }
}
