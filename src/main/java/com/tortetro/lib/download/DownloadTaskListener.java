/*
 * Callback contract for download state. There is one method per state, each receives the task, and
 * onError also carries an int error code.
 */
package com.tortetro.lib.download;

/**
 * 下载状态回调
 */
public interface DownloadTaskListener {

    void onPrepare(DownloadTask downloadTask);

    void onStart(DownloadTask downloadTask);

    void onDownloading(DownloadTask downloadTask);

    void onPause(DownloadTask downloadTask);

    void onCancel(DownloadTask downloadTask);

    void onCompleted(DownloadTask downloadTask);

    void onError(DownloadTask downloadTask, int errorCode);
}
