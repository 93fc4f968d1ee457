/*
 * Runs the order payment screen. It loads the order's amounts and remaining time, keeps a
 * minute:second countdown going through a Handler, requests payment parameters for the chosen pay
 * type and hands them to the view, and offers helpers that launch Alipay or WeChat payment.
 * payOrderQry fills the bound amount fields and starts the countdown. Each handled message calls
 * downingSecond, which reschedules itself once per second until the time runs out. orderNo,
 * orderId and payType are public fields that the caller sets before the pay button is used.
 */
package com.bravavo.timenode.www.function.pay.model;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import androidx.databinding.ObservableField;

import com.alipay.sdk.app.PayTask;
import com.bravavo.timenode.www.app.base.AppViewMode;
import com.bravavo.timenode.www.data.AppRepository;
import com.bravavo.timenode.www.data.bean.PayBean;
import com.bravavo.timenode.www.data.bean.WeChatPayResult;
import com.bravavo.timenode.www.utils.LogUtil;
import com.bravavo.timenode.www.utils.SpUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class OrderPayViewModel extends AppViewMode<AppRepository> {
    public SingleLiveEvent<String> backEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<String> payEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> downingTimeEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<PayBean> payOrderQryEvent = new SingleLiveEvent<>();
    /**
     * This value is not sent to the server here. orderPay writes it to SpUtil on success, so it
     * should be set before paying, or 0 is stored.
     */
    public int orderId;
    public String orderNo;
    public int payType = 1;

    public OrderPayViewModel(Context application, AppRepository repository) {
        super(application, repository);
        // Placeholder text matching the initial intMinute and intSecond values until payOrderQry
        // replaces them.
        minute.set("29");
        second.set("59");
    }

    public void payOrderQry(final String orderNo) {
        api.payOrderQry(
                orderNo,
                progressConsumer,
                new Consumer<BaseResponse<PayBean>>() {
                    @Override
                    public void accept(BaseResponse<PayBean> response) throws Exception {
                        LogUtil.e("API", response.toString());
                        if (200 == response.getCode()) {
                            PayBean payBean = response.getResult();
                            payOrderQryEvent.setValue(payBean);
                            // Amounts are formatted for display with the yuan suffix and a
                            // deduction label, while oriOrderAmt is left as a bare number.
                            orderAmt.set(payBean.getOrderAmt() + "元");
                            oriOrderAmt.set(payBean.getOriOrderAmt() + "");
                            couponAmt.set("抵扣" + payBean.getCouponAmt() + "元");
                            mViewModelHandler.sendEmptyMessage(0);// 发送消息，启动倒计时
                            // lastSecond is split into minutes and seconds: for example, 125 gives
                            // intMinute 2 and intSecond 5. These first texts are unpadded ("2" and
                            // "5") until downingSecond pads them.
                            intSecond = payBean.getLastSecond() % 60;
                            intMinute = payBean.getLastSecond() / 60;//秒转分钟
                            second.set(intSecond + "");
                            minute.set(intMinute + "");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.e("appdev", "throwable:" + throwable.getMessage());
                        dismissDialog();
                        ToastErrorMsg(throwable);
                        ToastUtils.showLong("网络连接异常");
                    }
                }, actionConsumer);
    }

    public void orderPay(final String orderNo, int payType) {
        api.orderPay(
                orderNo,
                payType,
                progressConsumer,
                new Consumer<BaseResponse<HashMap<String, String>>>() {
                    @Override
                    public void accept(BaseResponse<HashMap<String, String>> response) throws Exception {
                        LogUtil.e("API", response.toString());
                        if (200 == response.getCode()) {
                            HashMap<String, String> hashMap = response.getResult();
                            String param = hashMap.get("param");
                            // On success, the order number and the current orderId field are saved
                            // to SpUtil before payEvent carries the 'param' string to the view; a
                            // non-200 code only shows the server message.
                            SpUtil.writeString("orderNo", orderNo);
                            SpUtil.writeInt("orderId", orderId);
                            payEvent.setValue(param);
                        } else
                            ToastUtils.showLong(response.getMessage());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.e("appdev", "throwable:" + throwable.getMessage());
                        dismissDialog();
                        ToastErrorMsg(throwable);
                        ToastUtils.showLong("网络连接异常");
                    }
                }, actionConsumer);
    }

    public void payResultQry(String orderNo) {
        api.payResultQry(orderNo,
                progressConsumer,
                new Consumer<BaseResponse<HashMap<String, String>>>() {
                    @Override
                    public void accept(BaseResponse<HashMap<String, String>> response) throws Exception {
                        LogUtil.e("API", response.toString());
                        if (200 == response.getCode()) {
                            HashMap<String, String> hashMap = response.getResult();
                            String payState = hashMap.get("payState");
                            if ("0".equals(payState)) {
                            } else if ("1".equals(payState)) {
                            }
                        } else {
                            ToastUtils.showLong("接口数据错误！");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.e("appdev", "throwable:" + throwable.getMessage());
                        dismissDialog();
                        ToastErrorMsg(throwable);
                        ToastUtils.showLong("网络连接异常");
                    }
                }, actionConsumer);
    }

    public ObservableField<String> minute = new ObservableField();
    public ObservableField<String> second = new ObservableField();
    public ObservableField<String> orderAmt = new ObservableField();

    public ObservableField<String> oriOrderAmt = new ObservableField();
    public ObservableField<String> couponAmt = new ObservableField();

    /**
     * 支付按钮
     */
    public BindingCommand payOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Uses the public fields rather than arguments, so orderNo and payType must already be
            // set; payType defaults to 1.
            orderPay(orderNo, payType);
        }
    });

    /**
     * 返回按钮
     */
    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            backEvent.call();
        }
    });

    /**
     * One countdown tick: it shows intSecond zero-padded, then decrements it. If a previous tick
     * left intSecond at -1, it wraps to 59 and takes one from intMinute. If that makes intMinute
     * -1, the time is over: pending ticks are removed, both fields show 00 and no further tick is
     * scheduled. Example: at 1:00 a tick shows 00 and leaves -1, and the next tick wraps to 0:59.
     * At 0:00 the tick after the one showing 00 expires the order.
     */
    public void downingSecond() {
        if (intSecond == -1) {
            intSecond = 59;
            intMinute--;
            if (intMinute == -1) {
                mViewModelHandler.removeMessages(0);
                second.set("00");
                minute.set("00");
                ToastUtils.showLong("订单已失效!");
                LogUtil.e("TIME", "订单已失效");
                return;
            }
            if (intMinute < 10)
                minute.set("0" + intMinute);
            else
                minute.set("" + intMinute);
        }
        // The next tick is scheduled before the text is updated. Only the expiry branch above
        // returns early, and that return is what ends the loop.
        mViewModelHandler.sendEmptyMessageDelayed(0, 1000);
        if (intSecond < 10)
            second.set("0" + intSecond);
        else
            second.set("" + intSecond);
        intSecond--;
    }

    /**
     * Counters shared by payOrderQry, downingSecond and the handler. They start at 29:59 and are
     * overwritten from the server's lastSecond.
     */
    public int intSecond = 59;
    public int intMinute = 29;
    /**
     * Created with the no-argument constructor, so the handler is bound to the looper of the
     * thread that builds the ViewModel. Each message runs one tick unless both counters are
     * already negative.
     */
    public Handler mViewModelHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (intSecond < 0 && intMinute < 0) {
                LogUtil.e("TIME", "mViewModelHandler:---else");
            } else {
                downingSecond();
            }
        }
    };

    @Override
    protected void onCleared() {
        super.onCleared();
        // Drops pending ticks, so the self-rescheduling countdown stops once the ViewModel is
        // cleared.
        mViewModelHandler.removeCallbacksAndMessages(null);
    }

    /**
     * payV2 blocks until the Alipay flow returns, so it runs on a new thread. The result map is
     * posted to the caller's handler as a message with what set to 1, and the caller has to handle
     * it there.
     */
    public void zfbPay(final Activity context, final String orderInfo, final Handler handler) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(context);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Copies the server-issued WeChat fields one to one into a PayReq and sends it through the
     * given IWXAPI; nothing here waits for the outcome.
     */
    public void weCharPay(IWXAPI api, WeChatPayResult result) {
        PayReq request = new PayReq();
        request.appId = result.getAppId();
        request.partnerId = result.getPartnerId();
        request.prepayId = result.getPrepayId();
        request.nonceStr = result.getNonceStr();
        request.timeStamp = result.getTimeStamp();
        request.packageValue = result.getPackageValue();
        request.sign = result.getSign();
        api.sendReq(request);
    }
}
