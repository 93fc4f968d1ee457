/*
 * Edits an order that arrives as the serialized extra "orderInfo": initUI copies it into the view
 * model's submitOrder, then sets tab labels, addresses, titles, hints and visible rows from its
 * first-item code (1, 2, 3 or 5) and second-item code. After that, view-model events drive
 * pickers, dialogs and sub-screens, and each writes its choice back into submitOrder and the bound
 * observable fields. Address, coupon and school screens are opened for a result with request codes
 * 100, 101, 110 and 10, and onActivityResult applies what they return. Whenever a cost input
 * changes, orderExpense is recomputed as commodity cost plus the running fee minus the coupon
 * discount, with that fee part floored at zero. Pick-up-code photos are uploaded through OSSUtils,
 * and the Handler refreshes the upload label once every photo has succeeded.
 */
package com.bravavo.timenode.www.function.home.view.act;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.luck.picture.lib.entity.LocalMedia;
import com.bravavo.timenode.www.BR;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.app.base.AppBaseActivity;
import com.bravavo.timenode.www.app.base.AppViewModelFactory;
import com.bravavo.timenode.www.data.bean.CouponBean;
import com.bravavo.timenode.www.data.bean.OrderInfo;
import com.bravavo.timenode.www.data.bean.SchoolBean;
import com.bravavo.timenode.www.data.bean.SelectAddressInfo;
import com.bravavo.timenode.www.databinding.ActivityEditOrderBinding;
import com.bravavo.timenode.www.function.address.view.SelectSchoolActivity;
import com.bravavo.timenode.www.function.address.view.SelectUserAddressActivity;
import com.bravavo.timenode.www.function.home.model.EditOrderViewModel;
import com.bravavo.timenode.www.function.pay.view.SelectCouponActivity;
import com.bravavo.timenode.www.utils.MyDialogOpenUtils;
import com.bravavo.timenode.www.utils.OSSUtils;
import com.bravavo.timenode.www.utils.OptionsPickerViewUtil;
import com.bravavo.timenode.www.utils.SelectPhotoUtils;
import com.bravavo.timenode.www.utils.SpUtil;

import java.io.File;
import java.util.List;

import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.Utils;

public class EditOrderActivity extends AppBaseActivity<ActivityEditOrderBinding, EditOrderViewModel> {
    /**
     * Holds the launching Intent, read once in initUI to fetch the order being edited.
     */
    private Intent intent;
    /**
     * Created in initData before initUI runs; the sex, delivery-time and running-fee pickers all
     * go through this one instance.
     */
    public OptionsPickerViewUtil optionsPickerViewUtil;
    /**
     * Last coupon returned by SelectCouponActivity; the running-fee picker reads it to decide
     * whether a threshold coupon still applies.
     */
    private CouponBean coupon;
    private SelectPhotoUtils selectPhotoUtils;
    /**
     * Most recent non-empty photo selection; an empty selection leaves it unchanged.
     */
    private List<LocalMedia> datas;

