/*
 * Shows the detail of one order, both for the user who placed it and for a runner, using a shared
 * list adapter whose buttons call back into this activity. The order id comes from the launching
 * intent and the current user is read from the SpUtil cache; the adapter is then built with the
 * user's last type and the view model is asked to load the order. The view model reports back
 * through events: an empty event puts an empty view in the list, a success event fills the info
 * fields from `viewModel.result`, and a copy event puts the order number on the clipboard. Most
 * adapter callbacks open a confirmation dialog whose left button calls a view-model action; others
 * open payment, deposit, edit, chat or image-preview screens. Countdown timers from the adapter
 * and from this activity are cancelled in onDestroy.
 */
package com.bravavo.timenode.www.function.home.view.act;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.bravavo.timenode.www.BR;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.app.base.AppBaseActivity;
import com.bravavo.timenode.www.app.base.AppViewModelFactory;
import com.bravavo.timenode.www.data.bean.OrderInfo;
import com.bravavo.timenode.www.data.bean.UserBean;
import com.bravavo.timenode.www.databinding.ActivityOrderDetailBinding;
import com.bravavo.timenode.www.function.home.model.OrderDetailViewModel;
import com.bravavo.timenode.www.function.home.view.adapter.OrdersItemAdapter;
import com.bravavo.timenode.www.function.pay.view.DepositAccountActivity;
import com.bravavo.timenode.www.function.pay.view.OrderPayActivity;
import com.bravavo.timenode.www.function.view.TipsDialog;
import com.bravavo.timenode.www.utils.GlideEngine;
import com.bravavo.timenode.www.utils.LogUtil;
import com.bravavo.timenode.www.utils.MyDialogOpenUtils;
import com.bravavo.timenode.www.utils.SpUtil;
import com.bravavo.timenode.www.utils.TimerTaskUtils;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;

/**
 * Implements every adapter listener so that initData can register this one activity as the handler
 * for all of the adapter's buttons.
 */
