/*
 * Backs the form for an errand order of the "help me carry" kind. It holds the OrderInfo being
 * built, the uploaded pickup-code image paths, the chosen addresses and the observable fields
 * bound to the view. Most click commands only fire a SingleLiveEvent, which the view observes to
 * open a picker or dialog. checkOrderParam validates the order, builds the pickup-image string and
 * then calls submitOrder, so it must run before the request is sent. initOrder restores the
 * defaults both at construction and after a successful create.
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
import com.bravavo.timenode.www.utils.OSSUtils;
import com.bravavo.timenode.www.utils.SpUtil;
import com.bravavo.timenode.www.utils.StringFormatUtils;
import com.bravavo.timenode.www.utils.StringUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Relies on members inherited from AppViewMode: api, progressConsumer, actionConsumer,
 * startActivity, dismissDialog and ToastErrorMsg.
 */
public class HelpMeCarryViewModel extends AppViewMode<AppRepository> {

    //订单参数
    public OrderInfo submitOrder;
    //已上传的取货码图片在OSS中的路径
    public List<String> imgFileUrls = new ArrayList<>();
    //上下两个地址对象
    public SelectAddressInfo selectAddressInfoTop, selectAddressInfoBottom;
    //当前页面用户是否手动选择了地址
    public boolean isUserSelectAddress = false;

    // 清空订单参数 清空view显示参数
    public SingleLiveEvent<Void> cleanOrderInfoEvent = new SingleLiveEvent<>();
    //选择收快递
    public SingleLiveEvent<Void> selectAppointedEvent = new SingleLiveEvent<>();

    //选择附近快递员
    public SingleLiveEvent<Void> selectNearbyEvent = new SingleLiveEvent<>();
    //打开上侧编辑地址弹窗
    public SingleLiveEvent<Void> topEditAddressEvent = new SingleLiveEvent<>();
    /**
     * Counterpart of topEditAddressEvent, for the lower address.
     */
    public SingleLiveEvent<Void> bottomEditAddressEvent = new SingleLiveEvent<>();
    //打开费用详情
    public SingleLiveEvent<Boolean> openExpenseDetailEvent = new SingleLiveEvent<>();
    //选择性别
    public SingleLiveEvent<Void> selectSexEvent = new SingleLiveEvent<>();
    //选择购买时间
    public SingleLiveEvent<Void> selectBuyTimeEvent = new SingleLiveEvent<>();
    //跑腿费用选择
    public SingleLiveEvent<Void> selectRunningExpensessEvent = new SingleLiveEvent<>();
    //选择优惠券
    public SingleLiveEvent<Void> selectCouponEvent = new SingleLiveEvent<>();

    //上传取货码图片
    public SingleLiveEvent<Void> uploadPickUpCodeImgEvent = new SingleLiveEvent<>();
    //提交订单
    public SingleLiveEvent<Void> submitOrderEvent = new SingleLiveEvent<>();

    //默认订单明细不显示
    public ObservableField<Boolean> isShowExpenseDetail = new ObservableField<>(false);
    //默认收快递
    public ObservableField<Integer> selectLeftOrRight = new ObservableField<>(3);
    //费用明细
    public ObservableField<Double> orderExpense = new ObservableField<>(0.00);
    /**
     * Errand fee shown in the expense detail; initOrder resets it to 0.00.
     */
    public ObservableField<Double> runningExpensess = new ObservableField<>(0.00);
    //备注
    public ObservableField<String> noteContent = new ObservableField<>();
    //购买时间
    public ObservableField<String> buyTime = new ObservableField<>();
    //上下两个地址
    public ObservableField<String> topAddress = new ObservableField<>();
    /**
     * Display text for the lower address, paired with topAddress.
     */
    public ObservableField<String> bottomAddress = new ObservableField<>();
    //优惠券折扣
    public ObservableField<Integer> couponDiscount = new ObservableField<>(0);
    //性别
    public ObservableField<String> sexStr = new ObservableField<>();


    /**
     * initOrder runs here so submitOrder is never null when a command such as
     * selectAppointedOnClickCommand calls setSecItem on it.
     */
    public HelpMeCarryViewModel(Context application, AppRepository model) {
        super(application, model);
        initOrder();
    }

