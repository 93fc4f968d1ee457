/*
 * Shows the outcome of a payment. payResultQry reads the order's payState from the server into
 * payResult and resultEvent, and the two bottom buttons change meaning by that value. With state 1
 * they lead to the home screen and to the order view; with any other state they raise events for
 * contacting support and for paying again. The back button opens MainActivity rather than just
 * closing the screen.
 */
package com.bravavo.timenode.www.function.pay.model;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.bravavo.timenode.www.app.base.AppViewMode;
import com.bravavo.timenode.www.data.AppRepository;
import com.bravavo.timenode.www.function.home.view.MainActivity;
import com.bravavo.timenode.www.utils.LogUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class PayResultViewModel extends AppViewMode<AppRepository> {
    private static final String TAG = "PayResultViewModel";
    public SingleLiveEvent<String> resultEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> payAgainEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> kfEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> seeOrderEvent = new SingleLiveEvent<>();

    /**
     * Starts at 1, so until a query succeeds both buttons act as they do for state 1.
     */
    public ObservableField<Integer> payResult = new ObservableField<>(1);

    public PayResultViewModel(Context application, AppRepository repository) {
        super(application, repository);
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
                            // payState is parsed to an int for the button logic and is also
                            // emitted unchanged as a string for the view.
                            payResult.set(Integer.parseInt(payState));
                            resultEvent.setValue(payState);
                        } else {
                            ToastUtils.showLong(response.getMessage());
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

    /**
     * 返回按钮
     */
    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(MainActivity.class);
        }
    });
    /**
     * 左按钮
     */
    public BindingCommand leftButtonOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Only the exact value 1 counts as the first case; any other parsed state, such as 0,
            // switches this button to the support event.
            if (payResult.get() == 1) {
                ToastUtils.showShort("返回首页");
                startActivity(MainActivity.class);
            } else {
                ToastUtils.showShort("联系客服");
                kfEvent.call();
            }
        }
    });

    /**
     * 右按钮
     */
    public BindingCommand rightButtonOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Mirrors the left button: state 1 opens the order view through seeOrderEvent, and any
            // other state raises payAgainEvent.
            if (payResult.get() == 1) {
                ToastUtils.showShort("查看订单");
                seeOrderEvent.call();
            } else {
                ToastUtils.showShort("重新支付");
                payAgainEvent.call();
            }
        }
    });
}
