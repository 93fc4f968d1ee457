/*
 * Runs the form for a pick-up-and-deliver order. It reacts to the view model's events by opening
 * pickers, dialogs and the address and coupon screens, then writes each choice into both the view
 * model's submitOrder and its displayed observable fields. Results from those screens come back
 * through onActivityResult under request codes 100 (top address), 101 (bottom address) and 110
 * (coupon). Messenger events under "token_default_address" clear the addresses or fill in the top
 * one. Whenever the commodity cost, running fee or coupon changes, orderExpense is recomputed as
 * the cost plus the running fee minus the discount, with that fee part never going below zero.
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

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bravavo.timenode.www.BR;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.app.base.AppViewModelFactory;
import com.bravavo.timenode.www.data.bean.CouponBean;
import com.bravavo.timenode.www.data.bean.SelectAddressInfo;
import com.bravavo.timenode.www.databinding.FragmentHelpMeDeliverBinding;
import com.bravavo.timenode.www.function.address.view.SelectUserAddressActivity;
import com.bravavo.timenode.www.function.home.model.HelpMeDeliverViewModel;
import com.bravavo.timenode.www.function.pay.view.SelectCouponActivity;
import com.bravavo.timenode.www.utils.LogUtil;
import com.bravavo.timenode.www.utils.MyDialogOpenUtils;
import com.bravavo.timenode.www.utils.OptionsPickerViewUtil;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.Utils;

/**
 * <p>功能描述: 帮我取送单类型</p>
 * <p>包路径: com.bravavo.timenode.www.function.home.view.fragment.customer</p>
 *
 */
public class HelPMeDeliverFragment  extends BaseFragment<FragmentHelpMeDeliverBinding, HelpMeDeliverViewModel> {

