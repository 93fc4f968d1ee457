/*
 * Welcome screen that decides where the app goes after launch. It first queries the latest app
 * version and compares it with the installed version name. Equal or newer versions call initLogin;
 * an older version shows a dialog that either skips the update (initLogin) or downloads the new
 * APK. A failed query clears the cache and opens OneKeyLoginActivity. A skip countdown shown on
 * tvJump ticks through message 0 on viewModel.downTime; when it ends, the screen opens
 * MainActivity if isLoginSuccess is true, otherwise OneKeyLoginActivity. onActivityResult installs
 * the downloaded APK when request 10086 returns RESULT_OK.
 */
package com.bravavo.timenode.www.function.login.view;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.gyf.immersionbar.ImmersionBar;
import com.bravavo.timenode.www.BR;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.app.base.App;
import com.bravavo.timenode.www.app.base.AppBaseActivity;
import com.bravavo.timenode.www.app.base.AppViewModelFactory;
import com.bravavo.timenode.www.data.bean.VersionRsp;
import com.bravavo.timenode.www.databinding.ActivityWelcomeBinding;
import com.bravavo.timenode.www.function.home.view.MainActivity;
import com.bravavo.timenode.www.function.login.model.WelComeViewModel;
import com.bravavo.timenode.www.utils.APKUtil;
import com.bravavo.timenode.www.utils.LogUtil;
import com.bravavo.timenode.www.utils.MyDialogOpenUtils;
import com.bravavo.timenode.www.utils.VersionUtil;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * <p>描述：程序入口欢迎页</p>
 */
public class WelComeActivity extends AppBaseActivity<ActivityWelcomeBinding, WelComeViewModel> {


    @Override
    public WelComeViewModel initViewModel() {
        Utils.init(this);
        AppViewModelFactory factory = AppViewModelFactory.getInstance(this);
        return ViewModelProviders.of(this, factory).get(WelComeViewModel.class);
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
        // rxPermissions is first assigned here, so getPermissions works only after initData has
        // run.
        rxPermissions = new RxPermissions(this);
        // The result arrives later through checkVersionUpdateEvent or
        // checkVersionUpdateErrorEvent, both observed in initViewObservable.
        viewModel.versionQry();
    }

    /**
     * 方法描述：请求权限
     */

    public void getPermissions() {
        // requestEachCombined emits one Permission for all five. It counts as granted only if
        // every one is granted, and then the version query runs again. If any is denied but a
        // rationale can still be shown, the request repeats. A permanent denial does nothing.
        rxPermissions.requestEachCombined(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    viewModel.versionQry();
                } else if (permission.shouldShowRequestPermissionRationale) {
                    getPermissions();
                }
            }
        });
    }

    /**
     * Null until initData runs.
     */
    private RxPermissions rxPermissions;

    @Override
    public void initViewObservable() {
        viewModel.Event.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {

            }
        });
        viewModel.downingTimeEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // Each tick makes the label visible and shows the value before it is decremented.
                // With time at 3, the label reads "3秒跳过" and time drops to 2.
                binding.tvJump.setVisibility(View.VISIBLE);
                viewModel.downTime.sendEmptyMessageDelayed(0, 1000);
                binding.tvJump.setText(viewModel.time + "秒跳过");
                viewModel.time--;
            }
        });
        viewModel.downTimeOverEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Removing the pending tick stops further countdown updates after this screen
                // starts leaving.
                viewModel.downTime.removeMessages(0);
                viewModel.time = -1;
                binding.tvJump.setVisibility(View.GONE);
                // isLoginSuccess alone chooses the destination: the main screen when true, one-key
                // login otherwise.
                if (viewModel.isLoginSuccess.get()) {
                    startActivity(new Intent(WelComeActivity.this, MainActivity.class));
                } else {
                    startActivity(OneKeyLoginActivity.class);
                }
                finish();
            }
        });
        viewModel.checkVersionUpdateEvent.observe(this, new Observer<VersionRsp>() {
            @Override
            public void onChanged(final VersionRsp data) {
                // The installed version name from App is compared with the server's newVersion.
                // Return values other than 1, 0 or -1 are only logged, and the screen stays with
                // no navigation.
                int op = VersionUtil.compareVersion(((App) getApplicationContext()).getVersionName(), data.getNewVersion());
                //1:当前版本比最新版本高   0:当前版本跟最新版本相同  -1当前版本比最新版本低
                if (op == 0) {
                    LogUtil.e("UPDATE_APK", "当前版本跟最新版本相同");
                    viewModel.initLogin();
                } else if (op == -1) {
                    LogUtil.e("UPDATE_APK", "当前版本比最新版本低");
                    // The left button ("暂不升级") continues to initLogin. The right button ("去升级")
                    // only starts the download from getDownUrl, so the screen stays until the APK
                    // is installed.
                    MyDialogOpenUtils.openCommonDialog(
                            WelComeActivity.this,
                            "暂不升级",
                            "去升级",
                            "更新提示",
                            "当前最新版本：" + data.getNewVersion(),
                            new MyDialogOpenUtils.LeftButtonOnClickListener() {
                                @Override
                                public void onClick() {
                                    viewModel.initLogin();
                                }
                            }, new MyDialogOpenUtils.RightButtonOnClickListener() {
                                @Override
                                public void onClick() {
                                    APKUtil.downFile(
                                            WelComeActivity.this,
                                            data.getDownUrl());
                                }
                            }
                    );


                } else if (op == 1) {
                    LogUtil.e("UPDATE_APK", "当前版本比最新版本高");
                    viewModel.initLogin();
                } else {
                    LogUtil.e("UPDATE_APK", "else");
                }
            }
        });
        viewModel.checkVersionUpdateErrorEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Clears the cache before sending the user to one-key login, so a failed version
                // check always leads to logging in again.
                viewModel.cleanCache();
                startActivity(com.bravavo.timenode.www.function.login.view.OneKeyLoginActivity.class);
                finish();
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_welcome;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected void onStart() {
        super.onStart();


    }

    /**
     * The APK path is the download directory plus a fixed file name. Installation expects the file
     * at exactly this path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //存储卡路径
        String saveFile = APKUtil.getloadApkFileDirPath(WelComeActivity.this)
                + "/" + "橘猫快跑" + ".apk";
        // Only request code 10086 returning RESULT_OK starts installation. Every other result just
        // passes to the superclass.
        if (requestCode == 10086 && resultCode == RESULT_OK) {
            //安装
            APKUtil.installApk(WelComeActivity.this, saveFile);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
