/*
 * Manages a paged list of the user's delivery addresses and the default-address actions.
 * queryUserAddress fetches page mPage of size entries for a school id and hands the records to
 * refreshOrLoad. That method replaces the adapter contents when mPage equals initPage, appends
 * otherwise, and stops the RefreshLayout animations. mPage advances only after a non-empty page,
 * so a full reload needs mPage reset to initPage first, as setDefaultUserAddress does. Deleting
 * removes one adapter row in place, and queryDefaultAddr broadcasts the default address on the
 * Messenger token "token_default_address".
 */
package com.bravavo.timenode.www.function.address.model;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.bravavo.timenode.www.app.base.AppViewMode;
import com.bravavo.timenode.www.data.AppRepository;
import com.bravavo.timenode.www.data.bean.PagesBase;
import com.bravavo.timenode.www.data.bean.SchoolBean;
import com.bravavo.timenode.www.data.bean.SelectAddressInfo;
import com.bravavo.timenode.www.function.address.view.adapter.UserAddressItemAdapter;
import com.bravavo.timenode.www.utils.LogUtil;
import com.bravavo.timenode.www.utils.SpUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class SelectUserAddressViewModel extends AppViewMode<AppRepository> {
    private static final String TAG = "SelectUserAddressViewModel";

    public static final int TOP_EDIT_ADDRESS_REQUEST_CODE = 100;
    public static final int BOTTOM_EDIT_ADDRESS_REQUEST_CODE = 101;
    public SingleLiveEvent<Void> errorEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> addAddressEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> openSelectGpsSchoolEvent = new SingleLiveEvent<>();
    public UserAddressItemAdapter userAddressItemAdapter;
    public List<SelectAddressInfo> data;
    public ObservableField<String> phoneNumber = new ObservableField<>();

    /**
     * mPage is compared with this value to choose between replacing the list and appending to it.
     */
    public int initPage = 1;//起始页码
    /**
     * The page number sent in the next request; it goes from 1 to 2 after a non-empty first page,
     * so any reload from the top must reset it to initPage.
     */
    public int mPage = 1;//页码,从开始往下增加
    public int size = 10;//每页数量
    public int requestCode;

    public SelectUserAddressViewModel(Context application, AppRepository model) {
        super(application, model);
        data = new ArrayList<>();
    }

    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    public BindingCommand addAddressOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            addAddressEvent.call();
        }
    });

    public BindingCommand openSelectGpsSchoolOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            openSelectGpsSchoolEvent.call();
        }
    });

    /**
     * 设置默认配送地址
     */
    public void setDefaultUserAddress(final RefreshLayout refreshLayout, SelectAddressInfo selectAddressInfo) {
        // selectAddressInfo must be non-null, and only its id is sent.
        api.setDefaultUserAddress(selectAddressInfo.getId(), progressConsumer, new Consumer<BaseResponse<String>>() {
            @Override
            public void accept(BaseResponse<String> stringBaseResponse) throws Exception {
                LogUtil.e("API", stringBaseResponse.toString());
                if (200 == stringBaseResponse.getCode()) {
                    LogUtil.e("API", "设置默认成功：" + stringBaseResponse.getMessage());
                    // Resetting the page before reloading makes refreshOrLoad replace the list
                    // instead of appending, so the new default appears in a fresh first page.
                    mPage = initPage;
                    // Uses the school cached under "userSelectSchoolCache"; when nothing is
                    // cached, the list is queried with school id 0.
                    SchoolBean schoolBean = (SchoolBean) SpUtil.readObject("userSelectSchoolCache", null);
                    if (schoolBean != null) {
                        queryUserAddress(refreshLayout, schoolBean.getSchoolId());
                    } else {
                        queryUserAddress(refreshLayout, 0);
                    }
                } else {
                    LogUtil.e("API", "设置默认失败：" + stringBaseResponse.getMessage());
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
        }, actionConsumer);
    }

    /**
     * 删除配送地址
     */
    public void deleteUserAddress(SelectAddressInfo selectAddressInfo, int position) {
        // position is the adapter row at click time, and it is removed only after a 200 response,
        // so the row stays if the server refuses.
        api.deleteUserAddress(selectAddressInfo.getId(), progressConsumer, new Consumer<BaseResponse<String>>() {
            @Override
            public void accept(BaseResponse<String> stringBaseResponse) throws Exception {
                LogUtil.e("API", stringBaseResponse.toString());
                if (200 == stringBaseResponse.getCode()) {
                    LogUtil.e("API", "删除成功：" + stringBaseResponse.getMessage());
                    userAddressItemAdapter.remove(position);
                } else {
                    LogUtil.e("API", "删除失败：" + stringBaseResponse.getMessage());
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
        }, actionConsumer);
    }


    /**
     * 查询用户的收货地址
     */
    public void queryUserAddress(final RefreshLayout refreshLayout, int schoolId) {
        // Page and size go out as decimal strings, for example "1" and "10".
        api.queryUserAddress(mPage + "", size + "", schoolId, noProgressConsumer, new Consumer<BaseResponse<PagesBase<SelectAddressInfo>>>() {
            @Override
            public void accept(BaseResponse<PagesBase<SelectAddressInfo>> pagesBaseBaseResponse) throws Exception {
                LogUtil.e("API", pagesBaseBaseResponse.toString());
                if (200 == pagesBaseBaseResponse.getCode()) {
                    PagesBase<SelectAddressInfo> pageInfo = pagesBaseBaseResponse.getResult();
                    List<SelectAddressInfo> addressInfos = pageInfo.getRecords();
                    if (addressInfos != null) {
                        // Runs before mPage is incremented, so it sees this request's page number:
                        // with mPage 1 the list is replaced, and with mPage 2 the records are
                        // appended.
                        refreshOrLoad(refreshLayout, addressInfos);
                        // An empty page leaves mPage unchanged, so the next load asks for the same
                        // page again.
                        if (addressInfos.size() > 0) {
                            mPage += 1;
                        }
                    } else {
                        // A null record list only stops the animations and leaves the shown rows
                        // as they are.
                        errorRefreshOrLoad(refreshLayout);
                    }
                    LogUtil.e("API", String.valueOf(addressInfos));
                } else {
                    ToastUtils.showLong("接口数据错误！");
                    // Passing null clears the adapter and marks no more data on the first page; on
                    // later pages it only marks no more data.
                    refreshOrLoad(refreshLayout, null);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e("netdebug", "throwable:" + throwable.getMessage());
                dismissDialog();
                ToastErrorMsg(throwable);
                ToastUtils.showLong("网络连接异常");
                // A failure only stops the animations; mPage is unchanged, so a retry requests the
                // same page.
                errorRefreshOrLoad(refreshLayout);
            }
        }, noActionConsumer);
    }

    /**
     * 查询默认配送地址
     */
    public void queryDefaultAddr() {
        api.queryDefaultAddr(noProgressConsumer, new Consumer<BaseResponse<SelectAddressInfo>>() {
            @Override
            public void accept(BaseResponse<SelectAddressInfo> selectAddressInfoBaseResponse) throws Exception {
                LogUtil.e("API", selectAddressInfoBaseResponse.toString());
                if (200 == selectAddressInfoBaseResponse.getCode()) {
                    // A null result is still announced through sendNoMsg so subscribers learn
                    // there is no default; a non-200 response sends nothing at all.
                    if (selectAddressInfoBaseResponse.getResult() == null) {
                        Messenger.getDefault().sendNoMsg("token_default_address");
                        return;
                    }
                    SelectAddressInfo selectAddressInfo = selectAddressInfoBaseResponse.getResult();
                    Messenger.getDefault().send(selectAddressInfo, "token_default_address");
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

    /**
     * 刷新或加载
     */
    public void refreshOrLoad(RefreshLayout refreshLayout, List<SelectAddressInfo> addressInfos) {
        // Example: after a reset, mPage is 1 and the first page replaces the list; once a
        // non-empty page raised it to 2, the next page is appended.
        if (mPage == initPage) {
            refresh(refreshLayout, addressInfos);
        } else {
            loadMore(refreshLayout, addressInfos);
        }
    }

    /**
     * 错误刷新，加载
     */
    public void errorRefreshOrLoad(RefreshLayout refreshLayout) {
        // refreshLayout may be null, and then nothing happens here.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 刷新更新数据
     */
    public void refresh(RefreshLayout refreshLayout, List<SelectAddressInfo> addressInfos) {
        // Replaces the existing rows even when the list is null or empty.
        userAddressItemAdapter.setNewData(addressInfos);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        // A non-empty first page re-enables loading more after an earlier no-more-data state,
        // while an empty one disables it.
        if (addressInfos != null && addressInfos.size() > 0) {
            if (refreshLayout != null) {
                refreshLayout.resetNoMoreData();
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * 加载更多数据
     */
    public void loadMore(RefreshLayout refreshLayout, List<SelectAddressInfo> addressInfos) {
        // Only a non-empty page is appended; a null or empty page keeps the rows and tells the
        // layout there is no more data.
        if (addressInfos != null && addressInfos.size() > 0) {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
            userAddressItemAdapter.addData(addressInfos);
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }
}
