/*
 * Shows a list of schools and returns the tapped one to the screen that started it. The adapter is
 * stored on the view model and calls selectSchool back, which finishes with result code 20 and the
 * school under "selectSchool"; callers start it with request code 10. Loading is left to the view
 * model: queryNearSchool(null) runs at start, and queryNearSchool runs with the search box text
 * when the search event fires. The TextWatcher methods are empty, so typing alone never starts a
 * search.
 */
package com.bravavo.timenode.www.function.address.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.gyf.immersionbar.ImmersionBar;
import com.bravavo.timenode.www.BR;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.app.base.App;
import com.bravavo.timenode.www.app.base.AppBaseActivity;
import com.bravavo.timenode.www.app.base.AppViewModelFactory;
import com.bravavo.timenode.www.data.bean.SchoolBean;
import com.bravavo.timenode.www.databinding.ActivitySelectSchoolBinding;
import com.bravavo.timenode.www.function.address.model.SelectSchoolViewModel;
import com.bravavo.timenode.www.function.address.view.adapter.SchoolItemAdapter;
import com.bravavo.timenode.www.utils.MyDialogOpenUtils;

import me.goldze.mvvmhabit.utils.Utils;

public class SelectSchoolActivity extends AppBaseActivity<ActivitySelectSchoolBinding, SelectSchoolViewModel> implements TextWatcher, SchoolItemAdapter.SelectSchoolListener {

    /**
     * These codes are checked as a pair by EditAddressActivity and SelectUserAddressActivity.
     * SelectUserAddressActivity passes the literal 10 rather than this constant.
     */
    public static final int SELECT_SCHOOL_REQUEST_CODE = 10;
    public static final int SELECT_SCHOOL_RESULT_CODE = 20;

    @Override
    public void initData() {


        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true)
                .applySystemFits(true).init();
        binding.etSearchAddress.addTextChangedListener(this);
        // The adapter has to exist before initRecyclerView, which registers this activity as its
        // listener and attaches it to the list.
        viewModel.schoolItemAdapter = new SchoolItemAdapter();
        initRecyclerView();
        // First load, with no search text. The search event later passes the box's text instead.
        viewModel.queryNearSchool(null);

    }

    private void initRecyclerView() {
        viewModel.schoolItemAdapter.setUseListener(this);
        binding.recyclerView.setAdapter(viewModel.schoolItemAdapter);
    }

    @Override
    public void initViewObservable() {

        viewModel.getGpsEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // The message is built from the city, latitude and longitude held statically on
                // App. The left button calls dismissDialog, and no right-button listener is given.
                MyDialogOpenUtils.openCommonDialog(SelectSchoolActivity.this, "取消", "取消", "GPS",
                        App.city + "latitude：" + App.latitude + "longitude：" + App.longitude,
                        new MyDialogOpenUtils.LeftButtonOnClickListener() {
                            @Override
                            public void onClick() {
                                dismissDialog();
                            }
                        }, null);
            }
        });

        viewModel.searchEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                viewModel.queryNearSchool(binding.etSearchAddress.getText().toString());
            }
        });

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_select_school;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public SelectSchoolViewModel initViewModel() {
        Utils.init(this);
        SelectSchoolViewModel viewModel = ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(SelectSchoolViewModel.class);
        return viewModel;
    }

    @Override
    public void selectSchool(SchoolBean schoolBean) {
        // Result 20 together with request 10 is the only pair both callers accept, so any other
        // way of leaving this screen changes nothing for them.
        Intent intent = new Intent();
        intent.putExtra("selectSchool", schoolBean);
        setResult(SELECT_SCHOOL_RESULT_CODE, intent);
        finish();
    }

}
