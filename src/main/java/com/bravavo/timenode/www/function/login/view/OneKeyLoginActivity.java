/*
 * Hosts the login choices and runs the third-party SDK side of each one, while the view model
 * decides and reports through events. A carrier one-tap login returns an accessCode, which goes to
 * viewModel.oneKeyLogin. A WeChat login leaves the app, and its code comes back through the stored
 * key wechatLoginCode, read in onResume. A QQ login result arrives in onActivityResult and reaches
 * qqLoginListener, whose openid goes to thirdLogin. When the view model asks for a bound phone,
 * PhoneNumberActivity is opened, and its returned tokens finish the login via viewModel.loginIM.
 */
package com.bravavo.timenode.www.function.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.gyf.immersionbar.ImmersionBar;
import com.bravavo.timenode.www.BR;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.app.base.AppBaseActivity;
import com.bravavo.timenode.www.app.base.AppViewModelFactory;
import com.bravavo.timenode.www.data.bean.TokenBean;
import com.bravavo.timenode.www.data.bean.UserBean;
import com.bravavo.timenode.www.databinding.ActivityOneKeyLoginBinding;
import com.bravavo.timenode.www.function.login.model.OneKeyLoginViewModel;
import com.bravavo.timenode.www.function.pay.view.PhoneNumberActivity;
import com.bravavo.timenode.www.utils.LogUtil;
import com.bravavo.timenode.www.utils.SpUtil;
import com.mobile.auth.callback.AuthCallback;
import com.mobile.auth.timeout.AuthTimeoutController;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;

/**
 * <p>描述：一键登录页（本机号码一键登录、其他手机号登录、微信 / QQ 登录）</p>
 */
public class OneKeyLoginActivity extends AppBaseActivity<ActivityOneKeyLoginBinding, OneKeyLoginViewModel> {

    private static final String TAG = "OneKeyLoginActivity";

    //一键登录认证超时（毫秒）
    private static final int ONE_KEY_TIMEOUT = 5000;
    private static final int ONE_KEY_SDK_TYPE = 1;

    //第三方登录类型
    private static final int THIRD_LOGIN_TYPE_WECHAT = 1;
    /**
     * Passed to thirdLogin with the openid or code, so the view model can tell which platform the
     * credential came from.
     */
    private static final int THIRD_LOGIN_TYPE_QQ = 2;

    //绑定手机号
    private static final int BINDING_PHONE_REQUEST_CODE = 2999;
    /**
     * PhoneNumberActivity must return this exact code with a "tokenBean" extra; any other result
     * leaves the login unfinished.
     */
    private static final int BINDING_PHONE_RESULT_CODE = 2888;

