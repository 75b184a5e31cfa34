/*
 * Tests the login flow end to end against the ApiServer. A wrong password is refused with a
 * dialog. The right password finishes the screen after the day's sign-in reward, while a second
 * login the same day earns nothing. Neither the password nor the access token is sent outside TLS,
 * and losing the network before the user-info load logs the user out. Each test registers its own
 * account through AppTestCase.
 */
package com.gardatra.wnapp.presenter;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.gardatra.wnapp.AppTestCase;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.biz.resp.SignResp;
import com.gardatra.wnapp.state.LoginContext;
import com.gardatra.wnapp.ui.activity.LoginActivity;
import com.gardatra.wnapp.ui.activity.MyTaskActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginPresenterTest extends AppTestCase {

    /**
     * Reads the message of the most recently shown dialog, so a dialog must have appeared first.
     */
    private static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Drains the queue of started activities and returns the class name of the last one, or null;
     * it is also called just to empty the queue.
     */
    private static String started() {
        Intent last = null;
        for (Intent i; (i = nextStarted()) != null; ) {
            last = i;
        }
        return last == null ? null : last.getComponent().getClassName();
    }

    @Test
    public void wrongPasswordIsRefusedRightOneLogsInSignsAndOpensTheGate() throws Exception {
        String user = register("secret1");
        LoginActivity screen = login(user, "secret2");
        // The refusal leaves the screen open and no login stored.
        assertEquals("用户名或者密码错误", dialogMessage());
        assertFalse(LoginContext.getInstance().isLogin());
        assertFalse(screen.isFinishing());

        // Only the password is retyped; the username field keeps its value from the failed
        // attempt.
        type(screen, R.id.id_login_pwd_et, "secret1");
        click(screen, R.id.id_login_btn);
        // The screen finishing marks the end of the login chain.
        await(screen::isFinishing);
        // the login chain signs in for the day and shows the reward (J06 entry b)
        assertTrue(ShadowToast.showedToast("恭喜您签到成功，并获取5积分"));
        assertEquals(user, LoginContext.getInstance().getUserInfo().getNickname());
        // 5 points, the amount the sign-in toast announced.
        assertEquals(5, LoginContext.getInstance().getUserInfo().getIntegral());
        // With a login stored, gotoTask opens MyTaskActivity directly; in
        // failedUserInfoLoadLogsOut the same call leads to LoginActivity instead.
        LoginContext.getInstance().gotoTask(screen, 101);
        assertEquals(MyTaskActivity.class.getName(), started());
    }

    @Test
    public void secondLoginTheSameDayGetsNoSignReward() throws Exception {
        String user = loggedIn();
        LoginActivity screen = login(user, "secret1");
        await(screen::isFinishing);
        // loggedIn already signed in today, so this login shows only the plain success toast and
        // points stay at 5.
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(5, LoginContext.getInstance().getUserInfo().getIntegral());
    }

    @Test
    public void passwordAndSessionNeverCrossTheNetworkInTheClear() throws Exception {
        String user = register("not-in-clear");
        LoginActivity screen = login(user, "not-in-clear");
        await(screen::isFinishing); // logged in, signed in and the profile loaded, each with the session
        assertFalse(sentInTheClear().contains("not-in-clear"));
        // The access token is read after login and must not appear in clear traffic either.
        assertFalse(sentInTheClear().contains(LoginContext.getInstance().getLoginInfo().getAccessToken()));
    }

    @Test
    public void failedUserInfoLoadLogsOut() throws Exception {
        loggedIn();
        LoginActivity screen = launch(LoginActivity.class, null);
        // the network goes away between the sign-in and the user-info load
        networkDown();
        // Calling signComplete directly replays the step that follows sign-in, the user-info load,
        // now with the network gone.
        screen.signComplete(new SignResp());
        await(() -> !LoginContext.getInstance().isLogin());
        assertEquals("登录失败", dialogMessage());
        started(); // drop the earlier starts
        LoginContext.getInstance().gotoTask(screen, 101);
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // gotoTask hands its request value to the login screen as the "type" extra, 101 here.
        assertEquals(101, next.getIntExtra("type", 0));
    }
}
