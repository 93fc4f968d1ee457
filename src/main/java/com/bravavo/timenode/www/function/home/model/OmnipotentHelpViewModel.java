/*
 * Backs an errand-order form: bound fields hold the bill, time, address and contact-sex labels,
 * and a mutable OrderInfo draft holds what will be sent. Most click commands only raise a
 * SingleLiveEvent so the view can open a picker, and the view writes the chosen values back into
 * submitOrder and the fields. checkOrderParam validates the draft and then calls submitOrder. A
 * successful create opens the payment screen and calls initOrder, which replaces the draft and
 * resets every field, the same reset the constructor performs.
 */
package com.bravavo.timenode.www.function.home.model;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.bravavo.timenode.www.app.base.AppViewMode;
import com.bravavo.timenode.www.app.base.RetrofitClient;
import com.bravavo.timenode.www.data.AppRepository;
import com.bravavo.timenode.www.data.bean.IsPayOrderBean;
import com.bravavo.timenode.www.data.bean.OrderInfo;
import com.bravavo.timenode.www.data.bean.SchoolBean;
import com.bravavo.timenode.www.data.bean.SelectAddressInfo;
import com.bravavo.timenode.www.function.pay.view.OrderPayActivity;
import com.bravavo.timenode.www.function.web.view.WebAgreementActivity;
import com.bravavo.timenode.www.utils.LogUtil;
import com.bravavo.timenode.www.utils.SpUtil;
import com.bravavo.timenode.www.utils.StringFormatUtils;
import com.bravavo.timenode.www.utils.StringUtils;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class OmnipotentHelpViewModel extends AppViewMode<AppRepository> {

    /**
     * The draft posted by createOrder. initOrder swaps in a new instance, so a reference kept to
     * the old object stops tracking the form after a reset.
     */
    public OrderInfo submitOrder;
    /**
     * Unboxed directly by openExpenseDetailOnClickCommand, so it must never hold null or the
     * toggle throws a NullPointerException.
     */
    public ObservableField<Boolean> isShowExpenseDetail = new ObservableField<>(false);
    public ObservableField<Double> orderExpense = new ObservableField<>(0.0);
    public ObservableField<Double> runningExpensess = new ObservableField<>(0.0);
    public ObservableField<String> noteContent = new ObservableField<>();
    public ObservableField<String> buyTime = new ObservableField<>();
    public ObservableField<String> bottomAddress = new ObservableField<>();
    /**
     * Whole-currency discount amount; initOrder sets it back to 0.
     */
    public ObservableField<Integer> couponDiscount = new ObservableField<>(0);
    public SelectAddressInfo selectAddressInfoBottom;
    public ObservableField<String> sexStr = new ObservableField<>();

    public boolean isUserSelectAddress = false;

    public SingleLiveEvent<Void> cleanOrderInfoEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> bottomEditAddressEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> openExpenseDetailEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> selectBuyTimeEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> selectRunningExpensessEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> selectCouponEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> submitOrderEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> selectSexEvent = new SingleLiveEvent<>();

    public BindingCommand feeStandardOnClickCommand;
    public BindingCommand selectSexOnClickCommand;
    public BindingCommand bottomEditAddressOnClickCommand;
    public BindingCommand selectBuyTimeOnClickCommand;
    public BindingCommand selectRunningExpensessOnClickCommand;
    public BindingCommand selectCouponOnClickCommand;

    public BindingCommand openExpenseDetailOnClickCommand;
    public BindingCommand detailBgOnClickCommand;
    public BindingCommand submitOrderOnClickCommand;


    public OmnipotentHelpViewModel(Context context, AppRepository repository) {
        super(context, repository);

        // Opens the pricing-rules page in the in-app web screen, with its URL built on
        // RetrofitClient.baseUrl so it follows the configured server.
        feeStandardOnClickCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                Bundle bundle = new Bundle();
                bundle.putString("url", RetrofitClient.baseUrl + "privacy/PricingRules.html");
                startActivity(WebAgreementActivity.class, bundle);
            }
        });

        // Like the other selection commands, this only raises an event; the view shows the picker
        // and stores the choice.
        selectSexOnClickCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                selectSexEvent.call();
            }
        });

        bottomEditAddressOnClickCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                bottomEditAddressEvent.call();
            }
        });

        selectBuyTimeOnClickCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                selectBuyTimeEvent.call();
            }
        });

        selectRunningExpensessOnClickCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                selectRunningExpensessEvent.call();
            }
        });

        selectCouponOnClickCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                selectCouponEvent.call();
            }
        });

        // Flips the panel flag, then pushes the new value through openExpenseDetailEvent so the
        // view can show or hide the panel to match.
        openExpenseDetailOnClickCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                    if (isShowExpenseDetail.get()) {
                        isShowExpenseDetail.set(false);
                    } else {
                        isShowExpenseDetail.set(true);
                    }
                    openExpenseDetailEvent.setValue(isShowExpenseDetail.get());

            }
        });

        detailBgOnClickCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {

            }
        });

        // Only raises submitOrderEvent; validation and the network request happen when
        // checkOrderParam is called.
        submitOrderOnClickCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                submitOrderEvent.call();
            }
        });

        // Runs after every command is built, so the draft and all bound fields hold defaults
        // before the view binds to them.
        initOrder();
    }

    /**
     * Resets the form: a new draft with sex type 3 (shown as "no limit"), delivery type 1, first
     * item 5 and an empty address, the "go now" time label, sample task text, zero costs and
     * discount, and the detail panel closed. It ends by raising cleanOrderInfoEvent so the view
     * can clear its own inputs.
     */
    public void initOrder() {
        submitOrder = new OrderInfo();
        submitOrder.setSexType(3);
        buyTime.set("立即前往");
        submitOrder.setDeliveryType(1);
        submitOrder.setFirstItem(5);

        isShowExpenseDetail.set(false);
        noteContent.set("排队、般运、校内事情、小时工作、表白、照顾宠物、传单派发、人气充场、异地代办等");
        StringFormatUtils.doubletAddMinusStartAnd$End(couponDiscount.get().intValue());

        orderExpense.set(0.0);
        runningExpensess.set(0.0);
        couponDiscount.set(0);
        submitOrder.setRecvAddr("");
        submitOrder.setSexType(3);
        sexStr.set("没有限制");
        cleanOrderInfoEvent.call();
    }

    /**
     * Posts the draft without any checks, so callers go through checkOrderParam. The server
     * message is toasted for every response, whether or not the code is 200.
     */
    public void submitOrder() {
        api.createOrder(submitOrder, progressConsumer,
                new Consumer<BaseResponse<IsPayOrderBean>>() {
                    @Override
                    public void accept(BaseResponse<IsPayOrderBean> response) throws Exception {
                        LogUtil.e("API", response.toString());
                        if (200 == response.getCode()) {

                            Bundle bundle = new Bundle();
                            bundle.putString("orderNo", response.getResult().getOrderNo());
                            bundle.putInt("orderId", response.getResult().getOrderId());
                            // The payment screen gets the order number and id from the response,
                            // not from the draft.
                            startActivity(OrderPayActivity.class, bundle);

                            // Reset only after a successful create, so a rejected order keeps the
                            // user's input for another try.
                            initOrder();
                        }
                        ToastUtils.showShort(response.getMessage());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The failure path closes the progress dialog itself, then shows the error
                        // derived from the throwable plus a generic network message.
                        LogUtil.e("xurui", "throwable:" + throwable.getMessage());
                        dismissDialog();
                        ToastErrorMsg(throwable);
                        ToastUtils.showLong("网络连接异常");
                    }
                }, actionConsumer);
    }


    /**
     * Checks run in a fixed order and stop at the first failure with a toast: a cached school, an
     * address with both text and a non-zero id, a fee of at least 3, and a task description. A
     * missing school also broadcasts "token_select_school" through Messenger so a school picker
     * can react.
     */
    public void checkOrderParam() {
        SchoolBean schoolBean = (SchoolBean) SpUtil.readObject("userSelectSchoolCache", null);
        if (schoolBean == null) {
            ToastUtils.showShort("请选择学校");
            Messenger.getDefault().sendNoMsg("token_select_school");
            return;
        }
        if (StringUtils.isEmpty(submitOrder.getRecvAddr()) || submitOrder.getRecvAddrId() == 0) {
            ToastUtils.showShort("请选择帮助地址");
            return;
        }
        // The fee is stored as text. "2.5" is rejected and "3" passes, while text that is not a
        // number makes parseDouble throw NumberFormatException, which is not caught here.
        if (submitOrder.getTaskFee() == null || Double.parseDouble(submitOrder.getTaskFee()) < 3) {
            ToastUtils.showShort("请选择帮帮费");
            return;
        }
        if (StringUtils.isEmpty(submitOrder.getTaskDesc())) {
            ToastUtils.showShort("请填写需要帮助的事情！");
            return;
        }
        submitOrder();
    }

    /**
     * Builds the "discount applied" label, capping the shown amount at the order cost. For
     * example, cost 20 and discount 5 leave 15 and show "已优惠¥5". Cost 10 and discount 15 leave -5
     * and show the cost instead, "已优惠¥10.0", because a double is concatenated. An exact match uses
     * the discount.
     */
    public String computeCoupon(double orderExpense, int discount) {
        double remaining = orderExpense - discount;
        String couponDiscountString = "";
        if (remaining > 0) {
            couponDiscountString = "已优惠¥" + discount;
        } else if (remaining < 0) {
            couponDiscountString = "已优惠¥" + orderExpense;
        } else {
            couponDiscountString = "已优惠¥" + discount;
        }
        return couponDiscountString;
    }
}