    @Override
    public OneKeyLoginViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        Utils.init(this);
        AppViewModelFactory factory = AppViewModelFactory.getInstance(this);
        return ViewModelProviders.of(this, factory).get(OneKeyLoginViewModel.class);
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
    }

    @Override
    public void initViewObservable() {
        viewModel.oneKeyLoginEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                oneKeyLogin();
            }
        });
        viewModel.wechatLoginEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                wechatLogin();
            }
        });
        viewModel.qqLoginEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // The listener field is shared with onActivityResult, so the QQ result reaches the
                // same listener even though a new Tencent instance is made on each tap.
                Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", OneKeyLoginActivity.this);
                tencent.login(OneKeyLoginActivity.this, "all", qqLoginListener);
            }
        });
        viewModel.bindingPhoneEvent.observe(this, new Observer<UserBean>() {
            @Override
            public void onChanged(UserBean userBean) {
                Intent intent = new Intent(OneKeyLoginActivity.this, PhoneNumberActivity.class);
                // The vCodeType extra selects the binding mode in PhoneNumberActivity; its result
                // returns under BINDING_PHONE_REQUEST_CODE.
                intent.putExtra("vCodeType", "bindingWechatOrQQLogin");
                startActivityForResult(intent, BINDING_PHONE_REQUEST_CODE);
            }
        });
    }

    /**
     * 本机号码一键登录：运营商认证取得登录token后登录
     */
    private void oneKeyLogin() {
        // Every outcome (success, failure or error) dismisses this dialog on the UI thread, so it
        // cannot stay on screen after authentication ends.
        showDialog("");
        new AuthTimeoutController().start(this, ONE_KEY_TIMEOUT, ONE_KEY_SDK_TYPE, new AuthCallback() {
            @Override
            public void onSuccess(String msg, String data) {
                LogUtil.e(TAG, "一键登录认证成功：" + msg);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        try {
                            // optString returns "" when accessCode is absent, so a missing field
                            // still reaches the view model. Only unparsable or null data falls
                            // into the catch.
                            String token = new JSONObject(data).optString("accessCode");
                            viewModel.oneKeyLogin(token);
                        } catch (Exception e) {
                            LogUtil.e(TAG, "一键登录认证数据解析失败：" + e.getMessage());
                            ToastUtils.showShort("一键登录失败，请使用其他方式登录");
                        }
                    }
                });
            }

            @Override
            public void onFailure(String msg, String data) {
                LogUtil.e(TAG, "一键登录认证失败：" + msg);
                // Failure and error are handled the same way: the SDK message is shown to the user
                // as-is.
                oneKeyLoginError(msg);
            }

            @Override
            public void onError(String msg) {
                LogUtil.e(TAG, "一键登录认证异常：" + msg);
                oneKeyLoginError(msg);
            }
        });
    }

    private void oneKeyLoginError(String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 微信登录：拉起微信授权，授权码由WXEntryActivity保存，回到本页时读取
     */
    private void wechatLogin() {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Without WeChat installed, no request is sent and the user only sees a toast.
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.showShort("您还没有安装微信");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat echoes this state back in its response, so the response can be matched to this
        // login request.
        req.state = "wechat_login";
        wxApi.sendReq(req);
    }

    /**
     * QQ登录回调
     */
    private IUiListener qqLoginListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            // A result that is not a JSONObject, or that has no openid, counts as a failed login.
            String openId = o instanceof JSONObject ? ((JSONObject) o).optString("openid") : "";
            if (TextUtils.isEmpty(openId)) {
                ToastUtils.showShort("QQ登录失败！");
                return;
            }
            viewModel.thirdLogin(openId, THIRD_LOGIN_TYPE_QQ);
        }

        @Override
        public void onError(UiError uiError) {
            LogUtil.e(TAG, "QQ登录失败：" + uiError.errorCode + " " + uiError.errorDetail);
            ToastUtils.showShort(uiError.errorMessage);
        }

        @Override
        public void onCancel() {
            ToastUtils.showShort("已取消！");
        }

        // Warnings are ignored.
        @Override
        public void onWarning(int i) {

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The code is read only while the view model's isWechatLogin flag is set. It is removed
        // before thirdLogin so a later resume cannot submit the same code twice.
        if (viewModel.isWechatLogin) {
            String code = SpUtil.readString("wechatLoginCode", "");
            if (!TextUtils.isEmpty(code)) {
                SpUtil.removeSp("wechatLoginCode");
                viewModel.thirdLogin(code, THIRD_LOGIN_TYPE_WECHAT);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This runs for every result, before the binding check, so the QQ SDK can hand its login
        // outcome to qqLoginListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginListener);
        if (requestCode == BINDING_PHONE_REQUEST_CODE && resultCode == BINDING_PHONE_RESULT_CODE && data != null) {
            //绑定手机号后以新的登录凭证完成登录
            TokenBean tokenBean = (TokenBean) data.getSerializableExtra("tokenBean");
            // The user bean kept from the third-party login is reused, with its tokens replaced by
            // the ones the binding returned, before the IM connect.
            UserBean userBean = viewModel.thirdLoginUserBean;
            userBean.setToken(tokenBean.getToken());
            userBean.setRongToken(tokenBean.getRongToken());
            viewModel.loginIM(tokenBean.getRongToken(), userBean);
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_one_key_login;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
