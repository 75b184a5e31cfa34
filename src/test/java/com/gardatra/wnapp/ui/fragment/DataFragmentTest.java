package com.gardatra.wnapp.ui.fragment;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.gardatra.wnapp.AppTestCase;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.ui.activity.HomeActivity;
import com.gardatra.wnapp.ui.activity.MaterialTabListActivity;
import com.gardatra.wnapp.ui.activity.WebViewActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class DataFragmentTest extends AppTestCase {

    @Test
    public void strategyGuidesOpenTheirPages() throws Exception {
        HomeActivity home = launch(HomeActivity.class, null);
        click(home, R.id.home_data_tv);
        await(() -> home.findViewById(R.id.id_item_strategy_nlv) != null);
        assertEquals("剑影江湖", text(home, R.id.strategy_9yin_tab));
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
        ViewGroup kinds = (ViewGroup) groups.getChildAt(0).findViewById(R.id.manterial_tab1_sys_gridview);
        TextView school = (TextView) kinds.getChildAt(0).findViewById(R.id.id_material_list_tv);
        assertEquals("门派", school.getText().toString());
        while (nextStarted() != null) ;
        school.performClick();
        Activity kind = openNext();
        assertEquals(MaterialTabListActivity.class, kind.getClass());
        ListView list = (ListView) kind.findViewById(R.id.id_item_materialtablist_name_nlv);
        await(() -> list.getChildCount() == 2);
        assertEquals("百草谷", text(list, 1, R.id.id_item_materialtablist_name));
        assertWebPage(list, 1, "http://app.guidehost.example/m/pocket/article/jy-school-2.html");
    }

    /** A tap on the row opens the in-app web view, which loads this page. */
    private static void assertWebPage(ListView list, int row, String url) throws Exception {
        while (nextStarted() != null) ;
        list.performItemClick(list.getChildAt(row), row, row);
        Activity web = openNext();
        assertEquals(WebViewActivity.class, web.getClass());
        assertEquals(url + "?status=0", shadowOf((WebView) web.findViewById(R.id.progress_webview)).getLastLoadedUrl());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(ListView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
