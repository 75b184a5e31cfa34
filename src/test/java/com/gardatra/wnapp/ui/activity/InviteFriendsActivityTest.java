/*
 * Checks each way the invite code leaves the invite screen. After a login whose sign-in brings the
 * integral to 5, the code shown on screen is read and formatted into the invert_content string.
 * Each channel must then carry exactly that text. The id_invite_friends_wechat_tv button goes
 * through the ShareSDK log and adds a 5-point reward. Email and SMS go through chooser intents,
 * and the share button opens a dialog listing four platforms.
 */
package com.gardatra.wnapp.ui.activity;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.gardatra.wnapp.AppTestCase;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.state.LoginContext;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class InviteFriendsActivityTest extends AppTestCase {

    /** The intent wrapped in the chooser the app started last. */
    private static Intent chosen() {
        // This assumes the queue's next intent is the chooser; the real target is the EXTRA_INTENT
        // it wraps.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void inviteCodeGoesOutByWechatMailSmsAndShare() throws Exception {
        loggedIn();
        await(() -> LoginContext.getInstance().getUserInfo().getIntegral() == 5);
        InviteFriendsActivity invite = launch(InviteFriendsActivity.class, null);
        TextView codeTv = (TextView) invite.findViewById(R.id.id_invite_friends_code_tv);
        await(() -> codeTv.getText().length() > 0);
        String code = codeTv.getText().toString();
        // The expected message is built from the invert_content resource with the code read off
        // the screen, so the text is not hard-coded.
        String content = invite.getString(R.string.invert_content, code);

        // WeChat: straight to that platform of the share SDK, with the invite text; the share earns points
        click(invite, R.id.id_invite_friends_wechat_tv);
        await(() -> "恭喜您分享成功，并获取5积分".equals(ShadowToast.getTextOfLatestToast()));
        // The first log entry under the ShareSDK tag is taken as this share's record; the
        // assertion prints it if the check fails.
        String shared = ShadowLog.getLogsForTag("ShareSDK").get(0).msg;
        assertTrue(shared, shared.startsWith("Wechat share:") && shared.contains(content));
        // 10 is the 5 from the sign-in plus the 5 from this share.
        assertEquals(10, LoginContext.getInstance().getUserInfo().getIntegral());

        while (nextStarted() != null) ; // drop what was started before
        click(invite, R.id.id_invite_friends_email_tv);
        Intent mail = chosen();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals(content, mail.getStringExtra(Intent.EXTRA_TEXT));

        // No drain is needed before this click, because chosen() already took the mail chooser, so
        // the next intent is the SMS one.
        click(invite, R.id.id_invite_friends_message_tv);
        Intent sms = chosen();
        assertEquals("smsto:", sms.getDataString());
        assertEquals(content, sms.getStringExtra("sms_body"));

        // share: the platform page opens with every platform
        click(invite, R.id.id_invite_friends_share_tv);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        GridView grid = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.share_platform_grid);
        assertEquals(4, grid.getAdapter().getCount());
    }
}
