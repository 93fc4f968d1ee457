/*
 * Builds a help-order form: events raised by OmnipotentHelpViewModel open pickers or child
 * activities, and each answer is written into viewModel.submitOrder and into the observable fields
 * the layout shows. The delivery address arrives in two ways: default-address broadcasts on the
 * Messenger token "token_default_address", and the address activity's result for request 101. A
 * manual pick sets isUserSelectAddress, so later broadcasts are ignored unless they name a
 * different school. The fee picker and the coupon result (request 110) both recompute orderExpense
 * through calculationRunningExp.
 */
package com.bravavo.timenode.www.function.home.view.fragment.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bravavo.timenode.www.BR;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.app.base.AppViewModelFactory;
import com.bravavo.timenode.www.data.bean.CouponBean;
import com.bravavo.timenode.www.data.bean.SelectAddressInfo;
import com.bravavo.timenode.www.databinding.FragmentOmnipotentHelpBinding;
import com.bravavo.timenode.www.function.address.view.SelectUserAddressActivity;
import com.bravavo.timenode.www.function.home.model.OmnipotentHelpViewModel;
import com.bravavo.timenode.www.function.pay.view.SelectCouponActivity;
import com.bravavo.timenode.www.utils.LogUtil;
import com.bravavo.timenode.www.utils.OptionsPickerViewUtil;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.Utils;

public class OmnipotentHelpFragment extends BaseFragment<FragmentOmnipotentHelpBinding, OmnipotentHelpViewModel> {


