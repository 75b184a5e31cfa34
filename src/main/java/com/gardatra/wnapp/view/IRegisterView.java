/*
 * View contract for registration: a success callback and a failure callback with a message.
 */
package com.gardatra.wnapp.view;

import com.tortetro.lib.base.BaseView;

public interface IRegisterView extends BaseView {
    void registerSuccess();
    void registerFailed(String msg);
}
