/*
 * Base for data-binding activities with an AppViewMode view model. On create and resume each one
 * becomes the current context, and it gets a transparent status bar with dark icons. It stays
 * registered with ActivityCollector from onCreate to onDestroy, which App uses to find the newest
 * activity. showDialog lazily creates one LoadingDialog per activity, which dismissDialog hides.
 * On MainActivity or OneKeyLoginActivity, back exits only when pressed twice within two seconds.
 */
package com.bravavo.timenode.www.app.base;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.bravavo.timenode.www.function.dialog.LoadingDialog;
import com.bravavo.timenode.www.function.home.view.MainActivity;
import com.bravavo.timenode.www.function.login.view.OneKeyLoginActivity;
import com.bravavo.timenode.www.utils.ContextUtils;
import com.bravavo.timenode.www.utils.LogUtil;

import me.goldze.mvvmhabit.base.BaseActivity;

public abstract class AppBaseActivity<V extends ViewDataBinding, VM extends AppViewMode> extends BaseActivity<V, VM> {
    private LoadingDialog loadingDialog;

    /**
     * Time of the last warned back press in ms; it starts at 0, so the first press always shows
     * the toast.
     */
    private long mBackPressed;
    private static final int TIME_EXIT = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContextUtils.saveCurrentContext(this);
        ContextUtils.context = this;
        //设置状态栏
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).applySystemFits(true).init();
        ActivityCollector.addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ContextUtils.context = this;
        ContextUtils.saveCurrentContext(this);
    }

    @Override
    public void showDialog(String title) {
        LogUtil.e("dialog", "showDialog");
        if(loadingDialog==null){
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void dismissDialog() {
        LogUtil.e("dialog", "dismissDialog");
        if(loadingDialog!=null) {
            loadingDialog.dismiss();
        }
    }

    //双击退出程序
    @Override
    public void onBackPressed() {
        if(this instanceof MainActivity||this instanceof OneKeyLoginActivity) {
            // Example: a press at 10000 ms stores 10000; one at 11500 exits since 12000 > 11500,
            // while one at 12500 warns again and restarts the window.
            if(mBackPressed + TIME_EXIT > System.currentTimeMillis()) {
                super.onBackPressed();
                return;
            } else {
                Toast.makeText(this, "再点击一次返回退出程序", Toast.LENGTH_SHORT).show();
            }
            mBackPressed = System.currentTimeMillis();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
