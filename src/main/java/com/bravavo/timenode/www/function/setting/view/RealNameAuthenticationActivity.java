/*
 * Drives real-name verification through an external verification SDK. A submit event passes the
 * entered ID number and name to checkRealUserInit. The view model answers with zfbOpenEvent
 * carrying a url and checkId, which starts the SDK service. The result is then fetched with
 * checkRealUserResult(certifyId) from one of three places: the SDK callback, the next onResume, or
 * a returning intent whose Uri carries queryResult=true. The certifyId and waitForResult fields
 * carry state between these callbacks. A school picker can also be opened, and the chosen school
 * is stored through SpUtil.
 */
package com.bravavo.timenode.www.function.setting.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.android.verify.sdk.ServiceFactory;
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;
import com.gyf.immersionbar.ImmersionBar;
import com.bravavo.timenode.www.BR;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.app.base.AppBaseActivity;
import com.bravavo.timenode.www.app.base.AppViewModelFactory;
import com.bravavo.timenode.www.data.bean.SchoolBean;
import com.bravavo.timenode.www.databinding.ActivityRealNameAuthenticationBinding;
import com.bravavo.timenode.www.function.address.view.SelectSchoolActivity;
import com.bravavo.timenode.www.function.setting.model.RealNameAuthenticationViewModel;
import com.bravavo.timenode.www.utils.LogUtil;
import com.bravavo.timenode.www.utils.SpUtil;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * @Description: 实名认证
 */
public class RealNameAuthenticationActivity extends AppBaseActivity<ActivityRealNameAuthenticationBinding, RealNameAuthenticationViewModel> {
    private static final String TAG = "RealNameAuthenticationActivity";

    /**
     * Set when the SDK reports a deferred result. onResume consumes it once, and
     * queryCertifyResult clears it, so each verification is queried only once along these paths.
     */
    private boolean waitForResult = false;
    /**
     * Holds the checkId from the latest zfbOpenEvent. It is null until that event fires, and every
     * checkRealUserResult call sends it.
     */
    private String certifyId;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_real_name_authentication;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public RealNameAuthenticationViewModel initViewModel() {
        Utils.init(this);

        RealNameAuthenticationViewModel realNameAuthenticationViewModel = ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(RealNameAuthenticationViewModel.class);
        return realNameAuthenticationViewModel;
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
        viewModel.submitEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // The inputs are read when submit fires, not cached. The ID number is passed first
                // and the name second.
                viewModel.checkRealUserInit(binding.etIdCarNo.getText().toString(), binding.etIdCarName.getText().toString());
            }
        });

        viewModel.zfbOpenEvent.observe(this, new Observer<HashMap<String, String>>() {
            @Override
            public void onChanged(HashMap<String, String> data) {
                // 传递参数
                String bizCode = ServiceFactory.build().getBizCode(RealNameAuthenticationActivity.this);
                // startService receives three keys: bizCode from the SDK, url from the view
                // model's map and certifyId.
                JSONObject param = new JSONObject();
                param.put("bizCode", bizCode);
                param.put("url", data.get("url"));
                // certifyId is stored in the field before the service starts, so the callback,
                // onResume and onNewIntent can all query with it later.
                certifyId = data.get("checkId");
                param.put("certifyId", certifyId);
                // 启动服务
                ServiceFactory.build().startService(RealNameAuthenticationActivity.this, param, new ICallback() {
                    // Any resultStatus other than the two handled codes is only logged; no result
                    // query is made.
                    public void onResponse(Map<String, String> result) {
                        String resultStatus = result.get("resultStatus");
                        // 9001 时等回到页面再查询结果，9000 时立即查询
                        if ("9001".equals(resultStatus)) {
                            waitForResult = true;
                        } else if ("9000".equals(resultStatus)) {
                            viewModel.checkRealUserResult(certifyId);
                            LogUtil.e("ALiPAY", "查询回调结果---ServiceFactory");
                        }
                        LogUtil.e("ALiPAY", "调用者获得的数据: " + JSON.toJSONString(result));
                    }
                });
            }
        });

        viewModel.selectSchoolEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                Intent toSelectSchool = new Intent(RealNameAuthenticationActivity.this, SelectSchoolActivity.class);
                // Request code 0X000a must match the check in onActivityResult, or the chosen
                // school is never stored.
                startActivityForResult(toSelectSchool, 0X000a);
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the first. It does work only after a deferred
        // status. The flag is reset before querying so later resumes do not query again.
        if (waitForResult) {
            waitForResult = false;
            viewModel.checkRealUserResult(certifyId);
            LogUtil.e("ALiPAY", "查询回调结果---onResume");
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A callback intent delivered to this running activity arrives here and is checked for the
        // queryResult flag.
        queryCertifyResult(intent);
        LogUtil.e("ALiPAY", "查询回调结果---onNewIntent");

    }

    // 回调 Uri 带 queryResult=true 时查询认证结果
    protected void queryCertifyResult(Intent intent) {
        // With no intent or no data Uri there is nothing to inspect, so no query is made.
        if (intent == null) {
            return;
        }

        Uri uri = intent.getData();
        if (uri == null) {
            return;
        }
        String isFinish = uri.getQueryParameter("queryResult");
        if ("true".equals(isFinish)) {
            // Android calls onResume after onNewIntent. Clearing the flag here stops that onResume
            // from sending a second query for the same certifyId.
            waitForResult = false;
            viewModel.checkRealUserResult(certifyId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match: 0X000a is the request from selectSchoolEvent and 0X0014 is the
        // result code from the picker. Other results, such as a cancelled pick, are ignored.
        if(requestCode == 0X000a && resultCode == 0X0014){
            // The SchoolBean from the "selectSchool" extra is written under the key
            // "userSelectSchoolCache".
            SpUtil.writeObject("userSelectSchoolCache", (SchoolBean) data.getSerializableExtra("selectSchool"));
        }
    }
}
