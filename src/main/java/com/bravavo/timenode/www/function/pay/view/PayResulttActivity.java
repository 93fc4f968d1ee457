/*
 * Shows the outcome of an order payment and offers a retry, a customer service chat and the order
 * details. initData reads orderNo, payType and orderId from the intent and asks the view model to
 * query the result by orderNo. The pay-again event sets result code 100 and finishes, which
 * OrderPayActivity treats as a signal to pay again. The customer service event opens a RongCloud
 * IM private conversation, and the see-order event opens OrderDetailActivity with the stored
 * orderId.
 */
package com.bravavo.timenode.www.function.pay.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.gyf.immersionbar.ImmersionBar;
import com.bravavo.timenode.www.BR;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.app.base.AppBaseActivity;
import com.bravavo.timenode.www.app.base.AppViewModelFactory;
import com.bravavo.timenode.www.databinding.ActivityPayResultBinding;
import com.bravavo.timenode.www.function.home.view.act.OrderDetailActivity;
import com.bravavo.timenode.www.function.pay.model.PayResultViewModel;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * Description: 支付结果
 */
public class PayResulttActivity extends AppBaseActivity<ActivityPayResultBinding, PayResultViewModel> {
    /**
     * Filled from the intent with a default of 0 and not read again in this class.
     */
    private int payType;
    /**
     * Defaults to -1 when the extra is absent, and that value is forwarded unchanged to
     * OrderDetailActivity.
     */
    private int orderId;


    @Override
    public PayResultViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        Utils.init(this);
        AppViewModelFactory factory = AppViewModelFactory.getInstance(this);
        return ViewModelProviders.of(this, factory).get(PayResultViewModel.class);
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .applySystemFits(true)
                .init();
        Intent intent = this.getIntent();
        String orderNo = intent.getStringExtra("orderNo");
        payType = intent.getIntExtra("payType", 0);
        orderId = intent.getIntExtra("orderId", -1);
        // Only orderNo goes to the query; if the extra is missing, getStringExtra returns null
        // here.
        viewModel.payResultQry(orderNo);
    }

    @Override
    public void initViewObservable() {
        //显示支付结果
        viewModel.resultEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String resultType) {
                if ("0".equals(resultType)) {

                } else if ("1".equals(resultType)) {

                }
            }
        });

        //再次支付
        viewModel.payAgainEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void resultType) {
                // 100 must match the check in OrderPayActivity.onActivityResult, which submits the
                // payment again when it sees this code.
                setResult(100);
                finish();
            }
        });

        //客服
        viewModel.kfEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void resultType) {
                // A fixed target id, so every user reaches the same conversation.
                String targetId = "C-999999999";
                // 启动单聊
                Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
                Bundle bundle = new Bundle();
                final String title = "客服";
                bundle.putString("title", title);
                // The bundle carries the chat title into the conversation screen opened for this
                // type and target id.
                RouteUtils.routeToConversationActivity(PayResulttActivity.this, conversationType, targetId, bundle);
            }
        });

        //查看订单详情
        viewModel.seeOrderEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void resultType) {
                Intent intent = new Intent(PayResulttActivity.this, OrderDetailActivity.class);
                // Passes the orderId read in initData, which may be -1 if the launching intent
                // lacked it.
                intent.putExtra("orderId", orderId);
                startActivity(intent);
            }
        });
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pay_result;
    }


    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
