/*
 * Handles push callbacks from the io.rong push module. An arrival is only logged, and a tap opens
 * WelComeActivity. On the PushType.HUAWEI channel, one specific result code sets the static
 * needUpdate flag for other code to read.
 */
package com.bravavo.timenode.www.function.im.receiver;

import android.content.Context;
import android.content.Intent;

import com.bravavo.timenode.www.function.login.view.WelComeActivity;
import com.bravavo.timenode.www.utils.LogUtil;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class SealNotificationReceiver extends PushMessageReceiver {

    /**
     * Static, so the value outlives any receiver instance. This class only sets it to true and
     * never clears it.
     */
    public static boolean needUpdate = false;

    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {

        LogUtil.e("华为推送","onNotificationMessageArrived一条华为推送消息");

        // Returns false on arrival, whereas the click callback returns true after starting the
        // activity itself.
        return false;

    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        LogUtil.e("华为推送", "点击了一条华为推送消息");
        Intent intent = new Intent(context, WelComeActivity.class);
        // 从非 Activity 的 context 启动需要新任务栈
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    @Override
    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
        // Calls super first so the base receiver's handling runs before the flag check.
        super.onThirdPartyPushState(pushType, action, resultCode);

        //华为推送返回该结果码时置位
        if (pushType.equals(PushType.HUAWEI)) {
            if (resultCode == 907135003L) {
                needUpdate = true;
            }
        }
    }
}
