/*
 * Start-up hook that, after the base onCreate, sets the shared LoginContext to a login or logout
 * state object, then starts crash reporting and the uncaught-exception handler.
 */
package com.gardatra.wnapp;

import com.tortetro.lib.SnailApplication;
import com.tencent.bugly.crashreport.CrashReport;
import com.gardatra.wnapp.crash.CrashHandler;
import com.gardatra.wnapp.state.LoginContext;
import com.gardatra.wnapp.state.login.LoginState;
import com.gardatra.wnapp.state.login.LogoutState;

public class WnApp extends SnailApplication {
    @Override
    public void onCreate() {
        super.onCreate();

        // Runs before either crash reporter below is set up, and picks the state from isLogin()
        // once, at start-up.
        initLoginState();

        // The last argument is the SDK's debug flag, passed as false.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        //初始化未捕获异常捕获
        CrashHandler.getInstance().init(getApplicationContext());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * 初始化用户登录状态
     */
    private void initLoginState() {
        //如果已经登录
        if (LoginContext.getInstance().isLogin()) {
            //初始化登录状态为登录状态
            LoginContext.getInstance().setState(new LoginState());
        } else {
            LoginContext.getInstance().setState(new LogoutState());
        }
    }

}
