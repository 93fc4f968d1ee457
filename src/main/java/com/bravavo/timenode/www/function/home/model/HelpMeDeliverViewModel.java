/*
 * Keeps the state of a "help me deliver" errand order form: an OrderInfo being filled in as
 * submitOrder, observable fields bound to the layout, and one-shot events for the view. Most click
 * commands only fire an event, so the view can open a picker or editor. The view's handlers are
 * expected to write the chosen values back into submitOrder and the observables. checkOrderParam
 * validates the order and then calls submitOrder, which posts it to the API. On success it opens
 * the payment screen and calls initOrder, which restores every default and fires
 * cleanOrderInfoEvent.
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

public class HelpMeDeliverViewModel extends AppViewMode<AppRepository> {
    public SelectAddressInfo selectAddressInfoTop;
    public SelectAddressInfo selectAddressInfoBottom;
    public boolean isUserSelectAddress = false;
    //事件
    public SingleLiveEvent<Void> cleanOrderInfoEvent = new SingleLiveEvent<Void>();   //重置订单
    /**
     * Each event below is fired with no payload by its matching click command, once per click, and
     * carries no data, so observers must read any state they need from this view model.
     */
    public SingleLiveEvent<Void> selectAppointedEvent = new SingleLiveEvent<Void>();
    public SingleLiveEvent<Void> selectNearbyEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> topEditAddressEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> bottomEditAddressEvent = new SingleLiveEvent<>();
    /**
     * Unlike the other events, this one carries the new value of isShowExpenseDetail, so observers
     * do not have to read the field themselves.
     */
    public SingleLiveEvent<Boolean> openExpenseDetailEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> selectBuyTimeEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> commodityCostEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> selectRunningExpensessEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> selectCouponEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> noteContentEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> submitOrderEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> selectSexEvent = new SingleLiveEvent<>();
    //订单收集
    public OrderInfo submitOrder;
    //页面变量
    public ObservableField<Integer> selectLeftOrRight = new ObservableField<>(6);
    public ObservableField<Boolean> isShowExpenseDetail = new ObservableField<>(false); //费用明细是否显示
    public ObservableField<Double> orderExpense = new ObservableField<>(0.0);  //订单费用
    public ObservableField<Double> commodityCost = new ObservableField<>(0.0);  //商品费用
    public ObservableField<Double> runningExpensess = new ObservableField<>(0.0);   //跑腿费
    public ObservableField<String> noteContent = new ObservableField<>();  //备注内容
    public ObservableField<String> buyTime = new ObservableField<>();  //购买时间
    public ObservableField<String> topAddress = new ObservableField<>();   //顶部文案
    public ObservableField<String> bottomAddress = new ObservableField<>();   //底部文案
    /**
     * Whole currency units, stored as an Integer while the expense fields are Double;
     * computeCoupon takes it as an int.
     */
    public ObservableField<Integer> couponDiscount = new ObservableField<>(0);   //优惠劵的优惠额度
    public ObservableField<String> sexStr = new ObservableField<>();

    private static final String TAG = "HelpMeDeliverViewModel";

    public HelpMeDeliverViewModel(Context application, AppRepository model) {
        super(application, model);
        // Calling initOrder here gives submitOrder and every bound field a value before the view
        // binds, and it also fires cleanOrderInfoEvent once during construction.
        initOrder();
    }

    /**
     * Restores the form to its defaults and replaces submitOrder with a new OrderInfo, discarding
     * any values entered earlier; it runs at construction and again after each successful order.
     */
    public void initOrder() {
        submitOrder = new OrderInfo();
        // Sex type 3 is the default and goes with the "没有限制" label set further down, so these two
        // must change together.
        submitOrder.setSexType(3);
        buyTime.set("立即取货");
        submitOrder.setDeliveryType(1); //取货时间类型：1 立即取货
        submitOrder.setFirstItem(3);
        // secItem 6 must match selectLeftOrRight 6 on the next line, the same pairing the
        // appointed-time command uses.
        submitOrder.setSecItem(6);
        selectLeftOrRight.set(6);
        isShowExpenseDetail.set(false);
        noteContent.set("请填些需要送的商品重量、份数、注意事项等");
        StringFormatUtils.doubletAddMinusStartAnd$End(couponDiscount.get());
        orderExpense.set(0.0);  //订单费用
        commodityCost.set(0.0);  //商品费用
        runningExpensess.set(0.0);   //跑腿费
        couponDiscount.set(0);
        submitOrder.setSexType(3);
        sexStr.set("没有限制");

        // Fired last, so observers that redraw on this event already see the reset values.
        cleanOrderInfoEvent.call();
    }

    public void submitOrder() {

        // Sends the whole submitOrder as it stands; progressConsumer and actionConsumer come from
        // the base class, and this method runs no checks of its own, which is why checkOrderParam
        // calls it only after every check passes.
        api.createOrder(submitOrder, progressConsumer, new Consumer<BaseResponse<IsPayOrderBean>>() {
            @Override
            public void accept(BaseResponse<IsPayOrderBean> isPayOrderBeanBaseResponse) throws Exception {
                LogUtil.e("API", isPayOrderBeanBaseResponse.toString());
                // Only code 200 counts as success; any other code shows the server's message and
                // leaves the form untouched so the user can correct it.
                if (200 == isPayOrderBeanBaseResponse.getCode()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", isPayOrderBeanBaseResponse.getResult().getOrderNo());
                    bundle.putInt("orderId", isPayOrderBeanBaseResponse.getResult().getOrderId());
                    startActivity(OrderPayActivity.class, bundle);
                    // Reset runs after the payment screen is started, so the orderNo and orderId
                    // already copied into the bundle are unaffected, and the form starts empty for
                    // the next order.
                    initOrder();
                } else {
                    ToastUtils.showShort(isPayOrderBeanBaseResponse.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("devtag", "throwable:" + throwable.getMessage());
                // The error path closes the progress dialog itself before showing the error
                // toasts.
                dismissDialog();
                ToastErrorMsg(throwable);
                ToastUtils.showLong("网络连接异常");
            }
        }, actionConsumer);
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure with one toast, so only one
     * problem is reported per tap; submitOrder runs only when all five pass.
     */
    public void checkOrderParam() {
        // The school comes from the shared-preferences cache under "userSelectSchoolCache"; when
        // none is stored, the "token_select_school" message is sent so that a listener can route
        // the user to school selection.
        SchoolBean schoolBean = (SchoolBean) SpUtil.readObject("userSelectSchoolCache", null);
        if (null == schoolBean) {
            ToastUtils.showShort("请选择学校");
            //跳转
            Messenger.getDefault().sendNoMsg("token_select_school");
            return;
        }

        //商品下单判空
        if (StringUtils.isEmpty(submitOrder.getSendAddr()) || submitOrder.getSendAddrId() == 0) {
            // An address counts as chosen only when both its text is non-empty and its id is
            // non-zero; the receive address below uses the same rule.
            ToastUtils.showShort("请选择取货地址");
            return;
        }

        if (StringUtils.isEmpty(submitOrder.getRecvAddr()) || submitOrder.getRecvAddrId() == 0) {
            ToastUtils.showShort("请选择送达地址");
            return;
        }

        // The fee is held as a string and must parse to at least 3, so "2.5" is rejected and "3"
        // passes; text that is not a number makes parseDouble throw instead of showing this toast.
        if (submitOrder.getTaskFee() == null || Double.parseDouble(submitOrder.getTaskFee()) < 3) {
            ToastUtils.showShort("请选择跑腿费");
            return;
        }

        // The task description is required even though every earlier check has passed.
        if (StringUtils.isEmpty(submitOrder.getTaskDesc())) {
            ToastUtils.showShort("请填写需要帮忙的事情！");
            return;
        }

        submitOrder();
    }

    //优惠券金额计算
    public String computeCoupon(double expense, int couponDis) {
        // Caps the displayed discount at the expense. With expense 10 and coupon 3, the surplus is
        // 7 and it shows "已优惠¥3". With expense 2 and coupon 5, the surplus is -3 and it shows the
        // expense concatenated as a double, "已优惠¥2.0". With expense 5 and coupon 5, it shows
        // "已优惠¥5".
        double couponSur = expense - couponDis;
        if (couponSur > 0) {
            return "已优惠\u00A5" + couponDis;
        } else if (couponSur < 0) {
            return "已优惠\u00A5" + expense;
        } else {
            return "已优惠\u00A5" + couponDis;
        }
    }

    //费用标准
    public BindingCommand feeStandardOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // The pricing page URL is built from RetrofitClient.baseUrl, so it follows whichever
            // server the API client is pointed at, and it is passed under the "url" key.
            bundle.putString("url", RetrofitClient.baseUrl + "privacy/PricingRules.html");
            startActivity(WebAgreementActivity.class, bundle);
        }
    });

    //选择性别
    public BindingCommand selectSexOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            selectSexEvent.call();
        }
    });

    //顶部menu点击
    //选择指定时间
    public BindingCommand selectAppointedOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The tab highlight selectLeftOrRight and the order's secItem are set together, 6 here
            // and 5 for the nearby tab, so the screen and the submitted order cannot disagree.
            submitOrder.setSecItem(6);
            selectLeftOrRight.set(6);
            selectAppointedEvent.call();
        }
    });
    //选择附近时间
    public BindingCommand selectNearbyOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            submitOrder.setSecItem(5);
            selectLeftOrRight.set(5);
            selectNearbyEvent.call();
        }
    });
    //顶部编辑地址
    public BindingCommand topEditAddressOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            topEditAddressEvent.call();
        }
    });
    //底部编辑地址
    public BindingCommand bottomEditAddressOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            bottomEditAddressEvent.call();
        }
    });
    //选择购买时间
    public BindingCommand selectBuyTimeOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            selectBuyTimeEvent.call();
        }
    });
    //编辑商品费用
    public BindingCommand commodityCostOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            commodityCostEvent.call();
        }
    });
    //编辑跑腿费
    public BindingCommand selectRunningExpensessOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            selectRunningExpensessEvent.call();
        }
    });
    //编辑优惠劵
    public BindingCommand selectCouponOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            selectCouponEvent.call();
        }
    });
    //打开费用明细
    public BindingCommand openExpenseDetailOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Flips the flag, so successive taps alternate between showing and hiding the expense
            // detail.
            if (isShowExpenseDetail.get()) {
                isShowExpenseDetail.set(false);
            } else {
                isShowExpenseDetail.set(true);
            }
            // Uses setValue with the updated flag, so observers receive true when the detail has
            // just been opened and false when it has just been closed.
            openExpenseDetailEvent.setValue(isShowExpenseDetail.get());
        }
    });
    public BindingCommand detailBgOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

        }
    });
    //编辑备注
    public BindingCommand noteContentOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            noteContentEvent.call();
        }
    });
    //提交订单
    public BindingCommand submitOrderOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Only signals the view; the view's handler for submitOrderEvent decides when
            // validation and submission run.
            submitOrderEvent.call();
        }
    });
}
