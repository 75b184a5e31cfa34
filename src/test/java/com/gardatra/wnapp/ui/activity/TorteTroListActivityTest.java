/*
 * Checks the game list screen end to end. Once the grid holds its two games, the first cell's
 * download button must save that game's package under the SD card download folder, byte for byte,
 * and then start an installer view intent for the saved file. The cell's website button must start
 * a view intent for the game's site. Activities started earlier are drained first, so each
 * nextStarted call sees only the intent that a click caused.
 */
package com.gardatra.wnapp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;

import com.gardatra.wnapp.AppTestCase;
import com.gardatra.wnapp.R;
import com.tortetro.lib.utils.SystemUtils;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import static com.gardatra.wnapp.ui.activity.MyTaskActivityTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class TorteTroListActivityTest extends AppTestCase {

    @Test
    public void gameDownloadsItsFileAndOpensItsSite() throws Exception {
        TorteTroListActivity games = launch(TorteTroListActivity.class, null);
        GridView grid = (GridView) games.findViewById(R.id.id_snail_game_gv);
        // The adapter fills only after a load, so the test waits on the count instead of reading
        // it at once.
        await(() -> grid.getAdapter().getCount() == 2);
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("剑影江湖", text(cell, R.id.id_item_snail_game_title_tv));
        while (nextStarted() != null) ; // drop what was started before

        cell.findViewById(R.id.id_item_snail_game_download_btn).performClick();
        File apk = new File(SystemUtils.getSDCardDownloadPath(), "剑影江湖.apk");
        // A one-slot array lets the lambda keep the intent it polls for, because a lambda cannot
        // assign to a local variable.
        Intent[] install = new Intent[1];
        await(() -> (install[0] = nextStarted()) != null);
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/game-jianying.apk")),
                Files.readAllBytes(apk.toPath()));
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals(Uri.fromFile(apk), install[0].getData());
        assertEquals("application/vnd.android.package-archive", install[0].getType());

        cell.findViewById(R.id.id_item_snail_game_website_btn).performClick();
        Intent site = nextStarted();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://www.gameportal.example/jianying/", site.getDataString());
    }
}
