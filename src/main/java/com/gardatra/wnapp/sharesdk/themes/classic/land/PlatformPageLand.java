/*
 * Landscape form of the classic platform page. It asks for landscape orientation before the base
 * page's onCreate runs, and it gives the page's cells to a landscape adapter.
 */
package com.gardatra.wnapp.sharesdk.themes.classic.land;

import com.gardatra.wnapp.sharesdk.OnekeyShareThemeImpl;
import com.gardatra.wnapp.sharesdk.themes.classic.PlatformPage;
import com.gardatra.wnapp.sharesdk.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

public class PlatformPageLand extends PlatformPage {

    public PlatformPageLand(OnekeyShareThemeImpl impl) {
        super(impl);
    }

    @Override
    public void onCreate() {
        requestLandscapeOrientation();
        super.onCreate();
    }

    @Override
    protected PlatformPageAdapter newAdapter(ArrayList<Object> cells) {
        // Each page is built with a landscape adapter bound to this page.
        return new PlatformPageAdapterLand(this, cells);
    }
}
