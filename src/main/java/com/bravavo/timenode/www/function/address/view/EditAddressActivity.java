/*
 * Edits one address (contact name, phone, sex type, school and detail text) and hands the saved
 * result back to the screen that opened it. The "requestCode" extra picks the mode: 30 prefills
 * from an "updateAddress" extra, and any other value starts with only the school held under
 * "userSelectSchoolCache". Four text watchers keep the submit button in step with the fields. When
 * the view model's save event fires, the fields are gathered into a SelectAddressInfo and passed
 * to createAddress. When saveSuccessEvent fires, the address goes back with the request code
 * reused as the result code. A school can be picked through SelectSchoolActivity, and that choice
 * is written back to the shared cache.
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
import com.bravavo.timenode.www.app.base.AppBaseActivity;
import com.bravavo.timenode.www.app.base.AppViewModelFactory;
import com.bravavo.timenode.www.data.bean.SchoolBean;
import com.bravavo.timenode.www.data.bean.SelectAddressInfo;
import com.bravavo.timenode.www.databinding.ActivityEditAddressBinding;
import com.bravavo.timenode.www.function.address.model.EditAddressViewModel;
import com.bravavo.timenode.www.utils.LogUtil;
import com.bravavo.timenode.www.utils.SpUtil;

import me.goldze.mvvmhabit.utils.Utils;

public class EditAddressActivity extends AppBaseActivity<ActivityEditAddressBinding, EditAddressViewModel> implements TextWatcher {


    /**
     * School read from the "userSelectSchoolCache" preference in initData. While it is non-null
     * the select-school event does nothing. onActivityResult writes the cache but does not update
     * this field.
     */
    private SchoolBean schoolBeanCache ;
    /**
     * School id and name that go into the saved address. They are set from the cache, overwritten
     * by the edited address in mode 30, and overwritten again by a school picked later.
     */
    private int schoolId;
    private String schoolName;
    @Override
    public void initData() {
        super.initData();
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true)
                .applySystemFits(true).init();
        Intent intent = getIntent();
        // Defaults to -1 when the extra is absent. The view model keeps this code: it decides
        // between changing the prefilled object and building a new one on save, and it later
        // becomes the result code.
        viewModel.requestCode = intent.getIntExtra("requestCode", -1);

        schoolBeanCache = (SchoolBean) SpUtil.readObject("userSelectSchoolCache", null);
        if (schoolBeanCache != null) {
            schoolName = schoolBeanCache.getSchoolName();
            schoolId = schoolBeanCache.getSchoolId();
            binding.tvGpsAddress.setText(schoolName);
        }


        // initUI runs before the watchers are attached, so its setText calls do not reach
        // onTextChanged, and it sets the submit state itself instead.
        initUI(intent);
        binding.tvGpsAddress.addTextChangedListener(this);
        binding.etDetailAddress.addTextChangedListener(this);
        binding.etName.addTextChangedListener(this);
        binding.etPhoneNumber.addTextChangedListener(this);
    }

    public void initUI(Intent intent) {
        binding.btSubmit.setEnabled(viewModel.submitEnabled.get());
        // Mode 30 is edit. The address's own school replaces the cached one, so an edited address
        // keeps its school even when a different school is cached.
        if (viewModel.requestCode == 30) {
           viewModel.selectAddressInfo = (SelectAddressInfo) intent.getSerializableExtra("updateAddress");
            schoolId = viewModel.selectAddressInfo.getSchoolId();
            schoolName = viewModel.selectAddressInfo.getSchoolName();
        }
        // This checks the view model's field rather than the request code, so any address already
        // held there is shown. A prefilled address enables submit straight away, without waiting
        // for typing.
        if (viewModel.selectAddressInfo != null) {
            binding.etName.setText(viewModel.selectAddressInfo.getContactName());
            binding.etPhoneNumber.setText(viewModel.selectAddressInfo.getContactMobile());
            binding.tvGpsAddress.setText(viewModel.selectAddressInfo.getSchoolName());
            binding.etDetailAddress.setText(viewModel.selectAddressInfo.getDetailAddr());
            viewModel.sex.set(viewModel.selectAddressInfo.getSexType());
            viewModel.submitEnabled.set(true);
            binding.btSubmit.setEnabled(viewModel.submitEnabled.get());
        }

    }


    @Override
    public void initViewObservable() {
        viewModel.saveEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // The fields are read at save time rather than kept in sync while typing.
                String phoneNumber = binding.etPhoneNumber.getText().toString();
                String name = binding.etName.getText().toString();
                String detailAddress = binding.etDetailAddress.getText().toString();
                // In edit mode the existing object is changed in place, which keeps any of its
                // fields this screen does not show. Otherwise a new object is built from the six
                // values.
                if (viewModel.requestCode == 30) {
                    viewModel.selectAddressInfo.setContactMobile(phoneNumber);
                    viewModel.selectAddressInfo.setContactName(name);
                    viewModel.selectAddressInfo.setDetailAddr(detailAddress);
                    viewModel.selectAddressInfo.setSexType(viewModel.sex.get());
                    viewModel.selectAddressInfo.setSchoolId(schoolId);
                    viewModel.selectAddressInfo.setSchoolName(schoolName);
                } else {
                    viewModel.selectAddressInfo = new SelectAddressInfo(phoneNumber,name,  viewModel.sex.get(),schoolId,schoolName, detailAddress);
                }
                viewModel.createAddress( viewModel.selectAddressInfo);

            }
        });

        viewModel.saveSuccessEvent.observe(this, new Observer<SelectAddressInfo>() {
            @Override
            public void onChanged(SelectAddressInfo selectAddressInfo) {
                // Returns the saved address under "selectAddressInfo". If the screen was opened
                // with 40 it finishes with result 40, which is the pair SelectUserAddressActivity
                // checks before reloading.
                Intent intent = new Intent();
                intent.putExtra("selectAddressInfo", selectAddressInfo);
                setResult( viewModel.requestCode, intent);
                finish();
            }
        });

        viewModel.selectSchoolEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // The picker opens only while no school was cached when the screen started.
                if (schoolBeanCache == null){
                    Intent intent = new Intent(EditAddressActivity.this, SelectSchoolActivity.class);
                    startActivityForResult(intent, SelectSchoolActivity.SELECT_SCHOOL_REQUEST_CODE);
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        LogUtil.e("edit", s.toString());
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This is registered on all four fields, so any edit recomputes the state from the current
        // contents, not from s. School, detail address and name must be non-empty; the phone
        // number is not checked. For example, name "A" and detail "B" with no school leaves submit
        // disabled.
        String gpsAddress = binding.tvGpsAddress.getText().toString();
        Editable detailAddr = binding.etDetailAddress.getText();
        Editable name = binding.etName.getText();
        if (gpsAddress.length() > 0 && detailAddr.length() > 0 & name.length() > 0) {
            viewModel.submitEnabled.set(true);
        } else {
            viewModel.submitEnabled.set(false);
        }
        binding.btSubmit.setEnabled(viewModel.submitEnabled.get());

    }

    @Override
    public void afterTextChanged(Editable s) {
        LogUtil.e("edit", s.toString());
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_edit_address;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public EditAddressViewModel initViewModel() {
        Utils.init(this);
        EditAddressViewModel viewModel = ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(EditAddressViewModel.class);
        return viewModel;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's pair, request 10 with result 20, is accepted, so leaving the picker
        // without choosing keeps the current school.
        if (requestCode == SelectSchoolActivity.SELECT_SCHOOL_REQUEST_CODE && resultCode==  SelectSchoolActivity.SELECT_SCHOOL_RESULT_CODE){
            SchoolBean schoolBean = (SchoolBean) data.getSerializableExtra("selectSchool");
            // Writing the cache shares the choice with SelectUserAddressActivity, which reads the
            // same key.
            SpUtil.writeObject("userSelectSchoolCache", schoolBean);
            schoolName = schoolBean.getSchoolName();
            schoolId = schoolBean.getSchoolId();
            binding.tvGpsAddress.setText(schoolName);
        }
    }

}
