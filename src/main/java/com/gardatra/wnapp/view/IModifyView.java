/*
 * View contract extending BaseView with one callback for a successful modification.
 */
package com.gardatra.wnapp.view;

import com.tortetro.lib.base.BaseView;

public interface IModifyView extends BaseView {
    void modifySuccess();
}
