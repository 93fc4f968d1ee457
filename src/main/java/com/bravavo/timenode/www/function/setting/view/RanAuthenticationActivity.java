/*
 * Shows the runner-authentication checklist and routes taps to the step screens. Every onResume
 * asks the view model for the user's real-name state. The observer stores the returned bean and
 * rebuilds three rows: a header, identity verification and the student-card photo. Tapping a step
 * row opens its screen unless that step is already complete. viewModel.data is shared state: it
 * backs the adapter and is rewritten by addItem. userRealStateBean is written by the observer and
 * read by the click handler.
 */
package com.bravavo.timenode.www.function.setting.view;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gyf.immersionbar.ImmersionBar;
import com.bravavo.timenode.www.BR;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.app.base.AppBaseActivity;
import com.bravavo.timenode.www.app.base.AppViewModelFactory;
import com.bravavo.timenode.www.data.bean.RanAuthenticationItem;
import com.bravavo.timenode.www.data.bean.UserRealStateBean;
import com.bravavo.timenode.www.databinding.ActivityRanAuthenticationBinding;
import com.bravavo.timenode.www.function.setting.adapter.RanAuthenticationItemAdapter;
import com.bravavo.timenode.www.function.setting.model.RanAuthenticationViewModel;
import com.bravavo.timenode.www.utils.LogUtil;

import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;

public class RanAuthenticationActivity extends AppBaseActivity<ActivityRanAuthenticationBinding, RanAuthenticationViewModel> {
    private static final String TAG = "SettingActivity";

    public RanAuthenticationItemAdapter adapter;
    /**
     * Holds the last bean delivered by queryUserRealStateEvent. It stays null until the first
     * query result arrives after onResume.
     */
    private UserRealStateBean userRealStateBean;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_ran_authentication;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public RanAuthenticationViewModel initViewModel() {
        Utils.init(this);

        RanAuthenticationViewModel applyRanViewModel = ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(RanAuthenticationViewModel.class);
        return applyRanViewModel;
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)

                .transparentStatusBar()
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();

        // The adapter is built on viewModel.data. addItem later rewrites that list and notifies
        // the adapter, so the two must refer to the same list.
        adapter = new RanAuthenticationItemAdapter(viewModel.data);
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes viewModel.data. The cast holds because addItem adds only
                // RanAuthenticationItem entries.
                RanAuthenticationItem setingItem = (RanAuthenticationItem) viewModel.data.get(position);
                LogUtil.e(TAG, setingItem.getLeftTitle());
                // Routing is by left title. The header row's title matches neither case, so
                // tapping it does nothing. A title changed in addItem must also be changed here,
                // or its row stops navigating.
                switch (setingItem.getLeftTitle()){
                    case "身份认证":
                        // getRealState() == 1 is the same test addItem uses to show the completed
                        // label. The return skips navigation, so the toast is the only effect.
                        if(userRealStateBean.getRealState() == 1){
                            ToastUtils.showLong("已认证");
                            return;
                        }
                        startActivity(RealNameAuthenticationActivity.class);
                        break;
                    case "学生证照片":
                        if(userRealStateBean.getStuUploadState() == 1){
                            ToastUtils.showLong("已上传");
                            return;
                        }
                        startActivity(UploadStudentIDCardActivity.class);
                        break;
                }

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying on every resume refreshes the statuses after the user returns from
        // RealNameAuthenticationActivity or UploadStudentIDCardActivity.
        viewModel.qryUserRealState();
    }

    @Override
    public void initViewObservable() {
        viewModel.queryUserRealStateEvent.observe(this, new Observer<UserRealStateBean>() {
            @Override
            public void onChanged(UserRealStateBean bean) {
                // The bean is stored before the list is rebuilt, so the click checks use the same
                // state the labels show.
                userRealStateBean = bean;
                addItem(bean);
            }
        });
    }

    /**
     * Rebuilds the list from one state bean. Example: realState 1 and stuUploadState 0 give the
     * identity row "已认证" in app_orange and the student-card row "未上传" in app_red_CF0E14. Both step
     * rows end with the next-arrow icon.
     */
    public void addItem(UserRealStateBean userRealStateBean) {
        // Clearing first keeps repeated onResume queries from appending duplicate rows.
        viewModel.data.clear();
        viewModel.data.add(new RanAuthenticationItem("实名认证", "为了您和用户的权益，请上传证件照片", 1));
        viewModel.data.add(new RanAuthenticationItem(R.drawable.icon_user_id_card_unselect, "身份认证","请认证身份信息", userRealStateBean.getRealState() == 1? "已认证":"未认证", userRealStateBean.getRealState() == 1?R.color.app_orange:R.color.app_red_CF0E14, R.drawable.icon_button_next_right, 2));
        viewModel.data.add(new RanAuthenticationItem(R.drawable.icon_student_id_card_unselect, "学生证照片","需要上传学生证人像照片", userRealStateBean.getStuUploadState() == 1?"已上传": "未上传", userRealStateBean.getStuUploadState() == 1?R.color.app_orange:R.color.app_red_CF0E14, R.drawable.icon_button_next_right, 2));
        // The whole list was replaced, so a full notifyDataSetChanged redraws every row.
        adapter.notifyDataSetChanged();
    }
}
