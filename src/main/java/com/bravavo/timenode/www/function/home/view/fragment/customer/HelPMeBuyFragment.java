/*
 * Runs the form for a help-me-buy errand order, bound to HelpMeBuyViewModel. Pickers, dialogs and
 * screens opened for a result collect the sex, time, fees, coupon and both addresses. Each choice
 * is written twice: into the view model's submitOrder and into the observable fields the layout
 * shows. The total is the commodity cost plus the running fee less the coupon, floored at zero,
 * and it is recomputed after each fee or coupon change. Messenger messages on
 * token_default_address fill or clear the addresses, and submitting copies the note text before
 * the view model validates the order.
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
import com.bravavo.timenode.www.data.bean.IsPayOrderBean;
import com.bravavo.timenode.www.data.bean.SelectAddressInfo;
import com.bravavo.timenode.www.databinding.FragmentHelpMeBuyBinding;
import com.bravavo.timenode.www.function.address.view.SelectUserAddressActivity;
import com.bravavo.timenode.www.function.home.model.HelpMeBuyViewModel;
import com.bravavo.timenode.www.function.pay.view.PayResulttActivity;
import com.bravavo.timenode.www.function.pay.view.SelectCouponActivity;
import com.bravavo.timenode.www.utils.LogUtil;
import com.bravavo.timenode.www.utils.MyDialogOpenUtils;
import com.bravavo.timenode.www.utils.OptionsPickerViewUtil;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.Utils;

public class HelPMeBuyFragment extends BaseFragment<FragmentHelpMeBuyBinding, HelpMeBuyViewModel> {

    /**
     * Created in initData. The sex, time and running-fee observers call it, so it is null until
     * initData has run.
     */
    public OptionsPickerViewUtil optionsPickerViewUtil;
    /**
     * Holds the coupon last returned from the coupon screen (request 110). The running-fee handler
     * can clear couponId while this field stays set, which is why that handler checks both.
     */
    private CouponBean coupon; //当前选择的优惠劵


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_help_me_buy;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public HelpMeBuyViewModel initViewModel() {
        Utils.init(getActivity());
        //需要使用单例模式
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity());
        return ViewModelProviders.of(this, factory).get(HelpMeBuyViewModel.class);
    }


    @Override
    public void initData() {
        super.initData();
        optionsPickerViewUtil = new OptionsPickerViewUtil(getContext());

        // Hides the soft keyboard for the note field once one scroll step moves more than 15 px
        // vertically. For example, scrollY 100 to 120 gives a diff of 20 and hides it, while 100
        // to 110 is ignored.
        binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int scrollXOld, int scrollYOld) {
                int diff = scrollY - scrollYOld;
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (Math.abs(diff) > 15) {     //深度过滤值
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(binding.etNoteContent.getWindowToken(), 0);
                    }
                }
            }
        });

        //注册监听
        Messenger.getDefault().register(this, "token_default_address", new BindingAction() {
            // The payload-free message on this token means there is no default address, so both
            // the purchase and delivery addresses fall back to their prompts.
            @Override
            public void call() {
                //清空购买地址和收货地址
                LogUtil.e("SELECT_DEFAULT_ADDRESS", "设置空默认地址");
                cleanTopAddress();
                cleanBottomAddress();
            }
        });
        // Same token, with an address payload. A delivery address from a different school loses
        // its user-chosen status, and a purchase address from a different school is cleared. After
        // that, a still-valid user choice stops the default from being applied.
        Messenger.getDefault().register(this, "token_default_address", SelectAddressInfo.class, new BindingConsumer<SelectAddressInfo>() {
            @Override
            public void call(SelectAddressInfo addressInfo) {
                //设置默认地址
                LogUtil.e("SELECT_DEFAULT_ADDRESS", "设置默认地址回调");
                if (viewModel.selectAddressInfoBottom != null){
                    if ( viewModel.selectAddressInfoBottom.getSchoolId() != addressInfo.getSchoolId()){
                        viewModel.isUserSelectAddress = false;  //学校不同，允许使用默认地址
                    }
                }
                if (viewModel.selectAddressInfoTop != null){
                    if (viewModel.selectAddressInfoTop.getSchoolId() != addressInfo.getSchoolId()){
                        cleanTopAddress(); //学校不相同，清空
                    }
                }

                if (viewModel.isUserSelectAddress){
                     //用户已经选择了地址，不再支持默认地址
                    return;
                }

                // Only the order and the displayed text take the default. selectAddressInfoBottom
                // is left unchanged, so the delivery editor does not reopen on this address.
                viewModel.submitOrder.setRecvAddr(addressInfo.getSchoolName() + addressInfo.getDetailAddr());
                viewModel.submitOrder.setRecvAddrId(addressInfo.getId());
                viewModel.bottomAddress.set(addressInfo.getSchoolName() + addressInfo.getDetailAddr());
            }
        });
    }

    @Override
    public void initViewObservable() {

        //性别选择
        viewModel.selectSexEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                // The picker returns both a label and a numeric type. The type goes into the order
                // and the label goes to the screen.
                optionsPickerViewUtil.openRanSexSelect(new OptionsPickerViewUtil.OptionsPickerRanSexCallBack() {
                    @Override
                    public void selectSexCallBack(String needSex, int sexType) {
                        viewModel.submitOrder.setSexType(sexType);
                        viewModel.sexStr.set(needSex);
                    }
                });
            }
        });


        //清空订单数据
        viewModel.cleanOrderInfoEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                // Resets only the purchase address and the note text. The delivery address, time
                // and fees keep their values.
                cleanTopAddress();
                binding.etNoteContent.setText("");
            }
        });


        //预约购买
        viewModel.selectAppointedEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                // Appointed purchase clears the order's purchase address but keeps
                // selectAddressInfoTop, so the editor can reopen with the previous entry.
                viewModel.submitOrder.setSendAddr("");
                viewModel.submitOrder.setSendAddrId(0);
                viewModel.topAddress.set("请输入购买地址");
            }
        });
        //就近购买
        viewModel.selectNearbyEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                viewModel.submitOrder.setSendAddr("");
                viewModel.submitOrder.setSendAddrId(0);
                // Unlike the appointed case, the remembered purchase address is dropped, so a
                // later edit starts empty.
                viewModel.selectAddressInfoTop = null;
                viewModel.topAddress.set("就近购买");
            }
        });
        //编辑购买地址
        viewModel.topEditAddressEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                Intent intent = new Intent(getContext(), SelectUserAddressActivity.class);
                // Code 100 goes both in the extra and as the request code. onActivityResult
                // accepts the result only when the result code is also 100.
                intent.putExtra("requestCode", 100);  //表明选择地址编辑买家的地址
                intent.putExtra("selectAddressTop", viewModel.selectAddressInfoTop); //用于恢复编辑的项
                startActivityForResult(intent, 100);
            }
        });

        //编辑收货地址
        viewModel.bottomEditAddressEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                // Cleared while the delivery address is being edited, so a default-address message
                // arriving meanwhile can fill it. It is set back to true only when a 101 result
                // returns.
                viewModel.isUserSelectAddress = false;
                Intent intent = new Intent(getContext(), SelectUserAddressActivity.class);
                intent.putExtra("requestCode", 101);  //表明选择地址编辑收货的地址
                intent.putExtra("selectAddressBottom", viewModel.selectAddressInfoBottom); //用于恢复编辑的项
                startActivityForResult(intent, 101);
            }
        });


        //选择时间
        viewModel.selectBuyTimeEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                optionsPickerViewUtil.openTimeSelect(new OptionsPickerViewUtil.OptionsPickerTimeSelectCallBack() {
                    @Override
                    public void timeSelectCallBack(String time, int buyTimeType, String timeStamp) {
                        // The displayed time, the delivery type and the timestamp are all taken
                        // from the same picker callback.
                        viewModel.buyTime.set(time);
                        viewModel.submitOrder.setDeliveryType(buyTimeType);
                        viewModel.submitOrder.setDeliveryTime(timeStamp);
                    }
                });
            }
        });


        //商品费用
        viewModel.commodityCostEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                MyDialogOpenUtils.openAdvancePaymentPayDialog(getContext(), new MyDialogOpenUtils.DialogGetStringDataCallBack() {
                    @Override
                    public void getStringData(String getData) {
                        // Double.parseDouble throws NumberFormatException if the dialog returns
                        // non-numeric text. Example total: cost 10, fee 5, discount 3 gives 10 +
                        // max(0, 5 - 3) = 12.
                        double cost = Double.parseDouble(getData);
                        viewModel.commodityCost.set(cost);
                        viewModel.submitOrder.setBuyFee(cost);
                        //这里还需要计算出，订单总费用，设置给订单总费用
                        viewModel.orderExpense.set(viewModel.commodityCost.get() + calculationRunningExp(viewModel.runningExpensess.get(),
                                viewModel.couponDiscount.get()));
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
                    public void runningExpensessCallBack(String runningExpensess) {
                        double taskFee = Double.parseDouble(runningExpensess);
                        // Only a type-1 (minimum-spend) coupon is checked against the new fee.
                        // With conditionAmt 10, a fee of 8 removes the coupon and zeroes the
                        // discount, while a fee of 12 keeps it. Other coupon types stay regardless
                        // of the fee.
                        if (coupon != null && viewModel.submitOrder.getCouponId() != 0) {
                            //如果是满减卷,那么满减卷的最后计算
                            if (coupon.getCouponType() == 1 && taskFee < coupon.getConditionAmt()) {
                                //跑腿费用小于满减卷的最低消费，返回优惠劵之前的初始状态
                                viewModel.couponDiscount.set(0);
                                viewModel.submitOrder.setCouponId(0);
                                viewModel.submitOrder.setCouponAmt(0);
                            }
                        }

                        // The fee is stored before the total is computed, because the total reads
                        // it back from runningExpensess.
                        viewModel.runningExpensess.set(taskFee);
                        //计算订单费用
                        viewModel.orderExpense.set(viewModel.commodityCost.get() + calculationRunningExp(viewModel.runningExpensess.get(),
                                viewModel.couponDiscount.get()));
                        // The fee goes into the order as text. For example, 5.0 becomes "5.0".
                        viewModel.submitOrder.setTaskFee(taskFee + "");
                    }
                });
            }
        });


        //选择优惠劵
        viewModel.selectCouponEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                Intent intent = new Intent(getContext(), SelectCouponActivity.class);
                intent.putExtra("requestCode", 110);
                // The current running fee is sent so the coupon screen can tell which coupons
                // apply.
                intent.putExtra("taskFee", viewModel.runningExpensess.get()); //用于判断使用哪些卷
                startActivityForResult(intent, 110);
            }
        });


        //费用详情
        viewModel.openExpenseDetailEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                aBoolean.booleanValue();
            }
        });

        //提交订单
        viewModel.submitOrderEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                //是编辑文案
                Editable taskDesc = binding.etNoteContent.getText();
                // An empty note is stored as an empty string, so taskDesc is never left null.
                // Whitespace-only text is kept as entered.
                if (taskDesc != null && !"".equals(taskDesc.toString())) {
                    viewModel.submitOrder.setTaskDesc(taskDesc.toString());
                } else {
                    viewModel.submitOrder.setTaskDesc("");
                }

                // The note must be copied into the order before this check, because
                // checkOrderParam works from submitOrder.
                viewModel.checkOrderParam();
            }
        });


        viewModel.NeedPayEvent.observe(this, new Observer<IsPayOrderBean>() {
            @Override
            public void onChanged(@Nullable IsPayOrderBean orderBean) {
                // Opens the payment result screen with payType 3, passing the order number and id
                // from the event.
                Intent intent = new Intent(getActivity(), PayResulttActivity.class);
                intent.putExtra("payType", 3);   //需要支付
                intent.putExtra("orderNo", orderBean.getOrderNo());
                intent.putExtra("orderId", orderBean.getOrderId());
                startActivity(intent);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The purchase address comes back under the same extra key used to send it. Its school
        // name and detail text are joined for both the order and the display, then the
        // school-refresh message is sent.
        if (requestCode == 100 && resultCode == 100) {  //编辑的顶部地址
            viewModel.selectAddressInfoTop = (SelectAddressInfo) data.getSerializableExtra("selectAddressTop");
            viewModel.submitOrder.setSendAddr(viewModel.selectAddressInfoTop.getSchoolName() + viewModel.selectAddressInfoTop.getDetailAddr());
            viewModel.submitOrder.setSendAddrId(viewModel.selectAddressInfoTop.getId());
            viewModel.topAddress.set(viewModel.selectAddressInfoTop.getSchoolName() + viewModel.selectAddressInfoTop.getDetailAddr());
            Messenger.getDefault().sendNoMsg("token_refresh_school");
        }

        if (requestCode == 101 && resultCode == 101) {  //编辑自己的地址
            // Marks the delivery address as the user's own. Later default-address messages from
            // the same school leave it alone.
            viewModel.isUserSelectAddress = true;
            viewModel.selectAddressInfoBottom = (SelectAddressInfo) data.getSerializableExtra("selectAddressBottom");
            viewModel.submitOrder.setRecvAddr(viewModel.selectAddressInfoBottom.getSchoolName() + viewModel.selectAddressInfoBottom.getDetailAddr());
            viewModel.submitOrder.setRecvAddrId(viewModel.selectAddressInfoBottom.getId());
            viewModel.bottomAddress.set(viewModel.selectAddressInfoBottom.getSchoolName() + viewModel.selectAddressInfoBottom.getDetailAddr());
            Messenger.getDefault().sendNoMsg("token_refresh_school");
        }

        // The coupon is kept in the field so later fee changes can recheck its minimum spend. The
        // order gets userCouponId and the amount. For example, fee 5 with coupon 8 gives max(0,
        // -3) = 0, so the total equals the commodity cost.
        if (requestCode == 110 && resultCode == 110) {
            coupon = (CouponBean) data.getSerializableExtra("coupon");
            viewModel.submitOrder.setCouponId(coupon.getUserCouponId());
            viewModel.submitOrder.setCouponAmt(coupon.getCouponAmt());
            viewModel.couponDiscount.set(coupon.getCouponAmt());
            //计算订单费用
            viewModel.orderExpense.set(viewModel.commodityCost.get() + calculationRunningExp(viewModel.runningExpensess.get(),
                    viewModel.couponDiscount.get()));
        }

        // Called after the request codes above have been handled.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Resets the purchase address in the order. The prompt depends on selectAppointedOrNearby: 1
     * shows the enter-address prompt, and any other value shows the nearby label.
     * selectAddressInfoTop is not cleared here.
     */
    public void cleanTopAddress() {
        viewModel.submitOrder.setSendAddr("");
        viewModel.submitOrder.setSendAddrId(0);
        if (viewModel.selectAppointedOrNearby.get() == 1) {
            viewModel.topAddress.set("请输入购买地址");
        } else {
            viewModel.topAddress.set("就近购买");
        }
    }


    /**
     * Resets the delivery address in the order and shows the prompt. isUserSelectAddress and
     * selectAddressInfoBottom keep their values.
     */
    public void cleanBottomAddress() {
        viewModel.submitOrder.setRecvAddr("");
        viewModel.submitOrder.setRecvAddrId(0);
        viewModel.bottomAddress.set("请输入收货地址");
    }


    /**
     * The coupon discounts only the running fee and is floored at zero, so it never reduces the
     * commodity cost. For example, 6.5 - 3 gives 3.5, and 2 - 5 gives 0.
     */
    public double calculationRunningExp(double runningExpensess, int couponAmount) {
        double result = runningExpensess - couponAmount;
        return result < 0 ? 0 : result;
    }
}
