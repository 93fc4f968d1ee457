/*
 * Runs the app's home screen: a drawer side menu plus one of two home fragments, chosen by user
 * type (1 for the customer who places orders, 2 for the runner). initData restores the cached user
 * and school, shows the matching fragment, binds the location service and requests the new-user
 * coupon. onResume refreshes user info, order counts and deposit state each time the screen comes
 * back. initViewObservable connects MainViewModel's events to navigation, dialogs and side-menu
 * fields, so the view model decides what happens and this activity owns the views. baseFragment,
 * schoolId and newMsgCount carry state between those callbacks.
 */
package com.bravavo.timenode.www.function.home.view;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.bravavo.timenode.www.BR;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.app.base.AppBaseActivity;
import com.bravavo.timenode.www.app.base.AppViewModelFactory;
import com.bravavo.timenode.www.data.bean.NewUserCouponRsp;
import com.bravavo.timenode.www.data.bean.RunUserDepositBean;
import com.bravavo.timenode.www.data.bean.SchoolBean;
import com.bravavo.timenode.www.data.bean.UserBean;
import com.bravavo.timenode.www.data.bean.UserCenter;
import com.bravavo.timenode.www.databinding.ActivityMainBinding;
import com.bravavo.timenode.www.function.activities.view.UserActivitiesActivity;
import com.bravavo.timenode.www.function.address.view.SelectSchoolActivity;
import com.bravavo.timenode.www.function.home.adapter.NewPersonAdapter;
import com.bravavo.timenode.www.function.home.model.MainViewModel;
import com.bravavo.timenode.www.function.home.view.fragment.HomeCustomerFragment;
import com.bravavo.timenode.www.function.home.view.fragment.HomeRanFragment;
import com.bravavo.timenode.www.function.im.view.ConversationActivity;
import com.bravavo.timenode.www.function.im.view.MsgListActivity;
import com.bravavo.timenode.www.function.pay.view.SelectCouponActivity;
import com.bravavo.timenode.www.function.service.MyMapLocationService;
import com.bravavo.timenode.www.function.view.TipsDialog;
import com.bravavo.timenode.www.function.web.view.WebShareActivity;
import com.bravavo.timenode.www.utils.LogUtil;
import com.bravavo.timenode.www.utils.RongMsgUtils;
import com.bravavo.timenode.www.utils.SpUtil;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;

/**
 * Description: 首页（侧边栏 + 发单方首页 / 跑跑首页）
 */
public class MainActivity extends AppBaseActivity<ActivityMainBinding, MainViewModel> {

    private static final String TAG = MainActivity.class.getSimpleName();

    private HomeCustomerFragment homeCustomerFragment;//发单方首页
    private HomeRanFragment homeRanFragment;//跑跑首页
    /**
     * selectFragment compares against this to skip a transaction that would change nothing.
     */
    private Fragment baseFragment;//当前显示的首页

    /**
     * refreshSchoolEvent compares the cached school's id with this value to decide whether the
     * delivery-range check must run again.
     */
    private int schoolId;//当前显示的学校

