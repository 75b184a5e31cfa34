/*
 * View contract extending BaseView that receives the AvatarResp after a successful upload.
 */
package com.gardatra.wnapp.view;

import com.tortetro.lib.base.BaseView;
import com.gardatra.wnapp.biz.resp.AvatarResp;

public interface IUserInfoView extends BaseView {
    void uploadSuccess(AvatarResp avatarResp);
}
