/*
 * Collects a fixed-length numeric code as masked entry. Keystrokes go into a 1x1
 * ListenerDeleteEditText and are copied one character per box into a horizontal row of equally
 * weighted TextViews. Each newly drawn character appears in plain text, and a Handler message
 * replaces it with ✱ after 100 ms if that position still holds a character. Tapping the row
 * focuses the hidden field and asks for the keyboard. The TextWatcher trims over-long input,
 * redraws the boxes, and fires the completion listener once every box is filled while the field
 * has focus. The character list from the last redraw is read by getText, the delete-key callback
 * and the masking Handler.
 */
package com.bravavo.timenode.www.function.view.particle_edit_text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads its attributes from the same R.styleable.ParticleEditText array as the unmasked control,
 * so both are configured with the same XML attributes.
 */
public class ParticlePassWordEditText extends LinearLayout {
    /**
     * 实际接收输入的1x1 EditText
     */
    private ListenerDeleteEditText zeroSizeEditText;
    /**
     * 输入框的个数
     */
    private int itemCount = 6;

    /**
     * 每一个输入框的实体
     */
    private List<TextView> textViews = new ArrayList<>();

    /**
     * Characters as last drawn, in plain form. The Handler checks this list's size before masking,
     * so positions deleted in the meantime are not overwritten with ✱.
     */
    private List<String> text = new ArrayList<>();

    /**
     * 下面是输入框自身的属性
     */
    private int itemTextColor;
    /**
     * Text size in pixels, applied with COMPLEX_UNIT_PX, so the default of 14 means 14 px.
     */
    private float itemSize;
    private int itemBackgroundId;
    private int itemMarginLeft;
    private int itemMarginTop;
    private int itemMarginRight;
    private int itemMarginBottom;

    /**
     * 输入框监听
     */
    private InputOverListener inputOverListener;

