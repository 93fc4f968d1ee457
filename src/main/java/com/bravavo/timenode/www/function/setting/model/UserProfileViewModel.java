/*
 * Manages the profile screen's edit mode and saves changed fields. editOnClickCommand toggles
 * between viewing and editing, and on a save it sends updateProfiles through updateUserInfo. On
 * success the head photo item is refreshed if headImg was sent. cacheUser then merges the same map
 * into the cached UserBean and clears it, and edit mode ends. setUpdateTextData fills
 * updateProfiles from the text items in data, and refreshEditUI pushes isEdit to every item and to
 * editEvent.
 */
package com.bravavo.timenode.www.function.setting.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.bravavo.timenode.www.app.base.AppViewMode;
import com.bravavo.timenode.www.data.AppRepository;
import com.bravavo.timenode.www.data.bean.UserBean;
import com.bravavo.timenode.www.data.bean.UserProfileHeadPhotoItem;
import com.bravavo.timenode.www.data.bean.UserProfileItemBase;
import com.bravavo.timenode.www.data.bean.UserProfileTextItem;
import com.bravavo.timenode.www.utils.LogUtil;
import com.bravavo.timenode.www.utils.SpUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class UserProfileViewModel extends AppViewMode<AppRepository> {

    private static final String TAG = "UserProfileViewModel";

    public List<UserProfileItemBase> data = new ArrayList<>();

    /**
     * Maps field id to new value. It is filled by setUpdateTextData and emptied by cacheUser after
     * a successful save. When it is empty, a save tap only leaves edit mode.
     */
    public Map<String, String> updateProfiles = new HashMap<>();

    public Map<String, String> updateHeadImgProfiles = new HashMap<>();

    public boolean isEdit = false;
    public boolean isAdd = false;

    public SingleLiveEvent<Boolean> editEvent = new SingleLiveEvent<>();

    public ObservableField<String> editText = new ObservableField<>("编辑");

    public ObservableField<String> phoneNumber = new ObservableField<>();

    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    /**
     * A save tap with nothing collected leaves edit mode without sending a request. Otherwise
     * isEdit stays true until updateUserInfo succeeds, so a failed save keeps the screen editable
     * with its pending values. Example: tapping while isEdit is false sets it to true, changes the
     * label and makes every item editable.
     */
    public BindingCommand editOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (isEdit) {
                if (updateProfiles.size() == 0) {
                    isEdit = false;
                    editText.set("编辑");
                    refreshEditUI();
                    return;
                }
                updateUserInfo(updateProfiles);

            } else {
                isEdit = true;
                editText.set("保存");
                refreshEditUI();
            }
        }
    });

    public UserProfileViewModel(@NonNull Context application, @NonNull AppRepository repository) {
        super(application, repository);
    }

    /**
     * Copies each text item's content into updateProfiles under its item id, skipping empty
     * content. Non-text items are ignored, and keys already present are overwritten.
     */
    public void setUpdateTextData() {
        for (UserProfileItemBase item : data) {
            if (item instanceof UserProfileTextItem) {
                UserProfileTextItem textItem = ((UserProfileTextItem) item);
                String content = textItem.getContent();
                String keyId = textItem.getItemId();
                if (!"".equals(content)) {
                    updateProfiles.put(keyId, content);
                }
            }
        }
    }


    /**
     * Sets each item's edit flag before posting editEvent, so observers redraw after the items are
     * updated.
     */
    public void refreshEditUI() {
        for (UserProfileItemBase item : data) {
            item.setIsEdit(isEdit);
        }
        editEvent.setValue(isEdit);
    }


    /**
     * Sets the photo URL from map's headImg on the first head photo item only, then posts
     * editEvent with the current isEdit. If data has no such item, no event fires.
     */
    public void refreshHeadImgUI(Map<String, String> map) {
        for (UserProfileItemBase item : data) {
            if (item instanceof UserProfileHeadPhotoItem) {
                ((UserProfileHeadPhotoItem) item).setPhotoUrl(map.get("headImg"));
                editEvent.setValue(isEdit);
                break;
            }
        }
    }

    /**
     * On code 200 the order matters. The head image refresh reads params before cacheUser clears
     * them, and leaving edit mode comes last. Other codes toast the server message and leave
     * isEdit and params unchanged.
     */
    public void updateUserInfo(Map<String, String> params) {
        api.updateUserInfo(params,
                progressConsumer,
                new Consumer<BaseResponse<String>>() {
                    @Override
                    public void accept(BaseResponse<String> baseResponse) throws Exception {
                        LogUtil.e("API", baseResponse.toString());
                        if (200 == baseResponse.getCode()) {
                            ToastUtils.showLong("成功");
                            if (params.containsKey("headImg")) {
                                refreshHeadImgUI(params);
                            }
                            cacheUser(params);
                            isEdit = false;
                            editText.set("编辑");
                            refreshEditUI();
                        } else {
                            ToastUtils.showLong(baseResponse.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.e("devlog", "throwable:" + throwable.getMessage());
                        dismissDialog();
                        ToastErrorMsg(throwable);
                        ToastUtils.showLong("网络连接异常");
                    }
                }, actionConsumer);
    }


    /**
     * Applies each known key to the cached UserBean's setter, writes the bean back under
     * userCache, and then clears params. When called from a save, params is the same map as
     * updateProfiles. Unknown keys are skipped. sexType goes through Integer.parseInt, so "1" sets
     * 1.
     */
    public void cacheUser(Map<String, String> params) {
        UserBean userBean = (UserBean) SpUtil.readObject("userCache", null);
        Set<String> set = params.keySet();
        for (String key : set) {
            String value = params.get(key);
            if ("birthDay".equals(key)) {
                userBean.setBirthDay(value);
            } else if ("headImg".equals(key)) {
                userBean.setHeadImg(value);
            } else if ("nickName".equals(key)) {
                userBean.setNickName(value);
            } else if ("sexType".equals(key)) {
                userBean.setSexType(Integer.parseInt(value));
            } else if ("userCorp".equals(key)) {
                userBean.setUserCorp(value);
            } else if ("userSign".equals(key)) {
                userBean.setUserSign(value);
            } else if ("schoolName".equals(key)) {
                userBean.setSchoolName(value);
            }
        }
        SpUtil.writeObject("userCache", userBean);
        params.clear();
    }

}
