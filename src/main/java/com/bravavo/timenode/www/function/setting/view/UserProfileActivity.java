/*
 * Shows the cached user's profile as a list of typed rows (head photo, text, option picker) and
 * collects edits into view model maps. initData binds the adapter to viewModel.data, prepares the
 * pickers and a row click handler, then addItem fills the rows. Clicks do nothing unless
 * viewModel.isEdit is set. A head-photo click opens the photo picker, and the cropped image is
 * uploaded to OSS; its URL then goes into updateHeadImgProfiles and updateUserInfo is called.
 * Picker rows update their row and updateProfiles. Text edits reach updateProfiles through
 * textChanged, and editEvent redraws the list.
 */
package com.bravavo.timenode.www.function.setting.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.sdk.android.oss.OSS;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.bravavo.timenode.www.BR;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.app.base.AppBaseActivity;
import com.bravavo.timenode.www.app.base.AppViewModelFactory;
import com.bravavo.timenode.www.data.bean.UserBean;
import com.bravavo.timenode.www.data.bean.UserProfileHeadPhotoItem;
import com.bravavo.timenode.www.data.bean.UserProfileItemBase;
import com.bravavo.timenode.www.data.bean.UserProfileOptionsPickerItem;
import com.bravavo.timenode.www.data.bean.UserProfileTextItem;
import com.bravavo.timenode.www.databinding.ActivityUserProfileBinding;
import com.bravavo.timenode.www.function.setting.adapter.UserProfileItemAdapter;
import com.bravavo.timenode.www.function.setting.model.UserProfileViewModel;
import com.bravavo.timenode.www.function.view.CircleImageView;
import com.bravavo.timenode.www.utils.LogUtil;
import com.bravavo.timenode.www.utils.OSSUtils;
import com.bravavo.timenode.www.utils.OptionsPickerViewUtil;
import com.bravavo.timenode.www.utils.SelectPhotoUtils;
import com.bravavo.timenode.www.utils.SpUtil;
import com.bravavo.timenode.www.utils.StringUtils;

import java.io.File;
import java.util.List;

import me.goldze.mvvmhabit.utils.Utils;

public class UserProfileActivity extends AppBaseActivity<ActivityUserProfileBinding, UserProfileViewModel> implements UserProfileItemAdapter.EditUserProfileListener {

