/*
 * Backs the order-editing screen. It holds the order being edited in submitOrder, the bindable
 * fields the layout shows, and single-shot events through which the click commands ask observers
 * to open pickers and dialogs. Most commands only fire their event. Submitting goes through
 * checkOrderParam, which validates the cached school and the order fields in a fixed order. It
 * then calls submitOrder, which sends the order and, on success, opens the payment screen and
 * closes this one. computeCoupon builds the discount label text.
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
import com.bravavo.timenode.www.utils.StringUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class EditOrderViewModel extends AppViewMode<AppRepository> {

    /**
     * Address records for the lower and upper rows; nothing in this class assigns them.
     */
    public SelectAddressInfo selectAddressInfoBottom;
    public SelectAddressInfo selectAddressInfoTop;
    /**
     * Read without a null check by topEditAddressOnClickCommand, checkOrderParam and submitOrder,
     * so it must be set before any of them runs.
     */
    public OrderInfo submitOrder;

    /**
     * File ids of uploaded pickup-code screenshots; checkOrderParam turns them into URLs when
     * secItem is 3.
     */
    public List<String> imgFileUrls = new ArrayList();
    private static final String TAG = "HelpMeBuyViewModel";
    /**
     * 是否是左边
     */
    public ObservableField<Integer> selectLeftOrRight = new ObservableField<>(1);
    /**
     * 是否是展开了费用详情
     */
    public ObservableField<Boolean> isShowExpenseDetail = new ObservableField<>(false);

    /**
     * 订单费用
     */
    public ObservableField<Double> orderExpense = new ObservableField<>(0.0);

    /**
     * 商品费用
     */
    public ObservableField<Double> commodityCost = new ObservableField<>(0.0);
    /**
     * 跑腿费用
     */
    public ObservableField<Double> runningExpensess = new ObservableField<>(0.0);
    /**
     * 跑腿须知内容
     */
    public ObservableField<String> noteContent = new ObservableField<>();
    /**
     * 购买时间
     */
    public ObservableField<String> buyTime = new ObservableField<>();
    /**
     * 提示地址
     **/
    public ObservableField<String> topHintAddress = new ObservableField<>();
    public ObservableField<String> bottomHintAddress = new ObservableField<>();
    /**
     * 选择地址
     **/
    public ObservableField<String> topAddress = new ObservableField<>();
    public ObservableField<String> bottomAddress = new ObservableField<>();
    /**
     * 最大优惠券
     **/
    public ObservableField<Integer> couponDiscount = new ObservableField<>(0);
    //左侧提示地址
    public ObservableField<String> leftAction = new ObservableField<>();
    /**
     * 右侧提示地址
     **/
    public ObservableField<String> rightAction = new ObservableField<>();
    /**
     * 第一项选择的服务项
     **/
    public ObservableField<Integer> firstItem = new ObservableField<>(0);
    /**
     * 性别
     **/
    public ObservableField<String> sexStr = new ObservableField<>();

    public EditOrderViewModel(Context application, AppRepository model) {
        super(application, model);
    }

    /**
     * 返回
     */
    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    /**
     * Opens the pricing rules page in WebAgreementActivity, passing the full URL, built on
     * RetrofitClient.baseUrl, under the "url" key.
     */
    public BindingCommand feeStandardOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            String url = RetrofitClient.baseUrl + "privacy/PricingRules.html";
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            startActivity(WebAgreementActivity.class, bundle);
        }
    });

    /**
     * Collapses the expense detail; runs after a successful submit so the panel starts closed.
     */
    public void initOrder() {
        isShowExpenseDetail.set(false);
    }

    /**
     * Each event is delivered once per call to its observer, so the commands below hand UI work to
     * the view without a repeat delivery after a configuration change.
     */
    public SingleLiveEvent<Void> cleanOrderInfoEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> selectTopLeftEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> selectTopRightEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> topEditAddressEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> bottomEditAddressEvent = new SingleLiveEvent<>();
    /**
     * The only event that carries a value: the expense panel's new open state.
     */
    public SingleLiveEvent<Boolean> openExpenseDetailEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> selectBuyTimeEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> commodityCostEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> uploadPickUpCodeImgEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> selectRunningExpensessEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> selectCouponEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> submitOrderEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> selectSexEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> selectSchoolEvent = new SingleLiveEvent<>();

    //设置性别
    public BindingCommand selectSexOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            selectSexEvent.call();
        }
    });
    /**
     * 选择左侧类型
     */
    public BindingCommand selectTopLeftOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // 1 marks the left type and 2 the right; topEditAddressOnClickCommand reads this
            // value.
            selectLeftOrRight.set(1);
            selectTopLeftEvent.call();
        }
    });

    /**
     * 选择右侧类型
     */
    public BindingCommand selectTopRightOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            selectLeftOrRight.set(2);
            selectTopRightEvent.call();
        }
    });

    /**
     * 选择上方地址
     */
    public BindingCommand topEditAddressOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // With firstItem 1 and the right type chosen, no top address may be picked, so a toast
            // (nearby purchase cannot set an address) replaces the event. selectLeftOrRight is
            // unboxed here and starts at 1.
            if (submitOrder.getFirstItem() == 1 && selectLeftOrRight.get() == 2) {
                ToastUtils.showLong("就近购买无法指定地址！");
            } else {
                topEditAddressEvent.call();
            }
        }
    });

    /**
     * 选择下方地址
     */
    public BindingCommand bottomEditAddressOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            bottomEditAddressEvent.call();
        }
    });

    /**
     * 选择购买时间
     */
    public BindingCommand selectBuyTimeOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            selectBuyTimeEvent.call();
        }
    });

    /**
     * 输入商品费
     */
    public BindingCommand commodityCostOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            commodityCostEvent.call();
        }
    });

    /**
     * 上传取货码截图
     */
    public BindingCommand uploadPickUpCodeImgOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uploadPickUpCodeImgEvent.call();
        }
    });

    /**
     * 选择跑腿费用
     */
    public BindingCommand selectRunningExpensessOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            selectRunningExpensessEvent.call();
        }
    });

    /**
     * 选择优惠券
     */
    public BindingCommand selectCouponOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            selectCouponEvent.call();
        }
    });

    /**
     * 打开费用详情
     */
    public BindingCommand openExpenseDetailOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Flips the flag, then sends the new value, so observers get true on an opening tap
            // and false on a closing one.
            if (isShowExpenseDetail.get()) {
                isShowExpenseDetail.set(false);
            } else {
                isShowExpenseDetail.set(true);
            }
            openExpenseDetailEvent.setValue(isShowExpenseDetail.get());
        }
    });

    /**
     * 费用详情背景点击，不做处理
     */
    public BindingCommand detailBgOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
        }
    });
    /**
     * 提交订单点击事件
     */
    public BindingCommand submitOrderOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            submitOrderEvent.call();
        }
    });


    public void submitOrder() {
        // Sends the order through the repository. progressConsumer and actionConsumer come from
        // the base class; the two callbacks below handle the response and any error.
        api.reCreateOrder(submitOrder, progressConsumer, new Consumer<BaseResponse<IsPayOrderBean>>() {
            @Override
            public void accept(BaseResponse<IsPayOrderBean> responseMsg) throws Exception {
                LogUtil.e("API", responseMsg.toString());
                // Code 200 means the order was created. The payment screen receives the returned
                // orderNo and orderId, the expense panel is reset, and this screen closes. Any
                // other code shows the server's message instead.
                if (200 == responseMsg.getCode()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", responseMsg.getResult().getOrderNo());
                    bundle.putInt("orderId", responseMsg.getResult().getOrderId());
                    startActivity(OrderPayActivity.class, bundle);
                    initOrder();
                    finish();
                } else {
                    ToastUtils.showShort(responseMsg.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("devlog", "throwable:" + throwable.getMessage());
                // On an error the dialog is dismissed first. The base class then reports the
                // throwable, and a generic network-error toast follows.
                dismissDialog();
                ToastErrorMsg(throwable);
                ToastUtils.showLong("网络连接异常");
            }
        }, actionConsumer);
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure with a toast. Only when
     * every check passes does it call submitOrder.
     */
    public void checkOrderParam() {
        // A school must be cached under userSelectSchoolCache; without one, the school picker
        // event also fires.
        SchoolBean schoolBean = (SchoolBean) SpUtil.readObject("userSelectSchoolCache", null);
        if (schoolBean == null) {
            ToastUtils.showShort("请选择学校");
            selectSchoolEvent.call();
            return;
        }
        // secItem 1 needs a purchase address text and a nonzero address id.
        if (submitOrder.getSecItem() == 1) {
            if (StringUtils.isEmpty(submitOrder.getSendAddr()) || submitOrder.getSendAddrId() == 0) {
                ToastUtils.showShort("请选择购买地址");
                return;
            }
        }
        // Every order needs a receive address text and a nonzero address id.
        if (StringUtils.isEmpty(submitOrder.getRecvAddr()) || submitOrder.getRecvAddrId() == 0) {
            ToastUtils.showShort("请选择收货地址");
            return;
        }
        // The fee string must parse as a number of at least 3. Null, 0 or 2.5 all stop here, and a
        // non-numeric string throws NumberFormatException.
        if (submitOrder.getTaskFee() == null || Double.parseDouble(submitOrder.getTaskFee()) < 3) {
            ToastUtils.showShort("请选择跑腿费");
            return;
        }
        if (StringUtils.isEmpty(submitOrder.getTaskDesc())) {
            ToastUtils.showShort("请填写需要帮忙的事情！");
            return;
        }
        // secItem 3 needs at least one screenshot, and that check guarantees the string below is
        // non-empty before its last character is cut.
        if (submitOrder.getSecItem() == 3) {
            if (imgFileUrls.size() == 0) {
                ToastUtils.showShort("请上传取货码截图");
                return;
            }
            String pickUpImg = "";
            for (String fileId : imgFileUrls) {
                // Each id becomes OssHttpUrl + "/" + id plus a comma. The trailing comma is then
                // removed, so ids a and b give OssHttpUrl/a,OssHttpUrl/b.
                pickUpImg += OSSUtils.OssHttpUrl + "/" + fileId + ",";
            }
            pickUpImg = pickUpImg.substring(0, pickUpImg.length() - 1);
            submitOrder.setPickUpImg(pickUpImg);
        }
        submitOrder();
    }

    /**
     * 计算优惠券额度
     **/
    public String computeCoupon(double taskFee, int couponAmt) {
        // The label shows the smaller of the fee and the coupon. With taskFee 5.0 and couponAmt 3
        // the difference is 2, so it reads ¥3. With taskFee 2.0 and couponAmt 3 the difference is
        // -1, so it reads ¥2.0, because a double prints its decimal. When they are equal it reads
        // couponAmt.
        String couponMsg = "";
        double floorNum = taskFee - couponAmt;
        if (floorNum > 0) {//可以使用
            couponMsg = "已优惠¥" + couponAmt;
        } else if (floorNum < 0) {//使用差价
            couponMsg = "已优惠¥" + taskFee;
        } else {
            couponMsg = "已优惠¥" + couponAmt;
        }
        return couponMsg;
    }
}