    /**
     * Created in initData and used only by the sex, time and fee picker observers, so those
     * observers rely on initData having run first.
     */
    public OptionsPickerViewUtil optionsPickerViewUtil;
    // 选中的优惠券
    private CouponBean coupon;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_omnipotent_help;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public OmnipotentHelpViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建OmnipotentHelpViewModel
        Utils.init(getActivity());
        // The app factory is passed so the provider builds the view model through it, scoped to
        // this fragment.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity());
        return ViewModelProviders.of(this, factory).get(OmnipotentHelpViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        optionsPickerViewUtil = new OptionsPickerViewUtil(getContext());
        // Hides the soft keyboard once the note field loses focus; with HIDE_NOT_ALWAYS the
        // keyboard stays if it was forced open.
        binding.etNoteContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        });

        // Two handlers share this token: this payload-less action clears the address when a
        // message arrives with no body, and the typed handler below takes a SelectAddressInfo
        // payload.
        Messenger.getDefault().register(this, "token_default_address", new BindingAction() {
            @Override
            public void call() {
                LogUtil.e("SELECT_DEFAULT_ADDRESS", "设置空默认地址");

                cleanBottomAddress();
            }
        });

        Messenger.getDefault().register(this, "token_default_address", SelectAddressInfo.class, new BindingConsumer<SelectAddressInfo>() {
            @Override
            public void call(SelectAddressInfo selectAddressInfo) {
                LogUtil.e("SELECT_DEFAULT_ADDRESS", "设置默认地址回调");
                //如果默认地址和当前地址不是同一个学校地址
                //则取消用户已选地址的标记
                if (viewModel.selectAddressInfoBottom != null) {
                    // Example: the user picked an address at school 3 and the new default is at
                    // school 5, so the flag is cleared and the default is applied; at the same
                    // school the flag stays and the default is skipped.
                    if (viewModel.selectAddressInfoBottom.getSchoolId() != selectAddressInfo.getSchoolId()) {
                        viewModel.isUserSelectAddress = false;
                    }
                }

                // A manual choice from the address activity wins over a default broadcast for the
                // same school.
                if (viewModel.isUserSelectAddress) return;


                //地址
                viewModel.submitOrder.setRecvAddr(selectAddressInfo.getSchoolName() + selectAddressInfo.getDetailAddr());
                //地址id
                viewModel.submitOrder.setRecvAddrId(selectAddressInfo.getId());
                //最新的地址显示给底部标签
                viewModel.bottomAddress.set(selectAddressInfo.getSchoolName() + selectAddressInfo.getDetailAddr());
            }
        });


    }

    @Override
    public void initViewObservable() {
        // Resets only the address and the note; fee, time, sex and coupon values keep their
        // current state.
        viewModel.cleanOrderInfoEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {

                cleanBottomAddress();
                binding.etNoteContent.setText("");

            }
        });


        viewModel.selectSexEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                // The picker returns both a display label and a numeric type; the type goes into
                // the order and the label into the shown text.
                optionsPickerViewUtil.openRanSexSelect(new OptionsPickerViewUtil.OptionsPickerRanSexCallBack() {
                    @Override
                    public void selectSexCallBack(String sex, int sexType) {
                        viewModel.submitOrder.setSexType(sexType);
                        viewModel.sexStr.set(sex);


                    }
                });

            }
        });

        //底部要地址
        viewModel.bottomEditAddressEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {

                // The current bottom selection is sent along, and the chosen address comes back in
                // onActivityResult under the same code 101.
                Intent intent = new Intent(getContext(), SelectUserAddressActivity.class);
                intent.putExtra("requestCode", 101);
                intent.putExtra("selectAddressBottom", viewModel.selectAddressInfoBottom);
                startActivityForResult(intent, 101);
            }
        });

        //跑腿时间
        viewModel.selectBuyTimeEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                optionsPickerViewUtil.openTimeSelect(new OptionsPickerViewUtil.OptionsPickerTimeSelectCallBack() {
                    @Override
                    public void timeSelectCallBack(String time, int deliveryType, String deliveryTime) {
                        viewModel.buyTime.set(time);
                        viewModel.submitOrder.setDeliveryType(deliveryType);
                        viewModel.submitOrder.setDeliveryTime(deliveryTime);

                    }
                });

            }
        });


        //跑腿费用
        viewModel.selectRunningExpensessEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {

                optionsPickerViewUtil.openRunningExpensessSelect(new OptionsPickerViewUtil.OptionsPickerRunningExpensessCallBack() {
                    @Override
                    public void runningExpensessCallBack(String time) {

                        // The picker hands back the fee as text, so it is parsed before it is
                        // compared or stored.
                        double fee = Double.parseDouble(time);
                        //如果用户修改下跑腿费用(设置的金额小于优惠券满减条件小)
                        if (coupon != null && viewModel.submitOrder.getCouponId() != 0) {
                            // Only type-1 coupons carry a minimum amount. Example: the condition
                            // is 10 and the new fee is 8, so the coupon is dropped and the
                            // discount falls to 0; other coupon types stay applied.
                            if (coupon.getCouponType() == 1 && fee < coupon.getConditionAmt()) {
                                // 无折扣
                                viewModel.couponDiscount.set(0);
                                viewModel.submitOrder.setCouponId(0);
                                viewModel.submitOrder.setCouponAmt(0);
                            }
                        }

                        // The new fee is stored before the total is recomputed, so orderExpense
                        // reads the updated value; example: fee 8 and discount 3 give 5.
                        viewModel.runningExpensess.set(fee);

                        viewModel.orderExpense.set(calculationRunningExp(viewModel.runningExpensess.get(), viewModel.couponDiscount.get()));
                        viewModel.submitOrder.setTaskFee("" + fee);


                    }
                });
            }


        });


        //优惠券
        viewModel.selectCouponEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {

                //打开优惠券选择
                Intent intent = new Intent(getContext(), SelectCouponActivity.class);
                // The current fee is passed so the coupon screen can judge each coupon against it;
                // the choice returns under code 110.
                intent.putExtra("requestCode", 110);
                intent.putExtra("taskFee", viewModel.runningExpensess.get());
                startActivityForResult(intent, 110);


            }
        });


        viewModel.openExpenseDetailEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isOpen) {
                isOpen.booleanValue();
            }
        });

        //提交订单
        viewModel.submitOrderEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {

                //理由
                Editable text = binding.etNoteContent.getText();
                // Null and empty notes both end as an empty task description, so the order never
                // holds null here.
                if (text != null && !"".equals(text.toString())) {
                    viewModel.submitOrder.setTaskDesc(text.toString());
                } else {
                    viewModel.submitOrder.setTaskDesc("");
                }


                // Validation and sending are left to the view model once the note has been copied
                // in.
                viewModel.checkOrderParam();


            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the request and the result code must be 101, so the address activity has to return
        // 101 as its result code, not a standard OK code.
        if (requestCode == 101 && resultCode == 101) {
            //地址
            viewModel.isUserSelectAddress = true;
            viewModel.selectAddressInfoBottom = (SelectAddressInfo) data.getSerializableExtra("selectAddressBottom");
            //地址
            viewModel.submitOrder.setRecvAddr(viewModel.selectAddressInfoBottom.getSchoolName() + viewModel.selectAddressInfoBottom.getDetailAddr());
            viewModel.submitOrder.setRecvAddrId(viewModel.selectAddressInfoBottom.getId());
            viewModel.bottomAddress.set(viewModel.selectAddressInfoBottom.getSchoolName() + viewModel.selectAddressInfoBottom.getDetailAddr());
            // Tells other subscribers of this token, with no payload, that the selected school may
            // have changed.
            Messenger.getDefault().sendNoMsg("token_refresh_school");
        }
        // The coupon is kept in the field so that a later fee change can check it against its
        // minimum amount.
        if (requestCode == 110 && resultCode == 110) {
            coupon = (CouponBean) data.getSerializableExtra("coupon");
            //选择了优惠券
            viewModel.submitOrder.setCouponId(coupon.getUserCouponId());
            viewModel.submitOrder.setCouponAmt(coupon.getCouponAmt());
            //优惠额
            viewModel.couponDiscount.set(coupon.getCouponAmt());
            //最新的跑腿费
            viewModel.orderExpense.set(calculationRunningExp(viewModel.runningExpensess.get(), viewModel.couponDiscount.get()));

        }
        // The superclass call comes after both cases have been handled, so the fragment's own
        // updates happen first.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Clears only the order's address text and id and resets the label to the prompt;
     * isUserSelectAddress and selectAddressInfoBottom keep their values.
     */
    public void cleanBottomAddress() {
        //地址
        viewModel.submitOrder.setRecvAddr("");
        viewModel.submitOrder.setRecvAddrId(0);
        //底部标签显示默认提示
        viewModel.bottomAddress.set("输入需要帮助的地址");
    }


    /**
     * 跑腿费计算(跑腿费=跑腿费用-优惠券抵扣的额度)
     *
     * @param runningExp 跑腿费用
     * @param discount   优惠额
     */
    public double calculationRunningExp(double runningExp, int discount) {
        // The result is clamped at zero, so a coupon larger than the fee gives a free order: 5.5
        // minus 8 is -2.5 and returns 0, while 12.0 minus 3 returns 9.0.
        double result = runningExp - discount;
        //不能是负数,最小0
        return result < 0 ? 0 : result;

    }
}
