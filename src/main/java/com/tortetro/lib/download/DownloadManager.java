/*
 * Downloads files over HTTP on a thread pool and reports progress to a listener on the main
 * thread. addDownloadTask calls onPrepare and queues the work. The worker opens the URL, reports a
 * non-200 status as an error code, records the size, posts onStart, streams the body into the save
 * directory, posts onDownloading each time the whole-number percent changes, and posts onCompleted
 * after the file is closed. Any IOException on the way becomes onError with -1.
 */
package com.tortetro.lib.download;

import android.content.Context;
import android.os.Handler;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 下载管理：每个任务在线程池里下载，回调都回到主线程。
 */
public class DownloadManager {

    // 连接失败、读写出错时的错误码；服务器返回非 200 时错误码为 HTTP 状态码
    private static final int ERROR_IO = -1;

    /**
     * Created on the first getInstance call; later calls return it and ignore their context.
     */
    private static DownloadManager instance;

    /**
     * At most three downloads run at the same time; further tasks wait in the executor's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler mainHandler;

    private DownloadManager(Context context) {
        // Only the main looper is taken from the context; the context itself is not stored.
        mainHandler = new Handler(context.getMainLooper());
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    /**
     * onPrepare is called at once on the calling thread; the later callbacks are posted to the main
     * thread in order, so they always come after whatever onPrepare posted there.
     */
    public void addDownloadTask(final DownloadTask task, final DownloadTaskListener listener) {
        listener.onPrepare(task);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                download(task, listener);
            }
        });
    }

    private void download(final DownloadTask task, final DownloadTaskListener listener) {
        HttpURLConnection conn = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            // openConnection 使用默认 ProxySelector，JVM 的代理设置照常生效
            conn = (HttpURLConnection) new URL(task.getUrl()).openConnection();
            // Sends the request and waits for the status line; a connection failure throws the
            // IOException handled below.
            int code = conn.getResponseCode();
            // A 404, for example, reaches the listener as onError(task, 404).
            if (code != HttpURLConnection.HTTP_OK) {
                postError(task, listener, code);
                return;
            }
            // HttpURLConnection returns -1 when the length is unknown. The file is still written
            // in that case, but no onDownloading calls are made.
            long total = conn.getContentLength();
            task.setTotalSize(total);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onStart(task);
                }
            });

            File dir = new File(task.getSaveDirPath());
            // If the directory cannot be created, the FileOutputStream below throws and the task
            // ends with ERROR_IO.
            dir.mkdirs();
            in = conn.getInputStream();
            // FileOutputStream replaces any existing file of the same name.
            out = new FileOutputStream(new File(dir, task.getFileName()));
            byte[] buffer = new byte[8192];
            long done = 0;
            int lastPercent = -1;
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                done += len;
                if (total > 0) {
                    // With total 1,048,576 and one 8192-byte chunk done, the percent is 0.78125,
                    // which truncates to 0; since lastPercent starts at -1, that first 0 is
                    // reported.
                    task.setPercent(done * 100f / total);
                    // 百分比整数变化时才通知，避免刷屏
                    if ((int) task.getPercent() != lastPercent) {
                        lastPercent = (int) task.getPercent();
                        // The posted runnable reads the shared task when it runs, so the percent
                        // it sees can be higher than when it was posted.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onDownloading(task);
                            }
                        });
                    }
                }
            }
            // 先关闭文件再通知完成
            out.close();
            // Cleared so that the finally block does not close the stream a second time.
            out = null;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onCompleted(task);
                }
            });
        } catch (IOException e) {
            // Any stage can end here, from connecting to writing; a file that was partly written
            // stays on disk.
            postError(task, listener, ERROR_IO);
        } finally {
            closeQuietly(in);
            closeQuietly(out);
            if (conn != null) {
                // Frees the connection whichever way the download ended.
                conn.disconnect();
            }
        }
    }

    private void postError(final DownloadTask task, final DownloadTaskListener listener, final int errorCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(task, errorCode);
            }
        });
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                // Errors on close are ignored, so cleanup cannot replace the callback that was
                // already posted.
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
