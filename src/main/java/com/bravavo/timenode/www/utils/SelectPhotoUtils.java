/*
 * Configures and launches the PictureSelector gallery from one shared instance that is bound to an
 * AppBaseActivity. getInstance builds the object once, and its constructor runs init, which builds
 * the white parameter style (setting the crop style along the way) and the UI style. Callers
 * adjust the media type, selection mode and compression through the setters and then call a launch
 * method. Each launch reads the current fields, so the setters must run first. Results return
 * either to the activity's activity-result handling under request code 188, or to a
 * PhotoSelectResultCallBack wrapped in MyResultCallback, and every launch passes the data list as
 * preselected items.
 */
package com.bravavo.timenode.www.utils;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureSelectorUIStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.app.base.AppBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 打开本地图片库类 Utils
 */
public class SelectPhotoUtils{

    /**
     * Log tag, also read by the nested MyResultCallback when a pick is cancelled.
     */
    private static final String TAG = "SelectPhotoUtils";
    /**
     * Values accepted by setFileType; any other value leaves chooseMode as it was.
     */
    public static final int SELECT_ALL_TYPE = 0;
    public static final int SELECT_IMAGE_TYPE = 1;
    public static final int SELECT_VIDEO_TYPE = 2;

    /**
     * The style objects are built in init and getWhiteStyle; mCropParameterStyle is assigned as a
     * side effect of getWhiteStyle, not by init directly.
     */
    private PictureSelectorUIStyle mSelectorUIStyle;
    private PictureCropParameterStyle mCropParameterStyle;
    private PictureParameterStyle mPictureParameterStyle;
    private PictureWindowAnimationStyle mWindowAnimationStyle;
    private Fragment mFragment;
    /**
     * Activity handed to PictureSelector.create and ContextCompat.getColor on every launch; it is
     * set by the one-argument constructor and replaced by getInstance on every later call.
     */
    private AppBaseActivity mActivity;
    /**
     * Process-wide single instance; it keeps the activity passed to the latest getInstance call.
     */
    private static SelectPhotoUtils instance;

    /**
     * Defaults to all media types until setFileType replaces it.
     */
    private int chooseMode = PictureMimeType.ofAll();
    private boolean isWeChatStyle = false;
    private int language = 0;
    private int animationMode = -1;
    /**
     * Passed to maxSelectNum and not changed anywhere in this class, so a launch allows at most 9
     * items, with videos further limited to 1 by maxVideoSelectNum.
     */
    private int maxSelectNum = 9;
    /**
     * Passed unchanged to selectionMode on each launch; setSelectionMode overwrites it.
     */
    private int mSelectionMode = 2;
    private boolean isCompress = false;
    /**
     * Both ratio values stay 0 because no method here changes them, and they go to withAspectRatio
     * as they are.
     */
    private int aspect_ratio_x = 0;
    private int aspect_ratio_y = 0;

    /**
     * The same list object is returned by getImgDataList and passed to selectionData on every
     * launch, so whatever a caller puts into the returned list appears preselected the next time
     * the gallery opens; this class never fills or clears it.
     */
    private List<LocalMedia> data = new ArrayList<>();

    /**
     * Sets only the default window animation and leaves every style field null; getInstance does
     * not use this constructor.
     */
    private SelectPhotoUtils() {
        mWindowAnimationStyle = PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle();
    }

    /**
     * Runs init before returning, so the UI and parameter styles exist before any launch method
     * reads them.
     */
    private SelectPhotoUtils(AppBaseActivity activity) {
        mWindowAnimationStyle = PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle();
        mActivity = activity;
        init(activity);
    }

    /**
     * Every call rebinds the shared object to the given activity. For example, getInstance(A)
     * followed by getInstance(B) returns the same object, which then launches from B.
     */
    public static SelectPhotoUtils getInstance(AppBaseActivity activity){
        if(instance == null){
            instance = new SelectPhotoUtils(activity);
        } else {
            instance.mActivity = activity;
        }
        return instance;
    }

    /**
     * Rebuilding the styles with another context also replaces mCropParameterStyle, because
     * getWhiteStyle assigns that field.
     */
    public void init(Context context) {
        mPictureParameterStyle = getWhiteStyle(context);
        mSelectorUIStyle = PictureSelectorUIStyle.ofSelectTotalStyle();
    }


    /**
     * 获取选中的集合
     * @return list
     */
    public List<LocalMedia> getImgDataList() {
        // Returns the live list rather than a copy, so changes made by a caller alter what the
        // next launch preselects.
        return data;
    }

    /**
     * 设置自定义进出场动画
     * 需设置setPictureWindowAnimationStyle对象属性
     * Custom Activity Animation style:
     * setActivityPreviewEnterAnimation and setActivityPreviewExitAnimation
     */
    private void setAnimationStyle() {
        // Replaces the default animation with custom enter and exit resources; launches made after
        // this call pick it up because they read mWindowAnimationStyle.
        mWindowAnimationStyle = PictureWindowAnimationStyle.ofCustomWindowAnimationStyle(
                R.anim.picture_anim_up_in, R.anim.picture_anim_down_out);
    }

