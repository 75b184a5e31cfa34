package com.tortetro.lib;

import android.app.Application;
import android.content.Context;

/**
 * 应用基类：保存全局 Context，供没有 Context 参数的工具类（如 ToastUtils）使用。
 */
public class SnailApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so subclasses can use getContext() right after super.onCreate().
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
