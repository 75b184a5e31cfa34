/*
 * Walks the invite-code exchange with two accounts in turn. The first account reads its code on
 * the invite screen. A second account then logs in and is refused for an unknown code, keeping its
 * input and its points. Finally it redeems the first account's code for 75 points, which closes
 * the screen and clears the field.
 */
package com.gardatra.wnapp.ui.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.gardatra.wnapp.AppTestCase;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.state.LoginContext;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CodeExchangeActivityTest extends AppTestCase {

    @Test
    public void anotherUsersInviteCodeGivesPointsAndAWrongOneIsRefused() throws Exception {
        // the inviter reads the code on the invite screen
        String inviter = loggedIn();
        // The nickname matches only once this account's profile has loaded.
        await(() -> inviter.equals(LoginContext.getInstance().getUserInfo().getNickname()));
        InviteFriendsActivity invite = launch(InviteFriendsActivity.class, null);
        TextView codeTv = (TextView) invite.findViewById(R.id.id_invite_friends_code_tv);
        // The code appears only after the invite screen's request answers.
        await(() -> codeTv.getText().length() > 0);
        String code = codeTv.getText().toString();

        // The friend's login replaces the stored one, so the exchange runs as the friend.
        String friend = loggedIn();
        await(() -> friend.equals(LoginContext.getInstance().getUserInfo().getNickname()));
        CodeExchangeActivity exchange = launch(CodeExchangeActivity.class, null);
        type(exchange, R.id.id_code_et, "WRONG1");
        click(exchange, R.id.id_code_activation_btn);
        await(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(exchange.isFinishing());
        assertEquals("WRONG1", ((EditText) exchange.findViewById(R.id.id_code_et)).getText().toString());
        // Still only the 5 sign-in points.
        assertEquals(5, LoginContext.getInstance().getUserInfo().getIntegral());

        type(exchange, R.id.id_code_et, code);
        click(exchange, R.id.id_code_activation_btn);
        await(exchange::isFinishing);
        assertEquals("恭喜您邀请码激活成功，并获取75积分", ShadowToast.getTextOfLatestToast());
        // 5 from the sign-in plus the code's 75.
        assertEquals(80, LoginContext.getInstance().getUserInfo().getIntegral());
        assertTrue(((EditText) exchange.findViewById(R.id.id_code_et)).getText().length() == 0);
    }
}
