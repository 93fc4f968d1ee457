/*
 * Base for data-binding activities with any BaseViewModel. It keeps AppBaseActivity's
 * current-context tracking and lazily created loading dialog, but applies no status-bar styling,
 * is not registered with ActivityCollector and uses the default back handling.
 */
package com.bravavo.timenode.www.app.base;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.bravavo.timenode.www.function.dialog.LoadingDialog;
import com.bravavo.timenode.www.utils.ContextUtils;
import com.bravavo.timenode.www.utils.LogUtil;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class AppBaseNotBarActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<V, VM> {
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContextUtils.saveCurrentContext(this);
        ContextUtils.context = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on resume so the saved context points at this activity again when it returns
        // to the foreground.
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
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }
}