    /**
     * Built while the activity is constructed, so it is tied to that thread's looper; upload
     * callbacks post here instead of touching views directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Reads the current URL count rather than the message code, so the label shows how
            // many uploads succeeded, for example "已上传3张,点击重选".
            binding.tvPickUpCodeImg.setText("已上传" + viewModel.imgFileUrls.size() + "张,点击重选");
            binding.tvPickUpCodeImg.setTextColor(getResources().getColor(R.color.app_red));
        }
    };

    /**
     * 回调 信息处理
     */
    private SelectPhotoUtils.PhotoSelectResultCallBack photoSelectResultCallBack = new SelectPhotoUtils.PhotoSelectResultCallBack() {
        @Override
        public void selectPhotot(List<LocalMedia> photos) {
            // An empty or cancelled selection returns early and keeps the previously uploaded
            // URLs.
            if (photos == null || photos.size() == 0) {
                return;
            } else {
                datas = photos;
                // Cleared before the new uploads start, so the size check below counts only this
                // selection's successes.
                viewModel.imgFileUrls.clear();
                // Only the first item's cut flag is checked; if it is not set, nothing is uploaded
                // and the URL list stays empty.
                if (photos.get(0).isCut()) {
                    for (int i = 0; i < photos.size(); i++) {
                        //裁剪获取 实际是本地路径
                        Log.e("压缩路径:", photos.get(i).getCutPath());
                        File mFile = new File(photos.get(i).getCutPath());
                        // Each cropped file is uploaded under the "BravaVo/imgs/pickCode/" prefix,
                        // with the object name built by getUploadImgName from the file.
                        OSSUtils.uploadImg(OSSUtils.getInstance(EditOrderActivity.this),
                                OSSUtils.getUploadImgName("BravaVo/imgs/pickCode/", mFile),
                                mFile.getAbsolutePath(),
                                new OSSUtils.OSSUploadCallback() {
                                    @Override
                                    public void uploadSuccess(String url) {
                                        Log.e("UPLOAD", "上传成功的文件：" + url);
                                        // URLs are appended in the order the success callbacks
                                        // arrive, which need not match the order the photos were
                                        // picked.
                                        viewModel.imgFileUrls.add(url);
                                        Log.e("UPLOAD", "imgFileUrls长度：" + viewModel.imgFileUrls.size());
                                        // With 3 photos, the third success brings the list to size
                                        // 3 and triggers the label update; if an upload never
                                        // succeeds, the label is not refreshed.
                                        if (photos.size() == viewModel.imgFileUrls.size()) {
                                            mHandler.sendEmptyMessage(viewModel.imgFileUrls.size());
                                        }
                                    }
                                });
                    }

                }
            }
        }
    };


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_edit_order;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public EditOrderViewModel initViewModel() {
        //单独处理使用DataBinding绑定VM
        Utils.init(this);
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(EditOrderViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        this.optionsPickerViewUtil = new OptionsPickerViewUtil(EditOrderActivity.this);
        initUI();
    }

    private void initUI() {
        intent = getIntent();
        // If the extra is missing, submitOrder is null and both setup calls below throw when they
        // dereference it.
        viewModel.submitOrder = (OrderInfo) intent.getSerializableExtra("orderInfo");
        // Tab labels and addresses are set first; setCenterSelect then resets the fees and builds
        // the total from the same order.
        setTopLeftOrRightSelect();
        setCenterSelect();
    }

    /**
     * 设置中间动态状态选择
     */
    private void setCenterSelect() {
        if (viewModel.submitOrder.getFirstItem() == 1) {
            if (viewModel.submitOrder.getSecItem() == 1) {
                binding.tvTitleTime.setText("购买时间");
            } else {
                binding.tvTitleTime.setText("购买时间");
            }
            binding.tvNoteContentTitle.setText("帮我购买的商品");
            binding.etNoteContent.setHint("请填些需要购买的商品名称、份数、是否忌口等");
            binding.tvTitleRanExp.setText("快跑费");
        } else if (viewModel.submitOrder.getFirstItem() == 2) {
            if (viewModel.submitOrder.getSecItem() == 3) {
                // The photo helper is created up front only for first item 2 with second item 3;
                // the upload event creates it on demand otherwise.
                selectPhotoUtils = SelectPhotoUtils.getInstance(this);
                binding.tvNoteContentTitle.setText("取快递备注");
                binding.etNoteContent.setHint("请填些快递大小、数量、重量等。");
                binding.tvTitleTime.setText("取快递时间");
            } else {
                binding.tvNoteContentTitle.setText("取东西备注");
                binding.etNoteContent.setHint("请填些取东西大小、数量、重量等。提示：可以取外卖、取文件、取书等");
                binding.tvTitleTime.setText("取物品时间");
            }
            binding.tvTitleRanExp.setText("快跑费");
        } else if (viewModel.submitOrder.getFirstItem() == 3) {
            if (viewModel.submitOrder.getSecItem() == 5) {
                binding.tvTitleTime.setText("取货时间");
                binding.tvNoteContentTitle.setText("需要帮我送的东西或者其他");
                binding.etNoteContent.setHint("请填些需要送的商品重量、份数、注意事项等");
            } else {
                binding.tvTitleTime.setText("寄快递时间");
                binding.tvNoteContentTitle.setText("寄快递备注");
                binding.etNoteContent.setHint("请填些快递大小、数量、重量等。");
            }
            binding.tvTitleRanExp.setText("快跑费");
        } else if (viewModel.submitOrder.getFirstItem() == 5) {
            binding.tvTitleTime.setText("帮帮时间");
            binding.tvTitleRanExp.setText("帮帮费");
            binding.tvNoteContentTitle.setText("填写你需要帮忙做的事情");
            binding.etNoteContent.setHint("排队、般运、校内事情、小时工作、表白、照顾宠物、传单派发、人气充场、异地代办等");
        }
        // Each edit starts as delivery type 1, shown as "立即开始", until the time picker returns
        // another type.
        viewModel.submitOrder.setDeliveryType(1);//送达类型
        viewModel.buyTime.set("立即开始");
        // taskFee is stored as a string; a null or non-numeric value makes parseDouble throw here.
        viewModel.runningExpensess.set(Double.parseDouble(viewModel.submitOrder.getTaskFee()));
        // Any coupon on the incoming order is dropped, so the user must pick one again and the
        // starting discount is 0.
        viewModel.submitOrder.setCouponId(0);
        viewModel.submitOrder.setCouponAmt(0);
        viewModel.couponDiscount.set(0);
        binding.etNoteContent.setText(viewModel.submitOrder.getTaskDesc());
        // The commodity-cost row appears only for buying (1) and for sending goods (3 with 5), and
        // only then is buyFee copied into commodityCost.
        if (viewModel.submitOrder.getFirstItem() == 1 || (viewModel.submitOrder.getFirstItem() == 3 && viewModel.submitOrder.getSecItem() == 5)) {
            binding.rlCommodityCost.setVisibility(View.VISIBLE);
            viewModel.commodityCost.set(viewModel.submitOrder.getBuyFee());
        } else {
            binding.rlCommodityCost.setVisibility(View.GONE);
        }
        // Sex codes map 1 to 男, 2 to 女 and 3 to 没有限制; any other code shows 没有限制 and is normalized
        // to 3 on the order.
        if (viewModel.submitOrder.getSexType() == 3) {
            viewModel.sexStr.set("没有限制");
        } else if (viewModel.submitOrder.getSexType() == 1) {
            viewModel.sexStr.set("男");
        } else if (viewModel.submitOrder.getSexType() == 2) {
            viewModel.sexStr.set("女");
        } else {
            viewModel.sexStr.set("没有限制");
            viewModel.submitOrder.setSexType(3);
        }
        // The earlier pick-up image is removed from the order, so a pick-up-express order opens
        // with the upload prompt and needs a fresh upload.
        viewModel.submitOrder.setPickUpImg(null);
        if (viewModel.submitOrder.getFirstItem() == 2 && viewModel.submitOrder.getSecItem() == 3) {
            binding.rlPickUpCodeImg.setVisibility(View.VISIBLE);
            if (viewModel.submitOrder.getPickUpImg() != null) {
                String[] imgSum = viewModel.submitOrder.getPickUpImg().split(",");
                binding.tvPickUpCodeImg.setText("已上传" + imgSum.length + "张,点击重选");
            } else {
                binding.tvPickUpCodeImg.setText("请上传取货码截图");
            }
        } else {
            binding.rlPickUpCodeImg.setVisibility(View.GONE);
        }
        // Example: buyFee 10.0, taskFee "5.0" and discount 0 give a total of 10.0 + 5.0 = 15.0.
        viewModel.orderExpense.set(
                viewModel.commodityCost.get()
                        + calculationRunningExp(viewModel.runningExpensess.get(), viewModel.couponDiscount.get()));
    }


    /**
     * 按照下单参数
     */
    private void setTopLeftOrRightSelect() {
        viewModel.firstItem.set(viewModel.submitOrder.getFirstItem());
        switch (viewModel.submitOrder.getFirstItem()) {//一级标签
            case 1://代买
                viewModel.leftAction.set("指定地址");
                viewModel.rightAction.set("就近购买");
                // For buying, second item 1 or 2 is used directly as the tab index.
                viewModel.selectLeftOrRight.set(viewModel.submitOrder.getSecItem());//购买类型
                if (viewModel.submitOrder.getSecItem() == 2) {
                    viewModel.topAddress.set("就近购买");
                } else {
                    viewModel.topAddress.set(viewModel.submitOrder.getSendAddr());
                }
                viewModel.bottomAddress.set(viewModel.submitOrder.getRecvAddr());
                break;
            case 2://宿舍拿快递
                viewModel.leftAction.set("取快递");
                viewModel.rightAction.set("取东西");
                // Pick-up codes 3 and 4 become tabs 1 and 2 by subtracting 2; sending codes 5 and
                // 6 subtract 4 below.
                viewModel.selectLeftOrRight.set(viewModel.submitOrder.getSecItem() - 2);
                viewModel.topAddress.set(viewModel.submitOrder.getSendAddr());
                viewModel.bottomAddress.set(viewModel.submitOrder.getRecvAddr());
                break;
            case 3://寄快递
                viewModel.leftAction.set("送快递");
                viewModel.rightAction.set("送东西");
                viewModel.selectLeftOrRight.set(viewModel.submitOrder.getSecItem() - 4);
                viewModel.topAddress.set(viewModel.submitOrder.getSendAddr());
                viewModel.bottomAddress.set(viewModel.submitOrder.getRecvAddr());
                break;
            // The errand type has no tabs and no top address, so only the receiving address is
            // filled in.
            case 5://代办
                viewModel.leftAction.set("");
                viewModel.rightAction.set("");
                viewModel.bottomAddress.set(viewModel.submitOrder.getRecvAddr());
                break;
        }
    }


    @Override
    public void initViewObservable() {
        // Resets both addresses, their ids and the note; fees, coupon and time are left as they
        // are.
        viewModel.cleanOrderInfoEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                viewModel.submitOrder.setSendAddr("");
                viewModel.submitOrder.setSendAddrId(0);
                viewModel.topAddress.set("请输入购买地址");
                viewModel.submitOrder.setRecvAddr("");
                viewModel.submitOrder.setRecvAddrId(0);
                viewModel.bottomAddress.set("请输入收货地址");
                binding.etNoteContent.setText("");
            }
        });
        viewModel.selectSexEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // The picked sex code goes into the order, and its label goes into the displayed
                // text.
                optionsPickerViewUtil.openRanSexSelect(new OptionsPickerViewUtil.OptionsPickerRanSexCallBack() {
                    @Override
                    public void selectSexCallBack(String sexNmae, int sex) {
                        viewModel.submitOrder.setSexType(sex);
                        viewModel.sexStr.set(sexNmae);
                    }
                });
            }
        });
        viewModel.selectTopLeftEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // Left tab sets second item 1, 3 or 5, matching the codes setCenterSelect expects,
                // and switches titles and visible rows to match.
                if (viewModel.submitOrder.getFirstItem() == 1) {//代买
                    viewModel.submitOrder.setSecItem(1);
                    viewModel.submitOrder.setSendAddr("");
                    viewModel.submitOrder.setSendAddrId(0);
                    viewModel.topAddress.set("请输入购买地址");
                    binding.tvTitleTime.setText("购买时间");
                    binding.tvTitleRanExp.setText("快跑费");
                } else if (viewModel.submitOrder.getFirstItem() == 2) {//宿舍取件
                    viewModel.submitOrder.setSecItem(3);
                    binding.tvTitleTime.setText("取快递时间");
                    binding.tvTitleRanExp.setText("快跑费");
                    binding.tvNoteContentTitle.setText("取快递备注");
                    binding.etNoteContent.setHint("请填些快递大小、数量、重量等。");
                    binding.rlPickUpCodeImg.setVisibility(View.VISIBLE);
                } else if (viewModel.submitOrder.getFirstItem() == 3) {
                    viewModel.submitOrder.setSecItem(5);
                    binding.tvTitleTime.setText("取货时间");
                    binding.tvTitleRanExp.setText("快跑费");
                    binding.tvNoteContentTitle.setText("需要帮我送的东西或者其他");
                    binding.etNoteContent.setHint("请填些需要送的商品重量、份数、注意事项等");
                    // Shows the commodity-cost row again but keeps whatever commodityCost and
                    // buyFee currently hold, including 0 if the right tab zeroed them.
                    binding.rlCommodityCost.setVisibility(View.VISIBLE);
                }
            }
        });
        // Right tab sets second item 2, 4 or 6.
        viewModel.selectTopRightEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                if (viewModel.submitOrder.getFirstItem() == 1) {//代买
                    viewModel.submitOrder.setSecItem(2);
                    viewModel.submitOrder.setSendAddr("");
                    viewModel.submitOrder.setSendAddrId(0);
                    viewModel.topAddress.set("就近购买");
                    binding.tvTitleTime.setText("购买时间");
                    binding.tvTitleRanExp.setText("快跑费");
                } else if (viewModel.submitOrder.getFirstItem() == 2) {//宿舍取件
                    viewModel.submitOrder.setSecItem(4);
                    binding.tvTitleTime.setText("取物品时间");
                    binding.tvTitleRanExp.setText("快跑费");
                    binding.tvNoteContentTitle.setText("取东西备注");
                    binding.etNoteContent.setHint("请填些取东西大小、数量、重量等。提示：可以取外卖、取文件、取书等");
                    // Hides the upload row; URLs already in imgFileUrls are not cleared here.
                    binding.rlPickUpCodeImg.setVisibility(View.GONE);
                } else if (viewModel.submitOrder.getFirstItem() == 3) {
                    viewModel.submitOrder.setSecItem(6);
                    // Sending a parcel has no goods cost, so buyFee and commodityCost are zeroed
                    // and the total is recomputed before the row is hidden.
                    viewModel.submitOrder.setBuyFee(0.0);
                    viewModel.commodityCost.set(0.0);
                    viewModel.orderExpense.set(
                            viewModel.commodityCost.get()
                                    + calculationRunningExp(viewModel.runningExpensess.get(), viewModel.couponDiscount.get()));
                    binding.tvTitleTime.setText("寄快递时间");
                    binding.tvTitleRanExp.setText("快跑费");
                    binding.tvNoteContentTitle.setText("寄快递备注");
                    binding.etNoteContent.setHint("请填些快递大小、数量、重量等。");
                    binding.rlCommodityCost.setVisibility(View.GONE);
                }
            }
        });
        viewModel.topEditAddressEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                Intent intent = new Intent(EditOrderActivity.this, SelectUserAddressActivity.class);
                // The request code is sent both as an extra and as the result code to match;
                // onActivityResult acts only if the result code is also 100.
                intent.putExtra("requestCode", 100);
                intent.putExtra("selectAddressTop", viewModel.selectAddressInfoTop);
                startActivityForResult(intent, 100);
            }
        });
        viewModel.bottomEditAddressEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                Intent intent = new Intent(EditOrderActivity.this, SelectUserAddressActivity.class);
                intent.putExtra("requestCode", 101);
                intent.putExtra("selectAddressBottom", viewModel.selectAddressInfoBottom);
                startActivityForResult(intent, 101);
            }
        });
        viewModel.selectBuyTimeEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // The picker returns the display text, the delivery type code and the
                // delivery-time value, and all three are stored.
                optionsPickerViewUtil.openTimeSelect(new OptionsPickerViewUtil.OptionsPickerTimeSelectCallBack() {
                    @Override
                    public void timeSelectCallBack(String time, int type, String deliveryTime) {
                        viewModel.buyTime.set(time);
                        viewModel.submitOrder.setDeliveryType(type);
                        viewModel.submitOrder.setDeliveryTime(deliveryTime);
                    }
                });
            }
        });

        viewModel.commodityCostEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                MyDialogOpenUtils.openAdvancePaymentPayDialog(EditOrderActivity.this, new MyDialogOpenUtils.DialogGetStringDataCallBack() {
                    @Override
                    public void getStringData(String balance) {
                        // The dialog's string is parsed as a double, so non-numeric input throws;
                        // the value becomes both the shown cost and the order's buyFee before the
                        // total is recomputed.
                        double b = Double.parseDouble(balance);
                        viewModel.commodityCost.set(b);
                        viewModel.submitOrder.setBuyFee(b);
                        viewModel.orderExpense.set(
                                viewModel.commodityCost.get()
                                        + calculationRunningExp(viewModel.runningExpensess.get(), viewModel.couponDiscount.get()));
                    }
                });
            }
        });
        viewModel.uploadPickUpCodeImgEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // only created up front when the order opens on the pick-up-express tab
                if (selectPhotoUtils == null) {
                    selectPhotoUtils = SelectPhotoUtils.getInstance(EditOrderActivity.this);
                }
                // The selection comes back through photoSelectResultCallBack, which starts the
                // uploads.
                selectPhotoUtils.createPictureSelectorActivity(photoSelectResultCallBack);
            }
        });
        viewModel.selectRunningExpensessEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                optionsPickerViewUtil.openRunningExpensessSelect(new OptionsPickerViewUtil.OptionsPickerRunningExpensessCallBack() {
                    @Override
                    public void runningExpensessCallBack(String item) {
                        double exp = Double.parseDouble(item);
                        // A type-1 coupon with a condition amount is dropped when the new fee is
                        // below that amount; for example, a condition of 10 with a fee of 8 resets
                        // discount, couponId and couponAmt to 0.
                        if (coupon != null && viewModel.submitOrder.getCouponId() != 0) {
                            if (coupon.getCouponType() == 1) {
                                if (exp < coupon.getConditionAmt()) {
                                    viewModel.couponDiscount.set(0);
                                    viewModel.submitOrder.setCouponId(0);
                                    viewModel.submitOrder.setCouponAmt(0);
                                }
                            }
                        }
                        // The fee is stored before the total is recomputed, so the total uses the
                        // new fee and any reset discount.
                        viewModel.runningExpensess.set(exp);
                        viewModel.orderExpense.set(
                                viewModel.commodityCost.get()
                                        + calculationRunningExp(viewModel.runningExpensess.get(), viewModel.couponDiscount.get()));
                        // Stored back as a string such as "8.0", the form setCenterSelect parses
                        // next time.
                        viewModel.submitOrder.setTaskFee(exp + "");
                    }
                });
            }
        });
        viewModel.selectCouponEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                Intent intent = new Intent(EditOrderActivity.this, SelectCouponActivity.class);
                intent.putExtra("requestCode", 110);
                // The coupon screen receives the current running fee as "taskFee".
                intent.putExtra("taskFee", viewModel.runningExpensess.get());
                startActivityForResult(intent, 110);
            }
        });
        viewModel.openExpenseDetailEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean == true) {

                }
            }
        });
        viewModel.selectSchoolEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // The left button opens the school picker with request code 10; the right button
                // has no listener.
                MyDialogOpenUtils.openCommonDialog(EditOrderActivity.this, "去选择", "取消", "请选择学校？", "请选择您所在的学校才能进行下单！",
                        new MyDialogOpenUtils.LeftButtonOnClickListener() {
                            @Override
                            public void onClick() {
                                Intent intent = new Intent(EditOrderActivity.this, SelectSchoolActivity.class);
                                startActivityForResult(intent, 10);
                            }
                        }, null);
            }
        });


        viewModel.submitOrderEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // A null Editable leaves the existing taskDesc untouched; otherwise the note text,
                // which may be empty, is copied before the view model checks the order.
                Editable msg = binding.etNoteContent.getText();
                if (msg != null) {
                    if (!"".equals(msg.toString())) {
                        viewModel.submitOrder.setTaskDesc(msg.toString());
                    } else {
                        viewModel.submitOrder.setTaskDesc("");
                    }
                }
                viewModel.checkOrderParam();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100 && resultCode == 100) {
            viewModel.selectAddressInfoTop = (SelectAddressInfo) data.getSerializableExtra("selectAddressTop");
            // The address string is the school name joined directly to the detail address, and the
            // same string is shown in the top field.
            viewModel.submitOrder.setSendAddr(viewModel.selectAddressInfoTop.getSchoolName() + viewModel.selectAddressInfoTop.getDetailAddr());
            viewModel.submitOrder.setSendAddrId(viewModel.selectAddressInfoTop.getId());
            viewModel.topAddress.set(viewModel.selectAddressInfoTop.getSchoolName() + viewModel.selectAddressInfoTop.getDetailAddr());
            // The "token_refresh_school" message is sent after each address change so its
            // registered listeners can react.
            Messenger.getDefault().sendNoMsg("token_refresh_school");
        }
        if (requestCode == 101 && resultCode == 101) {
            viewModel.selectAddressInfoBottom = (SelectAddressInfo) data.getSerializableExtra("selectAddressBottom");
            viewModel.submitOrder.setRecvAddr(viewModel.selectAddressInfoBottom.getSchoolName() + viewModel.selectAddressInfoBottom.getDetailAddr());
            viewModel.submitOrder.setRecvAddrId(viewModel.selectAddressInfoBottom.getId());
            viewModel.bottomAddress.set(viewModel.selectAddressInfoBottom.getSchoolName() + viewModel.selectAddressInfoBottom.getDetailAddr());
            Messenger.getDefault().sendNoMsg("token_refresh_school");
        }
        if (requestCode == 110 && resultCode == 110) {
            coupon = (CouponBean) data.getSerializableExtra("coupon");
            // The coupon's user-coupon id, not its template id, goes on the order; its amount
            // becomes the discount used in the total.
            viewModel.submitOrder.setCouponId(coupon.getUserCouponId());
            viewModel.submitOrder.setCouponAmt(coupon.getCouponAmt());
            viewModel.couponDiscount.set(coupon.getCouponAmt());
            viewModel.orderExpense.set(
                    viewModel.commodityCost.get()
                            + calculationRunningExp(viewModel.runningExpensess.get(), viewModel.couponDiscount.get()));
        }
        if (requestCode == 10 && resultCode == 20) {
            SchoolBean schoolBean = (SchoolBean) data.getSerializableExtra("selectSchool");
            // The chosen school is cached under "userSelectSchoolCache"; this screen's fields are
            // not changed.
            SpUtil.writeObject("userSelectSchoolCache", schoolBean);
        }

        // The superclass is called after this screen has applied its own results.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 计算运费
     *
     * @param runningExpenss
     * @param conpunDiscount
     * @return
     */
    public double calculationRunningExp(double runningExpenss, int conpunDiscount) {
        double runningExpress = 0;
        runningExpress = runningExpenss - conpunDiscount;
        if (runningExpress < 0) {
            runningExpress = 0;
        }
        return runningExpress;
    }
}
