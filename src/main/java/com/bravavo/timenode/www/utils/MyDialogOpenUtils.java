package com.bravavo.timenode.www.utils;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.function.view.TipsDialog;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 常用弹窗：两个按钮的提示框、一个按钮的提示框、金额输入框、备注输入框
 * 按钮点击后弹窗关闭，再回调对应的监听（监听为null时只关闭）
 */
public class MyDialogOpenUtils {

    /**
     * 两个按钮的提示框
     */
    public static void openCommonDialog(Context context, String leftText, String rightText, String title, String content,
                                        LeftButtonOnClickListener leftListener, RightButtonOnClickListener rightListener) {
        createCommonDialog(context, leftText, rightText, title, content, leftListener, rightListener).show();
    }

    /**
     * 两个按钮的提示框，左边按钮使用指定颜色
     *
     * @param leftTextColorRes 左边按钮文字颜色（颜色资源id）
     */
    public static void openCommonDialog(Context context, String leftText, String rightText, String title, String content,
                                        int leftTextColorRes,
                                        LeftButtonOnClickListener leftListener, RightButtonOnClickListener rightListener) {
        TipsDialog dialog = createCommonDialog(context, leftText, rightText, title, content, leftListener, rightListener);
        TextView tvLeft = dialog.getView(R.id.tv_left_button);
        tvLeft.setTextColor(ContextCompat.getColor(context, leftTextColorRes));
        dialog.show();
    }

    private static TipsDialog createCommonDialog(Context context, String leftText, String rightText, String title, String content,
                                                 final LeftButtonOnClickListener leftListener,
                                                 final RightButtonOnClickListener rightListener) {
        return TipsDialog.createDialog(context, R.layout.dialog_my_common)
                .setText(R.id.tv_title, title)
                .setText(R.id.tv_content, content)
                .setText(R.id.tv_left_button, leftText)
                .setText(R.id.tv_right_button, rightText)
                .bindClick(R.id.tv_left_button, new TipsDialog.TipClickListener() {
                    @Override
                    public void onClick(View view, TipsDialog dialog) {
                        dialog.dismiss();
                        if (leftListener != null) {
                            leftListener.onClick();
                        }
                    }
                })
                .bindClick(R.id.tv_right_button, new TipsDialog.TipClickListener() {
                    @Override
                    public void onClick(View view, TipsDialog dialog) {
                        dialog.dismiss();
                        if (rightListener != null) {
                            rightListener.onClick();
                        }
                    }
                });
    }

    /**
     * 一个按钮的提示框，只能通过按钮关闭
     */
    public static void openOneButtonDialog(Context context, String title, String content, String buttonText,
                                           final ButtonOnClickListener listener) {
        TipsDialog dialog = TipsDialog.createDialog(context, R.layout.dialog_my_one_button)
                .setText(R.id.tv_title, title)
                .setText(R.id.tv_content, content)
                .setText(R.id.tv_ok, buttonText)
                .bindClick(R.id.tv_ok, new TipsDialog.TipClickListener() {
                    @Override
                    public void onClick(View view, TipsDialog dialog) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onClick();
                        }
                    }
                });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 垫付商品金额输入框（只能输入数字），确定后回调输入的金额
     */
    public static void openAdvancePaymentPayDialog(Context context, final DialogGetStringDataCallBack callBack) {
        TipsDialog dialog = TipsDialog.createDialog(context, R.layout.dialog_my_input)
                .setText(R.id.tv_title, "商品金额（元）");
        final EditText etContent = dialog.getView(R.id.et_content);
        etContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etContent.setHint("请输入需要跑跑垫付的商品金额");
        dialog.bindClick(R.id.tv_left_button, new TipsDialog.TipClickListener() {
            @Override
            public void onClick(View view, TipsDialog dialog) {
                String amount = etContent.getText().toString().trim();
                if (amount.isEmpty()) {
                    ToastUtils.showShort("请输入商品金额");
                    return;
                }
                try {
                    Double.parseDouble(amount);
                } catch (NumberFormatException e) {
                    ToastUtils.showShort("请输入正确的金额");
                    return;
                }
                dialog.dismiss();
                callBack.getStringData(amount);
            }
        }).bindClick(R.id.tv_right_button, new TipsDialog.TipClickListener() {
            @Override
            public void onClick(View view, TipsDialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 备注输入框，显示当前备注，确定后回调输入的内容
     */
    public static void openNoteContetnDialog(Context context, String currentContent, final DialogGetStringDataCallBack callBack) {
        TipsDialog dialog = TipsDialog.createDialog(context, R.layout.dialog_my_input)
                .setText(R.id.tv_title, "备注")
                .setText(R.id.et_content, currentContent);
        final EditText etContent = dialog.getView(R.id.et_content);
        etContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        etContent.setHint("请输入备注信息");
        dialog.bindClick(R.id.tv_left_button, new TipsDialog.TipClickListener() {
            @Override
            public void onClick(View view, TipsDialog dialog) {
                dialog.dismiss();
                callBack.getStringData(etContent.getText().toString());
            }
        }).bindClick(R.id.tv_right_button, new TipsDialog.TipClickListener() {
            @Override
            public void onClick(View view, TipsDialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    /********************************************* 回调接口 ************************************************/
    public interface LeftButtonOnClickListener {
        void onClick();
    }

    public interface RightButtonOnClickListener {
        void onClick();
    }

    public interface ButtonOnClickListener {
        void onClick();
    }

    public interface DialogGetStringDataCallBack {
        void getStringData(String data);
    }
}
