/*
 * Backs a school search screen whose back, locate and search buttons only relay clicks, either
 * finishing the page or firing getGpsEvent and searchEvent for the observing view. queryNearSchool
 * sends the given text to the repository without a progress dialog. On a 200 response it replaces
 * the contents of schoolItemAdapter with the returned list and keeps a reference to that list in
 * data.
 */
package com.bravavo.timenode.www.function.address.model;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.bravavo.timenode.www.app.base.AppViewMode;
import com.bravavo.timenode.www.data.AppRepository;
import com.bravavo.timenode.www.data.bean.SchoolBean;
import com.bravavo.timenode.www.function.address.view.adapter.SchoolItemAdapter;
import com.bravavo.timenode.www.utils.LogUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class SelectSchoolViewModel extends AppViewMode<AppRepository> {
    private static final String TAG = "SelectSchoolViewModel";
    public SingleLiveEvent<Void> getGpsEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> searchEvent = new SingleLiveEvent<>();
    /**
     * Assigned from outside, and it must be set before a successful result arrives, because the
     * success branch calls setNewData on it without a null check.
     */
    public SchoolItemAdapter schoolItemAdapter;
    public ObservableField<String> phoneNumber = new ObservableField<>();
    /**
     * Holds the most recent successful result list and is overwritten on each 200 response.
     */
    private List<SchoolBean> data;


    public SelectSchoolViewModel(Context application, AppRepository model) {
        super(application, model);
    }

    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    public BindingCommand getGpsOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            getGpsEvent.call();
        }
    });

    public BindingCommand searchOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            searchEvent.call();
        }
    });

    /**
     * content is passed through unchanged; a non-200 response leaves the adapter and data
     * untouched and shows no message.
     */
    public void queryNearSchool(String content) {
        api.queryNearSchool(content, noProgressConsumer, new Consumer<BaseResponse<List<SchoolBean>>>() {
            @Override
            public void accept(BaseResponse<List<SchoolBean>> stringBaseResponse) throws Exception {
                LogUtil.e("API", stringBaseResponse.toString());
                if (200 == stringBaseResponse.getCode()) {
                    data = stringBaseResponse.getResult();
                    // Calling toString on the list assumes a 200 response always carries a
                    // non-null result.
                    LogUtil.e("API", data.toString());
                    schoolItemAdapter.setNewData(data);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("netdebug", "throwable:" + throwable.getMessage());
                dismissDialog();
                ToastErrorMsg(throwable);
                ToastUtils.showLong("网络连接异常");

            }
        }, noActionConsumer);
    }

}
