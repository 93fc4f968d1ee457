/*
 * Binds each OrderInfo to one order card, choosing labels and buttons from the order's state and
 * from whether the adapter shows orders to the ordering user (type 1) or to the receiver (type 2).
 * convert sets the card click and passes to setViewUi, which fills time, addresses, fees and
 * state, then the pick-up link and action buttons, and last sets up the expandable description
 * once the card is laid out. Each button click carries a label string into setViewOnClickListener,
 * which routes it to one of the host's optional callback interfaces. States 0 and 6 start a
 * TimerTaskUtils per row; each task is kept on its holder and in timerTaskList, so a rebind
 * cancels that row's old task and setNewData or closeAllTimerTask cancels them all.
 */
package com.bravavo.timenode.www.function.home.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.data.bean.OrderInfo;
import com.bravavo.timenode.www.function.view.CircleImageView;
import com.bravavo.timenode.www.function.view.expandable_textview.ExpandableTextView;
import com.bravavo.timenode.www.utils.NetTimeUtil;
import com.bravavo.timenode.www.utils.StringUtils;
import com.bravavo.timenode.www.utils.TimerTaskUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单内容
 */
public class OrdersItemAdapter extends BaseQuickAdapter<OrderInfo, OrdersItemAdapter.MyHolder> {
    /**
     * Used to resolve colors and drawables and as the Glide context; it must stay valid for as
     * long as rows are bound.
     */
    private Context context;
    /**
     * Set once in the constructor and never changed: 1 shows the ordering user's buttons, 2 shows
     * the receiver's buttons and the customer's avatar. Any other value makes setUserInfoUI and
     * setEditAdvancePaymentUI leave those views as they were.
     */
    private int currentUserType;
    /**
     * Every callback field below is optional; each click handler checks for null, so an unset
     * listener turns its click into a no-op. The fields are read when the click happens, not at
     * bind time, so they may be set after data is shown.
     */
    private UserCancelOrderListener mUserCancelOrderListener;
    private UserDelOrderListener mUserDelOrderListener;
    private UserEditOrderListener mUserEditOrderListener;
    private UserPayOrderListener mUserPayOrderListener;
    private UserAppealListener mUserAppealListener;
    private UserConfirmCompletionListener mUserConfirmCompletionListener;
    private UserCallRanListener mUserCallRanListener;
    private UserAgainOrderDetailListener mUserAgainOrderDetailListener;
    private LookPickUpImgListener mLookPickUpImgListener;
    private OnItemClickListener mOnItemClickListener;
    private OrderTimerTaskStopListener mOrderTimerTaskStopListener;
    private CallUserIMListener mCallUserIMListener;
    /**
     * Every task started by setOrderStateUI and not yet cancelled, so that setNewData and
     * closeAllTimerTask can stop all of them at once. A task is also referenced from its holder's
     * timerTask field.
     */
    private List<TimerTaskUtils> timerTaskList = new ArrayList<>();


    /**
     * 接单监听
     */
    private RecvOrderListener mRecvOrderListener;

    /**
     * 取消接单监听
     */
    private RecvCancelOrderListener mRecvCancelOrderListener;

    /**
     * 已送达监听
     */
    private RecvOrderEndListener mRecvOrderEndListener;

    /**
     * 接单者删除订单监听
     */
    private RecvDelOrderListener mRecvDelOrderListener;

    /**
     * Every row inflates adapter_item_ran_order. The user type passed here decides the button set
     * for every row this adapter binds.
     */
    public OrdersItemAdapter(Context context, int currentUserType) {
        super(R.layout.adapter_item_ran_order);
        this.context = context;
        this.currentUserType = currentUserType;
    }


