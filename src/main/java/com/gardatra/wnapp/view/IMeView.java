/*
 * Marker view contract that adds no methods beyond BaseView.
 */
package com.gardatra.wnapp.view;

import com.tortetro.lib.base.BaseView;

public interface IMeView extends BaseView {

}
