/*
 * Handles push notification events for the app. An arriving notification is only logged. A click
 * shows a toast and a log naming the channel it came from. Only a Xiaomi click opens
 * WelComeActivity and returns true; every other channel returns false.
 */
package com.bravavo.timenode.www.function.receiver;

import android.content.Context;
import android.content.Intent;

import com.bravavo.timenode.www.function.login.view.WelComeActivity;
import com.bravavo.timenode.www.utils.LogUtil;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class CustomPushMessageReceiver extends PushMessageReceiver {

    @Override
    public boolean onNotificationMessageArrived(Context context, PushType type, PushNotificationMessage message) {
        LogUtil.e("onNotificationMessageArrived", "推送一条消息");
        // Nothing is done on arrival beyond logging, and false is returned for every channel.
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType type, PushNotificationMessage message) {
        //此处可根据 Type 类型来定制不同厂商的消息点击处理逻辑
        LogUtil.e("CustomPushMessageReceiver", "点击推送一条消息");
        // The Xiaomi branch is the only one that starts an activity and the only one that returns
        // true.
        if (type == PushType.XIAOMI) {
            ToastUtils.showShort("小米推送一条消息");
            LogUtil.e("CustomPushMessageReceiver", "点击小米推送一条消息");
            context.startActivity(new Intent(context, WelComeActivity.class));
            return true;
        } else if (type == PushType.MEIZU) {
            ToastUtils.showShort("魅族推送一条消息");
            LogUtil.e("CustomPushMessageReceiver", "点击魅族推送一条消息");
            return false;
        } else if (type == PushType.VIVO) {
            ToastUtils.showShort("VIVO推送一条消息");
            LogUtil.e("CustomPushMessageReceiver", "点击VIVO推送一条消息");
            return false;
        } else if (type == PushType.GOOGLE_FCM) {
            ToastUtils.showShort("FCM推送一条消息");
            LogUtil.e("CustomPushMessageReceiver", "点击FCM推送一条消息");
            return false;
        } else if (type == PushType.RONG) {
            ToastUtils.showShort("融云推送一条消息");
            LogUtil.e("CustomPushMessageReceiver", "点击融云推送一条消息");
        }
        return false;
    }
}
