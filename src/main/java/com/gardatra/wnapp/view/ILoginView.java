/*
 * View contract for login: success, failure with a message, rendering the user info together with
 * the sign response, and completion of signing.
 */
package com.gardatra.wnapp.view;

import com.tortetro.lib.base.BaseView;
import com.gardatra.wnapp.biz.resp.SignResp;
import com.gardatra.wnapp.biz.resp.UserInfoResp;

public interface ILoginView extends BaseView {
    void loginSuccess();
    void loginFailed(String msg);
    void renderUserInfo(UserInfoResp userInfoResp, SignResp signResp);
    void signComplete(SignResp signResp);
}
