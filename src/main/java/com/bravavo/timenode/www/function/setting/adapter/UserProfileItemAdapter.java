/*
 * Binds the profile editing list, which has three row types: head photo (1), editable text field
 * (2) and option picker (3). Text typed into a type 2 field reaches the EditUserProfileListener as
 * the row's item id and the full text. This goes through the shared textWatcher, which is attached
 * to a field when it gains focus and detached when it loses focus. When attached, the watcher's
 * item id is switched to that row's id. Taps on any row go to the adapter's item-child click
 * listener through R.id.item.
 */
package com.bravavo.timenode.www.function.setting.adapter;

import android.app.Activity;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.data.bean.UserProfileHeadPhotoItem;
import com.bravavo.timenode.www.data.bean.UserProfileItemBase;
import com.bravavo.timenode.www.data.bean.UserProfileOptionsPickerItem;
import com.bravavo.timenode.www.data.bean.UserProfileTextItem;
import com.bravavo.timenode.www.function.setting.abst.ProfileTextWatcher;
import com.bravavo.timenode.www.function.view.CircleImageView;
import com.bravavo.timenode.www.utils.StringUtils;

import java.util.List;

public class UserProfileItemAdapter extends BaseMultiItemQuickAdapter<UserProfileItemBase, BaseViewHolder> {

    /**
     * Used as the Glide context for loading head photos.
     */
    private Activity activity;
    private List<UserProfileItemBase> mData;
    private EditUserProfileListener mEditUserProfileListener;

    public UserProfileItemAdapter(Activity activity, List<UserProfileItemBase> mData) {
        super(mData);
        this.activity = activity;
        this.mData = mData;
        addItemType(1, R.layout.adapter_item_user_profile_head_photo);
        addItemType(2, R.layout.adapter_item_user_profile_text);
        addItemType(3, R.layout.adapter_item_user_profile_options_picker);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserProfileItemBase item) {
        switch (helper.getItemViewType()) {
            case 1:
                final UserProfileHeadPhotoItem headPhotoItem = (UserProfileHeadPhotoItem) item;
                helper
                        .addOnClickListener(R.id.item)
                        .setVisible(R.id.iv_edit, headPhotoItem.getIsEdit());
                CircleImageView civPhoto = helper.getView(R.id.civ_photo);
                // An empty URL skips loading, so the view keeps whatever image it currently shows.
                if (!StringUtils.isEmpty(headPhotoItem.getPhotoUrl())) {
                    Glide.with(activity)
                            .load(headPhotoItem.getPhotoUrl())
                            .into(civPhoto);
                }
                break;
            case 2:
                EditText etContent = helper.getView(R.id.et_content);
                final UserProfileTextItem textItem = (UserProfileTextItem) item;
                helper
                        .setText(R.id.tv_title, textItem.getTitle())
                        .setText(R.id.et_content, textItem.getContent())
                        .addOnClickListener(R.id.item);
                etContent.setHint(textItem.getContentHint());
                // A disabled field does not take focus, so the watcher is never attached to it and
                // its text never reaches the listener.
                etContent.setEnabled(textItem.getIsEdit());
                // the shared watcher is attached only while this field has focus
                etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean focus) {
                        if (focus) {
                            // The id is set before the watcher is attached, so edits are reported
                            // against this row. A single watcher serves every row because only one
                            // field holds focus at a time. For example, focusing row X and typing
                            // "ab" gives textChanged(X, "a") and then textChanged(X, "ab").
                            textWatcher.setItemId(textItem.getItemId());
                            etContent.addTextChangedListener(textWatcher);
                        } else {
                            // Removal matters because addTextChangedListener adds to a field's
                            // listeners rather than replacing them. Without it, a field that had
                            // lost focus would keep reporting under whichever row id was set last.
                            etContent.removeTextChangedListener(textWatcher);
                        }
                    }
                });
                break;
            case 3:
                UserProfileOptionsPickerItem switchItem = (UserProfileOptionsPickerItem) item;
                helper
                        .setText(R.id.tv_title, switchItem.getTitle())
                        .setText(R.id.tv_content, switchItem.getContent())
                        .addOnClickListener(R.id.item);
                TextView contentTextView = helper.getView(R.id.tv_content);
                // The hint shows only while the content text is empty.
                contentTextView.setHint(switchItem.getContentHint());
                break;
        }
    }

    public void setEditUserProfileListener(EditUserProfileListener mEditUserProfileListener) {
        this.mEditUserProfileListener = mEditUserProfileListener;
    }

    public interface EditUserProfileListener {
        /**
         * Receives the row's item id and the whole current text after each change, not just the
         * characters that changed.
         */
        void textChanged(String ItemId, String msg);
    }

    /**
     * Forwards the watcher's own item id and the full text, the same way textWatcher does.
     */
    final ProfileTextWatcher NickNameTextWatcher = new ProfileTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            if (mEditUserProfileListener != null) {
                mEditUserProfileListener.textChanged(getItemId(), editable.toString());
            }
        }
    };

    final ProfileTextWatcher UserSignTextWatcher = new ProfileTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            if (mEditUserProfileListener != null) {
                mEditUserProfileListener.textChanged(getItemId(), editable.toString());
            }
        }
    };
    final ProfileTextWatcher SchoolNameTextWatcher = new ProfileTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            if (mEditUserProfileListener != null) {
                mEditUserProfileListener.textChanged(getItemId(), editable.toString());
            }
        }
    };
    final ProfileTextWatcher UserCorpTextWatcher = new ProfileTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            if (mEditUserProfileListener != null) {
                mEditUserProfileListener.textChanged(getItemId(), editable.toString());
            }
        }
    };
    /**
     * getItemId() here is the watcher's own method, returning the id set in onFocusChange, not the
     * adapter's position-based getItemId(int).
     */
    final ProfileTextWatcher textWatcher = new ProfileTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            if (mEditUserProfileListener != null) {
                mEditUserProfileListener.textChanged(getItemId(), editable.toString());
            }
        }
    };
}