    /**
     * Reset to 0 when the message list opens and raised by one for each new-message callback, so
     * the badge counts only what arrived since then.
     */
    private int newMsgCount;//未查看的新消息数

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public MainViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        Utils.init(this);
        AppViewModelFactory factory = AppViewModelFactory.getInstance(this);
        return ViewModelProviders.of(this, factory).get(MainViewModel.class);
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
        //用户身份 1发单方 2跑跑
        UserBean userBean = (UserBean) SpUtil.readObject("userCache", null);
        if (userBean != null) {
            // Any cached type other than 2 maps to 1, so the field holds only 1 or 2; for example,
            // a cached 0 shows the customer home.
            viewModel.userType.set(userBean.getLastUserType() == 2 ? 2 : 1);
            setUserInfo(userBean);
        }
        // This runs even with no cached user, and then uses whatever userType the view model
        // starts with.
        selectFragment(viewModel.userType.get());
        //单聊打开本应用的会话界面（客服、联系跑跑/客户），与消息列表注册的相同
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, ConversationActivity.class);
        //选择的学校
        SchoolBean schoolBean = (SchoolBean) SpUtil.readObject("userSelectSchoolCache", null);
        if (schoolBean != null) {
            showSchool(schoolBean);
        }
        //活动中心：跑跑进跑跑邀请活动，发单方进用户邀请活动
        binding.ivBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.userType.get() == 2) {
                    viewModel.ranActivnOnClickCommand.execute();
                } else {
                    startActivity(UserActivitiesActivity.class);
                }
            }
        });
        //定位
        bindService(new Intent(this, MyMapLocationService.class), locationConnection, Context.BIND_AUTO_CREATE);
        //新人优惠券
        viewModel.newUserCoupon();
        //默认地址：首次布局后下单页面已创建并注册了Messenger，这时查询它们才能收到
        binding.flContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the query runs once on the first layout
                // pass and not on every later layout.
                binding.flContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                viewModel.queryDefaultAddr();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These run on every return to the screen, so the side-menu data is refreshed after work
        // done in other screens.
        viewModel.queryUserInfo();
        viewModel.userCenter();
        viewModel.checkRunUserDeposit();
    }

    @Override
    public void initViewObservable() {
        //开关侧边栏
        viewModel.openOrCloseSideMenuEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                // One event serves both actions: it closes an open drawer and opens a closed one.
                if (binding.drawerlayout.isDrawerOpen(binding.leftMenu)) {
                    binding.drawerlayout.closeDrawer(binding.leftMenu);
                } else {
                    binding.drawerlayout.openDrawer(binding.leftMenu);
                }
            }
        });

        //切换身份
        viewModel.switchIdentityEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer userType) {
                selectFragment(userType);
            }
        });

        //切换身份（未成为跑跑，本地切换）
        viewModel.newSwitchIdentityEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer applyRunUser) {
                // The Integer this event carries is ignored; the fragment follows the userType
                // already set in the view model.
                selectFragment(viewModel.userType.get());
            }
        });

        //消息
        viewModel.openMsgListEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                // After this reset, the badge starts again from 1 on the next message.
                newMsgCount = 0;
                binding.rcConversationUnread.setVisibility(View.GONE);
                startActivity(MsgListActivity.class);
            }
        });

        //新消息提醒
        RongMsgUtils.getInstance().addMessageListener(new RongMsgUtils.NewMessageListener() {
            @Override
            public void newMsgCallBack() {
                // The badge views are changed only on the UI thread, so the callback posts its
                // work there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        newMsgCount++;
                        binding.rcConversationUnread.setVisibility(View.VISIBLE);
                        binding.rcConversationUnreadCount.setText(MainViewModel.getLookNumString(newMsgCount));
                    }
                });
            }
        });

        //选择学校
        viewModel.openSelectGpsSchoolEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                Intent intent = new Intent(MainActivity.this, SelectSchoolActivity.class);
                // Both school events open the same picker with the same request code, so
                // onActivityResult handles either result the same way.
                startActivityForResult(intent, SelectSchoolActivity.SELECT_SCHOOL_REQUEST_CODE);
            }
        });

        //下单时没有选择学校
        viewModel.selectSchoolEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                Intent intent = new Intent(MainActivity.this, SelectSchoolActivity.class);
                startActivityForResult(intent, SelectSchoolActivity.SELECT_SCHOOL_REQUEST_CODE);
            }
        });

        //学校已更新
        viewModel.refreshSchoolEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                SchoolBean schoolBean = (SchoolBean) SpUtil.readObject("userSelectSchoolCache", null);
                if (schoolBean != null) {
                    // Only a different school resets the range check; showing the same school
                    // again keeps the earlier result.
                    if (schoolBean.getSchoolId() != schoolId) {
                        viewModel.isCheckDistance.set(false);//换了学校，重新检测配送范围
                    }
                    showSchool(schoolBean);
                }
            }
        });

        //客服
        viewModel.kfEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                String targetId = "C-999999999";
                // 启动单聊
                Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
                Bundle bundle = new Bundle();
                final String title = "客服";
                bundle.putString("title", title);
                // The title travels in the bundle to the conversation screen registered in
                // initData.
                RouteUtils.routeToConversationActivity(MainActivity.this, conversationType, targetId, bundle);
            }
        });

        //用户信息
        viewModel.queryUserInfoEvent.observe(this, new Observer<UserBean>() {
            @Override
            public void onChanged(@Nullable UserBean userBean) {
                setUserInfo(userBean);
                //已审核的跑跑（3、4、5）由服务端切换身份，以服务端的身份为准
                if (userBean.getApplyRunUser() >= 3 && viewModel.userType.get() == 2 && userBean.getLastUserType() != 2) {
                    //审核前已切到跑跑首页：把这次切换交给服务端（成功后仍是跑跑身份），不切回
                    viewModel.userType.set(1);
                    // With userType set back to 1, changeIdentity asks the server to make the
                    // switch. For example, applyRunUser 3 with local type 2 and server type 1
                    // takes this branch, and the user ends up as a runner once the server agrees.
                    viewModel.changeIdentity();
                } else if (userBean.getApplyRunUser() >= 3) {
                    // Otherwise an approved runner follows the server's last type, and the
                    // fragment is switched to match; users below state 3 keep their local choice.
                    viewModel.userType.set(userBean.getLastUserType() == 2 ? 2 : 1);
                    selectFragment(viewModel.userType.get());
                }
            }
        });

        //发单方的订单数量
        viewModel.queryUserCenterEvent.observe(this, new Observer<UserCenter>() {
            @Override
            public void onChanged(@Nullable UserCenter userCenter) {
                // The four counts are copied into observable fields, so the side menu's bindings
                // update without touching views here.
                viewModel.waitPayNum.set(userCenter.getWaitPayNum());
                viewModel.waitRecvNum.set(userCenter.getWaitRecvNum());
                viewModel.progressNum.set(userCenter.getProgressNum());
                viewModel.myOrderNum.set(userCenter.getMyOrderNum());
            }
        });

        //分享
        viewModel.shareEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                startActivity(WebShareActivity.class);
            }
        });

        //优惠券
        viewModel.selectCouponEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                startActivity(SelectCouponActivity.class);
            }
        });

        //新人优惠券弹窗
        viewModel.newPersonEvent.observe(this, new Observer<NewUserCouponRsp>() {
            @Override
            public void onChanged(@Nullable NewUserCouponRsp newUserCouponRsp) {
                // A new dialog is built for each event and lists the coupons from the response.
                TipsDialog dialog = TipsDialog.createDialog(MainActivity.this, R.layout.dialog_new_person_coupon);
                RecyclerView recyclerView = dialog.getView(R.id.rv_new_person_coupon);
                recyclerView.setLayoutManager(new LinearLayoutManager(MainActivity.this));
                NewPersonAdapter newPersonAdapter = new NewPersonAdapter();
                recyclerView.setAdapter(newPersonAdapter);
                newPersonAdapter.setNewData(newUserCouponRsp.getCoupons());
                dialog.bindClick(R.id.tv_ok, new TipsDialog.TipClickListener() {
                    @Override
                    public void onClick(View view, TipsDialog tipsDialog) {
                        tipsDialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        //跑跑认证状态：已审核后才显示保证金账户
        //state -1无状态    0申请  1审核中   2审核拒绝    3已审核  4交保证金中   5已缴纳保证金
        viewModel.stateEvent.observe(this, new Observer<RunUserDepositBean>() {
            @Override
            public void onChanged(@Nullable RunUserDepositBean runUserDepositBean) {
                // States 3 and above show the deposit entry; for example, state 2 (refused) hides
                // it and state 4 shows it.
                viewModel.isDepositvisibility.set(runUserDepositBean.getState() >= 3 ? View.VISIBLE : View.GONE);
            }
        });

        //是否在配送范围
        viewModel.checkDistanceEvent.observe(this, new Observer<SchoolBean>() {
            @Override
            public void onChanged(@Nullable SchoolBean schoolBean) {
                // Only rangeState 0 warns; any other value stays silent.
                if (schoolBean.getRangeState() == 0) {
                    ToastUtils.showLong("您当前不在" + schoolBean.getSchoolName() + "的配送范围内！");
                }
            }
        });
    }

    /**
     * 侧边栏的用户信息和跑跑数据
     */
    private void setUserInfo(UserBean userBean) {
        binding.tvNickName.setText(userBean.getNickName());
        //没有头像时保留默认头像
        if (!TextUtils.isEmpty(userBean.getHeadImg())) {
            Glide.with(this).load(userBean.getHeadImg()).into(binding.civPhoto);
        }
        // The count is turned into text because the field holds a string.
        viewModel.todayEndNum.set(userBean.getTodayEndNum() + "");
        viewModel.todayRecvAmt.set(userBean.getTodayRecvAmt());
        viewModel.allRecvAmt.set(userBean.getAllRecvAmt());
        viewModel.balance.set(userBean.getBalance());
        //0成为跑跑  1切换到跑跑（已审核）
        viewModel.ranServiceType.set(userBean.getApplyRunUser() >= 3 ? 1 : 0);
    }

    /**
     * 显示选择的学校
     */
    private void showSchool(SchoolBean schoolBean) {
        // Recording the id here lets refreshSchoolEvent later tell a new school from the same one.
        schoolId = schoolBean.getSchoolId();
        binding.tvGpsSchool.setText(schoolBean.getSchoolName());
        // The same school name goes into both text views.
        binding.tvGpsAddress.setText(schoolBean.getSchoolName());
    }

    /**
     * 根据身份切换首页 1发单方 2跑跑
     */
    private void selectFragment(int userType) {
        Fragment fragment;
        if (userType == 2) {
            // Each fragment is created once and then reused, so switching back keeps its state.
            if (homeRanFragment == null) {
                homeRanFragment = new HomeRanFragment();
            }
            fragment = homeRanFragment;
        } else {
            if (homeCustomerFragment == null) {
                homeCustomerFragment = new HomeCustomerFragment();
            }
            fragment = homeCustomerFragment;
        }
        if (fragment == baseFragment) return;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (baseFragment != null) {
            // Hiding rather than removing keeps the other fragment's views and state alive for the
            // next switch.
            ft.hide(baseFragment);
        }
        // Only the first visit adds the fragment to flContainer; after that it is just shown
        // again.
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(R.id.flContainer, fragment);
        }
        baseFragment = fragment;
        // baseFragment is already updated when the commit is queued, so a second call before the
        // transaction runs sees the new fragment and returns early.
        ft.commit();
    }

    //定位服务：定位成功后检测是否在配送范围
    private ServiceConnection locationConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            MyMapLocationService locationService = ((MyMapLocationService.LocationBinder) service).getService();
            locationService.setCallBack(new MyMapLocationService.CallBack() {
                @Override
                public void onDataChange(MyMapLocationService.GpsInfo coordinate) {
                    // Only the first location fix after a reset runs checkDistance; later fixes
                    // are ignored until a school change sets the flag back to false.
                    if (!viewModel.isCheckDistance.get()) {
                        viewModel.isCheckDistance.set(true);
                        viewModel.checkDistance();
                    }
                }

                @Override
                public void gpsError(int errorCode, String erroInfo, boolean isGotoSetGps) {
                    // A location error is only logged; nothing here retries.
                    LogUtil.e(TAG, "定位失败：" + errorCode + "，" + erroInfo);
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, so a picker closed without the select result changes nothing.
        if (requestCode == SelectSchoolActivity.SELECT_SCHOOL_REQUEST_CODE && resultCode == SelectSchoolActivity.SELECT_SCHOOL_RESULT_CODE) {
            SchoolBean schoolBean = (SchoolBean) data.getSerializableExtra("selectSchool");
            // The choice is cached before it is shown, so initData and refreshSchoolEvent later
            // read the same school.
            SpUtil.writeObject("userSelectSchoolCache", schoolBean);
            showSchool(schoolBean);
            viewModel.isCheckDistance.set(false);//换了学校，下次定位时重新检测配送范围
            // The default address is queried again once the school has changed.
            viewModel.queryDefaultAddr();
        }
    }

    @Override
    protected void onDestroy() {
        // This undoes the bindService call made in initData.
        unbindService(locationConnection);
        //新消息提醒不再指向已关闭的首页
        RongIMClient.setOnReceiveMessageListener(null);
        super.onDestroy();
    }
}
