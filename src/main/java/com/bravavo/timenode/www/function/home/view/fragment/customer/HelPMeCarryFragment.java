/*
 * Drives the order form for a carry request. It binds the layout to HelpMeCarryViewModel, answers
 * the view model's click events by opening pickers or other screens, and writes each choice into
 * viewModel.submitOrder along with the observable labels the user sees. Address and coupon choices
 * come back through onActivityResult under request codes 100, 101 and 110. Default-address updates
 * arrive from the Messenger bus under token_default_address. The payable total is recomputed by
 * calculationRunningExp whenever the fee or the coupon changes, and pickup-code photos are
 * uploaded before mHandler updates their label.
 */
package com.bravavo.timenode.www.function.home.view.fragment.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.luck.picture.lib.entity.LocalMedia;
import com.bravavo.timenode.www.BR;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.app.base.AppBaseActivity;
import com.bravavo.timenode.www.app.base.AppViewModelFactory;
import com.bravavo.timenode.www.data.bean.CouponBean;
import com.bravavo.timenode.www.data.bean.SelectAddressInfo;
import com.bravavo.timenode.www.databinding.FragmentHelpMeCarryBinding;
import com.bravavo.timenode.www.function.address.view.SelectUserAddressActivity;
import com.bravavo.timenode.www.function.home.model.HelpMeCarryViewModel;
import com.bravavo.timenode.www.function.pay.view.SelectCouponActivity;
import com.bravavo.timenode.www.utils.LogUtil;
import com.bravavo.timenode.www.utils.OSSUtils;
import com.bravavo.timenode.www.utils.OptionsPickerViewUtil;
import com.bravavo.timenode.www.utils.SelectPhotoUtils;

import java.io.File;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.Utils;

/**
 * The base fragment takes the layout from initContentView and the view model from initViewModel,
 * and binds that view model to the layout variable returned by initVariableId.
 */
public class HelPMeCarryFragment extends BaseFragment<FragmentHelpMeCarryBinding, HelpMeCarryViewModel> {

