package com.gardatra.wnapp.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.gardatra.wnapp.AppTestCase;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.ui.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class ActiveFragmentTest extends AppTestCase {

    @Test
    public void activitiesPageUpToTheLastPage() throws Exception {
        HomeActivity home = launch(HomeActivity.class, null);
        // the second title over the home pages, "活动"
        ((ViewGroup) home.findViewById(R.id.id_home_fragment_vip)).getChildAt(1).performClick();
        settle();
        assertEquals(1, ((ViewPager) home.findViewById(R.id.id_home_fragment_vp)).getCurrentItem());
        View refresh = home.findViewById(R.id.id_active_xrv);
        ListView list = (ListView) home.findViewById(R.id.id_active_lv);
        // 5 activities, 3 a page
        await(() -> list.getCount() == 3);
        assertEquals("春季登录有礼", title(list, 0));
        // at the end of the list, pulling up loads the next page
        list.setSelection(2);
        settle();
        pull(refresh, -400);
        await(() -> list.getCount() == 5);
        list.setSelection(4);
        settle();
        assertEquals("星海远征", title(list, 4));
        // page 2 of 2 was the last: pulling up again only says so
        pull(refresh, -400);
        assertEquals("暂无更多", ShadowToast.getTextOfLatestToast());
        assertEquals(5, list.getCount());
    }

    /** The title the row at this position shows. */
    private static String title(ListView list, int position) {
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        return ((TextView) row.findViewById(R.id.id_item_active_title_tv)).getText().toString();
    }
}
