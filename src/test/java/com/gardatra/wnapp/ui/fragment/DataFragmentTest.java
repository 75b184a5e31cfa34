/*
 * Checks the data tab's two pages. A strategy group's guides and a material kind's entries each
 * open the in-app web view on their page with "?status=0" appended, and both page types fill their
 * two tabs from one group or from three. all() walks the fragment tree so the rendering test can
 * reach the nested strategy and material fragments, feed each one JSON lists it builds, and check
 * tab titles and visibility. Rows are read by child index, which matches the adapter position only
 * while the list is scrolled to the top.
 */
package com.gardatra.wnapp.ui.fragment;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.gardatra.wnapp.AppTestCase;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.biz.resp.MaterialResp;
import com.gardatra.wnapp.biz.resp.StrategyResp;
import com.gardatra.wnapp.ui.activity.HomeActivity;
import com.gardatra.wnapp.ui.activity.MaterialTabListActivity;
import com.gardatra.wnapp.ui.activity.WebViewActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class DataFragmentTest extends AppTestCase {

    @Test
    public void strategyGuidesOpenTheirPages() throws Exception {
        HomeActivity home = launch(HomeActivity.class, null);
        click(home, R.id.home_data_tv);
        // The test waits until the strategy list can be found, since it appears only after the
        // page has loaded.
        await(() -> home.findViewById(R.id.id_item_strategy_nlv) != null);
        assertEquals("剑影江湖", text(home, R.id.strategy_9yin_tab));
        // After the switch to the second tab, the first row belongs to that tab's group.
        click(home, R.id.strategy_panda_tab);
        ListView list = (ListView) home.findViewById(R.id.id_item_strategy_nlv);
        assertEquals("舰船搭配入门", text(list, 0, R.id.id_item_strategy_title_tv));
        assertWebPage(list, 0, "http://app.guidehost.example/m/pocket/article/xh-1.html");
    }

    @Test
    public void materialLibraryOpensAKindsListThenItsPages() throws Exception {
        HomeActivity home = launch(HomeActivity.class, null);
        click(home, R.id.home_data_tv);
        // the second title over the data pages, "资料库"
        ((ViewGroup) home.findViewById(R.id.id_data_fragment_vip)).getChildAt(1).performClick();
        await(() -> home.findViewById(R.id.id_item_manterial_nlv) != null);
        ListView groups = (ListView) home.findViewById(R.id.id_item_manterial_nlv);
        assertEquals("角色", text(groups, 0, R.id.manterial_tab1_name));
        // Each group row holds a grid of kinds; the first kind cell of the first group is the one
        // tapped.
        ViewGroup kinds = (ViewGroup) groups.getChildAt(0).findViewById(R.id.manterial_tab1_sys_gridview);
        TextView school = (TextView) kinds.getChildAt(0).findViewById(R.id.id_material_list_tv);
        assertEquals("门派", school.getText().toString());
        while (nextStarted() != null) ;
        school.performClick();
        Activity kind = openNext();
        assertEquals(MaterialTabListActivity.class, kind.getClass());
        ListView list = (ListView) kind.findViewById(R.id.id_item_materialtablist_name_nlv);
        // Child count, not adapter count: two rows must be laid out before row 1 is read.
        await(() -> list.getChildCount() == 2);
        assertEquals("百草谷", text(list, 1, R.id.id_item_materialtablist_name));
        assertWebPage(list, 1, "http://app.guidehost.example/m/pocket/article/jy-school-2.html");
    }

    /** Strategy guides and the material library in one group or three: two tabs hold what they can. */
    @Test
    public void oneGroupOrThreeFillTheTwoTabs() throws Exception {
        HomeActivity home = launch(HomeActivity.class, null);
        click(home, R.id.home_data_tv);
        await(() -> home.findViewById(R.id.id_item_strategy_nlv) != null);
        Gson gson = new Gson();
        int pages = 0;
        // Each matching fragment is rendered twice, with three titles and then one, so the second
        // tab is shown and then hidden again.
        for (Fragment tab : all(home.getSupportFragmentManager())) {
            if (tab instanceof StrategyFragment || tab instanceof MaterialFragment) {
                pages++;
                for (String titles : new String[]{"一,二,三", "一"}) {
                    // "一" becomes [{"title":"一","list":[],"kind":[]}], and three titles give three
                    // such objects joined by commas; titles must hold no quote or comma, since
                    // neither is escaped.
                    String json = Arrays.stream(titles.split(",")).map(t -> "{\"title\":\"" + t + "\",\"list\":[],\"kind\":[]}")
                            .collect(Collectors.joining(",", "[", "]"));
                    if (tab instanceof StrategyFragment) {
                        ((StrategyFragment) tab).renderStrategyList(gson.fromJson(json, new TypeToken<ArrayList<StrategyResp>>() {}.getType()));
                        assertTabs(tab.getView(), R.id.strategy_9yin_tab, R.id.strategy_panda_tab, titles);
                    } else {
                        ((MaterialFragment) tab).renderMaterialTab1List(gson.fromJson(json, new TypeToken<ArrayList<MaterialResp>>() {}.getType()));
                        assertTabs(tab.getView(), R.id.material_9yin_tab, R.id.material_panda_tab, titles);
                    }
                }
            }
        }
        // Exactly two fragments matched, so neither page type was missed or counted twice.
        assertEquals(2, pages);
    }

    /** The fragments of this manager and, in turn, of theirs. */
    private static List<Fragment> all(FragmentManager fm) {
        List<Fragment> all = new ArrayList<>();
        // Null entries are skipped; the walk is depth first, with each fragment listed before its
        // children.
        for (Fragment f : fm.getFragments()) {
            if (f != null) {
                all.add(f);
                all.addAll(all(f.getChildFragmentManager()));
            }
        }
        return all;
    }

    /** The first tab shows the first title; the second shows the second, or is gone with one group. */
    private static void assertTabs(View page, int first, int second, String titles) {
        String[] t = titles.split(",");
        assertEquals(t[0], ((TextView) page.findViewById(first)).getText().toString());
        TextView tab = (TextView) page.findViewById(second);
        // "一" splits into one element, so the second tab must be GONE and its text is not checked.
        assertEquals(t.length > 1 ? View.VISIBLE : View.GONE, tab.getVisibility());
        if (t.length > 1) assertEquals(t[1], tab.getText().toString());
    }

    /** A tap on the row opens the in-app web view, which loads this page. */
    private static void assertWebPage(ListView list, int row, String url) throws Exception {
        while (nextStarted() != null) ;
        // Position and id are both the row index, and the view passed is the laid-out child at
        // that index.
        list.performItemClick(list.getChildAt(row), row, row);
        Activity web = openNext();
        assertEquals(WebViewActivity.class, web.getClass());
        assertEquals(url + "?status=0", shadowOf((WebView) web.findViewById(R.id.progress_webview)).getLastLoadedUrl());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(ListView list, int row, int id) {
        // row is an index among laid-out children; it equals the adapter position only when the
        // first visible position is 0, and a row that is not laid out gives null and a
        // NullPointerException.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
