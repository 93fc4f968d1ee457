/*
 * Loading dialog that uses a custom style. Its layout is set in onCreate, which runs the first
 * time the dialog is shown, and touches outside the dialog do not dismiss it.
 */
package com.bravavo.timenode.www.function.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.bravavo.timenode.www.R;

/**
 * 加载对话框
 */
public class LoadingDialog extends Dialog {
    private TextView tvLoadText;

    public LoadingDialog(Context context) {
        // The theme comes from the MyCommonlyDialog style resource instead of the default dialog
        // theme.
        super(context, R.style.MyCommonlyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        //按其他地方 让对话框不消失
        setCanceledOnTouchOutside(false);
        tvLoadText= (TextView) findViewById(R.id.tv_load_text);
    }


}
