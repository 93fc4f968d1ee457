/*
 * Receives WeChat Pay results: initData creates the API and passes the launching intent to the
 * SDK, and onNewIntent passes later ones, each leading to onResp. A pay response reads the order
 * number and id from preferences. Unless the user cancelled, it then opens the pay result screen
 * with those values and payType 2, using request code 111 on success and 113 on any other failure.
 * A cancel only shows a toast. In these handled cases the activity finishes itself.
 */
package com.bravavo.timenode.www.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.gyf.immersionbar.ImmersionBar;
import com.bravavo.timenode.www.BR;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.app.base.AppBaseActivity;
import com.bravavo.timenode.www.app.base.AppViewModelFactory;
import com.bravavo.timenode.www.databinding.ActivityPayResultBinding;
import com.bravavo.timenode.www.function.pay.model.PayResultViewModel;
import com.bravavo.timenode.www.function.pay.view.PayResulttActivity;
import com.bravavo.timenode.www.utils.SpUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;

/**
 * 微信支付用的返回结果
 */
public class WXPayEntryActivity extends AppBaseActivity<ActivityPayResultBinding, PayResultViewModel> implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    public int initContentView(Bundle savedInstanceState) {

        return R.layout.activity_empty;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public PayResultViewModel initViewModel() {
        //创建Factory
        Utils.init(this);
        AppViewModelFactory factory = AppViewModelFactory.getInstance(this);
        //创建ViewModel
        return ViewModelProviders.of(this, factory).get(PayResultViewModel.class);
    }

    @Override
    public void initViewObservable() {
    }

    @Override
    public void initData() {
        //沉浸式状态栏（条），深色字体
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
         // api is assigned only here, so onNewIntent needs initData to have run first.
         api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
         api.handleIntent(getIntent(), this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest result.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        int payType=2;
        // Responses of other command types are ignored and do not finish the activity.
        if(baseResp.getType()==ConstantsAPI.COMMAND_PAY_BY_WX){
            //获取订单号和订单id
            String orderNo= SpUtil.readString("orderNo","");
            // Defaults when nothing is stored are an empty order number and order id -1, which are
            // forwarded as they are.
            int orderId=SpUtil.readInt("orderId",-1);
            // 0 is the SDK success code and -2 is user cancel; any other code, e.g. -1, takes the
            // failure branch and still opens the result screen.
            if(baseResp.errCode==0){
                //跳转到支付结果页面
                Intent intent = new Intent(WXPayEntryActivity.this, PayResulttActivity.class);
                intent.putExtra("payType",payType);
                intent.putExtra("orderNo",orderNo);
                intent.putExtra("orderId",orderId);
                // Both branches send the same extras; only the request code differs, 111 here and
                // 113 below.
                startActivityForResult(intent,111);//请求码111的result
                finish();
            }else if(baseResp.errCode==-2){
                ToastUtils.showShort("已取消支付！");
                finish();
            }else{
                Intent intent = new Intent(WXPayEntryActivity.this, PayResulttActivity.class);
                intent.putExtra("payType",payType);
                intent.putExtra("orderNo",orderNo);
                intent.putExtra("orderId",orderId);
                startActivityForResult(intent,113);//请求码113的result
                finish();
            }
        }
    }
}
