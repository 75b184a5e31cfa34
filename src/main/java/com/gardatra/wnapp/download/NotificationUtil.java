/*
 * Shows download-progress notifications keyed by an integer id. setNotification builds the first
 * notification, posts it and keeps its builder in a map. updateNotification, finishedDownload and
 * errorDownload look that builder up by id, change its text, icon or progress, and post it again
 * under the same id so it replaces the earlier one. Each id therefore needs setNotification before
 * any other call. finishedDownload also hands the file name to SystemUtils.install.
 */
package com.gardatra.wnapp.download;

import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.tortetro.lib.utils.StringUtils;
import com.tortetro.lib.utils.SystemUtils;
import com.gardatra.wnapp.R;

import java.util.HashMap;

public class NotificationUtil {

    private NotificationManager mNotificationManager;

    /**
     * Builders kept per id so later calls edit the same notification; entries are never removed.
     */
    private HashMap<Integer, NotificationCompat.Builder> notificationHashMap;
    private Context context;

    public NotificationUtil(Context context) {
        this.context = context;
        this.mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.notificationHashMap = new HashMap<>();
    }

    public void setNotification(String title, String text, int id) {
        NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(context)
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(android.R.drawable.stat_sys_download);
        mNotificationManager.notify(id, mNotifyBuilder.build());
        notificationHashMap.put(id, mNotifyBuilder);
    }

    public void updateNotification(String title, int progress, long total, int id) {
        String downloaded = StringUtils.getBytesDownloaded(progress, total);

        notificationHashMap.get(id).setContentText(downloaded);
        // With progress 45 and title "app", the title becomes "45% | app". The bar's maximum is
        // 100, so progress is read as a percentage.
        notificationHashMap.get(id).setContentTitle(progress + "% | " + title);
        notificationHashMap.get(id).setProgress(100, progress, false);
        mNotificationManager.notify(id, notificationHashMap.get(id).build());
    }

    public void finishedDownload(int id, String fileName) {
        notificationHashMap.get(id).setContentText("下载完成..");
        notificationHashMap.get(id).setSmallIcon(R.mipmap.app_logo);
        mNotificationManager.notify(id, notificationHashMap.get(id).build());
        SystemUtils.install(context, fileName);
    }

    public void errorDownload(int id) {

        notificationHashMap.get(id).setContentText("下载失败.");
        notificationHashMap.get(id).setSmallIcon(R.mipmap.app_logo);
        mNotificationManager.notify(id, notificationHashMap.get(id).build());
    }
}
