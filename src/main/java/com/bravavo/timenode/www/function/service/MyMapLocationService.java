/*
 * Bound service that starts continuous location updates when it is created and stops them when it
 * is destroyed. Each successful fix is stored in the service's fields, copied as text into static
 * fields on App, and pushed to the registered CallBack as a GpsInfo. A failed fix passes the error
 * code, the message and the isGotoSetGps flag to the same CallBack. Clients bind, get the service
 * through LocationBinder.getService, then call setCallBack. Before setCallBack, a fix only updates
 * the fields and an error is only logged.
 */
package com.bravavo.timenode.www.function.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.bravavo.timenode.www.app.base.App;
import com.bravavo.timenode.www.utils.AMapLocationJavaTools;
import com.bravavo.timenode.www.utils.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyMapLocationService extends Service {
    private double latitude;//纬度
    private double longitude;//经度
    private float accuracy;//精确度
    private String city;
    /**
     * This class only forwards it to gpsError and never acts on it otherwise.
     */
    private boolean isGotoSetGps = false;
    private LocationBinder mBinder;
    private CallBack callback;

    @Override
    public IBinder onBind(Intent intent) {
        LogUtil.e("GPS", "onBind");
        // onCreate runs before onBind and always sets mBinder, so the binder is what gets
        // returned.
        if (null != mBinder) {
            return mBinder;
        }
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.e("GPS", "onCreate");
        // The binder is created before initGPS starts updates, so a client can bind as soon as
        // fixes begin.
        mBinder = new LocationBinder();
        initGPS();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.e("GPS", "onStartCommand");
        // A start request is only logged and otherwise gets the default handling.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        LogUtil.e("GPS", "onDestroy");
        // Stops the updates started in initGPS through the same shared AMapLocationJavaTools
        // instance.
        AMapLocationJavaTools.getInstance().stopLocation();
        super.onDestroy();
    }

    private void initGPS() {
        AMapLocationJavaTools.getInstance().startLocation(getApplicationContext(),
                new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation amapLocation) {
                        // A null fix is ignored, and neither callback method is called.
                        if (amapLocation != null) {
                            // Error code 0 marks a successful fix; any other code goes to gpsError
                            // instead.
                            if (amapLocation.getErrorCode() == 0) {
                                latitude = amapLocation.getLatitude();//获取纬度
                                longitude = amapLocation.getLongitude();//获取经度
                                accuracy = amapLocation.getAccuracy();//获取精度信息
                                city = amapLocation.getCity();
                                // The App fields keep the latest fix for code that holds no
                                // callback. Coordinates are stored as strings, so 31.5 becomes
                                // "31.5".
                                App.city = city;
                                App.latitude = latitude + "";
                                App.longitude = longitude + "";
                                // The fix time is formatted only for the log line below.
                                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定位时间
                                Date date = new Date(amapLocation.getTime());
                                String time = df.format(date);
                                if (callback != null) callback.onDataChange(new GpsInfo(city, latitude, longitude));
                                LogUtil.e("GPS", "city:" + city + "---纬度：" + latitude + "---经度：" + longitude + "---获取时间：" + time);
                            } else {
                                LogUtil.e("GPS", "location Error, ErrCode:"
                                        + amapLocation.getErrorCode() + ", errInfo:"
                                        + amapLocation.getErrorInfo());
                                // The current isGotoSetGps value from setGotoSetGps is forwarded
                                // unchanged with the error.
                                if (callback != null) callback.gpsError(amapLocation.getErrorCode(), amapLocation.getErrorInfo(), isGotoSetGps);
                            }
                        }
                    }
                });
    }

    public void setGotoSetGps(boolean isGotoSetGps) {
        this.isGotoSetGps = isGotoSetGps;
    }

    public void setCallBack(CallBack callback) {
        this.callback = callback;
    }

    public interface CallBack {
        void onDataChange(GpsInfo coordinate);

        void gpsError(int errorCode, String erroInfo, boolean isGotoSetGps);
    }

    /**
     * Returns this very service instance to a client in the same process, so the client can call
     * setCallBack and setGotoSetGps on it.
     */
    public class LocationBinder extends Binder {
        public MyMapLocationService getService() {
            return MyMapLocationService.this;
        }
    }

    /**
     * GpsInfo is a non-static inner class, so each instance keeps a reference to the service that
     * created it.
     */
    public class GpsInfo {
        public GpsInfo() {
        }

        public GpsInfo(String city, double latitude, double longitude) {
            this.city = city;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public String city;//城市
        public double latitude;//纬度
        public double longitude;//经度
    }
}