    /**
     * 点击监听
     */
    private OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            //请求焦点，并唤起键盘
            forceInputViewGetFocus();
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
            // When input pushes the field past itemCount, the text is rebuilt from the first
            // itemCount-1 characters plus the character at index itemCount. The result has exactly
            // itemCount characters, so setSelection(itemCount) stays in range. The nested setText
            // re-enters this watcher with text short enough that no further trim happens.
            if (sequence.length() > itemCount) {
                // 往编辑框里多了输入
                String oldEdit = sequence.toString();
                // 截取前itemCount-1位
                String newStr1 = oldEdit.substring(0, itemCount - 1);
                // 截取多出来的那一位数字
                String newStr2 = oldEdit.substring(itemCount,
                        itemCount + 1);
                // 将一次改变赋值到编辑框
                zeroSizeEditText.setText(newStr1 + newStr2);
                // 光标到最后
                zeroSizeEditText.setSelection(itemCount);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Reads the field itself rather than the editable argument, so after a trim in
            // onTextChanged this sees the trimmed content.
            String sequence = zeroSizeEditText.getText().toString();
            if (sequence == null) {
                return;
            }
            // Guards updateView, whose box indexing needs at most itemCount characters.
            if (sequence.length() > itemCount) {
                return;
            }

            //更新输入框
            updateView(sequence);

            // 输满itemCount位时取消选中并通知输入完成
            if (zeroSizeEditText.isFocused() && text.size() == itemCount &&
                    inputOverListener != null) {
                for (TextView tv : textViews) {
                    tv.setSelected(false);
                }
                // This runs on every change that leaves the field full and focused. Boxes are
                // deselected first so no highlight stays on the last box.
                inputOverListener.inputOver(getText());
            }
        }
    };

    public ParticlePassWordEditText(Context context) {
        this(context, null);
    }

    public ParticlePassWordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParticlePassWordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The numeric indices are positions within the styleable array and must match the declared
        // attribute order. Each read falls back to its given default when the attribute is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ParticleEditText);
        itemCount = typedArray.getInt(1, itemCount);
        itemTextColor = typedArray.getColor(7, Color.WHITE);
        itemSize = typedArray.getDimensionPixelSize(6, 14);
        itemBackgroundId = typedArray.getResourceId(0,
                0);
        itemMarginLeft = typedArray.getDimensionPixelSize(3, 0);
        itemMarginTop = typedArray.getDimensionPixelSize(5, 0);
        itemMarginRight = typedArray.getDimensionPixelSize(4, 0);
        itemMarginBottom = typedArray.getDimensionPixelSize(2, 0);
        typedArray.recycle();
        // Attributes must be read before initView, since each box copies the margins, size, colour
        // and background, and itemCount sets the number of boxes.
        initView();
        initListener();
    }

    /**
     * 初始化输入框
     */
    private void initView() {
        // The edit field is added first, so it is child 0 at 1x1 px, left of the boxes.
        generateZeroSizeEditView();
        //动态添加x个输入框
        for (int i = 0; i < itemCount; i++) {
            TextView textView = generateTextView();
            addView(textView);
            textViews.add(textView);
        }
    }

    /**
     * 生成接收输入的1x1 EditText（大小为0时无法占位，所以给1）
     */
    private void generateZeroSizeEditView() {
        zeroSizeEditText = new ListenerDeleteEditText(getContext());
        zeroSizeEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        zeroSizeEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    for (TextView tv : textViews) {
                        tv.setSelected(false);
                    }
                } else {
                    updateView(zeroSizeEditText.getText().toString());
                }
            }
        });
        //宽1px
        LayoutParams layoutParams = new LayoutParams(1, 1);
        zeroSizeEditText.setLayoutParams(layoutParams);
        zeroSizeEditText.addTextChangedListener(textWatcher);
        zeroSizeEditText.setOnDeleteKeyEventListener(new ListenerDeleteEditText.OnDeleteKeyEventListener() {
            @Override
            public void onDeleteClick() {
                // Drops the last drawn character and writes the remainder back, which runs the
                // watcher and redraws. The cursor is moved to the end so new digits append. Does
                // nothing when no characters are drawn.
                if (text.size() > 0) {
                    text.remove(text.size() - 1);
                    zeroSizeEditText.setText(getText());
                    zeroSizeEditText.setSelection(getText().length());
                    updateView(zeroSizeEditText.getText().toString());
                }
            }
        });
        addView(zeroSizeEditText);
    }

    /**
     * Joins the plain characters from the last redraw; the ✱ shown in the boxes is display only.
     */
    public String getText() {
        StringBuffer stringBuffer = new StringBuffer();
        for (String s : text) {
            stringBuffer.append(s);
        }
        return stringBuffer.toString();
    }

    /**
     * 实例化一个新的输入框
     */
    private TextView generateTextView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(itemMarginLeft, itemMarginTop,
                itemMarginRight, itemMarginBottom);
        // Equal weights make the boxes split the row width equally after the 1 px field.
        layoutParams.weight = 1;
        textView.setLayoutParams(layoutParams);
        textView.setPadding(0, 0, 0, 0);
        textView.setBackgroundResource(itemBackgroundId);
        textView.setTextColor(itemTextColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemSize);
        return textView;
    }

    /**
     * Ignores the argument, so the row stays horizontal even when an orientation comes from XML.
     */
    @Override
    public void setOrientation(int orientation) {
        //横向排列
        super.setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * Only a click listener is registered here; no long-click listener is set.
     */
    private void initListener() {
        setOnClickListener(mOnClickListener);
    }

    /**
     * 强制获取焦点 弹出键盘
     */
    private void forceInputViewGetFocus() {
        //强行获取焦点并弹出键盘
        zeroSizeEditText.setFocusable(true);
        // Focusability is re-enabled before the focus request, so a click refocuses the field even
        // after setEditable(false).
        zeroSizeEditText.setFocusableInTouchMode(true);
        zeroSizeEditText.requestFocus();
        InputMethodManager
                inputMethodManager =
                (InputMethodManager) getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a non-explicit request, so the system may decline to show the keyboard.
        inputMethodManager.showSoftInput(zeroSizeEditText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 把字符串拆成单个字符的列表
     */
    private List<String> stringToList(String value) {
        // Splits the string into one-character strings: "12" gives ["1", "2"], and an empty string
        // gives an empty list.
        List<String> lists = new ArrayList<>();
        String str = value;
        for (int i = 0; i < value.length(); i++) {
            lists.add(str.substring(0, 1));
            str = str.substring(1, str.length());
        }
        return lists;
    }

    /**
     * 更新所有的输入框
     */
    private void updateView(String value) {
        // Callers must pass at most itemCount characters, or the highlight lookup below runs past
        // the last box.
        text = stringToList(value);

        for (int i = 0; i < itemCount; i++) {
            if (i > text.size() - 1) {
                textViews.get(i).setText("");
            } else {
                // A box gets the plain character and a mask message only when it currently shows
                // neither that character nor ✱. Example: boxes "✱", "✱", "" with text "123" leave
                // boxes 0 and 1 alone and put "3" in box 2, which is masked 100 ms later. A box
                // already showing ✱ is left as it is.
                String te = text.get(i);
                // 新输入的字符先明文显示，100ms后由handler换成✱
                String tvs = textViews.get(i).getText().toString();
                LogUtil.e("ceshi", "te:----tvs");
                if (!te.equals(tvs) && !"✱".equals(tvs)) {
                    LogUtil.e("ceshi", "fales:");
                    textViews.get(i).setText(text.get(i));
                    Message message = new Message();
                    message.arg1 = i;
                    // arg1 carries the box index. Pending messages are not removed when the text
                    // changes, so the Handler rechecks the index when the message arrives.
                    handler.sendMessageDelayed(message, 100);
                } else {
                    LogUtil.e("ceshi", "true:");
                }
            }
        }
        // Highlights the box after the last character, clamped to the last box when full. With
        // itemCount 6: empty text highlights box 0, "12" highlights box 2, and "123456" gives
        // index 5, clamped to 4, so box 5 is highlighted.
        int index = text.size() - 1;
        for (TextView textView : textViews) {
            textView.setSelected(false);
        }
        if (index + 1 == textViews.size()) {
            index = textViews.size() - 2;
        }
        textViews.get(index + 1).setSelected(true);
    }

    /**
     * 更新输入框主题
     */
    private void updateTheme() {
        // Reapplies only colour and background; any ✱ or plain characters already shown stay.
        for (TextView textView : textViews) {
            textView.setTextColor(itemTextColor);
            textView.setBackgroundResource(itemBackgroundId);
        }
    }

    /**
     * 清空输入框
     */
    public void clearText() {
        // setText runs the watcher, which blanks every box. Mask messages still pending then find
        // their index beyond the empty list and do nothing.
        zeroSizeEditText.setText("");
        updateView(zeroSizeEditText.getText().toString());
    }

    /**
     * 设置监听
     */
    public void setInputOverListener(InputOverListener inputOverListener) {
        this.inputOverListener = inputOverListener;
    }

    /**
     * 设置是否允许输入
     */
    public void setEditable(boolean isEditable) {
        // Only toggles whether the field can take focus; drawn characters are kept.
        zeroSizeEditText.setFocusable(isEditable);
        zeroSizeEditText.setFocusableInTouchMode(isEditable);
    }

    /**
     * 设置每一个输入框的字体颜色
     */
    public void setItemTextColor(int itemTextColor) {
        this.itemTextColor = itemTextColor;
        updateTheme();
    }

    /**
     * 设置输入框背景
     */
    public void setItemBackgroundId(int itemBackgroundId) {
        this.itemBackgroundId = itemBackgroundId;
        updateTheme();
    }

    /**
     * 对外暴露接收输入的EditText
     */
    public ListenerDeleteEditText getZeroSizeEditText() {
        // Text set on the returned field still passes through the TextWatcher and is masked the
        // same way.
        return zeroSizeEditText;
    }

    public interface InputOverListener {
        /**
         * Receives the plain joined characters each time the field becomes full while focused.
         */
        void inputOver(String text);
    }

    /**
     * 延时把明文字符替换成✱
     */
    Handler handler = new Handler() {
        // Uses the no-argument Handler constructor, so messages run on the Looper of the thread
        // that built the view. Field initialisers run before the constructor body, so this exists
        // before initView and the first redraw.
        @Override
        public void handleMessage(Message msg) {
            int index = msg.arg1;
            // Masks only if the position still holds a character. If a delete happened within the
            // 100 ms, the box stays blank.
            if (index < text.size()) {
                textViews.get(index).setText("✱");
            }
        }
    };
}
