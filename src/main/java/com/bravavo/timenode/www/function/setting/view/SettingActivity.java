/*
 * Builds the settings screen. initData styles the status bar, creates the adapter over
 * viewModel.data, registers a click handler and calls addItem to fill nine rows. Each row's title
 * is both its display text and its routing key, so a title in addItem must equal its case label
 * exactly. Taps open a local screen, a customer-service chat through RongIM routing, a server page
 * in WebAgreementActivity, or a logout confirmation dialog. Logout clears the stored session keys,
 * logs out of RongIM, opens the login screen and calls ActivityCollector.finishAll.
 */
package com.bravavo.timenode.www.function.setting.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.bravavo.timenode.www.BR;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.app.base.ActivityCollector;
import com.bravavo.timenode.www.app.base.App;
import com.bravavo.timenode.www.app.base.AppBaseActivity;
import com.bravavo.timenode.www.app.base.AppViewModelFactory;
import com.bravavo.timenode.www.app.base.RetrofitClient;
import com.bravavo.timenode.www.data.bean.SettingItem;
import com.bravavo.timenode.www.databinding.ActivitySettingBinding;
import com.bravavo.timenode.www.function.activities.view.BindInviteCodeActivity;
import com.bravavo.timenode.www.function.im.view.MsgListActivity;
import com.bravavo.timenode.www.function.login.view.OneKeyLoginActivity;
import com.bravavo.timenode.www.function.setting.adapter.SettingItemAdapter;
import com.bravavo.timenode.www.function.setting.model.SettingViewModel;
import com.bravavo.timenode.www.function.web.view.WebAgreementActivity;
import com.bravavo.timenode.www.utils.LogUtil;
import com.bravavo.timenode.www.utils.MyDialogOpenUtils;
import com.bravavo.timenode.www.utils.SpUtil;

import io.rong.imkit.RongIM;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;

/**
 * @Description: 设置
 */
public class SettingActivity extends AppBaseActivity<ActivitySettingBinding, SettingViewModel> {
    private static final String TAG = "SettingActivity";

    public SettingItemAdapter adapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public SettingViewModel initViewModel() {
        Utils.init(this);

        SettingViewModel settingViewModel = ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(SettingViewModel.class);
        return settingViewModel;
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)

                .transparentStatusBar()
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();

        // The adapter must exist before addItem runs at the end of initData. addItem calls
        // adapter.notifyDataSetChanged and would fail on a null adapter.
        adapter = new SettingItemAdapter(viewModel.data);
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes viewModel.data. The cast holds because addItem adds only
                // SettingItem entries.
                SettingItem setingItem = (SettingItem) viewModel.data.get(position);
                LogUtil.e(TAG, setingItem.getTitle());
                // A fresh Bundle is made per tap. Only the chat and web-page cases put anything in
                // it.
                Bundle bundle = new Bundle();
                // A title that matches no case, such as the version-labelled about row if its
                // literal changes, silently does nothing.
                switch (setingItem.getTitle()){
                    case "填写邀请码":
                        startActivity(new Intent(SettingActivity.this, BindInviteCodeActivity.class));
                        break;
                    case "修改资料":
                        startActivity(UserProfileActivity.class);
                        break;
                    case "退出登录":
                        // The logout steps run only from the LeftButtonOnClickListener. The
                        // trailing null gives the other button no listener, so it only dismisses
                        // or does nothing.
                        MyDialogOpenUtils.openCommonDialog(SettingActivity.this,
                                "确认退出",
                                "取消",
                                "提示",
                                "是否确认退出登录?",
                                new MyDialogOpenUtils.LeftButtonOnClickListener() {
                                    @Override
                                    public void onClick() {
                                        ToastUtils.showLong("退出登录成功");
                                        // The three session keys, userCache, userToken and
                                        // rongToken, are removed before navigation, so the login
                                        // screen starts with no stored session.
                                        SpUtil.removeSp("userCache");
                                        SpUtil.removeSp("userToken");
                                        SpUtil.removeSp("rongToken");
                                        // The RongIM logout ends the chat connection that used the
                                        // removed rongToken.
                                        RongIM.getInstance().logout();
                                        // The login screen is started before
                                        // ActivityCollector.finishAll runs.
                                        startActivity(OneKeyLoginActivity.class);
                                        ActivityCollector.finishAll();
                                    }
                                }, null);
                        break;
                    case "消息通知":
                        Intent intent = new Intent(SettingActivity.this, MsgListActivity.class);
                        startActivity(intent);
                        break;
                    case "我要反馈":
                        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;//会话类型
                        // The bundle's "title" entry is passed with the route, together with the
                        // fixed target id "C-999999999".
                        bundle.putString("title", "客服");
                        RouteUtils.routeToConversationActivity(SettingActivity.this, conversationType, "C-999999999", bundle);
                        break;
                    case "帮助中心":
                        // The path is appended to RetrofitClient.baseUrl with no separator added.
                        // The relative path has no leading slash, so baseUrl must end with one for
                        // the URL to be well formed.
                        bundle.putString("url", RetrofitClient.baseUrl + "privacy/help.html");
                        startActivity(WebAgreementActivity.class, bundle);
                        break;
                    case "用户协议":
                        bundle.putString("url",RetrofitClient.baseUrl + "privacy/UserAgreement.html");
                        startActivity(WebAgreementActivity.class, bundle);
                        break;
                    case "隐私政策":
                        bundle.putString("url",RetrofitClient.baseUrl + "privacy/PrivacyAgreement.html");
                        startActivity(WebAgreementActivity.class, bundle);
                        break;
                    case "关于橘猫跑跑":
                        bundle.putString("url", RetrofitClient.baseUrl + "privacy/AboutUs.html");
                        startActivity(WebAgreementActivity.class, bundle);
                        break;
                }

            }
        });

        // addItem runs last, after the adapter and click listener exist.
        addItem();
    }

    @Override
    public void initViewObservable() {
        viewModel.Event.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {

            }
        });
    }

    public void addItem() {
        // Clearing first keeps a second addItem call from duplicating rows.
        viewModel.data.clear();
        viewModel.data.add(new SettingItem(R.drawable.icon_setting_edit_user, "修改资料"));
        viewModel.data.add(new SettingItem(R.drawable.icon_setting_msg_notify, "消息通知", true));
        viewModel.data.add(new SettingItem(R.drawable.icon_setting_feedback, "填写邀请码"));
        viewModel.data.add(new SettingItem(R.drawable.icon_setting_help, "帮助中心"));
        viewModel.data.add(new SettingItem(R.drawable.icon_setting_feedback, "我要反馈"));
        viewModel.data.add(new SettingItem(R.drawable.icon_setting_private_agreement, "隐私政策"));
        viewModel.data.add(new SettingItem(R.drawable.icon_setting_user_agreement, "用户协议"));
        // The version text is built as the App's version name followed by " r". Row 564 then
        // prefixes "V", giving "V<versionName> r".
        String vName = ((App)getApplicationContext()).getVersionName() + " r";
        // This title is the same literal the click switch matches to open the about page.
        viewModel.data.add(new SettingItem(R.drawable.icon_setting_about, "关于橘猫跑跑", "V" + vName));
        viewModel.data.add(new SettingItem(R.drawable.icon_setting_logout, "退出登录"));

        // The whole list was rebuilt, so a full notifyDataSetChanged redraws every row.
        adapter.notifyDataSetChanged();
    }
}
