/*
 * Holds the form state for a "help me buy" errand order and turns data-binding clicks into events
 * that the view reacts to. The constructor creates the observable fields and click commands, then
 * calls initOrder to build a fresh OrderInfo with defaults. The user's choices of addresses, fees
 * and options are then written into submitOrder. checkOrderParam validates the collected order and
 * only then calls submitOrder. That sends the order through api.createOrder and, on code 200,
 * either signals a no-payment result or opens the payment screen, resetting the form with
 * initOrder in both cases.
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

/**
 * The members api, progressConsumer, actionConsumer, startActivity, dismissDialog and
 * ToastErrorMsg used below come from AppViewMode.
 */
public class HelpMeBuyViewModel extends AppViewMode<AppRepository> {

    private static final String TAG = "HelpMeBuyViewModel";

    //订单消息
    public OrderInfo submitOrder;
    //标记用户有选择地址
    public boolean isUserSelectAddress = false;
    public SelectAddressInfo selectAddressInfoTop;
    public SelectAddressInfo selectAddressInfoBottom;
    //点击事件
    public SingleLiveEvent<Void> cleanOrderInfoEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> selectAppointedEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> selectNearbyEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> topEditAddressEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> bottomEditAddressEvent = new SingleLiveEvent<>();
    /**
     * Unlike the Void events, this one carries the new visibility of the expense detail, so the
     * view does not need to read isShowExpenseDetail itself.
     */
    public SingleLiveEvent<Boolean> openExpenseDetailEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> selectBuyTimeEvent = new SingleLiveEvent<>();
    //下单人的性别
    public SingleLiveEvent<Void> selectSexEvent = new SingleLiveEvent<>();
    //设置商品花费
    public SingleLiveEvent<Void> commodityCostEvent = new SingleLiveEvent<>();
    //设置跑腿费
    public SingleLiveEvent<Void> selectRunningExpensessEvent = new SingleLiveEvent<>();
    //选择优惠券
    public SingleLiveEvent<Void> selectCouponEvent = new SingleLiveEvent<>();
    //提交订单
    public SingleLiveEvent<Void> submitOrderEvent = new SingleLiveEvent<>();
    /**
     * Fired only when the server reports that the created order needs no payment; it carries the
     * server's IsPayOrderBean.
     */
    public SingleLiveEvent<IsPayOrderBean> NeedPayEvent = new SingleLiveEvent<>();

    //标记指定地址、就近购买
    public ObservableField<Integer> selectAppointedOrNearby = new ObservableField<>(1);
    //判断商品订单费用明细是否显示
    public ObservableField<Boolean> isShowExpenseDetail = new ObservableField<>(false);

    //商品上门费
    public ObservableField<Double> orderExpense;
    //商品花费
    public ObservableField<Double> commodityCost;
    //跑腿费
    public ObservableField<Double> runningExpensess;
    //备注信息
    public ObservableField<String> noteContent;
    //购买时间类型
    public ObservableField<String> buyTime;
    //指定地址指定的上门地址
    public ObservableField<String> topAddress;
    //购买地址
    public ObservableField<String> bottomAddress;
    //选择优惠券
    public ObservableField<Integer> couponDiscount;
    //下单人的性别
    public ObservableField<String> sexStr;
    //跑腿费标准点击事件
    public BindingCommand feeStandardOnClickCommand;
    //下单人的性别
    public BindingCommand selectSexOnClickCommand;
    //指定购买按钮
    public BindingCommand selectAppointedOnClickCommand;
    //就近购买按钮
    public BindingCommand selectNearbyOnClickCommand;
    //点击指定购买地址编辑
    public BindingCommand topEditAddressOnClickCommand;
    //点击购买地址编辑
    public BindingCommand bottomEditAddressOnClickCommand;
    //设置购买时间
    public BindingCommand selectBuyTimeOnClickCommand;
    //设置商品花费
    public BindingCommand commodityCostOnClickCommand;
    //设置跑腿费
    public BindingCommand selectRunningExpensessOnClickCommand;
    //选择优惠券
    public BindingCommand selectCouponOnClickCommand;
    // 点击打开、关闭订单明细
    public BindingCommand openExpenseDetailOnClickCommand;
    // 点击全屏背景
    public BindingCommand detailBgOnClickCommand;
    //提交订单
    public BindingCommand submitOrderOnClickCommand;

