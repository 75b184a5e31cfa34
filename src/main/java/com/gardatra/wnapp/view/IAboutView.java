/*
 * View contract extending BaseView that receives a VersionResp to render.
 */
package com.gardatra.wnapp.view;

import com.tortetro.lib.base.BaseView;
import com.gardatra.wnapp.biz.resp.VersionResp;

public interface IAboutView extends BaseView {
    void renderVersion(VersionResp versionResp);
}
