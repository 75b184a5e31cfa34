/*
 * Paged view contract for ActiveModel items that adds a load-failure callback.
 */
package com.gardatra.wnapp.view;

import com.tortetro.lib.view.SimplePagedView;
import com.gardatra.wnapp.biz.resp.ActiveResp;

public interface IActiveView extends SimplePagedView<ActiveResp.ActiveModel> {
    void loadFailed();
}