public class OrderDetailActivity extends AppBaseActivity<ActivityOrderDetailBinding, OrderDetailViewModel>implements OrdersItemAdapter.UserPayOrderListener, OrdersItemAdapter.UserEditOrderListener, OrdersItemAdapter.UserCancelOrderListener,
        OrdersItemAdapter.OrderTimerTaskStopListener, OrdersItemAdapter.UserCallRanListener, OrdersItemAdapter.UserConfirmCompletionListener, OrdersItemAdapter.UserDelOrderListener,
        OrdersItemAdapter.UserAgainOrderDetailListener, OrdersItemAdapter.RecvOrderListener, OrdersItemAdapter.RecvCancelOrderListener, OrdersItemAdapter.RecvOrderEndListener, OrdersItemAdapter.CallUserIMListener,
        OrdersItemAdapter.RecvDelOrderListener, OrdersItemAdapter.LookPickUpImgListener{

    /**
     * Set in initData from the "userCache" entry. setOrderInfo reads its last user type, so
     * initData must run before any success event is handled.
     */
    private UserBean userBean;
    /**
     * Holds countdowns started by setOrderTypeUI so that closeAllTimerTask can cancel them when
     * the screen is destroyed.
     */
    private List<TimerTaskUtils> timerTaskList = new ArrayList<>();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_order_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public OrderDetailViewModel initViewModel() {
        Utils.init(this);
        // ViewModelProviders scopes the view model to this activity. The shared factory builds it,
        // so it outlives configuration changes.
        OrderDetailViewModel orderDetailViewModel = ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(OrderDetailViewModel.class);
        return orderDetailViewModel;
    }

    @Override
    public void initData() {
        // Makes the status bar transparent with dark icons. applySystemFits keeps the content from
        // being drawn under the bar.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).applySystemFits(true).init();
        Intent intent = getIntent();
        // Falls back to -1 when the extra is missing, and that value is passed to orderDetail
        // unchanged.
        int orderId = intent.getIntExtra("orderId", -1);

        // getLastUserType is called on the result directly, so a cached user must exist whenever
        // this screen opens.
        userBean = (UserBean) SpUtil.readObject("userCache", null);
        // The adapter gets the same last user type that setOrderInfo later tests against 2 to
        // choose the runner layout.
        viewModel.ordersItemAdapter = new OrdersItemAdapter(this, userBean.getLastUserType());
        //这里注意设置监听
        viewModel.ordersItemAdapter.setUserPayOrderListener(this);
        viewModel.ordersItemAdapter.setUserEditOrderListener(this);
        viewModel.ordersItemAdapter.setCancelOrderListener(this);
        viewModel.ordersItemAdapter.setOrderTimerTaskStopListener(this);
        viewModel.ordersItemAdapter.setUserCallRanListener(this);
        viewModel.ordersItemAdapter.setUserConfirmCompletionListener(this);
        viewModel.ordersItemAdapter.setDelOrderListener(this);
        viewModel.ordersItemAdapter.setUserAgainOrderDetailListener(this);
        viewModel.ordersItemAdapter.setRecvOrderListener(this);
        viewModel.ordersItemAdapter.setRecvOrderEndListener(this);
        viewModel.ordersItemAdapter.setRecvCancelOrderListener(this);
        viewModel.ordersItemAdapter.setCallUserIMListener(this);
        viewModel.ordersItemAdapter.setRecvDelOrderListener(this);
        viewModel.ordersItemAdapter.setLookPickUpImgListener(this);
        // The adapter is attached before the load request, so the list is already bound when the
        // view model's data or empty event arrives.
        binding.recyclerView.setAdapter(viewModel.ordersItemAdapter);
        // The outcome comes back asynchronously through successEvent or emptyEvent, which
        // initViewObservable observes.
        viewModel.orderDetail(orderId);
    }

    @Override
    public void initViewObservable() {
        viewModel.emptyEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Inflated with no parent and without attaching, because the adapter places the
                // view itself as its empty view.
                View emptyView = getLayoutInflater().inflate(R.layout.empty_ran_order_list, null, false);
                viewModel.ordersItemAdapter.setEmptyView(emptyView);
                viewModel.ordersItemAdapter.notifyDataSetChanged();
            }
        });

        viewModel.successEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // A success event means viewModel.result has been filled, and setOrderInfo reads
                // it without checking.
                setOrderInfo();
            }
        });

        viewModel.copyOrderNumberEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever the order-number view shows at that moment, which setOrderInfo
                // fills from result's order number.
                ClipData mClipData = ClipData.newPlainText("Label", binding.tvOrderNumberContent.getText());
                // 将ClipData内容放到系统剪贴板里。
                clipboardManager.setPrimaryClip(mClipData);
                ToastUtils.showShort("已复制到剪切板");
            }
        });
    }

    public void setOrderInfo() {
        // A last user type of 2 marks a runner. Only runners see the platform fee and actual
        // profit rows; everyone else has both blocks collapsed.
        if (userBean.getLastUserType()==2){//跑腿
            binding.clRanExtract.setVisibility(View.VISIBLE);
            binding.llRanExtractTip.setVisibility(View.VISIBLE);

            binding.tvPlatformChargeFee.setText(viewModel.result.getPlateFee() + " 元");
            binding.tvActualProfit.setText(viewModel.result.getRecvAmt() + " 元");

            //是否跑腿费购买
            if (viewModel.result.getFirstItem() == 1 || viewModel.result.getSecItem() == 6){
                binding.tvBuyFee.setVisibility(View.VISIBLE);
                binding.tvBuyFeeTitle.setVisibility(View.VISIBLE);
                binding.tvBuyFee.setText(viewModel.result.getBuyFee() + " 元");
            } else {
                // GONE rather than INVISIBLE, so the title and value take no space and the rows
                // below move up.
                binding.tvBuyFee.setVisibility(View.GONE);
                binding.tvBuyFeeTitle.setVisibility(View.GONE);
            }
        } else {
            binding.clRanExtract.setVisibility(View.GONE);
            binding.llRanExtractTip.setVisibility(View.GONE);
        }

        binding.tvOrderNumberContent.setText(viewModel.result.getOrderNo());
        binding.tvCreateTimeContent.setText(viewModel.result.getCreateTime());

        // The pay type is checked before the order state. Type 1 shows Alipay and type 2 shows
        // WeChat Pay whatever the state. Only for other types does the state decide: 0 unpaid, 4
        // cancelled, anything else coupon payment. For example, payType 0 with state 3 shows
        // coupon payment, and payType 1 with state 4 still shows Alipay.
        int payType = viewModel.result.getPayType();
        if (payType == 1) {
            binding.tvPayTypeContent.setText("支付宝支付");
        } else if (payType == 2) {
            binding.tvPayTypeContent.setText("微信支付");
        } else if (viewModel.result.getOrderState() == 0) {
            binding.tvPayTypeContent.setText("未支付");
        } else if (viewModel.result.getOrderState() == 4) {
            binding.tvPayTypeContent.setText("已取消");
        } else {
            //优惠券支付
            binding.tvPayTypeContent.setText("优惠券支付");
        }
    }

    /**
     * Maps order states 0 to 6 to a label and colour on tvOrderState; any other state leaves the
     * view unchanged. States 0 and 6 also start a countdown on the same view, seeded with the
     * remaining seconds from result. The state-6 timer is kept in timerTaskList.
     */
    public void setOrderTypeUI() {
        if (viewModel.result.getOrderState() == 0) {
            setViewTextAndColor("待支付", R.color.app_orange);
            TimerTaskUtils timerTaskUtils = new TimerTaskUtils(binding.tvOrderState, viewModel.result.getLastSecond(), "待支付");
            // The stop listener has an empty body, so when this countdown ends the activity itself
            // takes no action.
            timerTaskUtils.setTimerTaskStopListener(new TimerTaskUtils.TimerTaskStopListener() {
                @Override
                public void TimerTaskStop() {

                }
            });
            timerTaskUtils.startTask();
        } else if (viewModel.result.getOrderState() == 1) {
            setViewTextAndColor("待接单", R.color.app_orange);
        } else if (viewModel.result.getOrderState() == 2) {
            setViewTextAndColor("进行中", R.color.app_orange);
        } else if (viewModel.result.getOrderState() == 3) {
            setViewTextAndColor("已完成", R.color.text_gray_666666);
        } else if (viewModel.result.getOrderState() == 4) {
            setViewTextAndColor("已取消", R.color.text_gray_999999);
        } else if (viewModel.result.getOrderState() == 5) {
            setViewTextAndColor("已过期", R.color.app_red);
        } else if (viewModel.result.getOrderState() == 6) {
            setViewTextAndColor("待用户确认", R.color.app_orange);
            int lastConfirmSecond = viewModel.result.getLastConfirmSecond();
            TimerTaskUtils timerTaskUtils = new TimerTaskUtils(binding.tvOrderState, lastConfirmSecond, "待用户确认");
            timerTaskUtils.setTimerTaskStopListener(new TimerTaskUtils.TimerTaskStopListener() {
                @Override
                public void TimerTaskStop() {
                }
            });
            timerTaskUtils.startTask();
            timerTaskList.add(timerTaskUtils);
        }
    }

    /**
     * Cancels each stored timer and then empties the list, so a second call finds nothing to
     * cancel.
     */
    public void closeAllTimerTask() {
        for (TimerTaskUtils timerTaskUtils : timerTaskList) {
            timerTaskUtils.cancelTask();
        }
        timerTaskList.clear();
    }

    public void setViewTextAndColor(String text, int color) {
        binding.tvOrderState.setText(text);
        // `color` is a colour resource id, resolved here to an actual colour value before it is
        // applied.
        binding.tvOrderState.setTextColor(getColor(color));
    }

    @Override
    public void payOrderCallBack(String orderNo, int orderId) {
        LogUtil.e("ORDER", "支付：" + orderNo);
        // Passes the order number and id to OrderPayActivity through the base class's
        // startActivity(Class, Bundle).
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        bundle.putString("orderNo", orderNo);
        bundle.putInt("orderId", orderId);
        startActivity(OrderPayActivity.class, bundle);
    }

    @Override
    public void editOrderCallBack(OrderInfo orderInfo) {
        LogUtil.e("ORDER", "修改：" + orderInfo.getOrderId());
    }

    @Override
    public void cancelOrderCallBack(int id) {
        LogUtil.e("ORDER", "取消：" + id);
        // Only an order in state 2 (in progress) warns that the deposit will be deducted; every
        // other state says the order can be found in the cancelled list. Both dialogs call
        // cancelOrder only from the left button, and passing null leaves the right button with no
        // extra action.
        if (viewModel.result.getOrderState() == 2) {
            MyDialogOpenUtils.openCommonDialog(this, "确认取消", "关闭", "是否取消订单", "取消订单后会扣除相应的保证金", new MyDialogOpenUtils.LeftButtonOnClickListener() {
                @Override
                public void onClick() {
                    viewModel.cancelOrder(id);
                }
            }, null);
        } else {
            MyDialogOpenUtils.openCommonDialog(this, "确认取消", "关闭", "是否取消订单", "取消订单后在已取消中可以查看", new MyDialogOpenUtils.LeftButtonOnClickListener() {
                @Override
                public void onClick() {
                    viewModel.cancelOrder(id);
                }
            }, null);

        }
    }

    @Override
    public void stopOrder(int orderId) {
        LogUtil.e("ORDER", "倒计时停止：" + orderId);
        MyDialogOpenUtils.openOneButtonDialog(this, "提示", "订单已失效，请关闭该订单！", "关闭", new MyDialogOpenUtils.ButtonOnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    public void confirmCompletionCallBack(int id) {
        LogUtil.e("ORDER", "已完成：" + id);
        //下单用户点击确认完成
        MyDialogOpenUtils.openCommonDialog(this, "确认完成", "还未完成", "订单是否完成？", "请跑跑送达后再确认已完成订单", new MyDialogOpenUtils.LeftButtonOnClickListener() {
            @Override
            public void onClick() {
                // Runs only if the placing user confirms with the left button; closing the dialog
                // sends nothing.
                viewModel.checkComplete(id);
            }
        }, null);
    }

    //删除订单
    @Override
    public void delOrderCallBack(int id) {
        LogUtil.e("ORDER", "删除：" + id);
        MyDialogOpenUtils.openCommonDialog(this, "删除", "取消", "是否删除订单?", "删除订单后会将无法找回订单！", new MyDialogOpenUtils.LeftButtonOnClickListener() {
            @Override
            public void onClick() {
                // The user's delete request is sent only after the dialog is confirmed;
                // recvDelOrderCallBack is the runner's counterpart and calls recvDelOrder instead.
                viewModel.delOrder(id);
            }
        }, null);

    }

    //重新发布
    @Override
    public void againOrderDetailListenerCallBack(OrderInfo orderInfo) {
        LogUtil.e("ORDER", "重新发布：" + orderInfo);
        // The whole OrderInfo is passed as the "orderInfo" extra, so EditOrderActivity starts with
        // the old order's data for republishing.
        Intent intent = new Intent(this, EditOrderActivity.class);
        intent.putExtra("orderInfo", orderInfo);
        startActivity(intent);
    }

    //接单
    @Override
    public void recvOrderCallBack(int id) {
        LogUtil.e("ORDER", "接单：" + id);
        // Re-reads the cache instead of using the field, so the deposit status is the latest saved
        // value. The local variable hides the field.
        UserBean userBean = (UserBean) SpUtil.readObject("userCache", null);
        // Status 3 asks the runner to pay a deposit and status 4 asks them to top it up; both lead
        // to DepositAccountActivity. Any other value accepts the order at once with recvOrder.
        if (userBean.getApplyRunUser() == 3) {
            MyDialogOpenUtils.openCommonDialog(this, "缴纳", "放弃", "提示", "请缴纳保证金后方可接单！", new MyDialogOpenUtils.LeftButtonOnClickListener() {
                @Override
                public void onClick() {
                    startActivity(DepositAccountActivity.class);
                }
            }, null);
        } else if (userBean.getApplyRunUser() == 4) {
            MyDialogOpenUtils.openCommonDialog(this, "去补齐", "放弃", "保证金不足", "请补齐保证金后方可接单！", new MyDialogOpenUtils.LeftButtonOnClickListener() {
                @Override
                public void onClick() {
                    startActivity(DepositAccountActivity.class);
                }
            }, null);
        } else {
            viewModel.recvOrder(id);
        }
    }

    //跑腿取消订单
    @Override
    public void recvCancelOrderCallBack(int id) {
        MyDialogOpenUtils.openCommonDialog(this, "确认取消", "关闭", "是否取消订单", "取消订单后会扣除相应的保证金", new MyDialogOpenUtils.LeftButtonOnClickListener() {
            @Override
            public void onClick() {
                viewModel.recvCancelOrder(id);
            }
        }, null);
    }

    //已送达
    @Override
    public void recvOrderEndCallBack(int id) {
        // Unlike the MyDialogOpenUtils dialogs, this TipsDialog is built on dialog_common
        // directly, so each button handler must dismiss it itself.
        TipsDialog.createDialog(this, R.layout.dialog_common)
                .setText(R.id.tv_left_button, "已送达")
                .setText(R.id.tv_right_button, "关闭")
                .setText(R.id.tv_title, "是否确认已经送达")
                .setText(R.id.tv_content, "请当面与用户确认已送达，以免发生纠纷")
                .bindClick(R.id.tv_left_button, new TipsDialog.TipClickListener() {
                    @Override
                    public void onClick(View view, TipsDialog dialog) {
                        ToastUtils.showShort("已送达：" + id);
                        // Shows the id in a toast, then sends the delivered request and closes the
                        // dialog.
                        viewModel.recvOrderEnd(id);
                        dialog.dismiss();
                    }
                })
                .bindClick(R.id.tv_right_button, new TipsDialog.TipClickListener() {
                    @Override
                    public void onClick(View view, TipsDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
    //联系用户
    @Override
    public void callUserIM(int orderId, String userName) {
        // Opens a private chat for the runner to contact the ordering user.
        Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
        Bundle b = new Bundle();
        // The title is added even when userName is null or empty, unlike callRanCallBack.
        b.putString("title", userName);
        // The chat target is "C-" plus the order id. callRanCallBack uses "R-" with its id, so the
        // runner-to-user and user-to-runner chats for an order are separate conversations.
        RouteUtils.routeToConversationActivity(this, type, "C-"+orderId, b);
    }

    //跑腿删除订单
    @Override
    public void recvDelOrderCallBack(int id) {
        MyDialogOpenUtils.openCommonDialog(this, "删除", "取消", "是否删除订单?", "删除订单后会将无法找回订单！", new MyDialogOpenUtils.LeftButtonOnClickListener() {
            @Override
            public void onClick() {
                viewModel.recvDelOrder(id);
            }
        }, null);
    }

    //联系跑跑
    @Override
    public void callRanCallBack(int id, String userName) {
        LogUtil.e("ORDER", "联系跑跑：" + id);
        Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
        Bundle b = new Bundle();
        // TextUtils.isEmpty is true for both null and "", so in either case no title is passed to
        // the conversation screen.
        if (!TextUtils.isEmpty(userName)){
            b.putString("title", userName);
        }
        RouteUtils.routeToConversationActivity(this, type, "R-"+id, b);
    }

    //取件照片查看
    @Override
    public void lookPickUpImg(String imageUrls) {
        LogUtil.e("UserProgressOrdersFragment", "查看照片的url：" + imageUrls);
        // The URLs arrive as one comma-separated string. "a.jpg,b.jpg" gives two entries, a string
        // with no comma gives one, and trailing empty pieces are dropped by split.
        String[] image = imageUrls.split(",");
        List<LocalMedia> selectList = new ArrayList<>();
        for (String i : image) {
            // Each URL becomes an image-type LocalMedia, the entry form the PictureSelector
            // preview expects.
            LocalMedia localMedia = new LocalMedia(i, 0, true, 0, 0, PictureMimeType.ofImage());
            selectList.add(localMedia);
        }
        PictureSelector.create(this)
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(true)//是否可预览下载功能
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(0, selectList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the adapter's per-item countdowns and then this activity's own, so no countdown
        // started for this screen is left running after it closes.
        viewModel.ordersItemAdapter.closeAllTimerTask();
        closeAllTimerTask();
    }
}
