/*
 * Drives a running-activity screen with three requests that share one pattern: a 200 code stores
 * data and fires an event, any other code toasts the server message, and a request failure logs,
 * dismisses the dialog and toasts. paoUserActiveInfo loads the user's progress into mAdapter and
 * initDataEvent. queryActive keeps the activity data in result for setActiveDataEvent and for
 * sharing. paoRecvRedPack claims one red packet by id and echoes that id through
 * openRedPacketEvent. The view must assign mAdapter before paoUserActiveInfo succeeds, because the
 * success path uses it without a null check.
 */
package com.bravavo.timenode.www.function.activities.model;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.bravavo.timenode.www.app.base.AppViewMode;
import com.bravavo.timenode.www.data.AppRepository;
import com.bravavo.timenode.www.data.bean.ActiveBaseDto;
import com.bravavo.timenode.www.data.bean.PaoActiveDataRsp;
import com.bravavo.timenode.www.function.activities.adapter.RanActivitiesListAdapter;
import com.bravavo.timenode.www.utils.LogUtil;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class RanActivitiesViewModel extends AppViewMode<AppRepository> {
    private static final String TAG = "RanActivitiesViewModel";
    //初始化数据事件
    public SingleLiveEvent<PaoActiveDataRsp> initDataEvent = new SingleLiveEvent<>();
    //设置活动信息事件
    public SingleLiveEvent<ActiveBaseDto> setActiveDataEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<ActiveBaseDto> shareDataEvent = new SingleLiveEvent<>();//分享事件
    public SingleLiveEvent<Integer> openRedPacketEvent = new SingleLiveEvent<>();//开红包事件
    public ObservableField<String> title = new ObservableField<>();//标题
    /**
     * Holds the last successful paoUserActiveInfo result; it is null until then, and failed calls
     * leave it unchanged.
     */
    public PaoActiveDataRsp paoActiveDataRsp;
    /**
     * Assigned from outside; this class never creates it, but it fills it with data.
     */
    public RanActivitiesListAdapter mAdapter;
    /**
     * Holds the last successful queryActive result, which shareOnClickCommand reads.
     */
    public ActiveBaseDto result;
    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();//返回
        }
    });
    //分享
    public BindingCommand shareOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Sends result as it stands, so until queryActive succeeds the event carries null.
            shareDataEvent.setValue(result);//发送分享
        }
    });

    public RanActivitiesViewModel(Context context, AppRepository model) {
        super(context, model);
    }

    //跑活动用户活动信息初始化接口
    public void paoUserActiveInfo() {
        // Uses the same literal key as queryActive in this file.
        api.paoUserActiveInfo("1002", noProgressConsumer, new Consumer<BaseResponse<PaoActiveDataRsp>>() {
            @Override
            public void accept(BaseResponse<PaoActiveDataRsp> rsp) throws Exception {
                LogUtil.e("API", rsp.toString());
                if (200 == rsp.getCode()) {
                    paoActiveDataRsp = rsp.getResult();
                    // The list data comes from getActiveConf, and the adapter is refreshed before
                    // initDataEvent fires, so observers see the list already filled.
                    mAdapter.setNewData(paoActiveDataRsp.getActiveConf());
                    initDataEvent.setValue(paoActiveDataRsp);
                } else {
                    ToastUtils.showLong(rsp.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("appdev", "throwable:" + throwable.getMessage());
                dismissDialog();
                ToastErrorMsg(throwable);
                ToastUtils.showLong("网络连接异常");
            }
        }, noActionConsumer);
    }

    //活动查询
    public void queryActive() {
        api.queryActive("1002", noProgressConsumer, new Consumer<BaseResponse<ActiveBaseDto>>() {
            @Override
            public void accept(BaseResponse<ActiveBaseDto> rsp) throws Exception {
                LogUtil.e("API", rsp.toString());
                if (200 == rsp.getCode()) {
                    // Replaces the cached value only on success, so a later share sends the newest
                    // accepted data.
                    result = rsp.getResult();
                    setActiveDataEvent.setValue(result);
                } else {
                    ToastUtils.showLong(rsp.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("appdev", "throwable:" + throwable.getMessage());
                dismissDialog();
                ToastErrorMsg(throwable);
                ToastUtils.showLong("网络连接异常");
            }
        }, noActionConsumer);
    }

    //领取红包接口
    public void paoRecvRedPack(int id) {
        // Each call's consumer captures its own id, so the event reports exactly the packet this
        // request claimed.
        api.paoRecvRedPack(id, noProgressConsumer, new Consumer<BaseResponse<Object>>() {
            @Override
            public void accept(BaseResponse<Object> rsp) throws Exception {
                LogUtil.e("API", rsp.toString());
                if (200 == rsp.getCode()) {
                    // The id is sent only on a 200 reply; on rejection the view gets no event,
                    // only the toast.
                    openRedPacketEvent.setValue(id);
                } else {
                    ToastUtils.showLong(rsp.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("appdev", "throwable:" + throwable.getMessage());
                dismissDialog();
                ToastErrorMsg(throwable);
                ToastUtils.showLong("网络连接异常");
            }
        }, noActionConsumer);
    }
}
