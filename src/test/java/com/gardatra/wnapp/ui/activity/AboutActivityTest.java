/*
 * Tests the update path. A version check on the about screen shows a DownloadDialog; its download
 * button closes the dialog, saves the file to the download folder and starts an install intent for
 * it. The download notification must end at full progress. A second test checks that starting
 * HomeActivity offers the same dialog without any click.
 */
package com.gardatra.wnapp.ui.activity;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.gardatra.wnapp.AppTestCase;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.widget.DownloadDialog;
import com.tortetro.lib.utils.SystemUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import static com.gardatra.wnapp.ui.activity.MyTaskActivityTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AboutActivityTest extends AppTestCase {

    @Test
    public void versionCheckOffersTheUpdateAndDownloadsIt() throws Exception {
        AboutActivity about = launch(AboutActivity.class, null);
        // Expected text is the fixed prefix plus the app's own version, so it follows the build.
        assertEquals("当前版本 " + SystemUtils.getVersion(about),
                text(about.getWindow().getDecorView(), R.id.id_about_version_tv));
        click(about, R.id.id_about_check_version_btn);
        // Waits for a dialog of this type specifically, since it only appears after the version
        // answer.
        await(() -> ShadowDialog.getLatestDialog() instanceof DownloadDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("掌上游戏助手", ((TextView) dialog.findViewById(R.id.id_dialog_title_tv)).getText().toString());
        while (nextStarted() != null) ; // drop what was started before

        TextView now = (TextView) dialog.findViewById(R.id.id_dialog_wnapp_complete_tv);
        assertEquals("立即下载", now.getText().toString());
        // performClick runs the dialog's own click handler on the TextView.
        now.performClick();
        assertFalse(dialog.isShowing());
        // One-element array lets the lambda store the intent it finds.
        Intent[] install = new Intent[1];
        await(() -> (install[0] = nextStarted()) != null);
        File apk = new File(SystemUtils.getSDCardDownloadPath(), "掌上蜗牛1.1.apk");
        // The saved file must equal the server's apk byte for byte; the path is relative to the
        // working directory.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/wnapp-1.1.apk")),
                Files.readAllBytes(apk.toPath()));
        // The install intent names the saved file by file URI, with the package-archive MIME type.
        assertEquals(Uri.fromFile(apk), install[0].getData());
        assertEquals("application/vnd.android.package-archive", install[0].getType());

        // The notification under id 20001 must finish at progress 100 with the completed text.
        Notification n = shadowOf((NotificationManager) about.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(20001);
        assertEquals(100, n.extras.getInt(Notification.EXTRA_PROGRESS));
        assertEquals("下载完成..", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void appStartOffersTheUpdateToo() throws Exception {
        // No click here: the check runs as the home screen starts.
        launch(HomeActivity.class, null);
        await(() -> ShadowDialog.getLatestDialog() instanceof DownloadDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("掌上游戏助手", ((TextView) dialog.findViewById(R.id.id_dialog_title_tv)).getText().toString());
    }
}