    /**
     * The observable fields must be created before initOrder runs, because initOrder calls set on
     * them and reads couponDiscount.get(); that is why initOrder comes last here.
     */
    public HelpMeBuyViewModel(Context context,
                              AppRepository repository) {
        super(context, repository);
        orderExpense = new ObservableField<>(0.00);
        commodityCost = new ObservableField<>(0.00);
        runningExpensess = new ObservableField<>(0.00);
        noteContent = new ObservableField<>();
        buyTime = new ObservableField<>();
        topAddress = new ObservableField<>();
        bottomAddress = new ObservableField<>();
        // The coupon discount is a whole-number amount, while the other money fields hold doubles.
        couponDiscount = new ObservableField<>(0);
        sexStr = new ObservableField<>();
        feeStandardOnClickCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                Bundle bundle = new Bundle();
                // The pricing rules page is opened by joining RetrofitClient.baseUrl with a fixed
                // path and passing it under the key "url".
                bundle.putString("url", RetrofitClient.baseUrl + "privacy/PricingRules.html");
                startActivity(WebAgreementActivity.class, bundle);
            }
        });

        selectSexOnClickCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                selectSexEvent.call();
            }
        });

        selectAppointedOnClickCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                // Appointed mode is secItem 1. The purchase address is cleared so one chosen
                // earlier must be picked again, because checkOrderParam requires it in this mode.
                submitOrder.setSecItem(1);
                submitOrder.setSendAddr("");
                selectAppointedOrNearby.set(1);
                selectAppointedEvent.call();
            }
        });

        selectNearbyOnClickCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                // Nearby mode is secItem 2. sendAddr is left as it was, since checkOrderParam does
                // not look at it in this mode.
                submitOrder.setSecItem(2);
                selectAppointedOrNearby.set(2);
                selectNearbyEvent.call();
            }
        });

        topEditAddressOnClickCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                // In nearby mode the purchase address cannot be edited, so a toast is shown
                // instead of firing the event. The field starts at 1, so unboxing it is never
                // given null.
                if(selectAppointedOrNearby.get()==2){
                    ToastUtils.showLong("就近购买无法指定地址！");
                    return;
                }
                topEditAddressEvent.call();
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

        commodityCostOnClickCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                commodityCostEvent.call();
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

        openExpenseDetailOnClickCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                // Toggles the detail panel; the field starts at false, so get() is never null when
                // unboxed here.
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

        submitOrderOnClickCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                submitOrderEvent.call();
            }
        });

        initOrder();
    }

    //初始化商品订单基本数据
    public void initOrder() {
        // A new OrderInfo replaces the old one, so addresses, fee, description and ids from a
        // previous order are all dropped rather than carried over.
        submitOrder = new OrderInfo();
        //默认没有性别限制
        submitOrder.setSexType(3);
        //购买时间
        buyTime.set("立即购买");
        //配送方式
        submitOrder.setDeliveryType(1);
        //帮我付的类型
        submitOrder.setFirstItem(1);
        //帮我购买、指定购买地址、就近购买
        selectAppointedOrNearby.set(1);
        //默认选择指定地址
        submitOrder.setSecItem(1);
        //商品明细
        isShowExpenseDetail.set(false);
        //商品备注
        noteContent.set("请填些需要购买的商品名称、份数、是否忌口等");
        //商品优惠券
        StringFormatUtils.doubletAddMinusStartAnd$End(couponDiscount.get().intValue());
        //商品花费
        orderExpense.set(0.00);
        // The money shown in the view is reset along with the order, so totals from a previous
        // order do not stay on screen.
        commodityCost.set(0.00);
        runningExpensess.set(0.00);
        couponDiscount.set(0);
        submitOrder.setSexType(3);
        sexStr.set("没有限制");
        // The view clears its own inputs on this event, because they are not all bound to fields
        // here.
        cleanOrderInfoEvent.call();
    }

    //创建订单
    public void submitOrder() {
        // The order is sent as it stands in submitOrder; the result handler below runs with the
        // server's BaseResponse.
        api.createOrder(submitOrder, progressConsumer, new Consumer<BaseResponse<IsPayOrderBean>>() {
            @Override
            public void accept(BaseResponse<IsPayOrderBean> result) throws Exception {
                LogUtil.e("API",result.toString());
                // Only code 200 counts as success. Any other code shows the server's message and
                // keeps the form filled so the user can retry.
                if (200 == result.getCode()) {
                    // A needPay of 0 means the order is done without payment: the view is told and
                    // the form is reset, and the payment screen is skipped.
                    if (result.getResult().getNeedPay() == 0) {//无需支付
                        NeedPayEvent.setValue(result.getResult());
                        initOrder();
                        return;
                    }
                    //跳转到支付页面
                    Bundle bundle = new Bundle();
                    // The payment screen gets the order number and id under the keys "orderNo" and
                    // "orderId".
                    bundle.putString("orderNo", result.getResult().getOrderNo());
                    bundle.putInt("orderId", result.getResult().getOrderId());
                    startActivity(OrderPayActivity.class, bundle);
                    // The form is reset right after the payment screen starts, so going back shows
                    // an empty order.
                    initOrder();//重置订单
                } else {
                    ToastUtils.showShort(result.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("tester", "throwable:" + throwable.getMessage());
                // On a failed call the progress dialog is dismissed, the error is shown through
                // ToastErrorMsg, and then a generic network message is shown.
                dismissDialog();
                ToastErrorMsg(throwable);
                ToastUtils.showLong("网络连接异常");
            }
        }, actionConsumer);
    }

    //判断订单参数是否齐全
    public void checkOrderParam() {
        // The selected school is read from SpUtil under "userSelectSchoolCache". Without one, the
        // user is told to pick a school and "token_select_school" is broadcast through Messenger.
        SchoolBean schoolBean = (SchoolBean) SpUtil.readObject("userSelectSchoolCache", null);
        if (schoolBean == null) {
            ToastUtils.showShort("请选择学校");
            Messenger.getDefault().sendNoMsg("token_select_school");
            return;
        }
        // The checks run in order and the first one that fails shows its toast and returns, so
        // only one message appears at a time. The purchase address is required only for secItem 1,
        // and an empty address or an id of 0 both count as missing.
        if (submitOrder.getSecItem() == 1 && (StringUtils.isEmpty(submitOrder.getSendAddr()) || submitOrder.getSendAddrId() == 0)) {
            ToastUtils.showShort("请选择购买地址");
            return;
        }
        if (StringUtils.isEmpty(submitOrder.getRecvAddr()) || submitOrder.getRecvAddrId() == 0) {
            ToastUtils.showShort("请选择收货地址");
            return;
        }
        // The running fee is kept as a string; it must be present and at least 3, so "2.5" is
        // rejected and "3" passes.
        if (submitOrder.getTaskFee()==null || Double.parseDouble(submitOrder.getTaskFee())<3) {
            ToastUtils.showShort("请选择跑腿费");
            return;
        }
        // The task description must not be empty.
        if (StringUtils.isEmpty(submitOrder.getTaskDesc())) {
            ToastUtils.showShort("请填写需要帮忙的事情！");
            return;
        }
        // Reached only when every check above passes.
        submitOrder();
    }

    //判断优惠券是否金额大于所填写金额
    public String computeCoupon(double money, int isUserCoupon) {
        // The discount shown is the smaller of the amount and the coupon. For money 10 and coupon
        // 3 the result is 7, giving "已优惠¥3". For money 2 and coupon 5 the result is -3, giving
        // "已优惠¥2.0", since money is a double.
        double result = money - isUserCoupon;
        if (result > 0) {
            return "已优惠¥" + isUserCoupon;//金额大于优惠券
        } else if (result < 0) {
            return "已优惠¥" + money;//优惠券大于金额
        } else {
            return "已优惠¥" + isUserCoupon;//金额等于优惠券
        }
    }
}
