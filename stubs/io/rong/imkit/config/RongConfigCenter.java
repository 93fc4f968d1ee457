/*
 * Stand-in for RongCloud IMKit's RongConfigCenter, written from this app's callers; not RongCloud code.
 */
package io.rong.imkit.config;

public class RongConfigCenter {

    private static final ConversationListConfig sConversationListConfig = new ConversationListConfig();

    public static ConversationListConfig conversationListConfig() {
        return sConversationListConfig;
    }
}
