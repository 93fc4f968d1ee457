/*
 * Stand-in for RongCloud Push's PushMessageReceiver, written from this app's callers; not RongCloud
 * code. A BroadcastReceiver that turns these intents into calls:
 *   action io.rong.push.intent.MESSAGE_ARRIVED        -> onNotificationMessageArrived
 *   action io.rong.push.intent.MESSAGE_CLICKED        -> onNotificationMessageClicked
 *   action io.rong.push.intent.THIRD_PARTY_PUSH_STATE -> onThirdPartyPushState
 * String extras: "pushType" (a PushType name, e.g. "XIAOMI"; missing or unknown -> UNKNOWN),
 * "pushTitle", "pushContent", "conversationType", "targetId", "senderId", "pushData" (the message);
 * for the push state also "action" (String) and "resultCode" (long). The stand-in shows no
 * notification and opens nothing itself, whatever the callbacks return.
 */
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_MESSAGE_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String ACTION_MESSAGE_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";
    public static final String ACTION_THIRD_PARTY_PUSH_STATE = "io.rong.push.intent.THIRD_PARTY_PUSH_STATE";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        PushType pushType = PushType.UNKNOWN;
        String typeName = intent.getStringExtra("pushType");
        if (typeName != null) {
            try {
                pushType = PushType.valueOf(typeName);
            } catch (IllegalArgumentException e) {
                pushType = PushType.UNKNOWN;
            }
        }
        if (ACTION_THIRD_PARTY_PUSH_STATE.equals(action)) {
            onThirdPartyPushState(pushType, intent.getStringExtra("action"), intent.getLongExtra("resultCode", 0L));
            return;
        }
        PushNotificationMessage message = new PushNotificationMessage();
        message.setPushTitle(intent.getStringExtra("pushTitle"));
        message.setPushContent(intent.getStringExtra("pushContent"));
        message.setConversationType(intent.getStringExtra("conversationType"));
        message.setTargetId(intent.getStringExtra("targetId"));
        message.setSenderId(intent.getStringExtra("senderId"));
        message.setPushData(intent.getStringExtra("pushData"));
        if (ACTION_MESSAGE_ARRIVED.equals(action)) {
            onNotificationMessageArrived(context, pushType, message);
        } else if (ACTION_MESSAGE_CLICKED.equals(action)) {
            onNotificationMessageClicked(context, pushType, message);
        }
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);

    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
    }
}
