/*
 * Landscape adapter that only fixes the grid at 6 columns, against 4 on the portrait page.
 */
package com.gardatra.wnapp.sharesdk.themes.classic.land;

import com.gardatra.wnapp.sharesdk.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

public class PlatformPageAdapterLand extends PlatformPageAdapter {

    public PlatformPageAdapterLand(PlatformPageLand page, ArrayList<Object> cells) {
        super(page, cells);
        numColumns = 6;
    }
}
