/*
 * Stand-in for MVVMHabit's me.goldze.mvvmhabit.base.BaseApplication (the library is not served).
 * The app's App class only calls setApplication(this).
 */
package me.goldze.mvvmhabit.base;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.utils.Utils;

public class BaseApplication extends Application {
    private static Application sInstance;

    /** Stores the application and initialises Utils with it. */
    public static synchronized void setApplication(@NonNull Application application) {
        sInstance = application;
        Utils.init(application);
    }

    public static Application getInstance() {
        return sInstance;
    }
}
