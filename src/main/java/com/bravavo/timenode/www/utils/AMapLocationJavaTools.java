/*
 * Runs location through one AMapLocationClient shared by the process, held in a lazily created
 * singleton. startLocation builds the client on first use, applies a high-accuracy option that
 * also asks for address data, attaches the listener and starts. stopLocation stops and destroys
 * the client and drops it, so the next start builds a new one.
 */
package com.bravavo.timenode.www.utils;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 高德定位工具（单例）：开始/停止持续定位
 */
public class AMapLocationJavaTools {

    private static AMapLocationJavaTools instance;

    private AMapLocationClient mLocationClient;

    private AMapLocationJavaTools() {
    }

    public static synchronized AMapLocationJavaTools getInstance() {
        if (instance == null) {
            instance = new AMapLocationJavaTools();
        }
        return instance;
    }

    /**
     * 开始定位，结果回调给listener（需要城市名，所以要求返回地址信息）
     */
    public void startLocation(Context context, AMapLocationListener listener) {
        if (mLocationClient == null) {
            // The application context is used so that the client does not hold on to the calling
            // activity.
            mLocationClient = new AMapLocationClient(context.getApplicationContext());
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        mLocationClient.setLocationOption(option);
        // Each call replaces the previous listener, so only the latest caller receives updates.
        mLocationClient.setLocationListener(listener);
        mLocationClient.startLocation();
    }

    /**
     * 停止定位并释放定位客户端
     */
    public void stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }
}
