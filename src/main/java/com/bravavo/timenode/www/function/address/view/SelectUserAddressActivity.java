/*
 * Lists the user's saved addresses for the current school in a paged pull-to-refresh list, and can
 * return a chosen one. The school comes from the "userSelectSchoolCache" preference and can be
 * changed through SelectSchoolActivity. Changing it reloads the list, sends "token_refresh_school"
 * and queries the default address again. Adding and editing go to EditAddressActivity with codes
 * 40 and 30, and a matching result code reloads the list. Adapter callbacks drive selection,
 * deletion, setting the default and editing. Selection returns a result only when the caller
 * supplied a request code.
 */
package com.bravavo.timenode.www.function.address.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.gyf.immersionbar.ImmersionBar;
import com.bravavo.timenode.www.BR;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.app.base.AppBaseActivity;
import com.bravavo.timenode.www.app.base.AppViewModelFactory;
import com.bravavo.timenode.www.data.bean.SchoolBean;
import com.bravavo.timenode.www.data.bean.SelectAddressInfo;
import com.bravavo.timenode.www.databinding.ActivitySelectUserAddressBinding;
import com.bravavo.timenode.www.function.address.model.SelectUserAddressViewModel;
import com.bravavo.timenode.www.function.address.view.adapter.UserAddressItemAdapter;
import com.bravavo.timenode.www.utils.MyDialogOpenUtils;
import com.bravavo.timenode.www.utils.SpUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.Utils;

public class SelectUserAddressActivity extends AppBaseActivity<ActivitySelectUserAddressBinding, SelectUserAddressViewModel> implements OnRefreshLoadMoreListener, UserAddressItemAdapter.SelectAddressListener {

    /**
     * School whose id is passed to the address query. It is null until one is cached or picked,
     * and queries then send id 0.
     */
    private SchoolBean schoolBean;
    @Override
    public void initData() {


        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true)
                .applySystemFits(true).init();

        SchoolBean schoolBeanCache = (SchoolBean) SpUtil.readObject("userSelectSchoolCache", null);
        if (schoolBeanCache != null) {
            schoolBean = schoolBeanCache;
            binding.tvGpsSchool.setText(schoolBean.getSchoolName());
        }
        // Defaults to -1 when the caller passes no code. selectAddress then ignores taps, so the
        // screen is for browsing and managing only.
        viewModel.requestCode = getIntent().getIntExtra("requestCode", -1);
        viewModel.userAddressItemAdapter = new UserAddressItemAdapter();
        initRecyclerView();
        // The refresh listener is set in initRecyclerView before this call, which runs onRefresh
        // for the first page.
        binding.refreshLayout.autoRefresh();


    }

    private void initRecyclerView() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        viewModel.userAddressItemAdapter.setUseListener(this);
        binding.recyclerView.setAdapter(viewModel.userAddressItemAdapter);
    }

    @Override
    public void initViewObservable() {

        viewModel.errorEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {

            }
        });
        viewModel.addAddressEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                Intent intent = new Intent(SelectUserAddressActivity.this, EditAddressActivity.class);
                intent.putExtra("requestCode", 40);
                // Request 40 marks add mode. EditAddressActivity returns the same value as its
                // result code, which onActivityResult checks.
                startActivityForResult(intent, 40);
            }
        });

        viewModel.openSelectGpsSchoolEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                Intent intent = new Intent(SelectUserAddressActivity.this, SelectSchoolActivity.class);
                // The literal 10 equals SelectSchoolActivity.SELECT_SCHOOL_REQUEST_CODE, so the
                // school branch of onActivityResult handles the answer.
                startActivityForResult(intent, 10);
            }
        });

    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_select_user_address;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public SelectUserAddressViewModel initViewModel() {
        Utils.init(this);
        SelectUserAddressViewModel viewModel = ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(SelectUserAddressViewModel.class);
        return viewModel;
    }

    @Override
    public void selectAddress(SelectAddressInfo address) {

        if (viewModel.requestCode == -1) {
            return;
        }
        Intent intent = new Intent();
        // Codes 100 and 101 store the address under different keys. Any other code except -1
        // returns an intent without the address.
        if (viewModel.requestCode == 100) {
            intent.putExtra("selectAddressTop", address);
        } else if (viewModel.requestCode == 101) {
            intent.putExtra("selectAddressBottom", address);
        }
        // The request code is reused as the result code, so for example 100 finishes with result
        // 100.
        setResult(viewModel.requestCode, intent);
        finish();
    }

    @Override
    public void deleteAddress(SelectAddressInfo address, int deletePosition) {
        // The left button is the delete action, and the right button has no listener.
        MyDialogOpenUtils.openCommonDialog(this, "删除", "取消", "提示", "是否删除地址?", new MyDialogOpenUtils.LeftButtonOnClickListener() {
            @Override
            public void onClick() {
                viewModel.deleteUserAddress(address, deletePosition);
            }
        }, null);

    }

    @Override
    public void setDefaultAddress(SelectAddressInfo address, boolean isDefault) {
        // Only a switch to default is sent to the view model, together with the refresh layout;
        // clearing the default does nothing here.
        if (isDefault) {
            viewModel.setDefaultUserAddress(binding.refreshLayout, address);
        }
    }

    @Override
    public void editAddress(SelectAddressInfo address) {
        Intent intent = new Intent(this, EditAddressActivity.class);
        intent.putExtra("requestCode", 30);
        intent.putExtra("updateAddress", address);
        startActivityForResult(intent, 30);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Unlike onRefresh, mPage is left as it is, so the view model continues from its current
        // page.
        if (schoolBean != null) {
            viewModel.queryUserAddress(refreshLayout, schoolBean.getSchoolId());
        } else {
            viewModel.queryUserAddress(refreshLayout, 0);
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to initPage makes the query start from the first page again. onActivityResult
        // reuses this method to reload after an edit or an add.
        viewModel.mPage = viewModel.initPage;
        if (schoolBean != null) {
            viewModel.queryUserAddress(refreshLayout, schoolBean.getSchoolId());
        } else {
            viewModel.queryUserAddress(refreshLayout, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are accepted only when the result code equals the request code (30 for edit, 40
        // for add), as EditAddressActivity sets them. The list then reloads from the first page.
        if (requestCode == 30 && resultCode==30){
            SelectAddressInfo selectAddressInfo = (SelectAddressInfo) data.getSerializableExtra("selectAddressInfo");
            onRefresh(binding.refreshLayout);
        }
        if (requestCode == 40 && resultCode == 40){
            onRefresh(binding.refreshLayout);
        }
        // A newly picked school is shown and cached for EditAddressActivity, and the list is
        // reloaded for it. Other screens are told through the "token_refresh_school" message, and
        // the default address is queried again.
        if (requestCode == SelectSchoolActivity.SELECT_SCHOOL_REQUEST_CODE && resultCode == SelectSchoolActivity.SELECT_SCHOOL_RESULT_CODE) {
            schoolBean = (SchoolBean) data.getSerializableExtra("selectSchool");
            binding.tvGpsSchool.setText(schoolBean.getSchoolName());
            SpUtil.writeObject("userSelectSchoolCache", schoolBean);
            binding.refreshLayout.autoRefresh();
            Messenger.getDefault().sendNoMsg("token_refresh_school");
            viewModel.queryDefaultAddr();
        }
    }
}
