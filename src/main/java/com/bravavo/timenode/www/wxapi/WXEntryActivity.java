/*
 * Receives WeChat authorization and share results: the launching intent, or a later one, is handed
 * to the SDK, which calls onResp on this activity. An accepted authorization stores its returned
 * code in preferences under "wechatLoginCode". Cancel, denial, share success and share cancel each
 * show a short toast. Every response ends with finish, so the activity only lives while a result
 * is dispatched.
 */
package com.bravavo.timenode.www.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.bravavo.timenode.www.utils.SpUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 微信请求code返回页 对于登陆就是走的这里 这里处理逻辑
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;
    private MyHandler handler;
    private static String TAG = "MicroMsg.WXEntryActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 通过WXAPIFactory工厂获取IWXApI的示例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        handler = new MyHandler(this);
        // If parsing throws, the error is only printed and the activity stays open, since finish
        // is called only from onResp.
        try {
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest result.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.getType()) {
            // 微信授权结果回调
            case ConstantsAPI.COMMAND_SENDAUTH:
                final SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                // Auth results with any other code show no toast and just close.
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) { //同意
                    //保存授权返回的code
                    SpUtil.writeString("wechatLoginCode", resp.code);
                    ToastUtils.showShort("已同意");
                } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) { // 取消授权
                    ToastUtils.showShort("已取消");
                } else if (resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                    ToastUtils.showShort("已拒绝授权");
                }
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX://分享回调
                SendMessageToWX.Resp resp1 = (SendMessageToWX.Resp) baseResp;
                // 0 and -2 are the SDK's success and user-cancel codes written as raw numbers;
                // other share failures close without a toast.
                if (resp1.errCode == 0) {
                    ToastUtils.showShort("分享成功！");
                } else if (resp1.errCode == -2) {
                    ToastUtils.showShort("已取消！");
                }

                break;

            default:
                break;
        }

        // Reached for every response type, including unmatched ones.
        finish();
    }

    //通过静态内部类对Activity进行弱引用
    private static class MyHandler extends Handler {
        /**
         * Weak reference so a queued message cannot keep a finished activity in memory.
         */
        private final WeakReference<WXEntryActivity> wxEntryActivityWeakReference;

        public MyHandler(WXEntryActivity activity) {
            wxEntryActivityWeakReference = new WeakReference<WXEntryActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
        }
    }
}
