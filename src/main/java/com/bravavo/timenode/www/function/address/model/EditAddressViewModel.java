/*
 * Drives an address edit form: layout-bound commands switch the sex value, relay back and
 * school-picking clicks, and gate the confirm click on submitEnabled before firing saveEvent to
 * the observing view. The network save happens separately in createAddress. It posts the address
 * through the repository api together with requestCode and, on a 200 response, hands the submitted
 * address back through saveSuccessEvent.
 */
package com.bravavo.timenode.www.function.address.model;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.bravavo.timenode.www.app.base.AppViewMode;
import com.bravavo.timenode.www.data.AppRepository;
import com.bravavo.timenode.www.data.bean.SelectAddressInfo;
import com.bravavo.timenode.www.utils.LogUtil;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class EditAddressViewModel extends AppViewMode<AppRepository> {
    public static final int UPDATE_ADDRESS_REQUEST_CODE = 30;
    public static final int CREATE_ADDRESS_REQUEST_CODE = 40;
    public SingleLiveEvent<Void> saveEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<SelectAddressInfo> saveSuccessEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> selectSchoolEvent = new SingleLiveEvent<>();
    /**
     * Holds 1 for male and 0 for female, matching the two select commands below.
     */
    public ObservableField<Integer> sex = new ObservableField<>();
    public ObservableField<Boolean> submitEnabled = new ObservableField<>();
    /**
     * Passed unchanged as the first argument of api.addAddress; this class never assigns it, so it
     * stays 0 unless set from outside.
     */
    public int requestCode;
    public SelectAddressInfo selectAddressInfo;

    public EditAddressViewModel(Context application, AppRepository model) {
        super(application, model);
        // Starts with male selected and confirm blocked; no command in this class sets
        // submitEnabled to true, so saving waits until it is set from outside.
        sex.set(1);
        submitEnabled.set(false);
    }

    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });
    public BindingCommand selectFemaleOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            sex.set(0);
        }
    });
    public BindingCommand selectMaleOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            sex.set(1);
        }
    });
    public BindingCommand selectSchoolOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            selectSchoolEvent.call();
        }
    });
    public BindingCommand confirmOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Unboxing the Boolean here relies on the constructor having set it to false rather
            // than leaving it null.
            if (!submitEnabled.get()) {
                ToastUtils.showLong("请填写完整的地址！");
                return;
            }
            // Only signals the observer; nothing reaches the server until createAddress is called.
            saveEvent.call();
        }
    });


    public void createAddress(SelectAddressInfo addressInfo) {
        api.addAddress(requestCode, addressInfo, progressConsumer, new Consumer<BaseResponse<String>>() {
            @Override
            public void accept(BaseResponse<String> stringBaseResponse) throws Exception {
                LogUtil.e("API", stringBaseResponse.toString());
                if (200 == stringBaseResponse.getCode()) {
                    LogUtil.e("API", stringBaseResponse.getMessage());
                    ToastUtils.showLong("保存成功");
                    // Emits the same object that was submitted, not anything read from the
                    // response, whose body is only logged.
                    saveSuccessEvent.setValue(addressInfo);
                } else {
                    ToastUtils.showLong("保存失败");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("netdebug", "throwable:" + throwable.getMessage());
                // Closes any progress dialog, then shows both the parsed error message and a
                // generic network toast.
                dismissDialog();
                ToastErrorMsg(throwable);
                ToastUtils.showLong("网络连接异常");
            }
        }, actionConsumer);
    }
}
