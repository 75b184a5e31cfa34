/*
 * Asks the server for version information and hands the reply to the about screen. checkVersion
 * shows the dialog loader, runs the request on the RxJava io scheduler and handles the reply on
 * the Android main thread, where a successful response goes to renderVersion.
 */
package com.gardatra.wnapp.presenter;

import com.tortetro.lib.base.BasePresenter;
import com.tortetro.lib.http.BaseSubscriber;
import com.tortetro.lib.http.RetrofitUtil;
import com.gardatra.wnapp.biz.api.IVersionApi;
import com.gardatra.wnapp.biz.resp.VersionResp;
import com.gardatra.wnapp.view.IAboutView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AboutPresenter extends BasePresenter<IAboutView> {

    public void checkVersion() {
        getView().showDialogLoading();
        RetrofitUtil.getInstance()
                .createApi(IVersionApi.class)
                .getVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<VersionResp>(getView()) {
                    @Override
                    public void requestSuccess(VersionResp versionResp) {
                        // The reply arrives after checkVersion has returned, so the view is
                        // checked again before use; a failed request changes nothing in the view
                        // here.
                        if (isViewAttached()) {
                            getView().renderVersion(versionResp);
                        }
                    }

                    @Override
                    public void requestFailed(Throwable throwable) {

                    }


                    @Override
                    public boolean isLayout() {
                        return false;
                    }
                });
    }

}
