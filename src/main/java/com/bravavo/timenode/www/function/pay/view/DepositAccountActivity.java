/*
 * Shows the user's deposit balance and status and lets them pay or refund the deposit through
 * Alipay. Each time the screen resumes, it asks the view model to re-check the deposit. The result
 * arrives on checkRunUserDepositEvent, and its state code picks the label colour and the submit
 * button wording. A payDepositEvent carries an order string that zfbPay hands to the Alipay SDK on
 * a background thread; the result map comes back through mHandler on the main thread and becomes a
 * toast. A refundDepositEvent opens a confirmation dialog whose left button calls refundDeposit.
 */
package com.bravavo.timenode.www.function.pay.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alipay.sdk.app.PayTask;
import com.gyf.immersionbar.ImmersionBar;
import com.bravavo.timenode.www.BR;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.app.base.AppBaseActivity;
import com.bravavo.timenode.www.app.base.AppViewModelFactory;
import com.bravavo.timenode.www.data.bean.PayResult;
import com.bravavo.timenode.www.data.bean.RunUserDepositBean;
import com.bravavo.timenode.www.databinding.ActivityDepositAccountBinding;
import com.bravavo.timenode.www.function.pay.model.DepositAccountViewModel;
import com.bravavo.timenode.www.utils.LogUtil;
import com.bravavo.timenode.www.utils.MyDialogOpenUtils;

import java.util.Map;

import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;

/**
 * 个人中心->保证金账户
 */
public class DepositAccountActivity extends AppBaseActivity<ActivityDepositAccountBinding, DepositAccountViewModel> {


    @Override
    public DepositAccountViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        Utils.init(this);
        AppViewModelFactory factory = AppViewModelFactory.getInstance(this);
        return ViewModelProviders.of(this, factory).get(DepositAccountViewModel.class);
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .applySystemFits(true)
                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying on every resume, not only in initData, refreshes the balance after returning
        // from the Alipay screen or any other page.
        viewModel.checkRunUserDeposit();
    }

    @Override
    public void initViewObservable() {
        //保证金状态修改通知
        viewModel.checkRunUserDepositEvent.observe(this, new Observer<RunUserDepositBean>() {
            @Override
            public void onChanged(@Nullable RunUserDepositBean runUserDepositBean) {
                // The bean is used without a null check, so the view model must post a non-null
                // RunUserDepositBean on this event.
                binding.tvDeposit.setText(runUserDepositBean.getSurDepositAmt()+"元");
                viewModel.depositState.set("需缴纳:"+runUserDepositBean.getDepositAmt()+"元");
                // State 5 offers a refund and state 4 offers a top-up payment; every other value,
                // including unknown ones, falls back to grey with the plain pay label.
                if(runUserDepositBean.getState() == 5){
                    viewModel.depositStateColor.set(getColor(R.color.app_orange));
                    viewModel.submitButtonText.set("退还保证金");
                }else if(runUserDepositBean.getState() == 4){
                    viewModel.depositStateColor.set(getColor(R.color.app_red));
                    viewModel.submitButtonText.set("补缴保证金");
                }else{
                    viewModel.depositStateColor.set(getColor(R.color.text_gray_999999));
                    viewModel.submitButtonText.set("缴纳保证金");
                }
            }
        });

        //注册订单支付信息通知
        viewModel.payDepositEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String param) {
                //支付宝支付充值
                zfbPay(param);
            }
        });

        //退还保证金
        viewModel.refundDepositEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void param) {
                // The left button runs the refund; passing null as the last argument attaches no
                // action to the "稍后再来" button.
                MyDialogOpenUtils.openCommonDialog(DepositAccountActivity.this,
                        "立即退还",
                        "稍后再来",
                        "提示",
                        "退还保证金后无法进行接单！",
                        new MyDialogOpenUtils.LeftButtonOnClickListener() {
                            @Override
                            public void onClick() {
                                viewModel.refundDeposit();
                            }
                        },
                        null);
            }
        });
    }

    /**
     * A Handler built without a Looper binds to the thread that creates it, which is the main
     * thread here because field initialisers run while the activity is constructed; this is what
     * lets handleMessage show toasts.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj is the map returned by payV2, and the unchecked cast assumes that only
            // zfbPay posts to this handler.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            LogUtil.e("PAY", "支付回调：" + payResult.toString());
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                ToastUtils.showShort("支付成功");
            } else {
                // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                if (TextUtils.equals(resultStatus, "4000")) {
                    // Only 4000 and 6001 get a failure or cancel toast; any other non-9000 status
                    // ends without feedback.
                    ToastUtils.showShort("支付失败");
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    ToastUtils.showShort("取消支付");
                }
            }
        }
    };

    /**
     * 支付宝支付
     * @param orderInfo
     */
    public void zfbPay(final String orderInfo){
        // payV2 blocks until the user leaves the Alipay flow, so it runs on its own thread and
        // only the result map crosses back through mHandler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(DepositAccountActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                // what is set to 1 but handleMessage never reads it; the Message only carries the
                // result map to the main thread.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        // The thread is not kept or joined; it ends after posting its single message.
        payThread.start();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_deposit_account;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}