    //初始化订单
    public void initOrder() {
        //3-没有限制
        submitOrder = new OrderInfo();
        submitOrder.setSexType(3);
        buyTime.set("立即购买");
        submitOrder.setDeliveryType(1);
        submitOrder.setFirstItem(2);
        // Kept equal to the sec item set on the next line, so the left/right toggle and the order
        // agree on the mode.
        selectLeftOrRight.set(3);
        submitOrder.setSecItem(3); //收快递
        isShowExpenseDetail.set(false);
        noteContent.set("请填些快递大小、数量、重量等。");
        //节省金额
        StringFormatUtils.doubletAddMinusStartAnd$End(couponDiscount.get());
        orderExpense.set(0.00);
        runningExpensess.set(0.00);
        couponDiscount.set(0);
        submitOrder.setSexType(3);
        sexStr.set("没有限制");
        // Fires only after every field has been reset, so observers reading this model see the
        // default values.
        cleanOrderInfoEvent.call();
    }

    //提交订单
    public void submitOrder() {
        // The success consumer receives both accepted and rejected responses; the response code
        // decides between them, and only transport failures reach the Throwable consumer.
        api.createOrder(submitOrder, progressConsumer, new Consumer<BaseResponse<IsPayOrderBean>>() {
            @Override
            public void accept(BaseResponse<IsPayOrderBean> isPayOrderBeanBaseResponse) throws Exception {
                LogUtil.e("API", isPayOrderBeanBaseResponse.toString());

                // Code 200 means the order was created. Its orderNo and orderId go to the payment
                // screen under those keys, and the form is then reset. Any other code only shows
                // the server message and leaves the form as it is for a retry.
                if (200 == isPayOrderBeanBaseResponse.getCode()) {
                    //跳转到订单支付界面
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", isPayOrderBeanBaseResponse.getResult().getOrderNo());
                    bundle.putInt("orderId", isPayOrderBeanBaseResponse.getResult().getOrderId());
                    startActivity(OrderPayActivity.class, bundle);
                    initOrder();
                } else {
                    ToastUtils.showShort(isPayOrderBeanBaseResponse.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("xurui", "throwable:" + throwable.getMessage());
                // The error path closes the progress dialog itself, then shows the
                // throwable-derived message followed by a generic long toast.
                dismissDialog();
                ToastErrorMsg(throwable);
                ToastUtils.showLong("网络连接异常");
            }
        }, actionConsumer);
    }

    //检查相关参数
    public void checkOrderParam() {
        // Checks run in order and stop at the first failure, so each attempt shows one toast. A
        // missing cached school also sends the "token_select_school" message to its registered
        // receivers.
        SchoolBean schoolBean = (SchoolBean) SpUtil.readObject("userSelectSchoolCache", null);
        if (schoolBean == null) {
            ToastUtils.showShort("请选择学校");
            Messenger.getDefault().sendNoMsg("token_select_school");
            return;
        }
        // An address counts as missing when its text is empty or its id is 0. The toast wording
        // depends on whether sec item is 3 (receive a parcel) or any other value.
        if (StringUtils.isEmpty(submitOrder.getSendAddr()) || submitOrder.getSendAddrId() == 0) {
            if (submitOrder.getSecItem() == 3) {
                ToastUtils.showShort("请选择跑跑取快递地址");
            } else {
                ToastUtils.showShort("请选择取货地址");
            }
            return;
        }

        if (StringUtils.isEmpty(submitOrder.getRecvAddr()) || submitOrder.getRecvAddrId() == 0) {
            if (submitOrder.getSecItem() == 3) {
                ToastUtils.showShort("请选择收快递地址");
            } else {
                ToastUtils.showShort("请选择收货地址");
            }
            return;
        }
        // taskFee is a String parsed as a double. For example, "2.5" is rejected and "3" passes. A
        // non-numeric value would throw NumberFormatException out of this method.
        if (submitOrder.getTaskFee() == null || Double.parseDouble(submitOrder.getTaskFee()) < 3) {
            ToastUtils.showShort("请选择跑腿费");
            return;
        }


        //收快递才需要上传截图
        if (submitOrder.getSecItem() == 3) {
            // Images are required only in mode 3.
            if (imgFileUrls.size() == 0) {
                ToastUtils.showShort("请上传取货码截图");
                return;
            }
            // Joins the full URLs with commas. For paths a.jpg and b.jpg it builds
            // "U/a.jpg,U/b.jpg,", where U is OssHttpUrl, and the substring drops the trailing
            // comma. The size check above guarantees at least one comma, so the substring cannot
            // fail.
            String imgStr = "";
            for (String imgUrl : imgFileUrls) {
                imgStr = imgStr + OSSUtils.OssHttpUrl + "/" + imgUrl + ",";
            }
            String sendImg = imgStr.substring(0, imgStr.length() - 1);
            submitOrder.setPickUpImg(sendImg);
        }


        // Checked after pickUpImg is set. A failure here can leave pickUpImg on the order, and the
        // next attempt overwrites it.
        if (StringUtils.isEmpty(submitOrder.getTaskDesc())) {
            ToastUtils.showShort("请填写备注信息！");
            return;
        }

        // Reached only when every check above has passed.
        submitOrder();
    }

    /**
     * Returns the discount actually applied, capped at the fee. With fee 10 and coupon 3, count is
     * 7 and the result is "已优惠¥3". With fee 5 and coupon 8, count is -3 and the result is
     * "已优惠¥5.0", because the double keeps its decimal.
     */
    public String computeCoupon(double runningExpensess, int couponDiscount) {
        double count = runningExpensess - couponDiscount;
        if (count > 0) {
            return "已优惠" + "¥" + couponDiscount;
        } else if (count < 0) {
            return "已优惠" + "¥" + runningExpensess;
        } else {
            return "已优惠" + "¥" + couponDiscount;
        }
    }


    /**
     * 选择性别，默认没有限制
     */
    public BindingCommand selectSexOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            selectSexEvent.call();
        }
    });

    /**
     * 选择收快递
     */
    public BindingCommand selectAppointedOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Mode 3 is written to both the order and the toggle so they stay in step.
            submitOrder.setSecItem(3);
            selectLeftOrRight.set(3);//收快递
            selectAppointedEvent.call();
        }
    });

    //选择附近快递员
    public BindingCommand selectNearbyOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Same as the appointed command, but with mode 4.
            submitOrder.setSecItem(4);
            selectLeftOrRight.set(4);
            selectNearbyEvent.call();
        }
    });

    //编辑上面地址
    public BindingCommand topEditAddressOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            topEditAddressEvent.call();
        }
    });

    //编辑下面地址
    public BindingCommand bottomEditAddressOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            bottomEditAddressEvent.call();
        }
    });

    //选择购买时间
    public BindingCommand selectBuyTimeOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            selectBuyTimeEvent.call();
        }
    });

    //选择跑腿费
    public BindingCommand selectRunningExpensessOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            selectRunningExpensessEvent.call();
        }
    });

    //选择优惠券
    public BindingCommand selectCouponOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            selectCouponEvent.call();
        }
    });


    //切换费用详情列表的显示
    public BindingCommand openExpenseDetailOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (isShowExpenseDetail.get()) {
                isShowExpenseDetail.set(false);
            } else {
                isShowExpenseDetail.set(true);
            }
            // Publishes the toggled value so the view can show or hide the detail list.
            openExpenseDetailEvent.setValue(isShowExpenseDetail.get());
        }
    });

    //上传取货码图片
    public BindingCommand uploadPickUpCodeImgOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uploadPickUpCodeImgEvent.call();
        }
    });

    //打开收费标准页面
    public BindingCommand feeStandardOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // Builds the pricing page URL from RetrofitClient.baseUrl and passes it under the key
            // "url".
            bundle.putString("url", RetrofitClient.baseUrl + "privacy/PricingRules.html");
            startActivity(WebAgreementActivity.class, bundle);
        }
    });

    //费用明细列表空白处
    public BindingCommand detailBgOnClickCommand = new BindingCommand(new BindingAction() {
        // Performs no action, so clicks on the detail background are handled here with no effect.
        @Override
        public void call() {

        }
    });

    //提交订单
    public BindingCommand submitOrderOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Performs no validation; it only fires submitOrderEvent, and the checks live in
            // checkOrderParam.
            submitOrderEvent.call();
        }
    });
}
