/*
 * Chooses the platform page: builds the landscape page when the context's current orientation is
 * landscape, otherwise the portrait page, and shows it.
 */
package com.gardatra.wnapp.sharesdk.themes.classic;

import android.content.Context;
import android.content.res.Configuration;

import com.gardatra.wnapp.sharesdk.OnekeyShareThemeImpl;
import com.gardatra.wnapp.sharesdk.themes.classic.land.PlatformPageLand;
import com.gardatra.wnapp.sharesdk.themes.classic.port.PlatformPagePort;

/**
 * The classic theme: the landscape page in landscape, otherwise the portrait page.
 */
public class ClassicTheme extends OnekeyShareThemeImpl {

    @Override
    protected void showPlatformPage(Context context) {
        PlatformPage page;
        // Any other value, including undefined, falls through to the portrait page.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            page = new PlatformPageLand(this);
        } else {
            page = new PlatformPagePort(this);
        }
        page.show(context);
    }
}
