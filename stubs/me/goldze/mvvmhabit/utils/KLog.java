/*
 * Stand-in for MVVMHabit's me.goldze.mvvmhabit.utils.KLog (the library is not served).
 * The app only switches it on (App.onCreate); nothing logs through it.
 */
package me.goldze.mvvmhabit.utils;

public class KLog {
    private static boolean isShowLog;

    public static void init(boolean isShowLog) {
        KLog.isShowLog = isShowLog;
    }
}