    /**
     * Shared picker helper created in initData and used by the sex, time and fee events, so those
     * events depend on initData having run first.
     */
    public OptionsPickerViewUtil optionsPickerViewUtil;
    /**
     * Last coupon returned by SelectCouponActivity, kept so a later fee change can be checked
     * against its condition amount; set back to null when that check drops it.
     */
    private CouponBean coupon;
    private SelectPhotoUtils selectPhotoUtils;
    /**
     * Holds the most recent non-empty photo list handed to photoSelectResultCallBack.
     */
    private List<LocalMedia> datas;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_help_me_carry;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public HelpMeCarryViewModel initViewModel() {
        // Utils.init receives the hosting activity before the view model is obtained; the view
        // model is scoped to this fragment through ViewModelProviders.of(this).
        Utils.init(getActivity());
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getActivity())).get(HelpMeCarryViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        optionsPickerViewUtil = new OptionsPickerViewUtil(getContext());
        //选择图片工具
        selectPhotoUtils = SelectPhotoUtils.getInstance((AppBaseActivity) getActivity());

        // Hides the soft keyboard when the note field loses focus; the manager is null-checked
        // before use.
        binding.etNoteContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        });

        // Two handlers share this token. This payload-free one clears both addresses, while the
        // one below receives a SelectAddressInfo and applies it.
        Messenger.getDefault().register(this, "token_default_address", new BindingAction() {
            @Override
            public void call() {
                LogUtil.e("SELECT_DEFAULT_ADDRESS", "设置空默认地址");
                cleanTopAddress();
                cleanBottomAddress();
            }
        });
        Messenger.getDefault().register(this, "token_default_address", SelectAddressInfo.class, new BindingConsumer<SelectAddressInfo>() {
            @Override
            public void call(SelectAddressInfo selectAddressInfo) {
                LogUtil.e("SELECT_DEFAULT_ADDRESS", "设置默认地址回调22222");
                // A receive address the user picked at a different school than the default loses
                // its protection, so the default replaces it. For example, a pick at school 5 with
                // a default at school 7 resets isUserSelectAddress and lets the code below run.
                if (viewModel.selectAddressInfoBottom != null && viewModel.selectAddressInfoBottom.getSchoolId() != selectAddressInfo.getSchoolId()) {
                    //自选收货地址与默认地址的学校id不相同,改用默认地址
                    viewModel.isUserSelectAddress = false;
                }
                // A pickup address at another school is cleared outright rather than replaced,
                // because only the receive side takes the default.
                if (viewModel.selectAddressInfoTop != null && viewModel.selectAddressInfoTop.getSchoolId() != selectAddressInfo.getSchoolId()) {
                    //取货地址与默认地址的学校id不相同,清空取货地址
                    cleanTopAddress();
                }

                // A receive address the user picked at the same school wins over the default and
                // is left untouched.
                if (viewModel.isUserSelectAddress) {
                    return;
                }

                // The address text is the school name followed directly by the detail address, the
                // same format used in onActivityResult. selectAddressInfoBottom itself is not
                // updated here.
                viewModel.submitOrder.setRecvAddr(selectAddressInfo.getSchoolName() + selectAddressInfo.getDetailAddr());
                viewModel.submitOrder.setRecvAddrId(selectAddressInfo.getId());
                viewModel.bottomAddress.set(selectAddressInfo.getSchoolName() + selectAddressInfo.getDetailAddr());
            }
        });
    }

    @Override
    public void initViewObservable() {

        // Resets the addresses, the note text and the pickup-code label with its gray color. Fee,
        // coupon, time and sex fields are not touched here.
        viewModel.cleanOrderInfoEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                cleanTopAddress();
                cleanBottomAddress();
                binding.etNoteContent.setText("");
                binding.tvPickUpCodeImg.setText("请上传取货码截图");
                binding.tvPickUpCodeImg.setTextColor(getContext().getResources().getColor(R.color.text_gray_999999));
            }
        });

        viewModel.selectSexEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                // The picker callback returns the display text and an int. The int goes into the
                // order as sexType, and the text goes into the label.
                optionsPickerViewUtil.openRanSexSelect(new OptionsPickerViewUtil.OptionsPickerRanSexCallBack() {
                    @Override
                    public void selectSexCallBack(String s, int i) {
                        viewModel.submitOrder.setSexType(i);
                        viewModel.sexStr.set(s);
                    }
                });
            }
        });

        viewModel.selectAppointedEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {

                // Only a side with no chosen address (id 0 or less) is reset, so a chosen address
                // survives the switch. These placeholders match the selectLeftOrRight == 3 branch
                // of cleanTopAddress and cleanBottomAddress.
                if (viewModel.submitOrder.getSendAddrId() <= 0) {
                    viewModel.submitOrder.setSendAddr("");
                    viewModel.submitOrder.setSendAddrId(0);
                    viewModel.topAddress.set("输入跑跑取快递地址");
                    viewModel.selectAddressInfoTop = null;
                }
                if (viewModel.submitOrder.getRecvAddrId() <= 0) {
                    viewModel.submitOrder.setRecvAddr("");
                    viewModel.submitOrder.setRecvAddrId(0);
                    viewModel.bottomAddress.set("输入收快递地址");
                    viewModel.selectAddressInfoBottom = null;
                }

            }
        });

        viewModel.selectNearbyEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {

                // Same reset as selectAppointedEvent but with the other placeholder texts, the
                // ones cleanTopAddress and cleanBottomAddress use when selectLeftOrRight is not 3.
                if (viewModel.submitOrder.getSendAddrId() <= 0) {
                    viewModel.submitOrder.setSendAddr("");
                    viewModel.submitOrder.setSendAddrId(0);
                    viewModel.topAddress.set("输入跑跑取货地址");
                    viewModel.selectAddressInfoTop = null;
                }
                if (viewModel.submitOrder.getRecvAddrId() <= 0) {
                    viewModel.submitOrder.setRecvAddr("");
                    viewModel.submitOrder.setRecvAddrId(0);
                    viewModel.bottomAddress.set("输入收货地址");
                    viewModel.selectAddressInfoBottom = null;
                }
            }
        });

        viewModel.topEditAddressEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                // The code 100 travels both as an extra and as the request code. onActivityResult
                // accepts the result only when resultCode is also 100. The current pickup
                // selection is passed along, and may be null.
                Intent intent = new Intent(getContext(), SelectUserAddressActivity.class);
                intent.putExtra("requestCode", 100);
                intent.putExtra("selectAddressTop", viewModel.selectAddressInfoTop);
                startActivityForResult(intent, 100);
            }
        });

        viewModel.bottomEditAddressEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                // Same pattern for the receive side under code 101.
                Intent intent_bottom = new Intent(getContext(), SelectUserAddressActivity.class);
                intent_bottom.putExtra("requestCode", 101);
                intent_bottom.putExtra("selectAddressBottom", viewModel.selectAddressInfoBottom);
                startActivityForResult(intent_bottom, 101);
            }
        });


        viewModel.selectBuyTimeEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                // The callback yields the display text, a delivery type and a time string. The
                // label gets the text, and the order gets the other two values.
                optionsPickerViewUtil.openTimeSelect(new OptionsPickerViewUtil.OptionsPickerTimeSelectCallBack() {
                    @Override
                    public void timeSelectCallBack(String s, int DeliveryType, String s1) {
                        viewModel.buyTime.set(s);
                        viewModel.submitOrder.setDeliveryType(DeliveryType);
                        viewModel.submitOrder.setDeliveryTime(s1);
                    }
                });
            }
        });

        viewModel.uploadPickUpCodeImgEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                // Chosen photos come back through photoSelectResultCallBack.
                selectPhotoUtils.createPictureSelectorActivity(photoSelectResultCallBack);
            }
        });

        viewModel.selectRunningExpensessEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                optionsPickerViewUtil.openRunningExpensessSelect(new OptionsPickerViewUtil.OptionsPickerRunningExpensessCallBack() {
                    @Override
                    public void runningExpensessCallBack(String s) {
                        // The picker value is parsed as a double. A non-numeric string would throw
                        // NumberFormatException here.
                        double expense = Double.parseDouble(s);
                        // A type-1 coupon is dropped when the new fee falls below its condition
                        // amount. For example, with conditionAmt 10 and a new fee of 8, the
                        // discount, couponId and couponAmt become 0 and coupon becomes null. Other
                        // coupon types, or a fee at or above the condition, keep the discount.
                        if (coupon != null && viewModel.submitOrder.getCouponId() != 0 && coupon.getCouponType() == 1 && expense < coupon.getConditionAmt()) {
                            viewModel.couponDiscount.set(0);
                            viewModel.submitOrder.setCouponId(0);
                            viewModel.submitOrder.setCouponAmt(0);
                            coupon = null;
                        }
                        viewModel.runningExpensess.set(expense);
                        // The total is recomputed from the new fee and the current discount, which
                        // may have just been zeroed above.
                        viewModel.orderExpense.set(calculationRunningExp(viewModel.runningExpensess.get(), viewModel.couponDiscount.get()));
                        // The fee is stored as the double's string form, so a fee of 8 becomes
                        // "8.0".
                        viewModel.submitOrder.setTaskFee("" + expense);
                    }
                });
            }
        });

        viewModel.selectCouponEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                Intent coupon_intent = new Intent(getContext(), SelectCouponActivity.class);
                coupon_intent.putExtra("requestCode", 110);
                // The current running fee is sent as taskFee.
                coupon_intent.putExtra("taskFee", viewModel.runningExpensess.get());
                startActivityForResult(coupon_intent, 110);
            }
        });

        viewModel.openExpenseDetailEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Both branches are empty, so the Boolean value has no effect here.
                if (aBoolean) {
                } else {
                }
            }
        });

        viewModel.submitOrderEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                // The note is copied into taskDesc right before validation, so it matches the text
                // at submit time. A null or empty field stores "".
                Editable etNoteEdit = binding.etNoteContent.getText();
                if (etNoteEdit != null && !"".equals(etNoteEdit.toString())) {
                    viewModel.submitOrder.setTaskDesc(etNoteEdit.toString());
                } else {
                    viewModel.submitOrder.setTaskDesc("");
                }
                //检查订单参数
                viewModel.checkOrderParam();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch needs resultCode to equal requestCode, and it reads the extra from data
        // without a null check. The pickup branch caches the address, fills the send fields and
        // label, then sends token_refresh_school.
        if (requestCode == 100 && resultCode == 100) {
            viewModel.selectAddressInfoTop = (SelectAddressInfo) data.getSerializableExtra("selectAddressTop");
            viewModel.submitOrder.setSendAddr(viewModel.selectAddressInfoTop.getSchoolName() + viewModel.selectAddressInfoTop.getDetailAddr());
            viewModel.submitOrder.setSendAddrId(viewModel.selectAddressInfoTop.getId());
            viewModel.topAddress.set(viewModel.selectAddressInfoTop.getSchoolName() + viewModel.selectAddressInfoTop.getDetailAddr());
            Messenger.getDefault().sendNoMsg("token_refresh_school");
        }

        if (requestCode == 101 && resultCode == 101) {
            // The flag marks this receive address as the user's own, so later default-address
            // messages leave it alone unless the schools differ.
            viewModel.isUserSelectAddress = true;
            viewModel.selectAddressInfoBottom = (SelectAddressInfo) data.getSerializableExtra("selectAddressBottom");
            viewModel.submitOrder.setRecvAddr(viewModel.selectAddressInfoBottom.getSchoolName() + viewModel.selectAddressInfoBottom.getDetailAddr());
            viewModel.submitOrder.setRecvAddrId(viewModel.selectAddressInfoBottom.getId());
            viewModel.bottomAddress.set(viewModel.selectAddressInfoBottom.getSchoolName() + viewModel.selectAddressInfoBottom.getDetailAddr());
            Messenger.getDefault().sendNoMsg("token_refresh_school");
        }

        if (requestCode == 110 && resultCode == 110) {
            // The coupon's user coupon id and amount go into the order, and the amount becomes the
            // discount. With a fee of 12.0 and an amount of 3, the total becomes 9.0.
            coupon = (CouponBean) data.getSerializableExtra("coupon");
            viewModel.submitOrder.setCouponId(coupon.getUserCouponId());
            viewModel.submitOrder.setCouponAmt(coupon.getCouponAmt());
            viewModel.couponDiscount.set(coupon.getCouponAmt());
            viewModel.orderExpense.set(calculationRunningExp(viewModel.runningExpensess.get(), viewModel.couponDiscount.get()));
        }
        // The superclass is called after the three branches, whatever the codes were.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Resets only the order's send fields and the label; selectAddressInfoTop is kept. When
     * selectLeftOrRight is 3 it shows the placeholder used by selectAppointedEvent, otherwise the
     * one used by selectNearbyEvent.
     */
    public void cleanTopAddress() {
        viewModel.submitOrder.setSendAddr("");
        viewModel.submitOrder.setSendAddrId(0);
        if (viewModel.selectLeftOrRight.get() == 3) {
            viewModel.topAddress.set("输入跑跑取快递地址");
        } else {
            viewModel.topAddress.set("输入跑跑取货地址");
        }
    }

    /**
     * Receive-side counterpart of cleanTopAddress. It leaves selectAddressInfoBottom and
     * isUserSelectAddress as they are.
     */
    public void cleanBottomAddress() {
        viewModel.submitOrder.setRecvAddr("");
        viewModel.submitOrder.setRecvAddrId(0);
        if (viewModel.selectLeftOrRight.get() == 3) {
            viewModel.bottomAddress.set("输入收快递地址");
        } else {
            viewModel.bottomAddress.set("输入收货地址");
        }
    }


    /**
     * Bound to the looper of the thread that constructs the fragment, so the label update runs
     * there. The message's what value is ignored, and the text reads imgFileUrls.size() directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            binding.tvPickUpCodeImg.setText("已上传" + viewModel.imgFileUrls.size() + "张,点击重选");
            binding.tvPickUpCodeImg.setTextColor(getContext().getResources().getColor(R.color.app_red));
        }
    };
    private SelectPhotoUtils.PhotoSelectResultCallBack photoSelectResultCallBack = new SelectPhotoUtils.PhotoSelectResultCallBack() {
        @Override
        public void selectPhotot(final List<LocalMedia> photos) {
            // A null or empty selection returns before anything changes, so the earlier URLs and
            // label stay as they were.
            if (photos == null || photos.size() == 0) {
                return;
            }
            datas = photos;
            // Old URLs are cleared first, so the count check below starts from zero for this
            // selection.
            viewModel.imgFileUrls.clear();
            // Uploads happen only on the cropped path. If the first photo is not cut, nothing is
            // uploaded and imgFileUrls stays empty.
            if (photos.get(0).isCut()) {

                for (int i = 0; i < photos.size(); i++) {
                    Log.e("压缩路径:", photos.get(i).getCutPath());
                    final File picFile = new File(photos.get(i).getCutPath());
                    // Each cropped file is uploaded under a name built by getUploadImgName from
                    // the pickCode folder prefix. URLs are appended in the order their success
                    // callbacks arrive.
                    OSSUtils.uploadImg(OSSUtils.getInstance(getContext()), OSSUtils.getUploadImgName("BravaVo/imgs/pickCode/", picFile), picFile.getAbsolutePath(), new OSSUtils.OSSUploadCallback() {
                        @Override
                        public void uploadSuccess(String url) {
                            Log.e("UPLOAD", "上传成功的文件：" + url);

                            viewModel.imgFileUrls.add(url);
                            Log.e("UPLOAD", "imgFileUrls长度：" + viewModel.imgFileUrls.size());
                            // The label changes once the URL count reaches the selection size.
                            // With 3 photos, the third success sends the message and the label
                            // reports 3. Only uploadSuccess is handled here.
                            if (photos.size() == viewModel.imgFileUrls.size())
                                mHandler.sendEmptyMessage(viewModel.imgFileUrls.size());
                        }
                    });
                }

            }
        }
    };

    /**
     * Subtracts the discount from the fee and clamps the result at zero. For example, 5.0 - 3
     * gives 2.0, while 2.0 - 5 gives -3.0, which returns 0.
     */
    public double calculationRunningExp(double runningExpenss, int couponDiscount) {
        double runningExp = runningExpenss - couponDiscount;
        if (runningExp < 0)
            return 0;
        return runningExp;
    }

}
