/*
 * Binds a presenter to BaseFragment: createPresenter supplies it once views are ready, and a null
 * result throws.
 */
package com.tortetro.lib.base;

public abstract class MVPBaseFragment<V, T extends BasePresenter<V>> extends BaseFragment {

    protected T mPresenter;

    @Override
    protected void initViewsAndEvents() {
        mPresenter = createPresenter();
        if (mPresenter == null) {
            throw new IllegalArgumentException("You must return a BasePresenter ");
        }
        // Unchecked cast; subclasses must implement V.
        mPresenter.attachView((V) this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected abstract T createPresenter();

}
