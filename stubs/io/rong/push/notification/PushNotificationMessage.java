/*
 * Stand-in for RongCloud Push's PushNotificationMessage, written from this app's callers; not
 * RongCloud code. What a push notification carries (PushMessageReceiver fills it from the intent).
 */
package io.rong.push.notification;

public class PushNotificationMessage {

    private String pushTitle;
    private String pushContent;
    private String conversationType;
    private String targetId;
    private String senderId;
    private String pushData;

    public String getPushTitle() {
        return pushTitle;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    /**
     * Gives the raw string from the intent extra in this stub, whereas RongCloud Push's
     * PushNotificationMessage returns a RongPushClient.ConversationType enum.
     */
    public String getConversationType() {
        return conversationType;
    }

    public void setConversationType(String conversationType) {
        this.conversationType = conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getPushData() {
        return pushData;
    }

    public void setPushData(String pushData) {
        this.pushData = pushData;
    }
}
