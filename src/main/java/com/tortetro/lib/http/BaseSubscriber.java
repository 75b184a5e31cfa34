package com.tortetro.lib.http;

import com.tortetro.lib.base.BaseView;

import java.io.IOException;

import rx.Subscriber;

/**
 * 请求回调基类：结束时隐藏loading，失败时按 isLayout() 显示错误，再交给 requestFailed。
 * Anonymous subclasses in the presenters reach the presenter's getView(), isViewAttached() and
 * fields, so no member here may share those names.
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    private final BaseView baseView;

    public BaseSubscriber(BaseView view) {
        this.baseView = view;
    }

    public abstract void requestSuccess(T t);

    public abstract void requestFailed(Throwable e);

    /**
     * true: 错误显示在页面布局上；false: 只提示
     */
    public boolean isLayout() {
        return true;
    }

    @Override
    public void onNext(T t) {
        requestSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // The presenters pass getView(), which is null once the screen has gone.
        if (baseView != null) {
            baseView.hideLoading();
            // 连不上服务器（无网络、超时等）是 IOException，其余算服务器错误
            if (e instanceof IOException) {
                baseView.showNetError(isLayout());
            } else {
                baseView.showError(isLayout());
            }
        }
        requestFailed(e);
    }

    @Override
    public void onCompleted() {
        if (baseView != null) {
            baseView.hideLoading();
        }
    }
}
