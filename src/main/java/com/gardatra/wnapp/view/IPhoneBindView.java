/*
 * View contract for binding a phone number: code request succeeded, then binding succeeded.
 */
package com.gardatra.wnapp.view;

import com.tortetro.lib.base.BaseView;

public interface IPhoneBindView extends BaseView {
    void bindSuccess();

    void getBindCodeSuccess();
}
