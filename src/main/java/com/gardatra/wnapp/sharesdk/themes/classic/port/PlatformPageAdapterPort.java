/*
 * Portrait adapter that only fixes the grid at 4 columns, against 6 on the landscape page.
 */
package com.gardatra.wnapp.sharesdk.themes.classic.port;

import com.gardatra.wnapp.sharesdk.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

public class PlatformPageAdapterPort extends PlatformPageAdapter {

    public PlatformPageAdapterPort(PlatformPagePort page, ArrayList<Object> cells) {
        super(page, cells);
        numColumns = 4;
    }
}
