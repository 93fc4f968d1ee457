/*
 * Shows a running campaign's summary, rules and per-item red packets, lets the user open a packet,
 * and offers a share dialog for an invitation image. initData asks the view model for campaign and
 * user data and wires a list adapter whose red-packet clicks come back to openRedPacket. The view
 * model answers through LiveData events observed in initViewObservable. The red-packet dialog and
 * its spinning image are kept in fields, so the openRedPacketEvent observer, reached after
 * paoRecvRedPack, can fill in the amount and switch the dialog to its opened state. That observer
 * therefore relies on openRedPacket having run first.
 */
package com.bravavo.timenode.www.function.activities.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.gyf.immersionbar.ImmersionBar;
import com.bravavo.timenode.www.BR;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.app.base.AppBaseActivity;
import com.bravavo.timenode.www.app.base.AppViewModelFactory;
import com.bravavo.timenode.www.data.bean.ActiveBaseDto;
import com.bravavo.timenode.www.data.bean.ActiveConf;
import com.bravavo.timenode.www.data.bean.PaoActiveDataRsp;
import com.bravavo.timenode.www.data.bean.UserBean;
import com.bravavo.timenode.www.databinding.ActivityRanActivitiesBinding;
import com.bravavo.timenode.www.function.activities.adapter.RanActivitiesListAdapter;
import com.bravavo.timenode.www.function.activities.animation.AwardRotateAnimation;
import com.bravavo.timenode.www.function.activities.model.RanActivitiesViewModel;
import com.bravavo.timenode.www.function.view.TipsDialog;
import com.bravavo.timenode.www.utils.ImageUtils;
import com.bravavo.timenode.www.utils.ShareUtils;
import com.bravavo.timenode.www.utils.SpUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;

public class RanActivitiesActivity extends AppBaseActivity<ActivityRanActivitiesBinding, RanActivitiesViewModel> implements RanActivitiesListAdapter.GetRedPacketOnClickListener {
    /**
     * Holds the red-packet dialog from the latest openRedPacket call. Each call replaces it, and
     * the openRedPacketEvent observer writes into whichever dialog is current.
     */
    private TipsDialog dialog;
    /**
     * Holds the image in that dialog that spins while the claim is pending; the openRedPacketEvent
     * observer clears its animation.
     */
    private ImageView ivOpen;
    @Override
    public RanActivitiesViewModel initViewModel() {
        Utils.init(this);
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(RanActivitiesViewModel.class);
    }

