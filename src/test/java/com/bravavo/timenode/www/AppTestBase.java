package com.bravavo.timenode.www;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bravavo.timenode.www.app.base.ActivityCollector;
import com.bravavo.timenode.www.app.base.RetrofitClient;
import com.bravavo.timenode.www.utils.SpUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;

import backend.BackendServer;
import backend.Model;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each test gets a fresh backend replacement on a free port of this machine, the app pointed at
 * it, and the app's process-wide singletons cleared (Robolectric keeps one class loader for many
 * tests, where a device would start a new process).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected BackendServer server;
    protected Model model;
    protected AppDriver app;

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer();
        model = server.model;
        String base = "http://localhost:" + server.start(0) + "/";
        System.setProperty("timenode.baseUrl", base);
        RetrofitClient.baseUrl = base;
        for (String cls : new String[] {
                "com.bravavo.timenode.www.app.base.RetrofitClient",
                "com.bravavo.timenode.www.app.base.AppViewModelFactory",
                "com.bravavo.timenode.www.app.base.Api",
                "com.bravavo.timenode.www.data.AppRepository",
                "com.bravavo.timenode.www.data.source.http.HttpDataSourceImpl",
                "com.bravavo.timenode.www.data.source.db.DBDataSourceImpl",
                "com.bravavo.timenode.www.utils.SelectPhotoUtils",
                "com.bravavo.timenode.www.utils.AMapLocationJavaTools",
                "com.bravavo.timenode.www.utils.ContextUtils",
                "me.goldze.mvvmhabit.bus.Messenger"}) {
            clearStatics(Class.forName(cls));
        }
        ActivityCollector.sActivities.clear();
        clearCollections(io.rong.imlib.RongIMClient.getInstance());
        clearCollections(io.rong.imkit.userinfo.RongUserInfoManager.getInstance());
        Field routes = io.rong.imkit.utils.RouteUtils.class.getDeclaredField("sActivities");
        routes.setAccessible(true);
        ((Map<?, ?>) routes.get(null)).clear();
        app = new AppDriver();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    private static void clearStatics(Class<?> cls) throws IllegalAccessException {
        for (Field f : cls.getDeclaredFields()) {
            int m = f.getModifiers();
            if (Modifier.isStatic(m) && !Modifier.isFinal(m) && !f.getType().isPrimitive()
                    && f.getType() != String.class) {
                f.setAccessible(true);
                f.set(null, null);
            }
        }
    }

    private static void clearCollections(Object o) throws IllegalAccessException {
        for (Field f : o.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers())) {
                continue;
            }
            f.setAccessible(true);
            Object v = f.get(o);
            if (v instanceof Collection) {
                ((Collection<?>) v).clear();
            } else if (v instanceof Map) {
                ((Map<?, ?>) v).clear();
            }
        }
    }

    /** A user the backend already knows, with a phone number. */
    protected Model.User newUser(String mobile) {
        synchronized (model) {
            Model.User u = model.newUser();
            u.mobile = mobile;
            return u;
        }
    }

    /**
     * Starts the app as this user on a device where they logged in before: the stored token goes
     * through the app's own auto-login to the home screen.
     */
    protected Model.User launchLoggedIn(String mobile) {
        Model.User u = newUser(mobile);
        String token;
        synchronized (model) {
            token = model.login(u);
        }
        SpUtil.writeString("userToken", token);
        app.launch().advance(5);
        assertTrue("home shown", app.current() instanceof com.bravavo.timenode.www.function.home.view.MainActivity);
        return u;
    }

    /**
     * Taps the home's menu button and lets the drawer slide in: Robolectric draws no frames, so the
     * slide moves on as AppDriver lets the time pass.
     */
    public static void openSideMenu(AppDriver app) {
        app.click("tv_mine");
        app.advance(1);
    }

    protected void assertScreen(Class<? extends Activity> cls) {
        assertTrue("expected " + cls.getSimpleName() + " but is " + app.current().getClass().getSimpleName(),
                cls.isInstance(app.current()));
    }
}
