/*
 * Exercises the in-app web page as a strategy guide opens it. The favorite icon sends a logged-out
 * user to login; once the user is logged in, it toggles the page in the server's favorites and
 * swaps its image. Sharing through a platform earns points, and links and downloads inside the
 * page are handled by the app. openGuide builds the same extras for every test, and the type
 * "?status=0" it carries reappears as a suffix on links that the app loads itself.
 */
package com.gardatra.wnapp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.gardatra.wnapp.AppTestCase;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.state.LoginContext;
import com.gardatra.wnapp.ui.model.SharedModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebViewActivityTest extends AppTestCase {

    /**
     * One address serves as both page and shared title link, so the favorites reply can be
     * searched for it right after the title.
     */
    private static final String URL = "http://app.guidehost.example/m/pocket/article/jy-1.html";

    /** A guide page, opened as the strategy list opens it. */
    private static WebViewActivity openGuide() throws Exception {
        SharedModel model = new SharedModel();
        model.setText("从创建角色到七十级的最快路线");
        model.setImageUrl("http://img.gameportal.example/strategy/jy1.png");
        model.setUrl(URL);
        model.setTitleUrl(URL);
        model.setTitle("新手七日成长路线");
        model.setType("?status=0");
        Bundle extras = new Bundle();
        extras.putString("title", model.getTitle());
        extras.putString("web_view_url", URL);
        extras.putBoolean("favorites", true);
        extras.putSerializable("shared_type", model);
        return launch(WebViewActivity.class, extras);
    }

    private static String favorites() throws Exception {
        return post("https://act.gameportal.example/snailapp/favorite/get?actId=1", session());
    }

    /** The favorite button's image: 收藏 before a save, 已收藏 after. */
    private static int shownImage(WebViewActivity page) {
        ImageView iv = (ImageView) page.findViewById(R.id.id_web_favorites_iv);
        // Robolectric's drawable shadow reports the resource id the drawable was created from, so
        // checks compare R.drawable ids instead of pixels.
        return shadowOf(iv.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void favoriteIsAddedThenRemoved() throws Exception {
        // logged out, the icon leads to login
        WebViewActivity page = openGuide();
        click(page, R.id.id_web_favorites_iv);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        loggedIn();
        // A fresh page is opened after login so that it starts in the logged-in state.
        page = openGuide();
        assertEquals(View.VISIBLE, page.findViewById(R.id.id_web_favorites_iv).getVisibility());
        click(page, R.id.id_web_favorites_iv);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_favorite_on, shownImage(page));
        // The reply must hold the title and then the url, next to each other in that order.
        assertTrue(favorites().contains("\"title\":\"新手七日成长路线\",\"url\":\"" + URL + "\""));
        // opened again, the page knows it is a favorite: a tap removes it
        page = openGuide();
        click(page, R.id.id_web_favorites_iv);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_favorite, shownImage(page));
        assertFalse(favorites().contains(URL));
    }

    @Test
    public void pageSharedThroughAPlatformEarnsPoints() throws Exception {
        loggedIn(); // 5 points from the sign-in
        WebViewActivity page = openGuide();
        click(page, R.id.id_web_share_iv);
        Dialog platforms = ShadowDialog.getLatestDialog();
        withText(platforms.getWindow().getDecorView(), "朋友圈").performClick();
        await(() -> ShadowToast.showedToast("恭喜您分享成功，并获取5积分"));
        assertFalse(platforms.isShowing());
        // 10 = 5 from the sign-in + 5 from this share.
        assertEquals(10, LoginContext.getInstance().getUserInfo().getIntegral());
        assertTrue(post("https://act.gameportal.example/snailapp/task/integral-record?actId=1", session())
                .contains("\"title\":\"分享活动、资料\",\"integral\":\"+5\""));
    }

    @Test
    public void aLinkInThePageLoadsOnceAndAnHttpsDownloadOpens() throws Exception {
        WebViewActivity page = openGuide();
        WebView web = (WebView) page.findViewById(R.id.progress_webview);
        String next = "http://app.guidehost.example/m/pocket/article/jy-2.html";
        // the app loads the link itself, with its marker, so the WebView is told to leave it
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, next));
        settle();
        // The loaded address is the link with the model's type "?status=0" appended.
        assertEquals(next + "?status=0", shadowOf(web).getLastLoadedUrl());
        while (nextStarted() != null) ;
        String apk = "https://download.gameportal.example/files/game-xinghai.apk";
        // The arguments are url, user agent, content disposition, MIME type and length; only url
        // and type are filled, and the https package is handed to a view intent instead of being
        // loaded in the page.
        shadowOf(web).getDownloadListener().onDownloadStart(apk, "", "", "application/vnd.android.package-archive", 0);
        Intent open = nextStarted();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(apk, open.getDataString());
    }
}
