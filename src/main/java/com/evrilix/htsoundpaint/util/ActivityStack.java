/*
 * Process-wide singleton list of open activities that the base activities add to and remove from,
 * used to finish activities by exact class or all at once.
 */
package com.evrilix.htsoundpaint.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用内打开的activity栈，进栈出栈由Base*Activity完成
 */
public class ActivityStack {

    private static ActivityStack instance;

    private final List<Activity> activities = new ArrayList<>();

    private ActivityStack() {
    }

    /**
     * Lazily created and synchronized, so concurrent first calls still share one instance.
     */
    public static synchronized ActivityStack create() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    public int getActivityCount() {
        return activities.size();
    }

    /**
     * 关闭栈中所有该类的activity
     */
    public void finish(Class<?> cls) {
        // Iterates a copy because the loop removes from the live list; the class must match
        // exactly, so subclasses of cls are not finished.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * 关闭所有activity
     */
    public void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Cleared here rather than waiting for each finished activity to remove itself.
        activities.clear();
    }

    /**
     * 退出应用
     */
    public void appExit() {
        finishAll();
    }
}
