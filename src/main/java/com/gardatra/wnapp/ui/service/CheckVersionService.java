/*
 * Runs one remote version check each time the service is started; binding is not supported. The
 * request runs on an IO thread and its result is handled on the main thread. A response with
 * release notes is broadcast as a VersionEvent on the default EventBus, and then the service stops
 * itself.
 */
package com.gardatra.wnapp.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.tortetro.lib.http.RetrofitUtil;
import com.gardatra.wnapp.biz.api.IVersionApi;
import com.gardatra.wnapp.biz.resp.VersionResp;
import com.gardatra.wnapp.event.VersionEvent;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckVersionService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service works only through start requests.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start sends a new request, so starts can overlap, and the first request to finish
        // stops the whole service.
        checkVersion();
        return super.onStartCommand(intent, Service.START_STICKY, startId);
    }

    private void checkVersion() {
        RetrofitUtil.getInstance().createApi(IVersionApi.class).getVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VersionResp>() {
                    @Override
                    public void onCompleted() {
                        stopSelf();
                    }

                    @Override
                    public void onError(Throwable e) {
                        stopSelf();
                    }

                    @Override
                    public void onNext(VersionResp versionResp) {
                        // A null or empty intro list posts no event and leaves stopping to
                        // onCompleted.
                        if (versionResp.getIntro() != null && versionResp.getIntro().size() != 0) {
                            EventBus.getDefault().post(new VersionEvent(versionResp));
                            stopSelf();
                        }
                    }
                });
    }
}
