/*
 * Switches an activity window to translucent with the public call on newer platforms and
 * reflection on older ones; nothing is thrown to the caller, because every failure is caught and
 * printed.
 */
package com.tortetro.lib.widget.swipeback;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Build;

import java.lang.reflect.Method;

public class Utils {

    /**
     * 把 Activity 窗口转为半透明，滑动时可以看到下层页面。
     * Before Android 11 this is only reachable through the hidden convertToTranslucent; if that
     * fails the swipe still works, with an opaque background behind.
     */
    public static void convertActivityToTranslucent(Activity activity) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.setTranslucent(true);
                return;
            }
            Class<?> listenerClass = null;
            // The nested listener type is found by its name. If several declared classes match,
            // the last one wins.
            for (Class<?> clazz : Activity.class.getDeclaredClasses()) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    listenerClass = clazz;
                }
            }
            Method method;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                method = Activity.class.getDeclaredMethod("convertToTranslucent", listenerClass, ActivityOptions.class);
                method.setAccessible(true);
                method.invoke(activity, null, null);
            } else {
                method = Activity.class.getDeclaredMethod("convertToTranslucent", listenerClass);
                method.setAccessible(true);
                // The argument is wrapped in an array because a bare null passed to the varargs
                // invoke would count as a null argument array, not as one null listener.
                method.invoke(activity, new Object[]{null});
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
