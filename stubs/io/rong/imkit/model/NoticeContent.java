/*
 * Stand-in for RongCloud IMKit's NoticeContent, written from this app's callers; not RongCloud code.
 * The notice bar above the conversation list (connection state).
 */
package io.rong.imkit.model;

public class NoticeContent {

    private String content;
    private boolean showNotice;
    private int iconResId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isShowNotice() {
        return showNotice;
    }

    public void setShowNotice(boolean showNotice) {
        this.showNotice = showNotice;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }
}
