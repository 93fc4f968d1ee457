/*
 * Loads one order by id and shows it through the shared OrdersItemAdapter as a one-item list. It
 * also runs the actions on that order for the person who placed it (confirm completion, cancel,
 * delete) and for the person who took it (accept, cancel acceptance, finish, delete). On success,
 * state-changing actions call orderDetail again with the same id so the screen shows the server's
 * latest state. The two delete actions close the screen instead. Every request shares one failure
 * handler, and the view must assign ordersItemAdapter before the first successful load, because
 * refresh uses it.
 */
package com.bravavo.timenode.www.function.home.model;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.bravavo.timenode.www.app.base.AppViewMode;
import com.bravavo.timenode.www.data.AppRepository;
import com.bravavo.timenode.www.data.bean.OrderInfo;
import com.bravavo.timenode.www.function.home.view.adapter.OrdersItemAdapter;
import com.bravavo.timenode.www.utils.LogUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class OrderDetailViewModel extends AppViewMode<AppRepository> {

    /**
     * The last order loaded; null until orderDetail first succeeds.
     */
    public OrderInfo result;

    /**
     * Assigned by the view; refresh uses it without a null check.
     */
    public OrdersItemAdapter ordersItemAdapter;

    /**
     * refresh raises either successEvent or emptyEvent, depending on the size of the list it
     * receives.
     */
    public SingleLiveEvent<Void> successEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> emptyEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> copyOrderNumberEvent = new SingleLiveEvent<>();

    public BindingCommand backOnClickCommand;
    public BindingCommand copyOrderNumberOnClickCommand;

    public ObservableField<String> ziduan = new ObservableField<>();



    /**
     * 起始页
     */
    public int initPage = 1;
    public int mPage = initPage;
    public int size = 10;
    /**
     * 转为界面展示的数据
     */
    public List<OrderInfo> orderInfoList;


    public OrderDetailViewModel(Context context, AppRepository model) {
        super(context, model);

        orderInfoList = new ArrayList<>();
        // Closes the detail screen.
        backOnClickCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                finish();
            }
        });
        // Only raises an event; the view does the clipboard work using the loaded order.
        copyOrderNumberOnClickCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                copyOrderNumberEvent.call();
            }
        });
    }


    /**
     * 详情
     */
    public void  orderDetail(final int orderId){

        // On code 200 the list is replaced with the returned order and pushed through refresh. On
        // any other code the server message is shown and the previous contents stay on screen.
        api.orderDetail(orderId, progressConsumer,
                new Consumer<BaseResponse<OrderInfo>>() {
                    @Override
                    public void accept(BaseResponse<OrderInfo> response) throws Exception {
                        LogUtil.e("API",response.toString());
                        if (200 == response.getCode()) {
                            orderInfoList.clear();
                            result = response.getResult();
                            orderInfoList.add(result);
                            if (orderInfoList != null) {
                                refresh(orderInfoList);
                            }
                            LogUtil.e("API",result.toString());
                        }  else {
                            ToastUtils.showLong(response.getMessage());
                        }

                    }
                }, new Consumer<Throwable>() {
                    // Failure handling used by every request in this class: log the message, close
                    // the progress dialog, show the error derived from the throwable and then a
                    // generic network toast.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.e("xurui", "throwable:" + throwable.getMessage());
                        dismissDialog();
                        ToastErrorMsg(throwable);
                        ToastUtils.showLong("网络连接异常");
                    }
                }, actionConsumer);
    }
    //确认完成
    public void  checkComplete(final int orderId){

        // Confirms completion for the given order. On success it reloads that same id, so the
        // displayed status updates without leaving the screen.
        api.checkComplete(orderId, progressConsumer,
                new Consumer<BaseResponse<String>>() {
                    @Override
                    public void accept(BaseResponse<String> response) throws Exception {
                        LogUtil.e("API",response.toString());
                        if (200 == response.getCode()) {

                            LogUtil.e("API",response.getResult());
                            ToastUtils.showLong("确认完成成功！");
                            orderDetail(orderId);

                        }  else {
                            ToastUtils.showLong(response.getMessage());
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

    //取消订单
    public void cancelOrder(final int id) {
        // Cancels the order. Success toasts and reloads the detail; any other code shows the
        // server's message.
        api.cancelOrder(id, progressConsumer,
                new Consumer<BaseResponse<String>>() {
                    @Override
                    public void accept(BaseResponse<String> response) throws Exception {
                        LogUtil.e("API", response.toString());
                        if (200 == response.getCode()) {
                            LogUtil.e("API", response.getResult());
                            ToastUtils.showLong("取消成功！");
                            orderDetail(id);
                        } else {
                            ToastUtils.showLong(response.getMessage());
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

    //删除订单
    public void delOrder(final int id) {
        // Deletes the order. Success closes the screen, because there is no order left to reload.
        api.delOrder(id, progressConsumer,
                new Consumer<BaseResponse<String>>() {
                    @Override
                    public void accept(BaseResponse<String> response) throws Exception {
                        LogUtil.e("API", response.toString());
                        if (200 == response.getCode()) {

                            LogUtil.e("API", response.getResult());
                            ToastUtils.showLong("删除成功！");
                            finish();

                        } else {
                            ToastUtils.showLong(response.getMessage());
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
     * 接单
     *
     */
    public void recvOrder(final int id) {

        // Accepts the order as the runner. Success toasts and reloads; other codes show fixed text
        // rather than the server message.
        api.recvOrder(id, progressConsumer,
                new Consumer<BaseResponse<String>>() {
                    @Override
                    public void accept(BaseResponse<String> response) throws Exception {
                        LogUtil.e("API", response.toString());
                        if (200 == response.getCode()) {

                            LogUtil.e("API", response.getResult());
                            ToastUtils.showLong("接单成功！");
                            orderDetail(id);

                        } else {
                            ToastUtils.showLong("接口数据错误！");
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
     * 取消接单
     *
     */
    public void recvCancelOrder(final int id) {

        // Withdraws the runner's acceptance and reloads on success; other codes show a fixed
        // failure toast.
        api.recvCancelOrder(id, progressConsumer,
                new Consumer<BaseResponse<String>>() {
                    @Override
                    public void accept(BaseResponse<String> response) throws Exception {
                        LogUtil.e("API", response.toString());
                        if (200 == response.getCode()) {

                            LogUtil.e("API", response.getResult());
                            ToastUtils.showLong("取消成功！");
                            orderDetail(id);
                        } else {
                            ToastUtils.showLong("取消失败！");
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
     * 完成接单
     *
     */
    public void recvOrderEnd(final int id) {

        // Marks the runner's work finished. Success reloads the detail with no toast; other codes
        // show the fixed failure text "取消失败！".
        api.recvOrderEnd(id, progressConsumer,
                new Consumer<BaseResponse<String>>() {
                    @Override
                    public void accept(BaseResponse<String> response) throws Exception {
                        LogUtil.e("API", response.toString());
                        if (200 == response.getCode()) {

                            LogUtil.e("API", response.getResult());
                            orderDetail(id);
                        } else {
                            ToastUtils.showLong("取消失败！");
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
     * 接单删除
     *
     */
    public void recvDelOrder(final int id) {

        // Runner-side delete: closes the screen on success and shows a fixed failure toast
        // otherwise.
        api.recvDelOrder(id, progressConsumer,
                new Consumer<BaseResponse<String>>() {
                    @Override
                    public void accept(BaseResponse<String> response) throws Exception {
                        LogUtil.e("API", response.toString());
                        if (200 == response.getCode()) {

                            LogUtil.e("API", response.getResult());
                            ToastUtils.showLong("删除成功！");
                            finish();
                        } else {
                            ToastUtils.showLong("删除失败！");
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
     * Hands the list to the adapter, then signals emptyEvent for an empty list and successEvent
     * otherwise. orderDetail always passes exactly one element, so on that path it always signals
     * successEvent.
     */
    public void refresh  (List<OrderInfo> list) {

        ordersItemAdapter.setNewData(list);
        if (list.size() <= 0) {
            emptyEvent.call();
        } else {
            successEvent.call();
        }
    }
}