    /**
     * Runs for each bind, including rebinding a recycled holder, so every view state set below
     * must be set in full or it may keep values from the previous order.
     */
    @Override
    protected void convert(MyHolder helper, OrderInfo item) {
        // The listener captures this bind's item, so a click reports the order currently shown.
        // Rebinding replaces the listener rather than adding a second one.
        helper.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(item.getOrderId());
                }
            }
        });

        // All content setup is delegated so it can also be applied to a holder outside the
        // adapter's own bind cycle.
        setViewUi(helper, item);
    }

    /**
     * Defers setup of the expandable description until the container has a measured width, which
     * ExpandableTextView needs through initWidth to work out where the two visible lines break. A
     * new one-shot listener is added on each bind.
     */
    private void getViewLeftOffset(View v, MyHolder helper, String content) {
        ViewTreeObserver vto2 = v.getViewTreeObserver();
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing itself first means this runs once per registration; otherwise it would
                // run again on every later layout pass and reset the text each time.
                v.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                v.getMeasuredHeight();
                int width = v.getMeasuredWidth();
                //此处在需要在此处初始化ExpandableTextView,获取设置的view的宽度
                helper.tvBuyContent.initWidth(width);
                //设置可展开文本的最大行数
                helper.tvBuyContent.setMaxLines(2);
                //设置是否有动画
                helper.tvBuyContent.setHasAnimation(true);
                //设置关闭按钮是否在新行展示
                helper.tvBuyContent.setCloseInNewLine(true);
                //设置展开后展示的文本的结尾展示的文本的颜色
                helper.tvBuyContent.setOpenSuffixColor(context.getResources().getColor(R.color.text_gray_666666));
                //设置合并后展示的文本的结尾展示的文本的颜色
                helper.tvBuyContent.setCloseSuffixColor(context.getResources().getColor(R.color.text_gray_666666));

                // A null description falls back to a fixed message. An empty string is not treated
                // as null and is shown as empty.
                if (content == null) {
                    helper.tvBuyContent.setOriginalText("该订单用户未进行描述和备注！");
                } else {
                    helper.tvBuyContent.setOriginalText(content);
                }
            }
        });
    }

    /**
     * Public so a host can refresh one holder after the order changes. Steps run in order: time,
     * top and bottom address, state and timer, fee, prepaid note, pick-up link, user block and
     * buttons, and last the deferred description.
     */
    public void setViewUi(MyHolder helper, OrderInfo item) {
        String orderTimeSrt = formatOrderTime(item.getDeliveryType(), item.getCreateTime(), item.getDeliveryTime());
        helper.tvOrderTime.setText(orderTimeSrt);//订单时间
        // firstItem is checked before secItem, so firstItem 5 hides the top address even when
        // secItem is 2. For example, firstItem 1 with secItem 2 shows 就近购买, and firstItem 1 with
        // secItem 1 shows school name, a space, then the send address.
        if (item.getFirstItem() == 5) {
            helper.tvTopAddress.setText("");//上面地址
            helper.llTopAddress.setVisibility(View.GONE);
            // The vertical line links the top and bottom addresses, so it is hidden and shown
            // together with the top address row.
            helper.viewVerticalLine.setVisibility(View.GONE);
        } else if (item.getSecItem() == 2) {
            helper.tvTopAddress.setText("就近购买");
            helper.llTopAddress.setVisibility(View.VISIBLE);
            helper.viewVerticalLine.setVisibility(View.VISIBLE);
        } else {
            helper.tvTopAddress.setText(item.getSchoolName() + " " + item.getSendAddr());//上面地址
            helper.llTopAddress.setVisibility(View.VISIBLE);
            helper.viewVerticalLine.setVisibility(View.VISIBLE);
        }

        // The bottom address is always shown. String concatenation turns a null school or address
        // into the text "null".
        helper.tvBottomAddress.setText(item.getSchoolName() + " " + item.getRecvAddr());//下面地址
        setOrderStateUI(helper, item);
        helper.tvRanCost.setText(item.getTaskFee());//订单跑腿费

        //预付商品费
        if (item.getBuyFee() == 0) {
            // Zero means nothing was paid in advance and the line is hidden. Any other amount is
            // shown, for example a buy fee of 5 gives 已预付商品费5元.
            helper.tvAdvancePayment.setVisibility(View.GONE);
        } else {
            helper.tvAdvancePayment.setVisibility(View.VISIBLE);
            helper.tvAdvancePayment.setText("已预付商品费" + item.getBuyFee() + "元");
        }
        // Decides whether the underlined pick-up link is shown and what it says; see
        // setEditAdvancePaymentUI for the state table.
        setEditAdvancePaymentUI(helper, currentUserType, item.getOrderState(), item.getFirstItem(), item.getSecItem(), item);
        // Passes the fixed number 12300000000 as the phone argument, which setUserInfoUI does not
        // read.
        setUserInfoUI(helper, item.getOrderUserHeadImg(), item.getOrderUserNickName(), "12300000000", currentUserType, item.getOrderState(), item.getFirstItem(), item);
        // The container's width, not the text view's own width, is what gets measured for the
        // description.
        getViewLeftOffset(helper.rlBuyContent, helper, item.getTaskDesc());
    }


    /**
     * The first switch sets the order-type icon; then, by user type and order state, it picks
     * which of the three buttons show, with what label, color and background, and which action
     * each sends. The left button is hidden in every branch.
     */
    private void setUserInfoUI(MyHolder helper, String photo, String nickName, String phone,
                               int currentUserType, int orderState, int firstItem, OrderInfo item) {
        // Only firstItem 1, 2, 3 and 5 have an icon. Any other value leaves the image as it was,
        // which on a recycled holder is the icon from the last order shown there.
        switch (firstItem) {
            case 1:
                helper.ivOrderType.setImageResource(R.drawable.icon_order_type_help_me_buy);
                break;
            case 2:
                helper.ivOrderType.setImageResource(R.drawable.icon_order_type_help_me_carry);
                break;
            case 3:
                helper.ivOrderType.setImageResource(R.drawable.icon_order_type_help_me_deliver);
                break;
            case 5:
                helper.ivOrderType.setImageResource(R.drawable.icon_order_type_omnipotent_help);
                break;
        }

        // Ordering-user view. The customer block is hidden because the customer is the viewer.
        // States outside 0 to 6 leave the buttons exactly as a previous bind left them.
        if (currentUserType == 1) {
            helper.llUserInfo.setVisibility(View.GONE);
            switch (orderState) {
                case 0://0：待支付、
                    setButtonVisibility(helper.tvButtonLeft, View.GONE,
                            helper.tvButtonCenter, View.VISIBLE,
                            helper.tvButtonRight, View.VISIBLE);
                    setViewTextOrColorAndBackground(helper.tvButtonCenter, "取消订单",
                            R.color.text_gray_666666, R.drawable.bg_button_white_circular);
                    setViewOnClickListener(helper.tvButtonCenter, 1, "取消订单", item);
                    setViewTextOrColorAndBackground(helper.tvButtonRight, "去支付",
                            R.color.white, R.drawable.bg_button_orange_circular);
                    setViewOnClickListener(helper.tvButtonRight, 1, "去支付", item);
                    break;
                case 1://1：待接单、
                    setButtonVisibility(helper.tvButtonLeft, View.GONE,
                            helper.tvButtonCenter, View.GONE,
                            helper.tvButtonRight, View.VISIBLE);
                    setViewTextOrColorAndBackground(helper.tvButtonRight, "取消订单",
                            R.color.text_gray_666666, R.drawable.bg_button_white_circular);
                    setViewOnClickListener(helper.tvButtonRight, 1, "取消订单", item);
                    break;
                case 2://2：进行中、
                    setButtonVisibility(helper.tvButtonLeft, View.GONE,
                            helper.tvButtonCenter, View.VISIBLE,
                            helper.tvButtonRight, View.VISIBLE);
                    setViewTextOrColorAndBackground(helper.tvButtonCenter, "取消订单",
                            R.color.text_gray_666666, R.drawable.bg_button_white_circular);
                    setViewOnClickListener(helper.tvButtonCenter, 1, "取消订单", item);
                    setViewTextOrColorAndBackground(helper.tvButtonRight, "联系跑跑",
                            R.color.white, R.drawable.bg_button_black_circular);
                    setViewOnClickListener(helper.tvButtonRight, 1, "联系跑跑", item);
                    break;
                // States 3, 4 and 5 fall through to one branch, so finished, cancelled and expired
                // orders all offer delete and republish.
                case 3://3：已完成
                case 4://4：已取消
                case 5://5：已过期
                    setButtonVisibility(helper.tvButtonLeft, View.GONE,
                            helper.tvButtonCenter, View.VISIBLE,
                            helper.tvButtonRight, View.VISIBLE);
                    setViewTextOrColorAndBackground(helper.tvButtonCenter, "删除",
                            R.color.text_gray_666666, R.drawable.bg_button_white_circular);
                    setViewOnClickListener(helper.tvButtonCenter, 1, "删除", item);
                    setViewTextOrColorAndBackground(helper.tvButtonRight, "重新发布",
                            R.color.white, R.drawable.bg_button_orange_circular);
                    setViewOnClickListener(helper.tvButtonRight, 1, "重新发布", item);
                    break;
                case 6://6：待用户确认，对接跑跑的订单在待用户确认后可以显示该状态
                    setButtonVisibility(helper.tvButtonLeft, View.GONE,
                            helper.tvButtonCenter, View.VISIBLE,
                            helper.tvButtonRight, View.VISIBLE);
                    setViewTextOrColorAndBackground(helper.tvButtonCenter, "联系跑跑",
                            R.color.white, R.drawable.bg_button_black_circular);
                    setViewOnClickListener(helper.tvButtonCenter, 1, "联系跑跑", item);
                    setViewTextOrColorAndBackground(helper.tvButtonRight, "确认完成",
                            R.color.white, R.drawable.bg_button_orange_circular);
                    setViewOnClickListener(helper.tvButtonRight, 1, "确认完成", item);
                    break;
            }
        } else if (currentUserType == 2) {
            // Receiver view. The customer's avatar and nickname are shown and, in state 2 only,
            // the block becomes clickable to reach the customer.
            helper.llUserInfo.setVisibility(View.VISIBLE);

            Glide.with(context).load(photo).into(helper.civPhoto);
            helper.tvNickName.setText(nickName);
            // All buttons are hidden and the block's click cleared before the switch, so states
            // with no case body (0, 4, 5) end up with no buttons and no leftover click from a
            // recycled row.
            setButtonVisibility(helper.tvButtonLeft, View.GONE,
                    helper.tvButtonCenter, View.GONE,
                    helper.tvButtonRight, View.GONE);
            helper.llUserInfo.setOnClickListener(null);

            switch (orderState) {
                case 0://0：待支付、
                    break;
                case 1://1：待接单、
                    setButtonVisibility(helper.tvButtonLeft, View.GONE,
                            helper.tvButtonCenter, View.GONE,
                            helper.tvButtonRight, View.VISIBLE);
                    setViewTextOrColorAndBackground(helper.tvButtonRight, "接单",
                            R.color.white, R.drawable.bg_button_orange_circular);
                    setViewOnClickListener(helper.tvButtonRight, 2, "接单", item);
                    break;
                case 2://2：进行中、
                    setButtonVisibility(helper.tvButtonLeft, View.GONE,
                            helper.tvButtonCenter, View.VISIBLE,
                            helper.tvButtonRight, View.VISIBLE);
                    setViewTextOrColorAndBackground(helper.tvButtonCenter, "取消订单",
                            R.color.text_gray_666666, R.drawable.bg_button_white_circular);
                    setViewOnClickListener(helper.tvButtonCenter, 2, "取消订单", item);
                    setViewTextOrColorAndBackground(helper.tvButtonRight, "已送达",
                            R.color.white, R.drawable.bg_button_orange_circular);
                    setViewOnClickListener(helper.tvButtonRight, 2, "已送达", item);
                    // The whole user block becomes a button here; the label 联系客户 only selects the
                    // route in setViewOnClickListener and is never shown.
                    setViewOnClickListener(helper.llUserInfo, 2, "联系客户", item);
                    break;
                case 3://3：已完成
                    setButtonVisibility(helper.tvButtonLeft, View.GONE,
                            helper.tvButtonCenter, View.GONE,
                            helper.tvButtonRight, View.VISIBLE);
                    setViewTextOrColorAndBackground(helper.tvButtonRight, "删除",
                            R.color.text_gray_666666, R.drawable.bg_button_white_circular);
                    setViewOnClickListener(helper.tvButtonRight, 2, "删除", item);
                    break;
                case 4://4：已取消
                    break;
                case 5://5：已过期
                    break;
                case 6://6：待用户确认，对接跑跑的订单在待用户确认后可以显示该状态
                    setButtonVisibility(helper.tvButtonLeft, View.GONE,
                            helper.tvButtonCenter, View.GONE,
                            helper.tvButtonRight, View.GONE);
                    break;
            }
        }


    }

    /**
     * Sets all three buttons in one call so that no branch can forget one and leave a recycled
     * row's visibility in place.
     */
    public void setButtonVisibility(TextView tvButtonLeft, int leftVisibility,
                                    TextView tvButtonCenter, int centerVisibility,
                                    TextView tvButtonRight, int rightVisibility) {
        tvButtonLeft.setVisibility(leftVisibility);
        tvButtonCenter.setVisibility(centerVisibility);
        tvButtonRight.setVisibility(rightVisibility);
    }

    /**
     * The link can show only when firstItem is 2 and secItem is 3; every other pair hides it. For
     * the ordering user it always reads 查看取货码, whatever the state. For the receiver it reads
     * 查看快递单号 only in states 2, 3 and 6, for example state 1 gives isShow false and hides it. A
     * user type other than 1 or 2 leaves the link untouched.
     */
    public void setEditAdvancePaymentUI(MyHolder helper, int currentUserType,
                                        int orderState, int firstItem, int secItem, OrderInfo item
    ) {
        if (firstItem == 2) {
            if (secItem == 3) {
                if (currentUserType == 1) {//用户
                    setEditAdvancePaymentContentUI(helper, View.VISIBLE, "查看取货码", item);
                } else if (currentUserType == 2) {//接单者
                    boolean isShow = false;
                    switch (orderState) {
                        case 0:

                            break;
                        case 1:

                            break;
                        // Cases 2 and 3 have no break and fall through to case 6, so all three set
                        // isShow.
                        case 2://2：进行中、

                        case 3://3：已完成、

                        case 6://6：待用户确认，对接跑跑的订单在待用户确认后可以显示该状态

                            isShow = true;
                            break;
                        case 4:

                            break;
                        case 5:

                            break;
                    }

                    if (isShow) {
                        setEditAdvancePaymentContentUI(helper, View.VISIBLE, "查看快递单号", item);
                    } else {
                        setEditAdvancePaymentContentUI(helper, View.GONE, "", null);
                    }
                }
            } else {
                setEditAdvancePaymentContentUI(helper, View.GONE, "", null);
            }
        } else {
            setEditAdvancePaymentContentUI(helper, View.GONE, "", null);
        }
    }


    /**
     * Both labels go to the same callback with the order's pick-up image URL; only the label text
     * differs. The text must not be null, because it is trimmed before the check.
     */
    public void setEditAdvancePaymentContentUI(MyHolder helper, int Visibility, String text, OrderInfo item) {
        if (Visibility == View.VISIBLE) {
            helper.tvLookPickUpImg.setVisibility(Visibility);
            // A blank label keeps whatever text the view already holds; the hidden-path calls pass
            // "" and never get here.
            if (!StringUtils.isEmpty(text.trim())) {
                helper.tvLookPickUpImg.setText(text);
            }
            // Draws the label underlined so it reads as a link.
            helper.tvLookPickUpImg.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            // With a null item no new click listener is set, and the view keeps any listener from
            // an earlier bind.
            if (item != null) {
                helper.tvLookPickUpImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mLookPickUpImgListener != null) {
                            mLookPickUpImgListener.lookPickUpImg(item.getPickUpImg());
                        }
                    }
                });
            }

        } else {
            // The hidden path leaves the old click listener on the view; it cannot fire while the
            // view is gone.
            helper.tvLookPickUpImg.setVisibility(Visibility);

        }
    }


    /**
     * Timers from the previous list are cancelled and forgotten before the new data is bound, so a
     * countdown for an order no longer shown cannot still report through
     * mOrderTimerTaskStopListener. Holders keep pointers to these cancelled tasks, and
     * setOrderStateUI cancels them again harmlessly on the next bind.
     */
    @Override
    public void setNewData(List<OrderInfo> data) {
        for (TimerTaskUtils taskUtils : timerTaskList) {
            taskUtils.cancelTask();
        }
        timerTaskList.clear();
        super.setNewData(data);
    }

    /**
     * Delegates straight to the base adapter; it does not touch timerTaskList, so a removed row's
     * task stays listed until its holder is rebound, setNewData runs or closeAllTimerTask is
     * called.
     */
    @Override
    public void remove(int position) {
        super.remove(position);
    }

    /**
     * Cancels every running countdown without changing the list data, for a host that stops
     * showing the list.
     */
    public void closeAllTimerTask() {
        if (timerTaskList == null) {
            return;
        }
        for (TimerTaskUtils taskUtils : timerTaskList) {
            taskUtils.cancelTask();
        }
        timerTaskList.clear();
    }

    /**
     * 订单状态
     *
     * @param helper
     * @param item
     */
    public void setOrderStateUI(MyHolder helper, OrderInfo item) {
        if (helper.timerTask != null) {
            helper.timerTask.cancelTask();
            timerTaskList.remove(helper.timerTask);
            helper.timerTask = null;
        }
        // Only state 0 (seconds from getLastSecond) and state 6 (seconds from
        // getLastConfirmSecond) start a countdown; the static label is written first and the task
        // is given the same view and label.
        if (item.getOrderState() == 0) {//0：待支付
            setViewTextAndColor(helper.tvOrderState, "待支付", R.color.app_orange);
            TimerTaskUtils timerTaskUtils = new TimerTaskUtils(helper.tvOrderState,
                    item.getLastSecond(), "待支付");
            helper.timerTask = timerTaskUtils;
            // The stop callback captures this bind's item, so it reports the orderId of the order
            // shown when the task started. A task cancelled on rebind is not expected to report.
            timerTaskUtils.setTimerTaskStopListener(new TimerTaskUtils.TimerTaskStopListener() {
                @Override
                public void TimerTaskStop() {
                    if (mOrderTimerTaskStopListener != null) {
                        mOrderTimerTaskStopListener.stopOrder(item.getOrderId());
                    }
                }
            });
            timerTaskUtils.startTask();
            // The task is listed only after it starts, so the bulk cancel in setNewData and
            // closeAllTimerTask reaches every running one.
            timerTaskList.add(timerTaskUtils);
        } else if (item.getOrderState() == 1) {//1：待接单
            setViewTextAndColor(helper.tvOrderState, "待接单", R.color.app_orange);
        } else if (item.getOrderState() == 2) {//2：进行中
            setViewTextAndColor(helper.tvOrderState, "进行中", R.color.app_orange);
        } else if (item.getOrderState() == 3) {//3：已完成
            setViewTextAndColor(helper.tvOrderState, "已完成", R.color.text_gray_666666);
        } else if (item.getOrderState() == 4) {//4：已取消
            setViewTextAndColor(helper.tvOrderState, "已取消", R.color.text_gray_999999);
        } else if (item.getOrderState() == 5) {//5：已过期
            setViewTextAndColor(helper.tvOrderState, "已过期", R.color.app_red);
        } else if (item.getOrderState() == 6) {//6：待用户确认，对接跑跑的订单在待用户确认后可以显示该状态
            setViewTextAndColor(helper.tvOrderState, "待用户确认", R.color.app_orange);
            TimerTaskUtils timerTaskUtils = new TimerTaskUtils(helper.tvOrderState,
                    item.getLastConfirmSecond(), "待用户确认");
            helper.timerTask = timerTaskUtils;
            timerTaskUtils.setTimerTaskStopListener(new TimerTaskUtils.TimerTaskStopListener() {
                @Override
                public void TimerTaskStop() {
                    if (mOrderTimerTaskStopListener != null) {
                        mOrderTimerTaskStopListener.stopOrder(item.getOrderId());
                    }
                }
            });
            timerTaskUtils.startTask();
            timerTaskList.add(timerTaskUtils);
        }
    }

    /**
     * 订单时间
     *
     * @param deliveryType 1-立即取货，2-指定时间取货
     * @param createTime   下单时间
     * @param deliveryTime 指定取货时间
     */
    public String formatOrderTime(int deliveryType, String createTime, String deliveryTime) {

        NetTimeUtil.getDateDetail(createTime, "yyyy-MM-dd HH:mm:ss", 1);
        // The day detail for the chosen pick-up time, built with mode 2 of the helper.
        String deliveryDataDetail = NetTimeUtil.getDateDetail(deliveryTime, "yyyyMMddHHmmss", 2);
        NetTimeUtil.DateToString(NetTimeUtil.getTimeStringToData(createTime, "yyyy-MM-dd HH:mm:ss"), "HH:mm");
        // The clock part of the pick-up time, in HH:mm.
        String deliveryTimes = NetTimeUtil.DateToString(NetTimeUtil.getTimeStringToData(deliveryTime, "yyyyMMddHHmmss"), "HH:mm");

        // Type 1 ignores both times and shows a fixed immediate-start text. Any other value joins
        // the day detail, one space and HH:mm after the prefix.
        if (deliveryType == 1) {
            return "预约时间:  立即开始";
        } else {
            return "预约时间:" + deliveryDataDetail + " " + deliveryTimes;
        }

    }

    /**
     * textColor is a color resource id, not a color value; it is resolved through the context
     * here.
     */
    public void setViewTextAndColor(TextView tv, String text, int textColor) {
        tv.setText(text);
        tv.setTextColor(context.getColor(textColor));
    }


    /**
     * Applies label, text color and background together so that a recycled button never mixes the
     * style of one action with the label of another.
     */
    public void setViewTextOrColorAndBackground(TextView tv, String text, int textColor, int bgR) {
        setViewTextAndColor(tv, text, textColor);
        tv.setBackground(context.getResources().getDrawable(bgR));
    }

    /**
     * 当前用户类型    1.用户;用户与帮我相关
     * 2.接单者     接单者与跑腿相关
     *
     * @param v
     * @param currentUserType
     * @param actionType
     * @param item
     */
    public void setViewOnClickListener(View v, int currentUserType, String actionType, OrderInfo item) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Matched with String.equals, so the labels passed by setUserInfoUI and
                // setEditAdvancePaymentContentUI must keep exactly these characters.
                switch (actionType) {
                    case "取消订单":

                        if (currentUserType == 2) {
                            if (mRecvCancelOrderListener != null) {
                                mRecvCancelOrderListener.recvCancelOrderCallBack(item.getOrderId());
                            }

                        }

                        if (currentUserType == 1) {
                            if (mUserCancelOrderListener != null) {
                                mUserCancelOrderListener.cancelOrderCallBack(item.getOrderId());
                            }
                        }

                        break;
                    case "删除":

                        if (currentUserType == 2) {
                            if (mRecvDelOrderListener != null) {
                                mRecvDelOrderListener.recvDelOrderCallBack(item.getOrderId());
                            }

                        }

                        if (currentUserType == 1) {
                            if (mUserDelOrderListener != null) {
                                mUserDelOrderListener.delOrderCallBack(item.getOrderId());
                            }
                        }


                        break;
                    case "修改":
                        if (mUserEditOrderListener != null) {
                            mUserEditOrderListener.editOrderCallBack(item);
                        }
                        break;
                    case "去支付":
                        if (mUserPayOrderListener != null) {
                            mUserPayOrderListener.payOrderCallBack(item.getOrderNo(), item.getOrderId());
                        }
                        break;

                    case "我要申诉":
                        if (mUserAppealListener != null) {
                            mUserAppealListener.appealCallBack(item.getOrderId());
                        }
                        break;
                    case "确认完成":
                        if (mUserConfirmCompletionListener != null) {
                            mUserConfirmCompletionListener.confirmCompletionCallBack(item.getOrderId());
                        }
                        break;
                    // Sends the receiver's id and nickname, even though the interface parameters
                    // are named for the order user.
                    case "联系跑跑":
                        if (mUserCallRanListener != null) {
                            mUserCallRanListener.callRanCallBack(item.getRecvUserId(), item.getRecvUserNickName());
                        }
                        break;
                    case "重新发布":
                        if (mUserAgainOrderDetailListener != null) {
                            mUserAgainOrderDetailListener.againOrderDetailListenerCallBack(item);
                        }
                        break;
                    case "接单":
                        if (mRecvOrderListener != null) {
                            mRecvOrderListener.recvOrderCallBack(item.getOrderId());
                        }
                        break;
                    case "已送达":
                        if (mRecvOrderEndListener != null) {
                            mRecvOrderEndListener.recvOrderEndCallBack(item.getOrderId());
                        }
                        break;

                    // Sends the ordering customer's id and nickname, taken from the item captured
                    // at bind time.
                    case "联系客户":
                        if (mCallUserIMListener != null) {
                            mCallUserIMListener.callUserIM(item.getOrderUserId(), item.getOrderUserNickName());
                        }
                        break;
                }
            }


        });
    }


    /**
     * 接单
     */
    public interface RecvOrderListener {
        void recvOrderCallBack(int orderId);
    }

    public void setRecvOrderListener(RecvOrderListener listener) {
        this.mRecvOrderListener = listener;
    }

    /**
     * 取消接单
     */
    public interface RecvCancelOrderListener {
        void recvCancelOrderCallBack(int orderId);
    }

    public void setRecvCancelOrderListener(RecvCancelOrderListener listener) {
        this.mRecvCancelOrderListener = listener;
    }

    /**
     * 已送达
     */
    public interface RecvOrderEndListener {
        void recvOrderEndCallBack(int orderId);
    }

    public void setRecvOrderEndListener(RecvOrderEndListener listener) {
        this.mRecvOrderEndListener = listener;
    }

    /**
     * 接单者删除订单
     */
    public interface RecvDelOrderListener {
        void recvDelOrderCallBack(int orderId);
    }

    public void setRecvDelOrderListener(RecvDelOrderListener listener) {
        this.mRecvDelOrderListener = listener;
    }

    /**
     * 取消订单
     */
    public interface UserCancelOrderListener {
        void cancelOrderCallBack(int orderId);
    }

    public void setCancelOrderListener(UserCancelOrderListener listener) {
        this.mUserCancelOrderListener = listener;
    }


    /**
     * 用户删除订单
     */
    public interface UserDelOrderListener {
        void delOrderCallBack(int orderId);
    }

    public void setDelOrderListener(UserDelOrderListener listener) {
        this.mUserDelOrderListener = listener;
    }


    /**
     * 修改
     */
    public interface UserEditOrderListener {
        void editOrderCallBack(OrderInfo orderInfo);
    }

    public void setUserEditOrderListener(UserEditOrderListener listener) {
        this.mUserEditOrderListener = listener;
    }

    /**
     * 去支付
     */
    public interface UserPayOrderListener {
        void payOrderCallBack(String orderNo, int orderId);
    }

    public void setUserPayOrderListener(UserPayOrderListener listener) {
        this.mUserPayOrderListener = listener;
    }

    /**
     * 我要申诉
     */
    public interface UserAppealListener {
        void appealCallBack(int orderId);
    }

    public void setUserAppealListener(UserAppealListener listener) {
        this.mUserAppealListener = listener;
    }


    /**
     * 确认完成
     */
    public interface UserConfirmCompletionListener {
        void confirmCompletionCallBack(int orderId);
    }

    public void setUserConfirmCompletionListener(UserConfirmCompletionListener listener) {
        this.mUserConfirmCompletionListener = listener;
    }


    /**
     * 联系跑跑
     */
    public interface UserCallRanListener {
        void callRanCallBack(int orderUserId, String orderUserNickName);
    }

    public void setUserCallRanListener(UserCallRanListener listener) {
        this.mUserCallRanListener = listener;
    }


    /**
     * 重新发布订单详情
     */
    public interface UserAgainOrderDetailListener {
        void againOrderDetailListenerCallBack(OrderInfo orderInfo);
    }

    public void setUserAgainOrderDetailListener(UserAgainOrderDetailListener listener) {
        this.mUserAgainOrderDetailListener = listener;
    }


    /**
     * 查看快递单号or取货码
     */
    public interface LookPickUpImgListener {
        void lookPickUpImg(String verificationCodeImgUrl);
    }

    public void setLookPickUpImgListener(LookPickUpImgListener listener) {
        this.mLookPickUpImgListener = listener;
    }


    /**
     * Gets the order id when the card itself is tapped, separate from any button.
     */
    public interface OnItemClickListener {
        void onItemClick(int orderId);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    //订单倒计时结束
    public interface OrderTimerTaskStopListener {
        void stopOrder(int orderId);
    }

    public void setOrderTimerTaskStopListener(OrderTimerTaskStopListener mOrderTimerTaskStopListener) {
        this.mOrderTimerTaskStopListener = mOrderTimerTaskStopListener;
    }

    /**
     * Gets the customer's id and nickname when a receiver taps the user block on an order in state
     * 2.
     */
    public interface CallUserIMListener {
        void callUserIM(int userId, String userNickName);
    }

    public void setCallUserIMListener(CallUserIMListener listener) {
        this.mCallUserIMListener = listener;
    }


    /**
     * Holds one card's views, looked up once when the card is inflated and reused for every bind.
     * timerTask is not set here; setOrderStateUI owns it and resets it on each bind.
     */
    public static class MyHolder extends BaseViewHolder {
        private TextView tvOrderTime;
        private TextView tvTopAddress;
        private TextView tvBottomAddress;
        private TextView tvOrderState;
        private TextView tvRanCost;
        private LinearLayout llPaid;
        private TextView tvAdvancePayment;
        private TextView tvLookPickUpImg;
        private LinearLayout llUserInfo;
        private CircleImageView civPhoto;
        private TextView tvNickName;
        private ImageView ivCall;
        private TextView tvButtonLeft;
        private TextView tvButtonCenter;
        private TextView tvButtonRight;
        private ExpandableTextView tvBuyContent;
        private RelativeLayout rlBuyContent;
        private ImageView ivOrderType;
        private LinearLayout llTopAddress;
        private View viewVerticalLine;
        private LinearLayout llItem;
        private TimerTaskUtils timerTask;

        /**
         * Each id must exist in adapter_item_ran_order, since the bind code uses these fields
         * without null checks.
         */
        public MyHolder(View itemView) {
            super(itemView);
            tvOrderTime = itemView.findViewById(R.id.tv_order_time);
            tvTopAddress = itemView.findViewById(R.id.tv_top_address);
            tvBottomAddress = itemView.findViewById(R.id.tv_bottom_address);
            tvOrderState = itemView.findViewById(R.id.tv_order_state);
            tvRanCost = itemView.findViewById(R.id.tv_ran_cost);
            llPaid = itemView.findViewById(R.id.ll_paid);
            tvAdvancePayment = itemView.findViewById(R.id.tv_advance_payment);
            tvLookPickUpImg = itemView.findViewById(R.id.tv_look_pick_up_img);
            llUserInfo = itemView.findViewById(R.id.ll_user_info);
            civPhoto = itemView.findViewById(R.id.civ_photo);
            tvNickName = itemView.findViewById(R.id.tv_nick_name);
            ivCall = itemView.findViewById(R.id.iv_call);
            tvButtonLeft = itemView.findViewById(R.id.tv_button_left);
            tvButtonCenter = itemView.findViewById(R.id.tv_button_center);
            tvButtonRight = itemView.findViewById(R.id.tv_button_right);
            tvBuyContent = itemView.findViewById(R.id.tv_buy_content);
            rlBuyContent = itemView.findViewById(R.id.rl_buy_content);
            ivOrderType = itemView.findViewById(R.id.iv_order_type);
            llTopAddress = itemView.findViewById(R.id.ll_top_address);
            viewVerticalLine = itemView.findViewById(R.id.view_vertical_line);
            llItem = itemView.findViewById(R.id.ll_item);
        }

    }
}
