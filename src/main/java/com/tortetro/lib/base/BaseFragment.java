/*
 * Base fragment that gives subclasses one lifecycle template: onCreate reads arguments and
 * optionally registers with EventBus, onCreateView inflates the subclass layout once and reuses
 * it, and onViewCreated binds views, measures the screen and then calls initViewsAndEvents.
 * Loading UI comes in two forms sharing the fields loadingWindow, mLoadingDialog and handler.
 * hideLoading tears all of them down, and it also runs when the fragment turns invisible and on
 * destroy. Empty and error placeholders are added into the root view and removed by hideNone.
 * Activity launches go through one helper that picks startActivity or startActivityForResult from
 * the request code.
 */
package com.tortetro.lib.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortetro.lib.R;
import com.tortetro.lib.utils.ToastUtils;
import com.tortetro.lib.widget.viewhelp.VaryViewHelperController;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment implements BaseView {

    /**
     * Request code meaning no result is wanted; _goActivity starts for result only when the code
     * is above it, so 0 and up count as real codes.
     */
    private static final int NON_CODE = -1;

    /**
     * Static, so all instances share it; each onCreate overwrites it with that fragment's class
     * name, and the most recently created fragment wins.
     */
    protected static String TAG_LOG;    // 打印logcat时的TAG

    protected int mScreenWidth = 0;     // 页面宽度

    protected int mScreenHeight = 0;    // 页面高度

    protected float mScreenDensity = 0; // 屏幕密度

    protected Context mContext = null;  // 上下文环境

    /**
     * Kept across onDestroyView so a recreated view hierarchy reuses the same inflated layout
     * instead of inflating again.
     */
    protected ViewGroup rootView;

    private PopupWindow loadingWindow;

    private AlertDialog mLoadingDialog;

    protected boolean isVisible;

    protected VaryViewHelperController viewHelperController = null;

    /**
     * Created lazily by showLoading; every delayed loading post goes through it, so hideLoading
     * can cancel them together.
     */
    private Handler handler;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Hook called from onCreate only when arguments are set; subclasses read their extras here
     * before any view exists.
     */
    protected void getExtraArguments(Bundle bundle) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG_LOG = this.getClass().getSimpleName();
        if (getArguments() != null) {
            getExtraArguments(getArguments());
        }

        // isBindEventBusHere must return the same value here and in onDestroy, or registration and
        // unregistration will not pair up.
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation happens only on the first call, with no parent, so the layout root's own
        // layout_ attributes are not applied; later calls return the cached view.
        if (rootView == null) {
            rootView = (ViewGroup) inflater.inflate(getContentViewLayout(), null);
        }
        // A cached view may still be attached to the container of a previous view hierarchy, and
        // Android rejects adding a view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bind view
        ButterKnife.bind(this, view);
        // The helper controller exists only when the subclass names a target view, so
        // viewHelperController can stay null.
        if (getLoadingTargetView() != null) {
            viewHelperController = new VaryViewHelperController(getLoadingTargetView());
        }
        // Screen size and density are filled in here, so they stay 0 until the view has been
        // created.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenDensity = dm.density;
        mScreenHeight = dm.heightPixels;
        mScreenWidth = dm.widthPixels;

        // init views and events
        initViewsAndEvents();
    }

    protected abstract int getContentViewLayout();

    protected abstract View getLoadingTargetView();

    protected abstract void initViewsAndEvents();

    /**
     * Subclasses override this to return true when they declare EventBus subscriber methods.
     */
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so initPrepare can rely on bound views and on
        // initViewsAndEvents having run.
        initPrepare();
    }

    protected void initPrepare() {
    }

    /**
     * Plain launch with no extras and no result expected.
     */
    protected void go(Class<? extends Activity> targetActivity) {
        _goActivity(targetActivity, null, NON_CODE, false);
    }

    protected void go(Class<? extends Activity> targetActivity, Bundle bundle) {
        _goActivity(targetActivity, bundle, NON_CODE, false);
    }

    /**
     * requestCode must be 0 or more; a negative value falls back to a plain startActivity.
     */
    protected void goForResult(Class<? extends Activity> targetActivity, Bundle bundle, int requestCode) {
        _goActivity(targetActivity, bundle, requestCode, false);
    }

    @Override
    public void hideLoading() {
        // 取消尚未显示的延迟loading
        if (null != handler) {
            // Passing null removes every pending Runnable on the handler, so a showLoading posted
            // less than 3000 ms ago never appears.
            handler.removeCallbacksAndMessages(null);
        }
        if (null != loadingWindow) {
            loadingWindow.dismiss();
            // Nulling the fields lets the next showLoading or showDialogLoading build fresh
            // windows.
            loadingWindow = null;
        }
        if (null != mLoadingDialog) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    public void showLoading() {
        // A window already on screen is left as is; a window that exists but was dismissed does
        // not stop a new post.
        if (null != loadingWindow && loadingWindow.isShowing()) {
            return;
        }
        // Only a resumed fragment schedules loading; calls made earlier are dropped, not queued.
        if (isResumed()) {
            // One handler holds every scheduled loading, so hideLoading cancels them all.
            if (null == handler) {
                handler = new Handler();
            }
            // The popup shows after a 3000 ms delay, so short requests show nothing: showLoading
            // at t=0 and hideLoading at t=2000 cancels the post before it runs.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The popup is built once and reused as a full-screen, touchable and focusable
                    // window, so it covers the page under it.
                    if (loadingWindow == null) {

                        loadingWindow = new PopupWindow(LayoutInflater.from(mContext).inflate(R.layout.pop_loading, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        loadingWindow.setBackgroundDrawable(new ColorDrawable());
                        loadingWindow.setTouchable(true);
                        loadingWindow.setFocusable(true);
                    }
                    // Without a target view the popup is built but not shown.
                    if (getLoadingTargetView() != null) {
                        loadingWindow.showAtLocation(getLoadingTargetView(), Gravity.CENTER, 0, 0);
                    }
                }
            }, 3000);
        }
    }

    @Override
    public void showDialogLoading() {
        // A dialog is created and shown only when none exists; repeat calls while it is up do
        // nothing until hideLoading clears it.
        if (null == mLoadingDialog) {
            mLoadingDialog = new AlertDialog.Builder(mContext).create();
            mLoadingDialog.setView(LayoutInflater.from(mContext).inflate(R.layout.pop_loading, null));
            mLoadingDialog.show();
        }
    }

    @Override
    public void showError(boolean isLayout) {
        // isLayout is ignored; both error callbacks only show a short toast.
        ToastUtils.showShort("服务器连接错误...");
    }

    @Override
    public void showNetError(boolean isLayout) {
        ToastUtils.showShort("网络连接错误...");
    }

    /**
     * Does nothing when no loading target view was given in onViewCreated.
     */
    protected void restore() {
        if (viewHelperController != null)
            viewHelperController.restore();
    }

    /**
     * ViewPager 中切换可见性时回调
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility comes from the hint just set: onVisible triggers lazyLoad and onInvisible
        // hides any loading, so a page switched away in a ViewPager does not leave a popup up.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onInvisible() {
        // 不可见时如果页面有loading就自动移除
        hideLoading();
    }

    protected void onVisible() {
        lazyLoad();
    }

    /**
     * Empty by default; subclasses load data here each time the page becomes visible, not just
     * once.
     */
    protected void lazyLoad() {
    }

    protected void showNone() {
        // No activity means the fragment is detached, so there is nothing to inflate into.
        if (this.getActivity() == null) {
            return;
        }
        // The placeholder is added only when no view with id common_none is found in the root;
        // showErrorNone uses the same check.
        View noDataView = rootView.findViewById(R.id.common_none);
        if (noDataView == null) {
            noDataView = LayoutInflater.from(this.getActivity()).inflate(R.layout.layout_common_no_data, null);
            rootView.addView(noDataView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The icon and text are looked up through getView(), which is the view onCreateView
            // returned as rootView.
            ImageView no_data_iv = ButterKnife.findById(getView(), R.id.no_data_iv);
            no_data_iv.setImageResource(R.drawable.ic_empty);
            TextView no_data_tv = ButterKnife.findById(getView(), R.id.no_data_tv);
            no_data_tv.setText("亲，您的页面为空喔~");
        }
    }

    protected void showErrorNone() {
        if (this.getActivity() == null) {
            return;
        }
        View noDataView = rootView.findViewById(R.id.common_none);
        if (noDataView == null) {
            noDataView = LayoutInflater.from(this.getActivity()).inflate(R.layout.layout_common_no_data, null);
            rootView.addView(noDataView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageView no_data_iv = ButterKnife.findById(getView(), R.id.no_data_iv);
            // Same placeholder flow as showNone, differing only in icon and message.
            no_data_iv.setImageResource(R.drawable.ic_net_error);
            TextView no_data_tv = ButterKnife.findById(getView(), R.id.no_data_tv);
            no_data_tv.setText("亲，您的页面异常喔~");
        }
    }



    protected void hideNone() {
        if (this.getActivity() == null) {
            return;
        }
        // Does nothing when no placeholder is present.
        View noDataView = rootView.findViewById(R.id.common_none);
        if (noDataView != null) {
            rootView.removeView(noDataView);
        }
    }

    /**
     * 带Bundle跳转Activity
     */
    private void _goActivity(Class<? extends Activity> targetActivity, Bundle bundle, int code, boolean isFinish) {
        // A null target throws instead of launching.
        if (null == targetActivity) {
            throw new IllegalArgumentException("you must pass a target activity where to go.");
        }

        Intent intent = new Intent(getActivity(), targetActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        // NON_CODE is -1, so any request code of 0 or more goes through startActivityForResult,
        // and the result comes back to this fragment's onActivityResult.
        if (code > NON_CODE) {
            startActivityForResult(intent, code);
        } else {
            startActivity(intent);
        }

        // Every caller in this class passes false, so the host activity is never finished from
        // here.
        if (isFinish) {
            getActivity().finish();
        }

    }

    @Override
    public void onDestroyView() {
        // ButterKnife bindings are dropped with the view, while rootView itself stays cached for
        // the next onCreateView.
        super.onDestroyView();
        // 注销所有的View监听
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        // Loading windows and pending delayed posts are cleared before the fragment goes away.
        hideLoading();
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Empty hook for subclasses to reload content.
     */
    protected void reloadPage() {

    }

    /**
     * Callback shape for fragments to report an event type, a Bundle of extras and an extra object
     * to a listener.
     */
    public interface OnFragmentChangeEventListener {
        /**
         * @param eventType 事件类型
         * @param data      扩展参数
         */
        void onEvent(int eventType, Bundle data, Object obj);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Field childFragmentManager;
        try {
            // Clears the support Fragment's private child manager field by reflection; if the
            // field is absent or access fails, the exception is only printed and detaching
            // continues.
            childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
