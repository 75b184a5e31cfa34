package com.tortetro.lib.base;

/**
 * Loading and error feedback a screen offers; BaseFragment gives defaults.
 */
public interface BaseView {
    /**
     * hide the progress bar
     */
    void hideLoading();

    /**
     * show the progress bar
     */
    void showLoading();

    void showDialogLoading();

    void showError(boolean isLayout);

    void showNetError(boolean isLayout);
}
