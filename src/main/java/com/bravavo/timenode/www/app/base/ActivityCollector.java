/*
 * Keeps a static list of AppBaseActivity objects so finishAll can finish every one of them in one
 * call.
 */
package com.bravavo.timenode.www.app.base;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理打开的Activity
 */
public class ActivityCollector {

    public static List<AppBaseActivity> sActivities = new ArrayList<>();

    public static void addActivity(AppBaseActivity activity) {
        sActivities.add(activity);
    }

    public static void removeActivity(AppBaseActivity activity) {
        sActivities.remove(activity);
    }

    /**
     * 关闭所有Activity
     */
    public static void finishAll() {
        // Loops over a copy, so a removeActivity call made during the loop cannot break iteration.
        // The list is emptied afterwards either way.
        for (AppBaseActivity activity : new ArrayList<>(sActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        sActivities.clear();
    }
}
