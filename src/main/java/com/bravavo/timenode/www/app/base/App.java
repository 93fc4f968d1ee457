/*
 * Sets up process-wide services at launch. onCreate stores the instance in a static field and
 * caches the version name. It then initialises the mvvmhabit helpers, logging, the crash screen,
 * Bugly, Rong IM with push, the default refresh header and footer, WeChat and Umeng, in that
 * order. The static city, latitude, longitude and versionName fields are shared mutable values. A
 * Rong connection listener clears cached login values when the account is taken over elsewhere,
 * and asks the user to log in again.
 */
package com.bravavo.timenode.www.app.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.text.TextUtils;

import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.function.im.provider.MyPrivateConversationProvider;
import com.bravavo.timenode.www.function.login.view.OneKeyLoginActivity;
import com.bravavo.timenode.www.utils.LogUtil;
import com.bravavo.timenode.www.utils.MyDialogOpenUtils;
import com.bravavo.timenode.www.utils.SpUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;

import io.rong.imkit.RongIM;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider;
import io.rong.imlib.RongIMClient;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.crash.CaocConfig;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.Utils;

public class App extends Application {

    /**
     * Default location values until other code assigns them: city is the text 未知 (unknown) and
     * both coordinates are the string "0".
     */
    public static String city = "未知";
    public static String latitude = "0";
    public static String longitude = "0";
    public static String versionName = "";
    /**
     * Set as the first step of onCreate, so getApplication returns null to anyone calling it
     * before then.
     */
    private static Context application;

    @Override
    public void onCreate() {
        super.onCreate();

        application = this;

        // Called for its side effect of filling the static versionName; the returned string is
        // dropped.
        getVersionName();

        Utils.init(this);

        BaseApplication.setApplication(this);

        //日志打印
        KLog.init(true);

        //错误信息采集保存
        initCrash();

        initBugly();

        initRongIM();
        //下拉刷新
        createNormalRefreshHeader();

        initWechatPay();

        intitUM();
    }

    private void initWechatPay() {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, null, false);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
    }

    private void initRongIM() {
        // Vendor push channels are configured first and the IM client is initialised with the app
        // key after that. Only then is the conversation-list provider replaced and user info
        // attached to messages.
        RongPushClient.setPushConfig(new PushConfig.Builder()
                .enableMiPush("YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY")
                .enableHWPush(true)
                .enableMeiZuPush("YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY")
                .enableOppoPush("YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET")
                .enableVivoPush(true)
                .build());

        RongIM.init(this, "YOUR_RONG_APP_KEY");

        RongConfigCenter.conversationListConfig().getProviderManager().replaceProvider(PrivateConversationProvider.class, new MyPrivateConversationProvider());//自定义会话列表ProvideR
        //消息携带用户信息
        RongIM.getInstance().setMessageAttachedUserInfo(true);

        RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionStatus connectionStatus) {
                // Only a kick by another client is handled; every other connection status is
                // ignored here.
                if (connectionStatus.equals(ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT)) {
                    // The user, user token and Rong token entries are removed so the next start
                    // does not reuse a session now held by another device.
                    SpUtil.removeSp("userCache");
                    SpUtil.removeSp("userToken");
                    SpUtil.removeSp("rongToken");
                    LogUtil.e("app-rong", "当前用户账号在其他端登录");
                    // The dialog needs a live activity to attach to, so it appears only when one
                    // is tracked; otherwise the session is still cleared silently.
                    if(ActivityCollector.sActivities.size()>0) {
                        // The last tracked activity hosts the dialog; its button starts
                        // OneKeyLoginActivity from that activity and then finishes every tracked
                        // activity.
                        MyDialogOpenUtils.openOneButtonDialog(ActivityCollector.sActivities.get(ActivityCollector.sActivities.size() - 1), "提示", "已在其它设备上登录！", "退出重登", () -> {
                            ActivityCollector.sActivities.get(ActivityCollector.sActivities.size() - 1).startActivity(OneKeyLoginActivity.class);
                            ActivityCollector.finishAll();
                        });
                    }
                }
            }
        });
    }

    private void intitUM(){
        /**
         * 初始化common库
         * 参数1:上下文，不能为空
         * 参数2:【友盟+】 AppKey
         * 参数3:【友盟+】 Channel
         * 参数4:设备类型，1为手机
         * 参数5:Push推送业务的secret 填充Umeng Message Secret对应信息
         */
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", 1, "");
    }

    private void initCrash() {
        // Settings collected on the builder take effect when apply() is called; errorDrawable puts
        // the launcher icon on the error screen.
        CaocConfig.Builder.create()
                // 背景模式
                .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT)
                //是否启动全局异常捕获
                .enabled(true)
                //是否显示错详细错误信息
                .showErrorDetails(true)
                //是否显示重启按钮
                .showRestartButton(true)
                //是否跟踪Activity
                .trackActivities(true)
                //崩溃的间隔时间(毫秒)
                .minTimeBetweenCrashesMs(2000)
                //错误图标[可选]
                .errorDrawable(R.mipmap.ic_launcher)
                .apply();
    }

    private void initBugly(){
        Context context = getApplicationContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = getProcessName(Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Upload runs only in the main process, whose name equals the package name. A name like
        // com.bravavo.timenode.www:push fails the check, while a null name from a failed read
        // still enables upload.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true, strategy);
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline, where arguments are NUL-separated; trim()
     * removes the trailing NULs because it strips every char up to a space. Returns null if the
     * file is empty or a read fails, and closes the reader on every path.
     */
    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    public static Context getApplication() {
        return application;
    }

    /**
     * 设置全局下拉刷新样式
     */
    private void createNormalRefreshHeader() {
        // These creators are static, so every SmartRefreshLayout built afterwards gets a
        // ClassicsHeader with transparent primary and gray accent colors and a ClassicsFooter with
        // size-20 drawables.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            //设置主题颜色
            layout.setPrimaryColorsId(R.color.transparent, R.color.text_gray_666666);
            return new ClassicsHeader(context);
        });

        //全局设置（优先级最低）
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context).setDrawableSize(20));
    }

    /**
     * Reads this package's PackageInfo, stores versionName in the static field and returns it. On
     * failure the static keeps its old value and an empty string is returned.
     */
    public synchronized String getVersionName() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(),0);
            versionName = info.versionName;
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public synchronized int getVersionCode() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(),0);
            return info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
