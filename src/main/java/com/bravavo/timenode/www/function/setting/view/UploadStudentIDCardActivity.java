/*
 * Lets the user pick one cropped photo of a student card, preview it, and upload it to OSS, then
 * hands the stored object name to the view model. The view model's selectPhototEvent opens the
 * single-image picker. The result arrives either through photoSelectResultCallBack or through
 * onActivityResult with CHOOSE_REQUEST, and both paths set uploadImgFile and swap the placeholder
 * for a preview. When uploadImgFileEvent fires, the upload starts only if a file was chosen. On
 * success the object name goes to viewModel.uploadStuCardInfo.
 */
package com.bravavo.timenode.www.function.setting.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.sdk.android.oss.OSS;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.bravavo.timenode.www.BR;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.app.base.AppBaseActivity;
import com.bravavo.timenode.www.app.base.AppViewModelFactory;
import com.bravavo.timenode.www.databinding.ActivityUploadStudentIdCardBinding;
import com.bravavo.timenode.www.function.setting.model.UploadStudentIDCardViewModel;
import com.bravavo.timenode.www.utils.OSSUtils;
import com.bravavo.timenode.www.utils.SelectPhotoUtils;

import java.io.File;
import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;

/**
 * 认证学生身份
 */
public class UploadStudentIDCardActivity extends AppBaseActivity<ActivityUploadStudentIdCardBinding, UploadStudentIDCardViewModel> {

    private static final String TAG = "UploadStudentIDCardActivity";

    private SelectPhotoUtils selectPhotoUtils;

    /**
     * Cropped image last picked by either result path; it stays null until a cropped pick arrives,
     * which the upload observer checks.
     */
    private File uploadImgFile;
    /**
     * Object key built just before each upload from the studentCard prefix and the chosen file.
     */
    private String uploadImgName;
    /**
     * Only the first image is used, and only when it was cropped; an uncropped pick leaves the
     * earlier file and preview as they were.
     */
    private SelectPhotoUtils.PhotoSelectResultCallBack photoSelectResultCallBack = new SelectPhotoUtils.PhotoSelectResultCallBack() {
        @Override
        public void selectPhotot(List<LocalMedia> images) {
            if (images != null && images.size() != 0) {
                LocalMedia media = images.get(0);
                if (media.isCut()) {
                    Log.e("PhotoPicker-裁剪:", media.getCutPath());
                    uploadImgFile = new File(media.getCutPath());
                    // Shows the cropped file as a preview and hides the default background, so the
                    // user sees what will be uploaded.
                    Glide.with(getApplicationContext()).load(uploadImgFile).into(binding.ivPhoto);
                    binding.ivPhoto.setVisibility(View.VISIBLE);
                    binding.ivDefaultBg.setVisibility(View.GONE);
                    Log.e("PhotoPicker-裁剪:", "图片名称：" + uploadImgFile.getName());
                }
            }
        }
    };

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_upload_student_id_card;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public UploadStudentIDCardViewModel initViewModel() {
        Utils.init(this);
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(UploadStudentIDCardViewModel.class);
    }

    @Override
    public void initData() {
        // Transparent status bar with dark icons, fitted to system windows so the layout is not
        // drawn under the bar.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
        selectPhotoUtils = SelectPhotoUtils.getInstance(this);
        // Single selection mode means the first entry of any result list is the only pick.
        selectPhotoUtils.setSelectionMode(PictureConfig.SINGLE);
    }

    @Override
    public void initViewObservable() {
        // The view model only signals the click; the picker is opened here because it needs the
        // activity and the callback.
        viewModel.selectPhototEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                selectPhotoUtils.createPictureSelectorActivity(photoSelectResultCallBack);
            }
        });

        viewModel.uploadImgFileEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Without a chosen file there is nothing to upload, so the user is prompted and no
                // OSS call is made.
                if (uploadImgFile == null) {
                    ToastUtils.showLong("请选择上传的照片！");
                    return;
                }
                OSS oss = OSSUtils.getInstance(getApplicationContext());
                uploadImgName = OSSUtils.getUploadImgName("BravaVo/imgs/studentCard/", uploadImgFile);
                OSSUtils.uploadImg(oss, uploadImgName, uploadImgFile.getAbsolutePath(), new OSSUtils.OSSUploadCallback() {
                    @Override
                    public void uploadSuccess(String objectName) {
                        // The object name reported by the upload, not uploadImgName, is what is
                        // sent on to the view model.
                        viewModel.uploadStuCardInfo(objectName);
                    }
                });
            }
        });
    }

    //在activity中获取响应的回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the same cropped-image result as photoSelectResultCallBack. A handled cropped
        // result returns early without calling super; any other result falls through to super.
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
                Glide.with(getApplicationContext()).load(uploadImgFile).into(binding.ivPhoto);
                binding.ivPhoto.setVisibility(View.VISIBLE);
                binding.ivDefaultBg.setVisibility(View.GONE);
                Log.e("PhotoPicker-裁剪:", "图片名称：" + uploadImgFile.getName());
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
