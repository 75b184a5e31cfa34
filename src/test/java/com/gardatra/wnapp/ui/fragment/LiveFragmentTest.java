/*
 * Drives the Live tab of a freshly launched home screen against the paged stream list the server
 * returns. The first test waits for page 1, then pages forward by pulling up at the bottom until
 * the list runs out, and reloads by pulling down at the top. It ends by checking where a tap on a
 * grid cell and a tap on the head lead. The second test puts the pull-to-refresh header into its
 * ready state and checks that its frame animation runs.
 */
package com.gardatra.wnapp.ui.fragment;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gardatra.wnapp.AppTestCase;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.ui.activity.HomeActivity;
import com.gardatra.wnapp.ui.activity.WebViewActivity;
import com.gardatra.wnapp.ui.view.SnailRefreshHeader;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LiveFragmentTest extends AppTestCase {

    @Test
    public void pullsRefreshAndPageTheLiveListAndATapOpensTheStream() throws Exception {
        HomeActivity home = launch(HomeActivity.class, null);
        View list = home.findViewById(R.id.id_live_xrv);
        ScrollView scroll = (ScrollView) home.findViewById(R.id.id_live_xsv);
        GridView grid = (GridView) home.findViewById(R.id.id_live_gv);
        // Nine cells rather than ten because the first stream of page 1 goes to the head, as the
        // head tap at the end opening stream 1 shows.
        await(() -> grid.getCount() == 9);
        assertEquals("江湖夜话", ((TextView) home.findViewById(R.id.id_live_top_title_tv)).getText().toString());
        // at the end of the list, pulling up loads page 2: the last 2 of the 12 streams
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        pull(list, -400);
        // Page 2 brings only the last two streams, so the grid goes from 9 to 9 + 2 = 11 cells.
        assertEquals(11, grid.getCount());
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        pull(list, -400);
        // A third pull finds an empty page, so the grid keeps its 11 cells and only the no-more
        // toast appears.
        assertEquals("暂无更多", ShadowToast.getTextOfLatestToast());
        // at the top, pulling down past the header reloads page 1 in place of the list
        scroll.scrollTo(0, 0);
        pull(list, 600);
        // The count is back to 9 instead of growing from 11, so the reload replaces the list
        // rather than appending page 1 again.
        assertEquals(9, grid.getCount());
        while (nextStarted() != null) ;
        // a tap on a stream opens its page in the in-app web view; the grid starts at the 2nd stream
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Activity web = openNext();
        assertEquals(WebViewActivity.class, web.getClass());
        assertEquals("http://video.gameportal.example/live/3",
                shadowOf((WebView) web.findViewById(R.id.progress_webview)).getLastLoadedUrl());
        // Only the intent's web_view_url extra is checked here, not a started WebViewActivity as
        // for the grid tap.
        click(home, R.id.id_live_head);
        assertEquals("http://video.gameportal.example/live/1", nextStarted().getStringExtra("web_view_url"));
    }

    /** Ready to refresh, the header plays the animation it now shows. */
    @Test
    public void refreshHeaderPlaysItsAnimationWhenReady() throws Exception {
        HomeActivity home = launch(HomeActivity.class, null);
        SnailRefreshHeader header = header(home.findViewById(R.id.id_live_xrv));
        // The header goes to normal first and then to ready, in the order a real pull moves it
        // through.
        header.onStateNormal();
        header.onStateReady();
        ImageView iv = (ImageView) header.findViewById(R.id.animationIV);
        assertTrue(((AnimationDrawable) iv.getDrawable()).isRunning());
    }

    /**
     * Depth-first search of the view tree for the first SnailRefreshHeader in child order, giving
     * null when there is none; the loop condition rechecks instanceof, so a leaf view ends the
     * loop at once.
     */
    private static SnailRefreshHeader header(View v) {
        if (v instanceof SnailRefreshHeader) return (SnailRefreshHeader) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            SnailRefreshHeader h = header(((ViewGroup) v).getChildAt(i));
            if (h != null) return h;
        }
        return null;
    }
}