    /**
     * Created in initData and used by the sex, time and running-fee observers, so those observers
     * depend on initData having run first; it is null before then.
     */
    public OptionsPickerViewUtil optionsPickerViewUtil;
    /**
     * Last coupon returned from the coupon screen, kept so that a later running-fee change can
     * recheck its condition amount; it stays set even after that check zeroes the discount.
     */
    private CouponBean coupon;
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_help_me_deliver;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public HelpMeDeliverViewModel initViewModel() {
        Utils.init(getActivity());
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity());
        // Scoped to this fragment through ViewModelProviders.of(this, ...), so the view model
        // lives as long as the fragment and is not shared with the host activity.
        HelpMeDeliverViewModel viewModel = ViewModelProviders.of(this, factory).get(HelpMeDeliverViewModel.class);
        return viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        optionsPickerViewUtil = new OptionsPickerViewUtil(getContext());
        //监听键盘事件，失去焦点，隐藏键盘
        binding.etNoteContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The keyboard is hidden only when the note field loses focus; 2 is
                // InputMethodManager.HIDE_NOT_ALWAYS.
                if(b==false) {
                    InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if(imm!=null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 2);
                    }
                }
            }
        });
        //注册设置默认姚地址事件
        Messenger.getDefault().register(this, "token_default_address", new BindingAction() {
            @Override
            public void call() {
                LogUtil.e("SELECT_DEFAULT_ADDRESS", "设置空默认地址");
                cleanTopAddress();
                cleanBottomAddress();
            }
        });
        //注册设置默认姚地址事件
        Messenger.getDefault().register(this, "token_default_address", SelectAddressInfo.class, new BindingConsumer<SelectAddressInfo>() {
            @Override
            public void call(SelectAddressInfo selectAddressInfo) {
                LogUtil.e("SELECT_DEFAULT_ADDRESS", "设置默认地址回调2222");
                // If the default address is at a different school than the current top address,
                // the user's earlier top choice stops protecting it from being overwritten. For
                // example, top school 3 and default school 5 set the flag to false, and the
                // default then replaces the top address below.
                if(viewModel.selectAddressInfoTop!=null&&viewModel.selectAddressInfoTop.getSchoolId()!= selectAddressInfo.getSchoolId()) {
                    viewModel.isUserSelectAddress = false;
                }
                // A bottom address at a different school is cleared back to its placeholder, not
                // replaced with the default.
                if(viewModel.selectAddressInfoBottom!=null&&viewModel.selectAddressInfoBottom.getSchoolId()!= selectAddressInfo.getSchoolId()) {
                    cleanBottomAddress();
                }
                // The default fills the top address only while the user has not picked one
                // (onActivityResult sets the flag for code 100). Only the order fields and the
                // shown text change here; selectAddressInfoTop is not assigned.
                if(!viewModel.isUserSelectAddress) {
                    viewModel.submitOrder.setSendAddr(selectAddressInfo.getSchoolName()+selectAddressInfo.getDetailAddr());
                    viewModel.submitOrder.setSendAddrId(selectAddressInfo.getId());
                    viewModel.topAddress.set(selectAddressInfo.getSchoolName()+selectAddressInfo.getDetailAddr());
                }
            }
        });


    }

    @Override
    public void initViewObservable() {
        // Resets both addresses and the typed note; fees, the coupon and the chosen time are left
        // untouched.
        viewModel.cleanOrderInfoEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void avoid) {
                cleanTopAddress();
                cleanBottomAddress();
                //清空备注信息
                binding.etNoteContent.setText("");
            }
        });

        //用户选择性别事件
        viewModel.selectSexEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                optionsPickerViewUtil.openRanSexSelect(new OptionsPickerViewUtil.OptionsPickerRanSexCallBack() {
                    @Override
                    public void selectSexCallBack(String selectSex, int sexType) {
                        // The numeric sex type goes into the order, and the picker's label goes
                        // into sexStr for display.
                        viewModel.submitOrder.setSexType(sexType);
                        viewModel.sexStr.set(selectSex);
                    }
                });
            }
        });

        //用户选择指定地址取货事件
        viewModel.selectAppointedEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                //判断有没有选择上门取货地址，没选择地址，就会默认给个
                if(viewModel.submitOrder.getSendAddrId()<=0) {
                    viewModel.submitOrder.setSendAddr("");
                    viewModel.submitOrder.setSendAddrId(0);
                    viewModel.topAddress.set("输入跑跑取货地址");
                    viewModel.selectAddressInfoTop = null;
                }
                //判断有没有选择上门送货地址，没选择地址也会默认给个
                if(viewModel.submitOrder.getRecvAddrId()<=0) {
                    // The placeholder set here is the same text that cleanBottomAddress uses when
                    // selectLeftOrRight is 6.
                    viewModel.submitOrder.setRecvAddr("");
                    viewModel.submitOrder.setRecvAddrId(0);
                    viewModel.bottomAddress.set("输入帮我送达的地址");
                    viewModel.selectAddressInfoBottom = null;
                }
            }
        });

        //用户选择就近取货事件
        viewModel.selectNearbyEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                //判断有没有选择上门取货地址，没选择地址，就会默认给个
                if(viewModel.submitOrder.getSendAddrId()<=0) {
                    // This repeats the appointed-mode reset for the top address; only the bottom
                    // placeholder differs between the two modes.
                    viewModel.submitOrder.setSendAddr("");
                    viewModel.submitOrder.setSendAddrId(0);
                    viewModel.topAddress.set("输入跑跑取货地址");
                    viewModel.selectAddressInfoTop = null;
                }
                //判断有没有选择上门送货地址，没选择地址也会默认给个
                if(viewModel.submitOrder.getRecvAddrId()<=0) {
                    viewModel.submitOrder.setRecvAddr("");
                    viewModel.submitOrder.setRecvAddrId(0);
                    // This is the placeholder that cleanBottomAddress uses for any
                    // selectLeftOrRight other than 6.
                    viewModel.bottomAddress.set("输入邮寄快递点");
                    viewModel.selectAddressInfoBottom = null;
                }
            }
        });

        //用户编辑上面地址
        viewModel.topEditAddressEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                //用户选择地址
                Intent intent = new Intent(getContext(),SelectUserAddressActivity.class);
                // The current top selection is sent so the address screen can show it. The result
                // is applied only when both requestCode and resultCode come back as 100.
                intent.putExtra("requestCode",100);
                intent.putExtra("selectAddressTop",viewModel.selectAddressInfoTop);
                startActivityForResult(intent,100);
            }
        });

        //用户编辑下面地址
        viewModel.bottomEditAddressEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                //用户选择地址
                Intent intent = new Intent(getContext(),SelectUserAddressActivity.class);
                // Same flow for the bottom address, under code 101 and the "selectAddressBottom"
                // extra.
                intent.putExtra("requestCode",101);
                intent.putExtra("selectAddressBottom",viewModel.selectAddressInfoBottom);
                startActivityForResult(intent,101);
            }
        });

        //用户选择购买时间事件
        viewModel.selectBuyTimeEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                optionsPickerViewUtil.openTimeSelect(new OptionsPickerViewUtil.OptionsPickerTimeSelectCallBack() {
                    @Override
                    public void timeSelectCallBack(String selectTimeStr, int deliveryType, String deliveryTime) {
                        //设置购买时间
                        viewModel.buyTime.set(selectTimeStr);
                        // The picker returns the display string, which goes into buyTime, together
                        // with the delivery type and time that are stored on the order.
                        viewModel.submitOrder.setDeliveryType(deliveryType);
                        viewModel.submitOrder.setDeliveryTime(deliveryTime);
                    }
                });
            }
        });

        //用户设置商品金额事件
        viewModel.commodityCostEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                MyDialogOpenUtils.openAdvancePaymentPayDialog(getContext(), new MyDialogOpenUtils.DialogGetStringDataCallBack() {
                    @Override
                    public void getStringData(String data) {
                        // The dialog's string must be numeric, otherwise parseDouble throws.
                        double buyFee = Double.parseDouble(data);
                        //设置商品金额
                        viewModel.commodityCost.set(buyFee);
                        // The total is then recomputed with the new cost. For example, cost 10,
                        // fee 5 and discount 2 give 10 + (5 − 2) = 13.
                        viewModel.submitOrder.setBuyFee(buyFee);
                        //计算订单总费用
                        viewModel.orderExpense.set(viewModel.commodityCost.get()+calculationRunningExp(viewModel.runningExpensess.get(),viewModel.couponDiscount.get()));
                    }
                });
            }
        });

        //编辑备注信息
        viewModel.noteContentEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // The dialog is prefilled with the current note. That note is kept separately from
                // etNoteContent, which is what submission reads.
                MyDialogOpenUtils.openNoteContetnDialog(getContext(), viewModel.noteContent.get(), new MyDialogOpenUtils.DialogGetStringDataCallBack() {
                    @Override
                    public void getStringData(String data) {
                        viewModel.noteContent.set(data);
                    }
                });
            }
        });

        //用户设置跑腿费事件
        viewModel.selectRunningExpensessEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                optionsPickerViewUtil.openRunningExpensessSelect(new OptionsPickerViewUtil.OptionsPickerRunningExpensessCallBack() {
                    @Override
                    public void runningExpensessCallBack(String data) {
                        // The picker returns the fee as text, so it is parsed before the coupon
                        // check and the total.
                        double runningExpensess = Double.parseDouble(data);
                        //已选满额可用的优惠券，跑腿费低于使用条件时优惠清零
                        if(coupon!=null&&viewModel.submitOrder.getCouponId()!=0) {
                            // For a type-1 coupon, a fee below its condition amount removes the
                            // discount and clears the coupon from the order. For example,
                            // condition 10 and fee 8 zero couponDiscount, couponId and couponAmt.
                            // Because couponId is then 0, later fee changes skip this check. Other
                            // coupon types keep their discount.
                            if(coupon.getCouponType()==1) {
                                if(runningExpensess<coupon.getConditionAmt()) {
                                    viewModel.couponDiscount.set(0);
                                    viewModel.submitOrder.setCouponId(0);
                                    viewModel.submitOrder.setCouponAmt(0);
                                }
                            }
                        }
                        //设置跑腿费
                        viewModel.runningExpensess.set(runningExpensess);
                        //计算订单总费用
                        viewModel.orderExpense.set(viewModel.commodityCost.get()+calculationRunningExp(viewModel.runningExpensess.get(),viewModel.couponDiscount.get()));
                        // The fee is stored as text through concatenation, so 5.0 becomes "5.0".
                        viewModel.submitOrder.setTaskFee(runningExpensess+"");
                    }
                });
            }
        });

        //跳转选择优惠券
        viewModel.selectCouponEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                Intent intent = new Intent(getContext(),SelectCouponActivity.class);
                // The current running fee is passed as the "taskFee" extra. A coupon is applied
                // only when the result comes back with code 110.
                intent.putExtra("requestCode",110);
                intent.putExtra("taskFee", viewModel.runningExpensess.get());
                startActivityForResult(intent,110);
            }
        });

        //点击费用事件
        viewModel.openExpenseDetailEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {

            }
        });

        //提交订单事件
        viewModel.submitOrderEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                //设置备注
                Editable editable =  binding.etNoteContent.getText();
                // A null or empty note becomes an empty task description. The order then goes to
                // the view model's checkOrderParam with everything set above.
                if(editable!=null&&!"".equals(editable.toString())) {
                    viewModel.submitOrder.setTaskDesc(editable.toString());
                } else {
                    viewModel.submitOrder.setTaskDesc("");
                }
                viewModel.checkOrderParam();
            }
        });

    }


    //页面的回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //用户在选择地址页面选择地址，设置地址到viewModel中
        if(requestCode==100&&resultCode==100) {
            // Marks the top address as the user's own choice, so later default-address events
            // leave it alone unless the school changes.
            viewModel.isUserSelectAddress = true;
            // data is read without a null check, so a matching result code must come with the
            // "selectAddressTop" extra.
            viewModel.selectAddressInfoTop = (SelectAddressInfo)data.getSerializableExtra("selectAddressTop");
            //设置地址
            viewModel.submitOrder.setSendAddr(viewModel.selectAddressInfoTop.getSchoolName()+ viewModel.selectAddressInfoTop.getDetailAddr());
            viewModel.submitOrder.setSendAddrId(viewModel.selectAddressInfoTop.getId());
            viewModel.topAddress.set(viewModel.selectAddressInfoTop.getSchoolName()+ viewModel.selectAddressInfoTop.getDetailAddr());
            // Each time an address changes, a payload-free "token_refresh_school" message is
            // broadcast.
            Messenger.getDefault().sendNoMsg("token_refresh_school");
        }
        //用户在选择地址页面选择地址，设置地址到viewModel中
        if(requestCode==101&&resultCode==101) {
            // Unlike the top address, a bottom selection does not set isUserSelectAddress.
            viewModel.selectAddressInfoBottom = (SelectAddressInfo)data.getSerializableExtra("selectAddressBottom");
            //设置地址
            viewModel.submitOrder.setRecvAddr(viewModel.selectAddressInfoBottom.getSchoolName()+viewModel.selectAddressInfoBottom.getDetailAddr());
            viewModel.submitOrder.setRecvAddrId(viewModel.selectAddressInfoBottom.getId());
            viewModel.bottomAddress.set(viewModel.selectAddressInfoBottom.getSchoolName()+viewModel.selectAddressInfoBottom.getDetailAddr());
            Messenger.getDefault().sendNoMsg("token_refresh_school");
        }
        //用户选择了优惠券
        if(requestCode==110&&resultCode==110) {
            // The coupon is kept in a field for the running-fee check. Its amount becomes both the
            // order's couponAmt and the displayed discount, and the total is recomputed.
            coupon = (CouponBean)data.getSerializableExtra("coupon");
            viewModel.submitOrder.setCouponId(coupon.getUserCouponId());
            viewModel.submitOrder.setCouponAmt(coupon.getCouponAmt());
            viewModel.couponDiscount.set(coupon.getCouponAmt());
            //计算订单总费用
            viewModel.orderExpense.set(viewModel.commodityCost.get()+calculationRunningExp(viewModel.runningExpensess.get(),viewModel.couponDiscount.get()));
        }
        // The superclass is called after all three request codes have been handled, whether or not
        // any of them matched.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** 功  能:  清空上面地址 */
    public void cleanTopAddress() {
        // Id 0 is the "none chosen" marker that the <= 0 checks in the mode observers test for.
        viewModel.submitOrder.setSendAddr("");
        viewModel.submitOrder.setSendAddrId(0);
        viewModel.topAddress.set("输入跑跑取货地址");
        viewModel.selectAddressInfoTop = null;
    }

    /** 功  能:  清空下面地址 */
    public void cleanBottomAddress() {
        viewModel.submitOrder.setRecvAddr("");
        viewModel.submitOrder.setRecvAddrId(0);
        // The placeholder depends on selectLeftOrRight: 6 gets one text and any other value gets
        // the other, matching the two mode observers.
        if(viewModel.selectLeftOrRight.get()==6) {
            viewModel.bottomAddress.set("输入帮我送达的地址");
        }else {
            viewModel.bottomAddress.set("输入邮寄快递点");
        }
        viewModel.selectAddressInfoBottom = null;
    }

    /** 功  能:  计算跑腿费（扣除优惠后不低于0） */
    public double calculationRunningExp(double fristCost,int distance){
        // Subtracts the coupon discount, passed in as distance, from the running fee and clamps
        // the result at zero. For example, 5 − 2 returns 3, while 5 − 8 = −3 returns 0, so the
        // order total never drops below the commodity cost.
        double  result = fristCost-distance;
        if(result<0) {
            return 0;
        }
        return result;
    }

}
