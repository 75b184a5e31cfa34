/*
 * View contract for favorites: renders the list of Favorites and reports a successful deletion by
 * its list position.
 */
package com.gardatra.wnapp.view;

import com.tortetro.lib.base.BaseView;
import com.gardatra.wnapp.biz.resp.FavoritesResp;

import java.util.List;

public interface IFavoritesView extends BaseView {
    void renderFavorites(List<FavoritesResp.Favorites> favoritesList);

    void deleteSuccess(int position);
}
