/*
 * Broadcast receiver that, for each broadcast delivered to it, creates a WeChat API object from
 * the receiving context, registers the app ID with WeChat, then writes a log line.
 */
package com.bravavo.timenode.www.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bravavo.timenode.www.utils.LogUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 向微信注册APP
 */

public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        final IWXAPI api = WXAPIFactory.createWXAPI(context, null, false);
        // 将该 app 注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        LogUtil.e("注册APPID", "注册APPID");
    }
}
