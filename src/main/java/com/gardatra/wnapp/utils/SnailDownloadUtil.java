/*
 * Queues APK downloads with the shared DownloadManager and mirrors each task's progress in a
 * system notification. Each download call takes the next value of a counter as the task id; the
 * same id is parsed back to an int in the callbacks and used as the notification id. Notification
 * work goes through a Handler bound to the constructing thread's Looper, so the constructor must
 * run on a thread with a Looper, normally the main thread. Pause and cancel leave the notification
 * untouched.
 */
package com.gardatra.wnapp.utils;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.tortetro.lib.download.DownloadManager;
import com.tortetro.lib.download.DownloadTask;
import com.tortetro.lib.download.DownloadTaskListener;
import com.tortetro.lib.utils.SystemUtils;
import com.gardatra.wnapp.download.DownloadModel;
import com.gardatra.wnapp.download.NotificationUtil;

import java.io.File;

/**
 * 下载工具类
 */
public class SnailDownloadUtil {

    public static final String TAG="SnailDownloadUtil";
    private DownloadManager downloadManager;
    /**
     * Next task id; each download uses it and then increments it, so a start value of 5 gives ids
     * 5, 6, 7.
     */
    private int counter;
    private NotificationUtil notificationUtil;
    private Handler handler ;

    public SnailDownloadUtil(Context context,int counter){
        this.counter=counter;
        // The application context is passed because the manager from getInstance outlives any
        // single screen.
        downloadManager=DownloadManager.getInstance(context.getApplicationContext());
        // The no-argument Handler takes the current thread's Looper and throws if that thread has
        // none.
        handler = new Handler();
        notificationUtil=new NotificationUtil(context);
    }




    public void download(DownloadModel model){
        String url=model.getUrl();
        final   String filename=model.getFileName();

        DownloadTask downloadTask=new DownloadTask();
        // The id must stay a decimal integer string, because every notification callback runs
        // Integer.parseInt on it.
        downloadTask.setId(counter+"");
        counter++;
        downloadTask.setSaveDirPath(SystemUtils.getSDCardDownloadPath()+"/");
        // The stored name gains ".apk", so the notification title shows the full file name while
        // the prepare text uses the bare name.
        downloadTask.setFileName(filename+".apk");
        Log.i(TAG,downloadTask.getFileName());
        downloadTask.setUrl(url);
        downloadManager.addDownloadTask(downloadTask, new DownloadTaskListener() {

            @Override
            public void onPrepare(final DownloadTask downloadTask) {

                // Posted to the handler, so the notification is built on the constructing thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        notificationUtil.setNotification(downloadTask.getFileName(),"即将下载 "+filename,Integer.parseInt(downloadTask.getId()));
                    }
                });


                Log.d(TAG, "onPrepare");
            }

            @Override
            public void onStart(DownloadTask downloadTask) {
                Log.d(TAG, "onStart");
            }

            @Override
            public void onDownloading(final DownloadTask downloadTask) {

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The percentage is truncated to an int, so 42.7 percent is shown as 42.
                        notificationUtil.updateNotification(downloadTask.getFileName(),(int)downloadTask.getPercent(),downloadTask.getTotalSize(),Integer.parseInt(downloadTask.getId()));

                    }
                });

            }


            // Pausing does nothing here, so the notification keeps its last progress value.
            @Override
            public void onPause(DownloadTask downloadTask) {

            }

            @Override
            public void onCancel(DownloadTask downloadTask) {
                Log.d(TAG, "onCancel");
            }

            @Override
            public void onCompleted(final DownloadTask downloadTask) {

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The full file path is rebuilt from the save directory and file name,
                        // then passed to finishedDownload together with the same id.
                        String path=downloadTask.getSaveDirPath()+File.separator+downloadTask.getFileName();
                        Log.i(TAG,path);
                        notificationUtil.finishedDownload(Integer.parseInt(downloadTask.getId()),path);
                    }
                });
                Log.d(TAG, "onCompleted");
            }

            @Override
            public void onError(final DownloadTask downloadTask, int errorCode) {

                Log.d(TAG, "onError:errorCode==>"+errorCode);
                // Posted like the other callbacks, so it comes after any queued progress update.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        notificationUtil.errorDownload(Integer.parseInt(downloadTask.getId()));
                    }
                });
            }
        });


    }
}
