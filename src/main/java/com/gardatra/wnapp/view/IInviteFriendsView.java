/*
 * View contract that renders an invite code string or reports that it failed.
 */
package com.gardatra.wnapp.view;

import com.tortetro.lib.base.BaseView;

public interface IInviteFriendsView extends BaseView {
    void renderInviteCode(String inviteCode);

    void renderInviteCodeFailed();
}
