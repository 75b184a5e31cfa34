/*
 * Checks what a logout from UserInfoActivity leaves behind. The first test logs out from the
 * profile opened by the me tab's avatar. It expects the profile to close, the me tab to show the
 * logged-out name with the points hidden, and the avatar to ask for login. The second test keeps
 * MyTaskActivity open during a logout and uses Failures to see whether it threw while handling an
 * event.
 */
package com.gardatra.wnapp.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.gardatra.wnapp.AppTestCase;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.state.LoginContext;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class LogoutTest extends AppTestCase {

    private static void logOut(Activity info) throws Exception {
        click(info, R.id.id_login_out_tv);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void logoutFromTheProfileLeavesTheMeTabLoggedOut() throws Exception {
        loggedIn();
        HomeActivity home = launch(HomeActivity.class, null);
        click(home, R.id.home_me_tv);
        TextView name = (TextView) home.findViewById(R.id.id_me_username_tv);
        assertNotEquals("未登录", name.getText().toString());
        while (nextStarted() != null) ;
        click(home, R.id.id_me_head_civ);
        Activity info = openNext();
        assertTrue(info instanceof UserInfoActivity);
        logOut(info);
        assertTrue(info.isFinishing());
        assertFalse(LoginContext.getInstance().isLogin());
        // The TextView read before the logout is read again, so the me tab must update its
        // existing view in place.
        assertEquals("未登录", name.getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.id_me_point_tv).getVisibility());
        // the avatar now asks for a login
        click(home, R.id.id_me_head_civ);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Subscribers that threw while handling an event (EventBus catches and reports them). */
    public static class Failures {
        /**
         * Holds the causingSubscriber of each reported exception, so a test can check whether a
         * given object failed.
         */
        final List<Object> subscribers = new ArrayList<>();

        @Subscribe
        public void on(SubscriberExceptionEvent e) {
            subscribers.add(e.causingSubscriber);
        }
    }

    @Test
    public void myTasksSurviveALogout() throws Exception {
        loggedIn();
        MyTaskActivity tasks = launch(MyTaskActivity.class, null);
        Failures failures = new Failures();
        EventBus.getDefault().register(failures);
        // try/finally unregisters the collector even if the logout throws, so it does not stay on
        // the default bus for later tests.
        try {
            logOut(launch(UserInfoActivity.class, null));
        } finally {
            EventBus.getDefault().unregister(failures);
        }
        assertFalse(LoginContext.getInstance().isLogin());
        // EventBus catches a throwing subscriber instead of failing the test, so this check is
        // what detects MyTaskActivity failing on the logout.
        assertFalse(failures.subscribers.contains(tasks));
        assertFalse(tasks.isFinishing());
    }
}
