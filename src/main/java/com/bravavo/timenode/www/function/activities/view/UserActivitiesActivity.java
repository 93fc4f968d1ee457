/*
 * Shows the user's own invitation campaign: totals, up to three invitee avatars, a non-swipeable
 * banner of activity records, the rules, and a share dialog for an invitation image. initData
 * sends two requests to the view model. The replies come back through the initDataEvent,
 * setActiveDataEvent and shareDataEvent observers registered in initViewObservable, which fill the
 * bound views or build the dialog. Sharing to QQ reports its outcome through the iUiListener field
 * as toasts.
 */
package com.bravavo.timenode.www.function.activities.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.bravavo.timenode.www.BR;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.app.base.AppBaseActivity;
import com.bravavo.timenode.www.app.base.AppViewModelFactory;
import com.bravavo.timenode.www.data.bean.ActivUser;
import com.bravavo.timenode.www.data.bean.ActiveBaseDto;
import com.bravavo.timenode.www.data.bean.ActiveRecord;
import com.bravavo.timenode.www.data.bean.UserBean;
import com.bravavo.timenode.www.data.bean.UserHeadRsp;
import com.bravavo.timenode.www.databinding.ActivityUserActivitiesBinding;
import com.bravavo.timenode.www.function.activities.adapter.ActiveRecordAdapter;
import com.bravavo.timenode.www.function.activities.model.UserActivitiesViewModel;
import com.bravavo.timenode.www.function.view.TipsDialog;
import com.bravavo.timenode.www.utils.ImageUtils;
import com.bravavo.timenode.www.utils.ShareUtils;
import com.bravavo.timenode.www.utils.SpUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;

public class UserActivitiesActivity extends AppBaseActivity<ActivityUserActivitiesBinding, UserActivitiesViewModel> {
    @Override
    public UserActivitiesViewModel initViewModel() {
        Utils.init(this);
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(UserActivitiesViewModel.class);
    }

    @Override
    public void initData() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).applySystemFits(true).init();//透明状态栏，不写默认透明色
        // These are two requests to the view model, and the screen is filled only by the observers
        // below.
        viewModel.queryActive();
        viewModel.queryMyInvite();
    }

    /**
     * Builds a fresh adapter over the given records on every call, so each initDataEvent emission
     * hands the banner new contents. User input is turned off, so the banner cannot be swiped.
     */
    private void initBanner(List<ActiveRecord> activeRecords) {
        ActiveRecordAdapter horizontalAdapter = new ActiveRecordAdapter(activeRecords);
        binding.banner.addBannerLifecycleObserver(this)//设置Lifecycle对象
                .setOrientation(1)
                .setUserInputEnabled(false)
                .setAdapter(horizontalAdapter);
        binding.banner.addBannerLifecycleObserver(this);
    }

    @Override
    public void initViewObservable() {
        //初始化动态数据
        viewModel.initDataEvent.observe(this, new Observer<UserHeadRsp>() {
            @Override
            public void onChanged(@Nullable UserHeadRsp userHeadRsp) {
                binding.tvTotalAmt.setText(userHeadRsp.getTotalAmt() + "");
                binding.tvInvitingPeople.setText(userHeadRsp.getInvitingPeople() + "");
                // Fills the three header counters from the invitation summary.
                binding.tvSuccInviteNum.setText(userHeadRsp.getSuccInviteNum() + "");
                //加载左右中头像
                List<ActivUser> users = userHeadRsp.getUsers();
                if(null!=users){
                    if(users.size()>=1){
                        // Glide loads each head image into its view, tied to this activity's
                        // lifecycle.
                        Glide.with(UserActivitiesActivity.this).load(users.get(0).getHeadImg()).into(binding.ivLeftHead);
                    }
                    if(users.size()>=2){
                        Glide.with(UserActivitiesActivity.this).load(users.get(1).getHeadImg()).into(binding.ivCenterHead);
                    }
                    if(users.size()>=3){
                        Glide.with(UserActivitiesActivity.this).load(users.get(2).getHeadImg()).into(binding.ivRightHead);
                    }
                }
                // The banner is rebuilt on every emission of this event, after the avatars.
                initBanner(userHeadRsp.getActiveRecord());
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
                binding.tvActTime.setText("活动时间："+activeDataRsp.getStartDay()+"-"+activeDataRsp.getEndDay());
            }
        });
        //活动的二维码弹出分享
        viewModel.shareDataEvent.observe(this, new Observer<ActiveBaseDto>() {
            @Override
            public void onChanged(@Nullable ActiveBaseDto activeDataRsp) {
                //弹出分享弹窗
               UserBean userCache = (UserBean) SpUtil.readObject("userCache",null);
                TipsDialog dialog = TipsDialog.createDialog(UserActivitiesActivity.this, R.layout.dialog_invitation_qr_code);
                // This is the area that gets snapshotted; its texts are set just below, before the
                // dialog is shown.
                LinearLayout llShareTop = dialog.getView(R.id.ll_share_top);
                dialog.setText(R.id.tv_title_top_left,activeDataRsp.getActiveName());
                dialog.setText(R.id.tv_title_bottom,activeDataRsp.getActiveSubTitle());
                dialog.setText(R.id.tv_invitation_code,"邀请码: "+userCache.getInviteCode());
                dialog.bindClick(R.id.cl_share_qq, new TipsDialog.TipClickListener() {
                    @Override
                    public void onClick(View view, TipsDialog tipsDialog) {
                        // The snapshot is taken at click time. For QQ, the value returned by the
                        // gallery save is passed on with iUiListener, and the bitmap itself is not
                        // handed to the share call.
                        Bitmap bitmap = ImageUtils.viewSnapshot(llShareTop);
                        String qrCodeUrl = ImageUtils.saveImageToGallery(UserActivitiesActivity.this, bitmap, "邀请码");
                        ShareUtils.shareQQImage(UserActivitiesActivity.this,qrCodeUrl,iUiListener);
                    }
                });
                dialog.bindClick(R.id.cl_share_wechat_good_friend, new TipsDialog.TipClickListener() {
                    @Override
                    public void onClick(View view, TipsDialog tipsDialog) {
                        Bitmap bitmap = ImageUtils.viewSnapshot(llShareTop);
                        ImageUtils.saveImageToGallery(UserActivitiesActivity.this, bitmap,"邀请码");
                        // WeChat receives the bitmap directly, so recycling waits until the share
                        // call returns.
                        ShareUtils.shareWechatImage(UserActivitiesActivity.this,0,bitmap);
                        bitmap.recycle();
                    }
                });
                dialog.bindClick(R.id.cl_save_img, new TipsDialog.TipClickListener() {
                    @Override
                    public void onClick(View view, TipsDialog tipsDialog) {
                        Bitmap bitmap = ImageUtils.viewSnapshot(llShareTop);
                        ImageUtils.saveImageToGallery(UserActivitiesActivity.this, bitmap,"邀请码");
                        // Recycling comes after the save has used the bitmap and before the toast.
                        bitmap.recycle();
                        ToastUtils.showShort("保存图片成功，快去分享吧~");
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Receives the QQ share outcome and maps each one to a short toast; onWarning does nothing.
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

    /**
     * 初始化根布局
     *
     * @return 布局layout的id
     */
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_user_activities;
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
