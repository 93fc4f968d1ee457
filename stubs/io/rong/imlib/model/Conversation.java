/*
 * Stand-in for RongCloud IMLib's Conversation, written from this app's callers; not RongCloud code.
 * A snapshot of one conversation of the current user, as RongIMClient's in-memory store hands it out.
 */
package io.rong.imlib.model;

/**
 * Plain fields only in this stub, with no Parcelable support, unlike the library's Conversation,
 * which implements Parcelable.
 */
public class Conversation {

    /**
     * Constants here carry only their names, unlike IMLib's ConversationType, whose constants also
     * hold an int value read with getValue() and found with setValue(int).
     */
    public enum ConversationType {
        NONE, PRIVATE, DISCUSSION, GROUP, CHATROOM, CUSTOMER_SERVICE, SYSTEM, APP_PUBLIC_SERVICE, PUBLIC_SERVICE, PUSH_SERVICE
    }

    private ConversationType conversationType;
    private String targetId;
    private String conversationTitle;
    private String senderUserId;
    private MessageContent latestMessage;
    private int unreadMessageCount;
    private boolean top;
    private long sentTime;

    public Conversation() {
    }

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }

    public void setConversationTitle(String conversationTitle) {
        this.conversationTitle = conversationTitle;
    }

    /**
     * Sender of the latest message.
     */
    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(MessageContent latestMessage) {
        this.latestMessage = latestMessage;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    /**
     * Time of the latest message (ms since the epoch).
     */
    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public Conversation copy() {
        Conversation c = new Conversation(conversationType, targetId);
        c.conversationTitle = conversationTitle;
        c.senderUserId = senderUserId;
        c.latestMessage = latestMessage;
        c.unreadMessageCount = unreadMessageCount;
        c.top = top;
        c.sentTime = sentTime;
        return c;
    }
}
