/*
 * Stand-in for MVVMHabit's me.goldze.mvvmhabit.utils.Utils (the library is not served).
 * Holds the application context for the rest of the library and for SpUtil.
 */
package me.goldze.mvvmhabit.utils;

import android.content.Context;

import androidx.annotation.NonNull;

public final class Utils {
    private static Context context;

    private Utils() {
    }

    /** Keeps the application context of the given context. */
    public static void init(@NonNull Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        if (context != null) {
            return context;
        }
        throw new NullPointerException("Utils.init has not been called");
    }
}