    /**
     * 白色主题风格
     */
    private PictureParameterStyle getWhiteStyle(Context context) {
        // This local variable shadows the field of the same name; the field receives the result
        // only through the assignment in init.
        PictureParameterStyle mPictureParameterStyle = new PictureParameterStyle();
        mPictureParameterStyle.isChangeStatusBarFontColor = true;
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        mPictureParameterStyle.isOpenCheckNumStyle = false;
        // The status bar and title bar are white, paired with the black title and cancel text set
        // just below.
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#FFFFFF");
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#FFFFFF");
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_orange_arrow_up;
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_orange_arrow_down;
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_back_arrow;
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(context, R.color.app_color_black);
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(context, R.color.app_color_black);
        mPictureParameterStyle.pictureAlbumStyle = R.drawable.picture_new_item_select_bg;
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(context, R.color.picture_color_fa);
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(context, R.color.picture_color_fa632d);
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(context, R.color.picture_color_9b);
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(context, R.color.picture_color_fa632d);
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(context, R.color.picture_color_9b);
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(context, R.color.picture_color_white);
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_checkbox;
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(context, R.color.app_color_53575e);
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_black_delete;
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        // The crop style is built from two white colours and one black colour, and it copies the
        // status-bar font flag from the parameter style so both screens use the same setting.
        mCropParameterStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(context, R.color.app_color_white),
                ContextCompat.getColor(context, R.color.app_color_white),
                ContextCompat.getColor(context, R.color.app_color_black),
                mPictureParameterStyle.isChangeStatusBarFontColor);
        return mPictureParameterStyle;
    }


    /**
     * 设置选择文件类型
     */
    public void setFileType(int type) {
        // There is no default branch, so an unknown type keeps the previous chooseMode.
        switch (type) {
            case SELECT_ALL_TYPE:
                chooseMode = PictureMimeType.ofAll();
                break;
            case SELECT_IMAGE_TYPE:
                chooseMode = PictureMimeType.ofImage();
                break;
            case SELECT_VIDEO_TYPE:
                chooseMode = PictureMimeType.ofVideo();
                break;
        }
    }

    /**
     * 设置选择文件数量
     */
    public void setSelectionMode(int selectionMode) {
        // Stored only; it takes effect on the next launch through selectionMode.
        mSelectionMode = selectionMode;
    }

    public void setIsCompress(boolean isCompress){
        // Read by isCompress in the launch chain, which also sets minimumCompressSize(100).
        this.isCompress = isCompress;
    }

    /**
     * 图片选择
     */
    public void createPictureSelectorActivity() {
        // Result-code variant; the overload it calls starts its own chain from
        // PictureSelector.create(mActivity).
        PictureSelector selector = PictureSelector.create(mActivity);
        createPictureSelector(selector);
    }

    public void createPictureSelectorActivity(PhotoSelectResultCallBack callBack) {
        // Callback variant; the picked list reaches callBack through MyResultCallback rather than
        // through the activity result.
        PictureSelector selector = PictureSelector.create(mActivity);
        createPictureSelector(selector,callBack);
    }


    /**
     * Same configuration as createPictureSelector, written out in full; the result returns under
     * request code 188.
     */
    public void createPictureSelectorAct() {
        PictureSelector selector = PictureSelector.create(mActivity);
        // closeAndroidQChangeVideoWH receives the negation of SdkVersionUtils.checkedAndroid_Q(),
        // so it varies by device SDK, while every other option is either fixed or read from the
        // fields above.
        selector.openGallery(chooseMode)
                .imageEngine(GlideEngine.createGlideEngine())
                .setPictureUIStyle(mSelectorUIStyle)
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)
                .isWeChatStyle(isWeChatStyle)
                .isUseCustomCamera(false)
                .setLanguage(language)
                .isPageStrategy(true)
                .setRecyclerAnimationMode(animationMode)
                .isWithVideoImage(true)
                .isMaxSelectEnabledMask(true)
                .setCaptureLoadingColor(ContextCompat.getColor(mActivity, R.color.app_color_blue))
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .maxVideoSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .isAndroidQTransform(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isOriginalImageControl(false)
                .isDisplayOriginalSize(true)
                .isEditorImage(true)
                .selectionMode(mSelectionMode)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isCamera(true)
                .isZoomAnim(true)
                .setCameraImageFormat(".jpeg")
                .setCameraVideoFormat(".mp4")
                .isEnableCrop(true)
                .isCompress(isCompress)
                .synOrAsy(false)
                .withAspectRatio(aspect_ratio_x, aspect_ratio_y)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .isCropDragSmoothToCenter(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .isOpenClickSound(true)
                .selectionData(data)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .forResult(188);
    }

    /**
     * Same chain as createPictureSelectorAct, but the result goes to callBack, which must be
     * non-null because MyResultCallback calls it without checking.
     */
    public void createPictureSelectorActCallBack(PhotoSelectResultCallBack callBack) {
        PictureSelector selector = PictureSelector.create(mActivity);
        selector.openGallery(chooseMode)
                .imageEngine(GlideEngine.createGlideEngine())
                .setPictureUIStyle(mSelectorUIStyle)
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)
                .isWeChatStyle(isWeChatStyle)
                .isUseCustomCamera(false)
                .setLanguage(language)
                .isPageStrategy(true)
                .setRecyclerAnimationMode(animationMode)
                .isWithVideoImage(true)
                .isMaxSelectEnabledMask(true)
                .setCaptureLoadingColor(ContextCompat.getColor(mActivity, R.color.app_color_blue))
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .maxVideoSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .isAndroidQTransform(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isOriginalImageControl(false)
                .isDisplayOriginalSize(true)
                .isEditorImage(true)
                .selectionMode(mSelectionMode)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isCamera(true)
                .isZoomAnim(true)
                .setCameraImageFormat(".jpeg")
                .setCameraVideoFormat(".mp4")
                .isEnableCrop(true)
                .isCompress(isCompress)
                .synOrAsy(false)
                .withAspectRatio(aspect_ratio_x, aspect_ratio_y)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .isCropDragSmoothToCenter(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .isOpenClickSound(true)
                .selectionData(data)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .forResult(new MyResultCallback(callBack));
    }

    /**
     * 创建PictureSelector
     */
    private void createPictureSelector(PictureSelector selector) {
        // Chain used by createPictureSelectorActivity(); the result returns under request code
        // 188.
        PictureSelector.create(mActivity)
                .openGallery(chooseMode)
                .imageEngine(GlideEngine.createGlideEngine())
                .setPictureUIStyle(mSelectorUIStyle)
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)
                .isWeChatStyle(isWeChatStyle)
                .isUseCustomCamera(false)
                .setLanguage(language)
                .isPageStrategy(true)
                .setRecyclerAnimationMode(animationMode)
                .isWithVideoImage(true)
                .isMaxSelectEnabledMask(true)
                .setCaptureLoadingColor(ContextCompat.getColor(mActivity, R.color.app_color_blue))
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .maxVideoSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .isAndroidQTransform(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isOriginalImageControl(false)
                .isDisplayOriginalSize(true)
                .isEditorImage(true)
                .selectionMode(mSelectionMode)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isCamera(true)
                .isZoomAnim(true)
                .setCameraImageFormat(".jpeg")
                .setCameraVideoFormat(".mp4")
                .isEnableCrop(true)
                .isCompress(isCompress)
                .synOrAsy(false)
                .withAspectRatio(aspect_ratio_x, aspect_ratio_y)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .isCropDragSmoothToCenter(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .isOpenClickSound(true)
                .selectionData(data)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .forResult(188);
    }

    /**
     * Builds on the selector it is given; the options are the same as in the other launch chains.
     */
    private void createPictureSelector(PictureSelector selector, PhotoSelectResultCallBack callBack) {
        selector.openGallery(chooseMode)
                .imageEngine(GlideEngine.createGlideEngine())
                .setPictureUIStyle(mSelectorUIStyle)
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)
                .isWeChatStyle(isWeChatStyle)
                .isUseCustomCamera(false)
                .setLanguage(language)
                .isPageStrategy(true)
                .setRecyclerAnimationMode(animationMode)
                .isWithVideoImage(true)
                .isMaxSelectEnabledMask(true)
                .setCaptureLoadingColor(ContextCompat.getColor(mActivity, R.color.app_color_blue))
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .maxVideoSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .isAndroidQTransform(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isOriginalImageControl(false)
                .isDisplayOriginalSize(true)
                .isEditorImage(true)
                .selectionMode(mSelectionMode)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isCamera(true)
                .isZoomAnim(true)
                .setCameraImageFormat(".jpeg")
                .setCameraVideoFormat(".mp4")
                .isEnableCrop(true)
                .isCompress(isCompress)
                .synOrAsy(false)
                .withAspectRatio(aspect_ratio_x, aspect_ratio_y)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .isCropDragSmoothToCenter(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .isOpenClickSound(true)
                .selectionData(data)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .forResult(new MyResultCallback(callBack));
    }

    /**
     * 返回结果回调
     */
    private static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {


        /**
         * Caller's listener, held for as long as the selector keeps this callback.
         */
        private PhotoSelectResultCallBack mCallBack;

        public MyResultCallback(PhotoSelectResultCallBack callback) {
            mCallBack = callback;
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Passes the picked list straight to the caller; it is not copied into data, so
            // getImgDataList does not reflect this result.
            mCallBack.selectPhotot(result);
        }

        @Override
        public void onCancel() {
            // Cancelling only logs, and the caller's callback is not notified.
            LogUtil.e(TAG, "PictureSelector Cancel");
        }
    }

    /**
     * Implemented by callers of the callback launch methods.
     */
    public interface PhotoSelectResultCallBack {
        /**
         * Receives the list exactly as the selector delivered it.
         */
        void selectPhotot(List<LocalMedia> result);

    }
}
