/*
 * EditText that reports every delete-key press to a listener, including when the box is empty, for
 * both hardware keys and soft keyboards. onKeyDown catches hardware keys. The wrapper from
 * onCreateInputConnection catches soft-keyboard key events and deleteSurroundingText(1, 0),
 * turning the latter into a delete key press. When no listener is set, all three paths fall back
 * to normal editing.
 */
package com.bravavo.timenode.www.function.view.particle_edit_text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

/**
 * 能监听删除键的EditText：输入框为空时软键盘/硬键盘的删除键同样会回调
 * 设置了监听后删除键交给监听处理（不再执行默认删除）
 */
public class ListenerDeleteEditText extends EditText {

    private OnDeleteKeyEventListener onDeleteKeyEventListener;

    public ListenerDeleteEditText(Context context) {
        super(context);
    }

    public ListenerDeleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDeleteKeyEventListener(OnDeleteKeyEventListener onDeleteKeyEventListener) {
        this.onDeleteKeyEventListener = onDeleteKeyEventListener;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Every soft keyboard talks to this view through the wrapper, so its delete events pass
        // through DeleteInputConnection.
        return new DeleteInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed, so with a listener set the hardware delete key no longer removes
        // text.
        if (keyCode == KeyEvent.KEYCODE_DEL && onDeleteKeyEventListener != null) {
            onDeleteKeyEventListener.onDeleteClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class DeleteInputConnection extends InputConnectionWrapper {

        DeleteInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && onDeleteKeyEventListener != null) {
                // Only ACTION_DOWN reaches the listener, so one down and up pair counts as one
                // press.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    onDeleteKeyEventListener.onDeleteClick();
                }
                // Both down and up are consumed, so the wrapped connection never performs its own
                // deletion.
                return true;
            }
            return super.sendKeyEvent(event);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // 软键盘的删除常以deleteSurroundingText(1, 0)的形式到达，转成删除键事件
            if (beforeLength == 1 && afterLength == 0) {
                // The two events go through this wrapper's own sendKeyEvent, so with a listener
                // set the press is reported once. Without a listener, they reach the wrapped
                // connection as a normal delete.
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            // Any other deletion size, such as selecting and deleting several characters, bypasses
            // the listener.
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }

    public interface OnDeleteKeyEventListener {
        void onDeleteClick();
    }
}
