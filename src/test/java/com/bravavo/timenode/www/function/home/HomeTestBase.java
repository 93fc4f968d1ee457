package com.bravavo.timenode.www.function.home;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.bravavo.timenode.www.AppTestBase;
import com.bravavo.timenode.www.app.base.App;
import com.bravavo.timenode.www.function.home.view.MainActivity;
import com.bravavo.timenode.www.function.service.MyMapLocationService;
import com.bravavo.timenode.www.utils.SpUtil;

import java.lang.reflect.Field;

import backend.Model;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

/** Steps on the home screen shared by the home, school and address tests. */
public abstract class HomeTestBase extends AppTestBase {

    /** Starts the app as a user made beforehand (so the backend can be filled first), past the coupon pop-up. */
    protected void launchAs(Model.User u) {
        String token;
        synchronized (model) {
            token = model.login(u);
        }
        SpUtil.writeString("userToken", token);
        app.launch().advance(5);
        assertScreen(MainActivity.class);
        if (app.findByText("我知道了") != null) {
            app.click("我知道了");
        }
    }

    /** The switch button at the foot of the menu (a second tap waits out the button's 1 s guard). */
    protected void tapSwitch() {
        app.advance(1);
        app.click("iv_switch_identity");
    }

    /**
     * A location fix as MyMapLocationService's AMap listener hands it on: App.latitude/longitude
     * set, then the callback the home registered on the service called with the fix.
     */
    protected void locationFix(double lat, double lng) throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        MyMapLocationService[] service = new MyMapLocationService[1];
        ctx.bindService(new Intent(ctx, MyMapLocationService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service[0] = ((MyMapLocationService.LocationBinder) binder).getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        app.settle();
        Field f = MyMapLocationService.class.getDeclaredField("callback");
        f.setAccessible(true);
        App.city = "杭州市";
        App.latitude = lat + "";
        App.longitude = lng + "";
        ((MyMapLocationService.CallBack) f.get(service[0])).onDataChange(service[0].new GpsInfo("杭州市", lat, lng));
        app.settle();
    }

    /** The fix is kept in App's statics, which outlive the test. */
    @After
    public void forgetLocation() {
        App.city = "未知";
        App.latitude = "0";
        App.longitude = "0";
    }

    protected Model.Address address(Model.User u, int schoolId, String name, String detail, int defaultType) {
        synchronized (model) {
            Model.Address a = new Model.Address();
            a.id = model.nextAddressId++;
            a.userId = u.userId;
            a.schoolId = schoolId;
            a.schoolName = model.schools.get(schoolId).schoolName;
            a.contactName = name;
            a.contactMobile = "13900000009";
            a.detailAddr = detail;
            a.defaultType = defaultType;
            model.addresses.put(a.id, a);
            return a;
        }
    }
}
