/*
 * Pays for one order, identified by orderNo and orderId from the launching intent, through either
 * Alipay or WeChat Pay. initData stores those keys on the view model, requests the order's pay
 * info, and maps radio selections to payType 1 (Alipay) or 2 (WeChat). When the view model emits
 * payEvent with pay parameters, payType decides the path: the view model's Alipay call, whose
 * result returns through mHandler, or a WeChat call made with the parsed JSON. An Alipay success
 * or failure opens PayResulttActivity for a result, and a result code of 100 from there runs
 * orderPay again with the same order and method.
 */
package com.bravavo.timenode.www.function.pay.view;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.gyf.immersionbar.ImmersionBar;
import com.bravavo.timenode.www.BR;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.app.base.AppBaseActivity;
import com.bravavo.timenode.www.app.base.AppViewModelFactory;
import com.bravavo.timenode.www.data.bean.PayBean;
import com.bravavo.timenode.www.data.bean.PayResult;
import com.bravavo.timenode.www.data.bean.WeChatPayResult;
import com.bravavo.timenode.www.databinding.ActivityOrderPayBinding;
import com.bravavo.timenode.www.function.pay.model.OrderPayViewModel;
import com.bravavo.timenode.www.utils.GetJsonDataUtil;
import com.bravavo.timenode.www.utils.LogUtil;
import com.bravavo.timenode.www.utils.MyDialogOpenUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;

/**
 * 订单支付
 */
public class OrderPayActivity extends AppBaseActivity<ActivityOrderPayBinding,OrderPayViewModel> {
    /**
     * 微信支付api
     */
    private IWXAPI api;

    @Override
    public OrderPayViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        Utils.init(this);
        AppViewModelFactory factory = AppViewModelFactory.getInstance(this);
        return ViewModelProviders.of(this, factory).get(OrderPayViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .applySystemFits(true)
                .init();
        // The instance is kept in a field because the WeChat branch of payEvent passes it to
        // weCharPay.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // orderNo taken from these extras is used both for the info query below and for any later
        // retry in onActivityResult.
        Bundle bundle = this.getIntent().getExtras();
        viewModel.orderNo = bundle.getString("orderNo");
        viewModel.orderId = bundle.getInt("orderId");
        LogUtil.e("PAY","orderNo:"+viewModel.orderNo);
        //加载信息回显
        viewModel.payOrderQry(viewModel.orderNo);
        // The button is checked before the listener is attached, so this first check does not set
        // payType; the view model's initial value stays in effect until the user changes the
        // selection.
        binding.rbZfb.setChecked(true);
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id matching neither case leaves payType unchanged.
                switch (checkedId) {
                    case R.id.rb_wechat:
                        LogUtil.e("PAY","微信支付:");
                        viewModel.payType = 2;
                        break;
                    case R.id.rb_zfb:
                        LogUtil.e("PAY","支付宝支付:");
                        viewModel.payType = 1;
                        break;

                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        //注册订单支付信息通知
        viewModel.payEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String param) {
                LogUtil.e("PAY","支付参数："+param);
                // Any payType other than 1 takes the WeChat branch.
                if(viewModel.payType == 1){
                    //支付宝支付
                    viewModel.zfbPay(OrderPayActivity.this,param,mHandler);
                }else {
                    //微信支付
                    WeChatPayResult weChatPayResult = GetJsonDataUtil.payResultJsonToData(param);
                    viewModel.weCharPay(api,weChatPayResult);
                }
            }
        });

        //订单支付信息查询结果
        viewModel.payOrderQryEvent.observe(this, new Observer<PayBean>() {
            @Override
            public void onChanged(@Nullable PayBean payBean) {
                binding.tvOriginalPayMoney.getPaint().setAntiAlias(true);//抗锯齿
                // setFlags replaces the paint's existing flags, which is why ANTI_ALIAS_FLAG is
                // set again alongside the strike-through.
                binding.tvOriginalPayMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //设置中划线并加清晰
            }
        });

        //放弃缴纳订单确认
        viewModel.backEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String param) {
                // The left button abandons payment and finishes the screen; the null listener
                // attaches no action to "继续支付".
                MyDialogOpenUtils.openCommonDialog(OrderPayActivity.this,
                        "放弃支付",
                        "继续支付",
                        "是否放弃支付",
                        "放弃后可在我的订单待支付中找到订单！",
                        new MyDialogOpenUtils.LeftButtonOnClickListener() {
                            @Override
                            public void onClick() {
                                finish();
                            }
                        },
                        null);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 100 is the code PayResulttActivity sets from its pay-again event. Only resultCode is
        // checked, so a return from either request 101 or 102 retries with the same orderNo and
        // payType.
        if(resultCode == 100){
            viewModel.orderPay(viewModel.orderNo,viewModel.payType);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Same Alipay result handling as the deposit screen, except that success and the 4000 failure
     * both open the result screen instead of showing a toast.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            LogUtil.e("PAY", "支付回调：" + payResult.toString());
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                Intent intent = new Intent(OrderPayActivity.this, PayResulttActivity.class);
                // payType 1 is sent because only the Alipay path posts to this handler.
                intent.putExtra("payType", 1);
                intent.putExtra("orderNo",viewModel.orderNo);
                intent.putExtra("orderId",viewModel.orderId);
                startActivityForResult(intent, 101); // 第二个参数设置请求码 101 for pay ok
            } else {
                // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                if (TextUtils.equals(resultStatus, "4000")) {
                    Intent intent = new Intent(OrderPayActivity.this, PayResulttActivity.class);
                    intent.putExtra("payType", 1);
                    intent.putExtra("orderNo",viewModel.orderNo);
                    intent.putExtra("orderId",viewModel.orderId);
                    // Request codes 101 and 102 tell success from failure, but onActivityResult
                    // reads only resultCode.
                    startActivityForResult(intent, 102); // 第二个参数设置请求码 102 for pay error
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    // Cancelling keeps the user on this screen; statuses other than 9000, 4000 and
                    // 6001 do nothing.
                    ToastUtils.showShort("取消支付");
                }
            }
        }
    };

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_order_pay;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}
