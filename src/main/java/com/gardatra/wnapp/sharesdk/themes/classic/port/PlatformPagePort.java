/*
 * Portrait form of the classic platform page. It asks for portrait orientation before the base
 * page's onCreate runs, and it gives the page's cells to a portrait adapter.
 */
package com.gardatra.wnapp.sharesdk.themes.classic.port;

import com.gardatra.wnapp.sharesdk.OnekeyShareThemeImpl;
import com.gardatra.wnapp.sharesdk.themes.classic.PlatformPage;
import com.gardatra.wnapp.sharesdk.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

public class PlatformPagePort extends PlatformPage {

    public PlatformPagePort(OnekeyShareThemeImpl impl) {
        super(impl);
    }

    @Override
    public void onCreate() {
        requestPortraitOrientation();
        super.onCreate();
    }

    @Override
    protected PlatformPageAdapter newAdapter(ArrayList<Object> cells) {
        // Each page is built with a portrait adapter bound to this page.
        return new PlatformPageAdapterPort(this, cells);
    }
}