    private static final String TAG = "UserProfileActivity";
    /**
     * Id of the head-photo row last clicked; it is set before the picker opens and is used as the
     * key when the upload finishes.
     */
    private String headPhotoItemItemId;
    //选择器工具
    private OptionsPickerViewUtil optionsPickerViewUtil;
    //适配器
    public UserProfileItemAdapter adapter;
    /**
     * Cropped head image last picked; it is replaced on each new cropped pick.
     */
    private File uploadImgFile;
    private String uploadImgName;
    private CircleImageView civPhoto;
    /**
     * Uploads the cropped head image straight away with no local preview, and only the first,
     * cropped pick is used.
     */
    private SelectPhotoUtils.PhotoSelectResultCallBack photoSelectResultCallBack = new SelectPhotoUtils.PhotoSelectResultCallBack() {
        @Override
        public void selectPhotot(List<LocalMedia> images) {
            if (images != null && images.size() != 0) {
                LocalMedia media = images.get(0);
                if (media.isCut()) {
                    Log.e("PhotoPicker-裁剪:", media.getCutPath());
                    uploadImgFile = new File(media.getCutPath());
                    //这里上传oss服务器

                    OSS oss = OSSUtils.getInstance(getApplicationContext());
                    uploadImgName = OSSUtils.getUploadImgName("BravaVo/imgs/headImg/", uploadImgFile);
                    OSSUtils.uploadImg(oss, uploadImgName, uploadImgFile.getAbsolutePath(), new OSSUtils.OSSUploadCallback() {
                        @Override
                        public void uploadSuccess(String objectName) {
                            //上传成功更新数据
                            viewModel.updateHeadImgProfiles.put(headPhotoItemItemId,OSSUtils.OssHttpUrl+"/"+objectName);
                            viewModel.updateUserInfo(viewModel.updateHeadImgProfiles);
                        }
                    });
                    Log.e("PhotoPicker-裁剪:", "图片名称：" + uploadImgFile.getName());
                }
            }
        }
    };

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_user_profile;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public UserProfileViewModel initViewModel() {
        Utils.init(this);
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(UserProfileViewModel.class);
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
        // The adapter shares viewModel.data, so changes to that list show up after a notify call.
        adapter = new UserProfileItemAdapter(this, viewModel.data);
        binding.recyclerView.setAdapter(adapter);
        adapter.setEditUserProfileListener(this);
        optionsPickerViewUtil = new OptionsPickerViewUtil(this);

        //图片选择工具初始化
        SelectPhotoUtils selectPhotoUtils = SelectPhotoUtils.getInstance(this);
        // Local variable captured by the click listener below; this activity keeps no field for
        // it.
        selectPhotoUtils.setSelectionMode(PictureConfig.SINGLE);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                // Position indexes viewModel.data, the same list the adapter shows.
                UserProfileItemBase base = (UserProfileItemBase) viewModel.data.get(position);
                // Type codes: 1 is the head photo, 3 an option picker, 2 a text row; other types
                // fall through with no action.
                switch (base.getItemType()) {
                    //头像
                    case 1:
                        // Outside edit mode the head photo cannot be changed.
                        if (!viewModel.isEdit)
                            return;
                        UserProfileHeadPhotoItem headPhotoItem = (UserProfileHeadPhotoItem) base;
                        headPhotoItemItemId = headPhotoItem.getItemId();
                        selectPhotoUtils.createPictureSelectorActivity(photoSelectResultCallBack);
                        // Keeps the clicked row's photo view.
                        civPhoto = view.findViewById(R.id.civ_photo);
                        break;
                    //选择器Item
                    case 3:
                        if (!viewModel.isEdit)
                            return;
                        final UserProfileOptionsPickerItem pickerItem = (UserProfileOptionsPickerItem) base;
                        String PickerItemId = pickerItem.getItemId();
                        // Only the "birthDay" and "sexType" ids open a picker; any other picker id
                        // does nothing.
                        if (PickerItemId.equals("birthDay")) {
                            optionsPickerViewUtil.openAgeSelect(new OptionsPickerViewUtil.OptionsPickerAgeCallBack() {
                                @Override
                                public void selectAgeCallBack(String ageDate) {
                                    uploadUserProfileOptionsPickerItemUI(PickerItemId, ageDate);
                                    // The birthday is shown and stored as the same date string.
                                    viewModel.updateProfiles.put(PickerItemId, ageDate);
                                }
                            });
                        }
                        if (PickerItemId.equals("sexType")) {
                            optionsPickerViewUtil.openSexSelect(new OptionsPickerViewUtil.OptionsPickerSexCallBack() {
                                @Override
                                public void selectSexCallBack(String sexName, int sexCode) {
                                    uploadUserProfileOptionsPickerItemUI(PickerItemId, sexName);
                                    // The row shows the name, but the numeric code is stored as a
                                    // string, e.g. sexCode 2 is saved as "2".
                                    viewModel.updateProfiles.put(PickerItemId, sexCode + "");
                                }
                            });
                        }
                        break;
                    //文本Item
                    case 2:
                        if (!viewModel.isEdit)
                            return;
                        // Clicking a text row does nothing more; its edits arrive through
                        // textChanged.
                        break;
                }
            }
        });
        addItem();
    }

    /**
     * 刷新列表
     *
     * @param itemId
     * @param content
     */
    public void uploadUserProfileOptionsPickerItemUI(String itemId, String content) {
        // Every picker row whose id matches gets the new text, and the whole list is refreshed
        // once per match.
        for (UserProfileItemBase base : viewModel.data) {
            if (base instanceof UserProfileOptionsPickerItem) {
                if (base.getItemId().equals(itemId)) {
                    UserProfileOptionsPickerItem pickerItem = (UserProfileOptionsPickerItem) base;
                    pickerItem.setContent(content);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 根据id更新列表内容
     *
     * @param content
     */
    public void uploadUserProfileTextItemItemUI(String itemId, String content) {
        // Unlike the picker version, no adapter refresh is made here; only the row's content field
        // changes.
        for (UserProfileItemBase base : viewModel.data) {
            if (base instanceof UserProfileTextItem) {
                if (base.getItemId().equals(itemId)) {
                    UserProfileTextItem textItem = (UserProfileTextItem) base;
                    textItem.setContent(content);
                    LogUtil.e("USER_INFO", "存入的item的id：" + textItem.getItemId() + "-----存入的内容：" + content);
                }
            }
        }
    }

    @Override
    public void initViewObservable() {
        // Redraws every row whenever the edit state event fires.
        viewModel.editEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                //点击编辑的响应
                adapter.notifyDataSetChanged();
            }


        });
    }

    //添加子项
    public void addItem() {
        // addItem reads the cached user under "userCache" and dereferences it, so a cached user
        // must exist before this runs.
        UserBean userBean = (UserBean) SpUtil.readObject("userCache", null);
        // Clearing first means repeated calls rebuild the rows instead of adding copies.
        viewModel.data.clear();
        //头像
        viewModel.data.add(new UserProfileHeadPhotoItem("headImg", userBean.getHeadImg(), false));
        //昵称
        String u_nickName = StringUtils.isEmpty(userBean.getNickName()) ? "橘猫用户_" + userBean.getUserId() : userBean.getNickName();
        binding.tvTitle.setText(u_nickName);
        viewModel.data.add(new UserProfileTextItem("nickName", "昵称", u_nickName, "暂未设置", false));
        //性别
        String u_genderText = userBean.getSexType() == 1 ? "男" : userBean.getSexType() == 2 ? "女" : "";
        viewModel.data.add(new UserProfileOptionsPickerItem("sexType", "性别", u_genderText, "暂未设置", false));
        //生日
        String u_bithday = userBean.getBirthDay() != null ? userBean.getBirthDay() : "";
        viewModel.data.add(new UserProfileOptionsPickerItem("birthDay", "年龄", u_bithday, "暂未设置", false));
        //签名
        viewModel.data.add(new UserProfileTextItem("userSign", "签名", userBean.getUserSign(), "暂未设置", false));
        //学校
        viewModel.data.add(new UserProfileTextItem("schoolName", "学校", userBean.getSchoolName(), "暂未设置", false));
        //社团
        viewModel.data.add(new UserProfileTextItem("userCorp", "社团", userBean.getUserCorp(), "暂未设置", false));

        // One refresh after all seven rows are added.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void textChanged(String itemId, String currentContent) {
        LogUtil.e("USER_INFO", "输入item的id：" + itemId + "-----输入内容：" + currentContent);
        //更新文本输入的数据列表
        if (!StringUtils.isEmpty(currentContent)) {
            viewModel.updateProfiles.put(itemId, currentContent);
        } else {
            viewModel.updateProfiles.remove(itemId);
        }
        //更新适配器上的文本
        uploadUserProfileTextItemItemUI(itemId, currentContent);
    }

    //在activity中获取响应的回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Here super runs first; then a cropped result goes through the same upload as
        // photoSelectResultCallBack.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // 例如 LocalMedia 里面返回三种path
            // 1.media.getPath(); 为原图path
            // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
            // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
            LocalMedia media = selectList.get(0);
            if (media.isCut()) {
                Log.e("PhotoPicker-裁剪:", media.getCutPath());
                this.uploadImgFile = new File(media.getCutPath());
                //这里上传oss服务器

                OSS oss = OSSUtils.getInstance(getApplicationContext());
                uploadImgName = OSSUtils.getUploadImgName("BravaVo/imgs/headImg/",uploadImgFile);
                OSSUtils.uploadImg(oss, uploadImgName, uploadImgFile.getAbsolutePath(), new OSSUtils.OSSUploadCallback() {
                    @Override
                    public void uploadSuccess(String objectName) {
                        //上传成功更新数据
                        viewModel.updateHeadImgProfiles.put(headPhotoItemItemId,OSSUtils.OssHttpUrl+"/"+objectName);
                        viewModel.updateUserInfo(viewModel.updateHeadImgProfiles);
                    }
                });
                Log.e("PhotoPicker-裁剪:", "图片名称：" + uploadImgFile.getName());
            }
        }
    }

}