    @Override
    public void initData() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).applySystemFits(true).init();//透明状态栏，不写默认透明色
        viewModel.queryActive();
        // The adapter is stored on the view model and given this activity as its click listener
        // before it is attached, so a packet click reaches openRedPacket.
        viewModel.mAdapter = new RanActivitiesListAdapter();
        viewModel.mAdapter.setGetRedPacketOnClickListener(this);
        binding.saRecyclerView.setAdapter(viewModel.mAdapter);
        viewModel.paoUserActiveInfo();
    }
    @Override
    public void initViewObservable() {
        //初始化动态数据
        viewModel.initDataEvent.observe(this, new Observer<PaoActiveDataRsp>() {
            @Override
            public void onChanged(@Nullable PaoActiveDataRsp activeDataRsp) {
                // Fills the three header counters from the user's activity summary.
                binding.tvTotalAmt.setText(activeDataRsp.getTotalAmt() + "");
                binding.tvInvitingPeople.setText(activeDataRsp.getInvitingPeople() + "");
                binding.tvSuccInviteNum.setText(activeDataRsp.getSuccInviteNum() + "");
            }
        });
        //设置活动内容
        viewModel.setActiveDataEvent.observe(this, new Observer<ActiveBaseDto>() {
            @Override
            public void onChanged(@Nullable ActiveBaseDto activeDataRsp) {
                binding.tvTitleTopLeft.setText(activeDataRsp.getActiveName());
                binding.tvTitleBottom.setText(activeDataRsp.getActiveSubTitle());
                binding.tvContentRule.setText(activeDataRsp.getActiveDesc());
                // Shows the date range after the fixed label, with start and end joined by a
                // hyphen.
                binding.tvActTime.setText("活动时间：" + activeDataRsp.getStartDay() + "-" + activeDataRsp.getEndDay());
            }
        });
        //开启红包页面
        viewModel.openRedPacketEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer confId) {
                //打开红包
                TextView tvRedPacketAmount = dialog.getView(R.id.tv_red_pack_amt);
                if (null != viewModel.paoActiveDataRsp) {
                    List<ActiveConf> activeConf = viewModel.paoActiveDataRsp.getActiveConf();
                    // Looks up the opened packet's amount in the cached activity data by conf id.
                    // The loop does not stop at the first match, so with duplicate ids the last
                    // one's amount is shown, and with no match the text is left as the layout had
                    // it.
                    for (ActiveConf conf : activeConf) {
                        int id = conf.getConfId();
                        // confId is an Integer that is unboxed for the comparison with the int id.
                        if (confId == id) {
                            tvRedPacketAmount.setText(conf.getRedPackAmt() + "");
                        }
                    }
                }
                if (dialog != null && ivOpen != null) {
                    // Stops the endlessly repeating rotation started by the open click.
                    ivOpen.clearAnimation();
                }
                ((RelativeLayout) dialog.getView(R.id.rl_open_red_packet_view)).setVisibility(View.VISIBLE);
                ((RelativeLayout) dialog.getView(R.id.rl_open_red_packet)).setVisibility(View.GONE);
            }
        });
        //活动的二维码
        viewModel.shareDataEvent.observe(this, new Observer<ActiveBaseDto>() {
            @Override
            public void onChanged(@Nullable ActiveBaseDto activeDataRsp) {
                //弹出分享弹窗
                UserBean userCache = (UserBean) SpUtil.readObject("userCache",null);
                // This local dialog shadows the red-packet dialog field, so showing the share
                // dialog leaves that field untouched.
                TipsDialog dialog = TipsDialog.createDialog(RanActivitiesActivity.this, R.layout.dialog_invitation_qr_code);
                LinearLayout llShareTop = dialog.getView(R.id.ll_share_top);
                dialog.setText(R.id.tv_title_top_left,activeDataRsp.getActiveName());
                dialog.setText(R.id.tv_title_bottom,activeDataRsp.getActiveSubTitle());
                dialog.setText(R.id.tv_invitation_code,"邀请码: "+userCache.getInviteCode());
                dialog.bindClick(R.id.cl_share_qq, new TipsDialog.TipClickListener() {
                    @Override
                    public void onClick(View view, TipsDialog tipsDialog) {
                        // Each button snapshots ll_share_top at click time, so the image holds the
                        // titles and invite code set above. For QQ, the value returned by the
                        // gallery save is what gets shared, and iUiListener reports the outcome.
                        Bitmap bitmap = ImageUtils.viewSnapshot(llShareTop);
                        String qrCodeUrl = ImageUtils.saveImageToGallery(RanActivitiesActivity.this, bitmap, "邀请码");
                        ShareUtils.shareQQImage(RanActivitiesActivity.this,qrCodeUrl,iUiListener);
                    }
                });
                dialog.bindClick(R.id.cl_share_wechat_good_friend, new TipsDialog.TipClickListener() {
                    @Override
                    public void onClick(View view, TipsDialog tipsDialog) {
                        Bitmap bitmap = ImageUtils.viewSnapshot(llShareTop);
                        ImageUtils.saveImageToGallery(RanActivitiesActivity.this, bitmap,"邀请码");
                        // WeChat is given the bitmap itself, so it is recycled only after the
                        // share call returns.
                        ShareUtils.shareWechatImage(RanActivitiesActivity.this,0,bitmap);
                        bitmap.recycle();
                    }
                });
                dialog.bindClick(R.id.cl_save_img, new TipsDialog.TipClickListener() {
                    @Override
                    public void onClick(View view, TipsDialog tipsDialog) {
                        Bitmap bitmap = ImageUtils.viewSnapshot(llShareTop);
                        ImageUtils.saveImageToGallery(RanActivitiesActivity.this, bitmap,"邀请码");
                        // The bitmap is recycled after saving because it is not used again.
                        bitmap.recycle();
                        ToastUtils.showShort("保存图片成功，快去分享吧~");
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Receives the QQ share result and shows each outcome as a short toast; warnings are ignored.
     */
    public IUiListener iUiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            ToastUtils.showShort("分享成功！");
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtils.showShort("分享失败！");
        }

        @Override
        public void onCancel() {
            ToastUtils.showShort("已取消！");
        }

        @Override
        public void onWarning(int i) {

        }
    };

    @Override
    public void openRedPacket(int confId) {
        // This toast appears as soon as a list item asks to open its packet, before the dialog is
        // shown.
        ToastUtils.showShort("红包可领取");
        dialog = TipsDialog.createDialog(this, R.layout.dialog_red_packet);
        ivOpen = dialog.getView(R.id.iv_open);
        dialog.bindClickV1(R.id.iv_open, new TipsDialog.TipClickListener() {
            @Override
            public void onClick(View view, TipsDialog tipsDialog) {
                AwardRotateAnimation rotate = new AwardRotateAnimation();
                // A count of -1, Animation.INFINITE, keeps the image spinning until the
                // openRedPacketEvent observer clears it.
                rotate.setRepeatCount(-1);
                ivOpen.startAnimation(rotate);
                // The claim request is posted 1500 ms later on the looper of the clicking thread,
                // which lets the spin show first. confId is the value captured from this
                // openRedPacket call.
                new Handler().postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        //延时后领取红包
                        viewModel.paoRecvRedPack(confId);
                    }
                },1500);
            }
        });
        dialog.bindClickV1(R.id.tv_get, new TipsDialog.TipClickListener() {
            @Override
            public void onClick(View view, TipsDialog tipsDialog) {
                // The get button only dismisses the dialog, because the claim was already
                // requested from the open click.
                tipsDialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 初始化根布局
     *
     * @return 布局layout的id
     */
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_ran_activities;
    }

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
