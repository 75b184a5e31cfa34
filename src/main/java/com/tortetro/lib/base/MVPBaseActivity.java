package com.tortetro.lib.base;

public abstract class MVPBaseActivity<V, T extends BasePresenter<V>> extends BaseToolbarActivity {

    protected T mPresenter;

    @Override
    protected void initViewsAndEvents() {
        // Runs at the end of onCreate. An override must call super or mPresenter stays null.
        mPresenter = createPresenter();
        if (mPresenter == null) {
            throw new IllegalArgumentException("You must return a BasePresenter ");
        }
        // Unchecked cast: the subclass must implement V.
        mPresenter.attachView((V) this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Results arriving after the page is gone see isViewAttached() == false.
        mPresenter.detachView();
    }

    protected abstract T createPresenter();

}
