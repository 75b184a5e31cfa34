/*
 * Drives HomeActivity through its tabs, its permission gate and its fragments' view lifecycle. The
 * first test starts it from the package's launch intent and clicks the four tabs in the order 1,
 * 2, 3, 0. For each click it checks that the pager follows, the pressed tab is disabled and the
 * shown page contains a known text. The second test denies the camera permission and feeds
 * PermissionsActivity's result back into the home screen. The third detaches and reattaches the
 * home and data fragments and checks that their inner pagers hold two pages again.
 */
package com.gardatra.wnapp.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.gardatra.wnapp.AppTestCase;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.ui.fragment.DataFragment;
import com.gardatra.wnapp.ui.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeActivityTest extends AppTestCase {

    @Test
    public void launcherShowsFourTabsThatSwitchPages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The intent from getLaunchIntentForPackage supplies the action and categories the
        // launcher would start the app with.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        HomeActivity home = (HomeActivity) Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        settle();
        ViewPager pages = (ViewPager) home.findViewById(R.id.page_container);
        assertEquals(4, pages.getAdapter().getCount());
        // tabs and shows are both indexed by pager position, so tabs[page] and shows[page] belong
        // to the same page.
        int[] tabs = {R.id.home_main_tv, R.id.home_welfare_tv, R.id.home_data_tv, R.id.home_me_tv};
        // what each page shows: a stream, a gift, a strategy guide, a row of the me list
        String[] shows = {"江湖夜话", "新手礼包", "新手七日成长路线", "我的收藏"};
        // Page 0 is visited last because a ViewPager starts at item 0, so clicking it first would
        // not show a page change.
        for (int page : new int[]{1, 2, 3, 0}) {
            click(home, tabs[page]);
            assertEquals(page, pages.getCurrentItem());
            // The current tab is expected to disable itself.
            assertFalse(home.findViewById(tabs[page]).isEnabled());
            View shown = ((FragmentPagerAdapter) pages.getAdapter()).getItem(page).getView();
            String text = shows[page];
            // The text is awaited because the page content appears some time after the click.
            await(() -> withText(shown, text) != null);
        }
        // the first back press only shows the exit hint
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("在按一次退出"));
        assertFalse(home.isFinishing());
    }

    @Test
    public void deniedPermissionsCloseTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Only CAMERA is denied in the shadow; the result array below is filled by hand.
        shadowOf(app).denyPermissions(android.Manifest.permission.CAMERA);
        HomeActivity home = launch(HomeActivity.class, null);
        Intent asked = nextStarted();
        // Other screens started by HomeActivity are skipped until the PermissionsActivity intent
        // turns up; a null means the queue ran out.
        while (asked != null && !asked.getComponent().getClassName().equals(PermissionsActivity.class.getName())) {
            asked = nextStarted();
        }
        assertTrue("PermissionsActivity was not started", asked != null);
        PermissionsActivity permissions = Robolectric.buildActivity(PermissionsActivity.class, asked).setup().get();
        String[] requested = shadowOf(permissions).getLastRequestedPermission().requestedPermissions;
        // A new int array is all zeros, which equals PERMISSION_GRANTED, so only the first
        // requested permission is reported denied.
        int[] results = new int[requested.length];
        results[0] = android.content.pm.PackageManager.PERMISSION_DENIED;
        permissions.onRequestPermissionsResult(
                shadowOf(permissions).getLastRequestedPermission().requestCode, requested, results);
        assertTrue(permissions.isFinishing());
        // receiveResult hands the permission screen's result code to HomeActivity as if the
        // request had returned, using the same intent that asked for it.
        shadowOf(home).receiveResult(asked, shadowOf(permissions).getResultCode(), null);
        // In this denial case the permission screen is expected to report result code 1.
        assertEquals(1, shadowOf(permissions).getResultCode());
        assertTrue(home.isFinishing());
    }

    /** The home and data tabs, their view made again (detached, then attached), show their own two pages again. */
    @Test
    public void tabsShowTheirPagesAgainWhenTheirViewIsMadeAgain() throws Exception {
        HomeActivity home = launch(HomeActivity.class, null);
        click(home, R.id.home_data_tv);
        FragmentManager fm = home.getSupportFragmentManager();
        // The fragment list is copied so that the detach and attach transactions cannot change the
        // list being looped over.
        for (Fragment tab : new ArrayList<>(fm.getFragments())) {
            if (tab instanceof HomeFragment || tab instanceof DataFragment) {
                // commitNow runs each transaction at once, so the view is destroyed and then
                // rebuilt before it is inspected.
                fm.beginTransaction().detach(tab).commitNow();
                fm.beginTransaction().attach(tab).commitNow();
                ViewPager pager = (ViewPager) tab.getView().findViewById(tab instanceof HomeFragment
                        ? R.id.id_home_fragment_vp : R.id.id_data_fragment_vp);
                assertEquals(2, pager.getAdapter().getCount());
            }
        }
        // the streams and the strategy guides load again in the new pagers
        await(() -> home.findViewById(R.id.id_live_gv) != null && home.findViewById(R.id.id_item_strategy_nlv) != null);
    }
}
