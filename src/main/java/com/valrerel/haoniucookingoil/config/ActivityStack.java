/*
 * Keeps a static registry of open activities so they can all be closed together. Adding and
 * removing are left to the callers. finishAllActivity finishes each entry that is not already
 * finishing and then empties the registry.
 */
package com.valrerel.haoniucookingoil.config;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity管理：所有打开的Activity在此登记，退出登录时一次关闭
 */
public class ActivityStack {

    private static Stack<Activity> activityStack = new Stack<>();

    /**
     * 添加Activity到堆栈
     */
    public static void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 从堆栈移除Activity
     */
    public static void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 结束所有Activity
     */
    public static void finishAllActivity() {
        // A copy is walked, because each finished activity removes itself in onDestroy.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // Emptied at the end, so no finished activity stays listed even if it never removed
        // itself.
        activityStack.clear();
    }
}
