/*
 * Shows two TipsDialog popups built from layouts. The cancel-order dialog slides up from the
 * bottom and toasts whichever radio option the user picks. The password dialog shows the
 * withdrawal amount, offers a link to SetWithdrawalPassWordActivity, and passes completed password
 * input to the caller's listener.
 */
package com.bravavo.timenode.www.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.function.pay.view.SetWithdrawalPassWordActivity;
import com.bravavo.timenode.www.function.view.TipsDialog;
import com.bravavo.timenode.www.function.view.particle_edit_text.ParticlePassWordEditText;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class ShowDialogUtils {

  /**
   * 取消订单弹窗
   * @param context
   */
  public static void showCancelOrderDialog(Context context){
    // getView looks up views inside this layout, so the ids used here must exist in it.
    TipsDialog dialog = TipsDialog.createDialog(context,R.layout.dialog_cancel_order);
    RadioGroup radioGroup = dialog.getView(R.id.radioGroup);
    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override//选中 RadioButton 后触发
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than the four listed are ignored.
        switch (checkedId){
          case R.id.rb_1:
            ToastUtils.showLong("选择1");
            break;
          case R.id.rb_2:
            ToastUtils.showLong("选择2");
            break;
          case R.id.rb_3:
            ToastUtils.showLong("选择3");
            break;
          case R.id.rb_4:
            ToastUtils.showLong("选择4");
            break;
        }
      }
    });
    // The animation is set before show so that the first appearance uses it.
    dialog.setAnimations(R.style.animBottomDialog);
    dialog.show();
  }


  /**
   * 支付密码输入
   * @param context
   * @param amount 提现金额
   * @param inputOverListener
   */
  public static void showPasswordDialog(Context context, double amount, ParticlePassWordEditText.InputOverListener inputOverListener){
    // The close button dismisses the dialog; the right-hand text opens the password activity and
    // leaves the dialog open.
    TipsDialog dialog = TipsDialog.createDialog(context,R.layout.dialog_password)
            .bindClick(R.id.iv_close, new TipsDialog.TipClickListener() {
              @Override
              public void onClick(View view, TipsDialog tipsDialog) {
                tipsDialog.dismiss();
              }
            })
            .bindClick(R.id.tv_right_content, new TipsDialog.TipClickListener() {
              @Override
              public void onClick(View view, TipsDialog tipsDialog) {
                // The context is expected to be an Activity, because no new-task flag is added to
                // the intent.
                Intent intent = new Intent(context, SetWithdrawalPassWordActivity.class);
                intent.putExtra("vCodeType", "updateWithdrawalPassword");
                context.startActivity(intent);
              }
            });
    TextView tv_withdrawal_number = dialog.getView(R.id.tv_withdrawal_number);
    // Plain double-to-string concatenation, so 100 shows as "100.0" and 12.5 as "12.5".
    tv_withdrawal_number.setText(amount+"");
    ParticlePassWordEditText pet_password = dialog.getView(R.id.pet_password);
    // The password field calls this listener when input is complete; the dialog does not dismiss
    // itself at that point.
    pet_password.setInputOverListener(inputOverListener);
    dialog.show();
  }
}
