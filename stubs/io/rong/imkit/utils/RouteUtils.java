/*
 * Stand-in for RongCloud IMKit's RouteUtils, written from this app's callers; not RongCloud code.
 * Starts the activity registered for a kit screen (the kit's own RongConversationActivity for the
 * chat screen while none is registered). The chat screen gets the extras "ConversationType" (the
 * ConversationType's name), "targetId" and everything in the caller's bundle (the app puts "title").
 */
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.EnumMap;
import java.util.Map;

import io.rong.common.RLog;
import io.rong.imkit.conversation.RongConversationActivity;
import io.rong.imlib.model.Conversation;

public class RouteUtils {

    public static final String CONVERSATION_TYPE = "ConversationType";
    public static final String TARGET_ID = "targetId";
    public static final String TITLE = "title";

    private static final Map<RongActivityType, Class<? extends Activity>> sActivities = new EnumMap<>(RongActivityType.class);

    public enum RongActivityType {
        ConversationListActivity, SubConversationListActivity, ConversationActivity
    }

    public static void registerActivity(RongActivityType type, Class<? extends Activity> activity) {
        sActivities.put(type, activity);
    }

    public static void routeToConversationActivity(Context context, Conversation.ConversationType type, String targetId, Bundle bundle) {
        Class<? extends Activity> activity = sActivities.get(RongActivityType.ConversationActivity);
        Intent intent = new Intent(context, activity != null ? activity : RongConversationActivity.class);
        intent.putExtra(CONVERSATION_TYPE, type.name());
        intent.putExtra(TARGET_ID, targetId);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The stand-in has no sub-list screen of its own: this opens only a registered one. */
    public static void routeToSubConversationListActivity(Context context, Conversation.ConversationType type, String title) {
        Class<? extends Activity> activity = sActivities.get(RongActivityType.SubConversationListActivity);
        if (activity == null) {
            RLog.e("RouteUtils", "no SubConversationListActivity registered");
            return;
        }
        Intent intent = new Intent(context, activity);
        intent.putExtra(CONVERSATION_TYPE, type.name());
        intent.putExtra(TITLE, title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
