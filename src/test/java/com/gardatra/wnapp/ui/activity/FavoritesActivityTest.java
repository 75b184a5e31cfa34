/*
 * Follows one favorite from creation to removal. A web page opened with favorites enabled and a
 * SharedModel is starred. The favorites list then shows it as its single row, and a tap on that
 * row starts the web screen for the same URL with favorites still on. The row's delete button then
 * empties the list. A second FavoritesActivity launched at the end must also show the empty
 * message, so the deletion is checked against freshly loaded data, not the first screen's adapter.
 */
package com.gardatra.wnapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.gardatra.wnapp.AppTestCase;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.state.LoginContext;
import com.gardatra.wnapp.ui.model.SharedModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.gardatra.wnapp.ui.activity.MyTaskActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FavoritesActivityTest extends AppTestCase {

    private static final String URL = "http://app.guidehost.example/m/pocket/strategy/boss.html";

    @Test
    public void favoriteAddedOnAPageIsListedOpensAndDeletes() throws Exception {
        loggedIn();
        // The condition holds once user info exists with a non-negative integral, so the favorite
        // is not made before login data is in place.
        await(() -> LoginContext.getInstance().getUserInfo().getIntegral() >= 0);
        // a page opened with favorites on, as the strategy list opens it
        SharedModel model = new SharedModel();
        model.setTitle("首领打法");
        model.setText("首领打法详解");
        model.setImageUrl("http://img.gameportal.example/boss.png");
        model.setUrl(URL);
        Bundle page = new Bundle();
        page.putString("title", "攻略");
        page.putString("web_view_url", URL);
        page.putBoolean("favorites", true);
        page.putSerializable("shared_type", model);
        WebViewActivity web = launch(WebViewActivity.class, page);
        // The star icon is awaited rather than clicked at once, because the click is only
        // meaningful when the icon is visible.
        await(() -> web.findViewById(R.id.id_web_favorites_iv).getVisibility() == View.VISIBLE);
        click(web, R.id.id_web_favorites_iv);
        await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        FavoritesActivity favorites = launch(FavoritesActivity.class, null);
        ListView lv = (ListView) favorites.findViewById(R.id.id_favorites_lv);
        await(() -> lv.getAdapter().getCount() == 1);
        // getView with a null convertView builds a fresh row for position 0; that same row object
        // is used for the click and the delete below.
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("首领打法", text(row, R.id.id_item_favorites_title_tv));
        assertEquals(URL, text(row, R.id.id_item_favorites_url_tv));

        while (nextStarted() != null) ; // drop what was started before
        lv.performItemClick(row, 0, 0);
        Intent opened = nextStarted();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(URL, opened.getStringExtra("web_view_url"));
        // getBooleanExtra defaults to false here, so this passes only if the extra was set to
        // true.
        assertTrue(opened.getBooleanExtra("favorites", false));

        row.findViewById(R.id.id_item_favorites_delete_btn).performClick();
        // The count is awaited rather than asserted, because the removal does not finish within
        // the click itself.
        await(() -> lv.getAdapter().getCount() == 0);
        String empty = favorites.getString(R.string.common_empty_msg);
        assertEquals(empty, text(favorites.getWindow().getDecorView(), R.id.message_info));
        // the server no longer holds it
        FavoritesActivity again = launch(FavoritesActivity.class, null);
        assertEquals(empty, text(again.getWindow().getDecorView(), R.id.message_info));
    }
}
