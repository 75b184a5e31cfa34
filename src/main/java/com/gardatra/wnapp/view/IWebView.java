/*
 * View contract for favorites on a web page: add succeeded, delete succeeded, and the
 * FavoriteExistResp from an existence check.
 */
package com.gardatra.wnapp.view;

import com.tortetro.lib.base.BaseView;
import com.gardatra.wnapp.biz.resp.FavoriteExistResp;

public interface IWebView extends BaseView {
    void addFavoriteSuccess();

    void deleteSuccess();

    void existFavorite(FavoriteExistResp favoriteExistResp);
}
