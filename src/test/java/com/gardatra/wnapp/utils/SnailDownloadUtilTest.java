/*
 * Starts a download of a file the server does not have and waits for notification 30001 to report
 * the failure. Afterwards no file of that name may remain in the download folder, and no activity
 * may have been started.
 */
package com.gardatra.wnapp.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.gardatra.wnapp.AppTestCase;
import com.gardatra.wnapp.download.DownloadModel;
import com.tortetro.lib.utils.SystemUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SnailDownloadUtilTest extends AppTestCase {

    @Test
    public void aLinkTheServerDoesNotHaveEndsInAFailedNotification() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        new SnailDownloadUtil(app, 30001).download(
                new DownloadModel("http://download.gameportal.example/files/missing.apk", "missing"));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        await(() -> {
            Notification n = shadowOf(nm).getNotification(30001);
            // contentEquals compares by characters, so the notification text matches whatever
            // CharSequence class it is stored as.
            return n != null && "下载失败.".contentEquals(n.extras.getCharSequence(Notification.EXTRA_TEXT));
        });
        assertFalse(new File(SystemUtils.getSDCardDownloadPath(), "missing.apk").exists());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
