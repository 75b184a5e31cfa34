/*
 * Checks that the rules link on the invite screen and the description icon on a gift's detail
 * screen each open the description screen. Each must show the matching toolbar title and body
 * string. Both halves drain earlier started intents, click, then open the next activity.
 */
package com.gardatra.wnapp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.gardatra.wnapp.AppTestCase;
import com.gardatra.wnapp.R;

import org.junit.Test;

import static com.gardatra.wnapp.ui.activity.MyTaskActivityTest.text;
import static org.junit.Assert.assertEquals;

public class DescActivityTest extends AppTestCase {

    @Test
    public void rulesPagesOpenFromInviteAndGiftDetails() throws Exception {
        loggedIn();
        InviteFriendsActivity invite = launch(InviteFriendsActivity.class, null);
        while (nextStarted() != null) ; // drop what was started before
        click(invite, R.id.id_invite_friends_details_tv);
        // openNext works on a drained queue, so it builds the activity this click started, not one
        // queued by the launch.
        Activity desc = openNext();
        View page = desc.getWindow().getDecorView();
        assertEquals("邀请好友下载掌上蜗牛规则描述", text(page, R.id.toolbar_title));
        assertEquals(desc.getString(R.string.invite_details), text(page, R.id.id_desc_tv));

        Bundle gift = new Bundle();
        // The key gitId is used as spelled; 201 serves as the gift id for the detail screen.
        gift.putInt("gitId", 201);
        WelfareDetailsActivity details = launch(WelfareDetailsActivity.class, gift);
        while (nextStarted() != null) ; // drop what was started before
        click(details, R.id.id_welfare_details_desc_iv);
        desc = openNext();
        page = desc.getWindow().getDecorView();
        assertEquals("积分介绍", text(page, R.id.toolbar_title));
        assertEquals(desc.getString(R.string.welfare_details), text(page, R.id.id_desc_tv));
    }
}
