/*
 * Paged view contract for LiveModel items that adds a load-failure callback.
 */
package com.gardatra.wnapp.view;

import com.tortetro.lib.view.SimplePagedView;
import com.gardatra.wnapp.biz.resp.LiveRespV2;

public interface ILiveView extends SimplePagedView<LiveRespV2.LiveData.LiveModel> {
    void loadFailed();
}
