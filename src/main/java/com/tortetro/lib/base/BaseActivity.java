/*
 * Base activity that runs a fixed setup in onCreate: it reads the intent extras, registers with
 * EventBus if the subclass asks, sets the layout, builds a VaryViewHelperController when a loading
 * target exists, runs initViewsAndEvents, and then starts listening for connectivity changes.
 * Subclasses supply the layout id, the loading target and their view setup, and may override the
 * extras, EventBus and network hooks. It provides three ways to show loading: a delayed popup, an
 * immediate dialog, and error toasts. onDestroy undoes the setup by cancelling the loading UI and
 * unregistering the receiver and EventBus.
 */
package com.tortetro.lib.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.tortetro.lib.R;
import com.tortetro.lib.network.NetworkUtils;
import com.tortetro.lib.utils.ToastUtils;
import com.tortetro.lib.widget.viewhelp.VaryViewHelperController;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    /**
     * "No request code": _goActivity starts for a result only when the code is above -1, so 0 or
     * more would go through startActivityForResult. Every go method shown passes this value.
     */
    private static final int NON_CODE = -1;

    /**
     * Null until onCreate sets it to the simple class name.
     */
    protected String TAG;               // 打印logcat时的TAG

    protected Context mContext = null;  // 上下文环境

    /**
     * Stays null when getLoadingTargetView returns null in onCreate.
     */
    protected VaryViewHelperController viewHelperController = null;

    /**
     * Built lazily inside the delayed runnable and reused. hideLoading sets it back to null, so
     * the next popup is built fresh.
     */
    private PopupWindow loadingWindow;

    private AlertDialog mLoadingDialog;

    /**
     * Created on the first showLoading call and bound to the Looper of the thread making that
     * call.
     */
    private Handler handler;

    /**
     * 网络变化监听
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The sticky broadcast delivered on registration is not a change.
            if (isInitialStickyBroadcast()) {
                return;
            }
            if (NetworkUtils.isNetworkAvailable(context)) {
                onNetworkConnected();
            } else {
                onNetworkDisconnect();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        TAG = this.getClass().getSimpleName();
        // getBundleExtras is called only when extras are present, before the layout is set.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }

        // isBindEventBusHere must return the same value here and in onDestroy, so that
        // registration and unregistration pair up.
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }

        // The layout is set before getLoadingTargetView is called, so a subclass can return a view
        // from this layout.
        setContentView(getContentViewLayoutID());
        if (getLoadingTargetView() != null) {
            viewHelperController = new VaryViewHelperController(getLoadingTargetView());
        }

        // Runs after the layout and the helper exist, so subclass setup can find views and use
        // viewHelperController.
        initViewsAndEvents();

        // Registered last, so onNetworkConnected and onNetworkDisconnect never run before the
        // views are set up.
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void getBundleExtras(Bundle extras) {
    }

    protected abstract int getContentViewLayoutID();

    protected abstract View getLoadingTargetView();

    protected abstract void initViewsAndEvents();

    protected boolean isBindEventBusHere() {
        return false;
    }

    protected void onNetworkConnected() {
    }

    protected void onNetworkDisconnect() {
    }

    protected void go(Class<? extends Activity> targetActivity) {
        _goActivity(targetActivity, null, NON_CODE, false);
    }

    protected void go(Class<? extends Activity> targetActivity, Bundle bundle) {
        _goActivity(targetActivity, bundle, NON_CODE, false);
    }

    protected void goAndFinish(Class<? extends Activity> targetActivity) {
        _goActivity(targetActivity, null, NON_CODE, true);
    }

    /**
     * 带Bundle跳转Activity
     */
    private void _goActivity(Class<? extends Activity> targetActivity, Bundle bundle, int code, boolean isFinish) {
        if (null == targetActivity) {
            // A null target fails immediately, before any Intent is built.
            throw new IllegalArgumentException("you must pass a target activity where to go.");
        }

        Intent intent = new Intent(this, targetActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        if (code > NON_CODE) {
            startActivityForResult(intent, code);
        } else {
            startActivity(intent);
        }

        // finish() comes after the start call, so the next activity is already launched when this
        // one closes.
        if (isFinish) {
            finish();
        }
    }

    @Override
    public void hideLoading() {
        // 取消尚未显示的延迟loading
        if (null != handler) {
            // A null token removes every pending post, including a popup runnable that has not
            // fired yet.
            handler.removeCallbacksAndMessages(null);
        }
        if (null != loadingWindow) {
            loadingWindow.dismiss();
            loadingWindow = null;
        }
        if (null != mLoadingDialog) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    public void showLoading() {
        // Only a popup that is already showing blocks a new one; a delayed popup that is still
        // pending does not.
        if (null != loadingWindow && loadingWindow.isShowing()) {
            return;
        }
        // As in BaseFragment: the popup appears after 3000 ms unless hideLoading cancels it first.
        if (null == handler) {
            handler = new Handler();
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadingWindow == null) {
                    loadingWindow = new PopupWindow(LayoutInflater.from(mContext).inflate(R.layout.pop_loading, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    loadingWindow.setBackgroundDrawable(new ColorDrawable());
                    loadingWindow.setTouchable(true);
                    loadingWindow.setFocusable(true);
                }
                // Without a loading target the popup is built but never shown.
                if (getLoadingTargetView() != null) {
                    loadingWindow.showAtLocation(getLoadingTargetView(), Gravity.CENTER, 0, 0);
                }
            }
        }, 3000);
    }

    @Override
    public void showDialogLoading() {
        // The dialog is created and shown only once until hideLoading clears it; further calls
        // while it exists do nothing.
        if (null == mLoadingDialog) {
            mLoadingDialog = new AlertDialog.Builder(mContext).create();
            mLoadingDialog.setView(LayoutInflater.from(mContext).inflate(R.layout.pop_loading, null));
            mLoadingDialog.show();
        }
    }

    @Override
    public void showError(boolean isLayout) {
        // isLayout is not read here; both error methods only show a toast.
        ToastUtils.showShort("服务器连接错误...");
    }

    @Override
    public void showNetError(boolean isLayout) {
        ToastUtils.showShort("网络连接错误...");
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending popup runnable first, so it cannot run after the activity is
        // destroyed.
        hideLoading();
        // Pairs with the registerReceiver call at the end of onCreate.
        unregisterReceiver(networkReceiver);
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
