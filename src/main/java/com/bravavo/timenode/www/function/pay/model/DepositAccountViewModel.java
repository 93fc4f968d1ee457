/*
 * Drives a deposit screen: it queries the user's deposit record, keeps it, and lets the submit
 * button choose between raising a refund event and starting a deposit payment. Each network call
 * goes through the shared api with the base class's progress and completion consumers. A 200
 * response updates state or emits an event, and any error dismisses the dialog and shows two
 * toasts. A successful refund re-runs the query, so observers receive the fresh record.
 */
package com.bravavo.timenode.www.function.pay.model;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.bravavo.timenode.www.app.base.AppViewMode;
import com.bravavo.timenode.www.data.AppRepository;
import com.bravavo.timenode.www.data.bean.RunUserDepositBean;
import com.bravavo.timenode.www.utils.LogUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class DepositAccountViewModel extends AppViewMode<AppRepository> {
    private static final String TAG = "DepositAccountViewModel";
    /**
     * Carries the 'param' string from a successful depositPay response for the view to consume.
     */
    public SingleLiveEvent<String> payDepositEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<RunUserDepositBean> checkRunUserDepositEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> refundDepositEvent = new SingleLiveEvent<>();

    public DepositAccountViewModel(Context application, AppRepository repository) {
        super(application, repository);
    }

    public ObservableField<String> depositState = new ObservableField();
    public ObservableField<Integer> depositStateColor = new ObservableField();
    public ObservableField<String> submitButtonText = new ObservableField();
    /**
     * The last record from a successful checkRunUserDeposit. It stays null until then, and
     * submitOnClickCommand does nothing while it is null.
     */
    private RunUserDepositBean runUserDepositBean;

    public void checkRunUserDeposit() {
        api.checkRunUserDeposit(
                progressConsumer,
                new Consumer<BaseResponse<RunUserDepositBean>>() {
                    @Override
                    public void accept(BaseResponse<RunUserDepositBean> response) throws Exception {
                        LogUtil.e("API", response.toString());
                        // Only code 200 stores the record and emits it; any other code is only
                        // logged and leaves the previous record in place.
                        if (200 == response.getCode()) {
                            runUserDepositBean = response.getResult();
                            checkRunUserDepositEvent.setValue(runUserDepositBean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The progress dialog is dismissed explicitly here, then ToastErrorMsg and
                        // a generic network toast both run, so the user can see two messages for
                        // one failure.
                        LogUtil.e("appdev", "throwable:" + throwable.getMessage());
                        dismissDialog();
                        ToastErrorMsg(throwable);
                        ToastUtils.showLong("网络连接异常");
                    }
                }, actionConsumer);
    }

    public void refundDeposit() {
        api.refundDeposit(
                progressConsumer,
                new Consumer<BaseResponse<String>>() {
                    @Override
                    public void accept(BaseResponse<String> response) throws Exception {
                        LogUtil.e("API", response.toString());
                        if (200 == response.getCode()) {
                            // Re-querying after a successful refund refreshes runUserDepositBean,
                            // so the next submit click branches on the new state; the server
                            // message is toasted whatever the code.
                            checkRunUserDeposit();
                        }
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

    public void depositPay() {
        api.depositPay(
                1,
                progressConsumer,
                new Consumer<BaseResponse<HashMap<String, String>>>() {
                    @Override
                    public void accept(BaseResponse<HashMap<String, String>> response) throws Exception {
                        LogUtil.e("API", response.toString());
                        if (200 == response.getCode()) {
                            HashMap<String, String> hashMap = response.getResult();
                            // Only the 'param' entry of the result map is forwarded, so
                            // payDepositEvent receives null if the key is absent; the server
                            // message is toasted for success and failure alike.
                            String param = hashMap.get("param");
                            payDepositEvent.setValue(param);
                        }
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

    /**
     * 返回按钮
     */
    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });
    /**
     * 提交按钮
     */
    public BindingCommand submitOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (runUserDepositBean == null) {
                return;
            }
            // State 5 does not refund directly: it raises refundDepositEvent instead of calling
            // refundDeposit. State 4 and every other state both start depositPay and differ only
            // in the toast text.
            if (runUserDepositBean.getState() == 5) {
                ToastUtils.showShort("退还保证金");
                refundDepositEvent.call();
            } else if (runUserDepositBean.getState() == 4) {
                ToastUtils.showShort("补缴保证金");
                depositPay();
            } else {
                ToastUtils.showShort("缴纳保证金");
                depositPay();
            }
        }
    });

}
