/*
 * Exercises the Welfare tab and its gift lists. Logged out, the tab shows the new-gift gallery and
 * every game group expanded with exchange buttons, and a gallery card opens the gift's details.
 * After login, and after a claim sent straight to the server, a pull refresh marks that gift as
 * taken. A second test follows a game's site link into the in-app web view. Two public static
 * helpers open the tab and find a gift's exchange button, and the tests build on them.
 */
package com.gardatra.wnapp.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.gardatra.wnapp.AppTestCase;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.ui.activity.HomeActivity;
import com.gardatra.wnapp.ui.activity.WebViewActivity;
import com.gardatra.wnapp.ui.activity.WelfareDetailsActivity;
import com.tortetro.lib.widget.ProgressWebView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WelfareFragmentTest extends AppTestCase {

    /** Opens the Welfare tab and waits for the game gifts; returns the page. */
    public static View welfareTab(HomeActivity home) throws Exception {
        click(home, R.id.home_welfare_tv);
        ExpandableListView games = (ExpandableListView) home.findViewById(R.id.id_welfare_elv);
        // The adapter being set is taken as the sign that the game gifts have arrived; the view
        // returned is the pull-to-refresh container that the tests pull on.
        await(() -> games.getExpandableListAdapter() != null);
        return home.findViewById(R.id.id_welfare_xrv);
    }

    /** The exchange button of the row-th gift of the first game. */
    public static TextView giftButton(View page, int row) {
        // findViewById gives the first gift list in the tree, the first game's. row indexes
        // laid-out child views only, so a row that is not on screen gives null from getChildAt and
        // the call fails here.
        ListView gifts = (ListView) page.findViewById(R.id.id_welfare_gift_lv);
        return (TextView) gifts.getChildAt(row).findViewById(R.id.id_item_welfare_exchange_btn);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void giftsShowLoggedOutThenLoggedInWithTheClaimedOnes() throws Exception {
        HomeActivity home = launch(HomeActivity.class, null);
        View page = welfareTab(home);
        assertEquals("未登录", text(page, R.id.id_welfare_login_tv));
        RecyclerView gallery = (RecyclerView) page.findViewById(R.id.id_welfare_hlv);
        assertEquals(3, gallery.getAdapter().getItemCount());
        ExpandableListView games = (ExpandableListView) page.findViewById(R.id.id_welfare_elv);
        assertEquals(2, games.getExpandableListAdapter().getGroupCount());
        // Both groups are expected open without any tap.
        assertTrue(games.isGroupExpanded(0) && games.isGroupExpanded(1));
        assertNotNull(withText(page, "剑影江湖"));
        assertNotNull(withText(page, "侠客礼包"));
        assertEquals("兑换", giftButton(page, 0).getText().toString());
        // a new gift's card opens its details
        assertNotNull(withText(gallery, "舰长礼包"));
        gallery.getChildAt(0).performClick();
        Intent details = nextStarted();
        assertEquals(WelfareDetailsActivity.class.getName(), details.getComponent().getClassName());
        // 101 is the id of the gift on the first gallery card.
        assertEquals(101, details.getExtras().getInt("gitId"));

        // logging in shows the points; a gift claimed meanwhile shows as taken after a pull refresh
        loggedIn();
        // Lets the tab react to the login before its labels are read.
        settle();
        assertEquals("领取更多积分", text(page, R.id.id_welfare_login_tv));
        assertEquals("5积分", text(page, R.id.id_welfare_integral_tv));
        // The claim goes to the server directly with the session's fields and an empty serverID,
        // so the app can only learn of it through the pull refresh below.
        post("https://gifts.pocketportal.example/getgift/get/by-id?actId=1", session() + "&giftID=101&serverID=");
        pull(page, 800);
        // Row 0 now shows as taken while row 1, not claimed, still offers the exchange.
        assertEquals("已领取", giftButton(page, 0).getText().toString());
        assertEquals("兑换", giftButton(page, 1).getText().toString());
    }

    @Test
    public void siteLinkOpensTheGamesSite() throws Exception {
        View page = welfareTab(launch(HomeActivity.class, null));
        // findViewById gives the site link of the first game in the tree.
        page.findViewById(R.id.id_item_welfare_go_tv).performClick();
        WebViewActivity site = (WebViewActivity) openNext();
        assertNotNull(withText(site.getWindow().getDecorView(), "剑影江湖官网"));
        ProgressWebView web = (ProgressWebView) site.findViewById(R.id.progress_webview);
        assertEquals("http://www.gameportal.example/jianying/?status=0", shadowOf(web).getLastLoadedUrl());
    }
}
