/*
 * Checks that sharing the app from the Me tab earns points: a logged-in user starts at 5 points,
 * taps the second platform in the share dialog, and both the stored user info and the points label
 * then read 10.
 */
package com.gardatra.wnapp.ui.fragment;

import android.app.Dialog;
import android.widget.GridView;
import android.widget.TextView;

import com.gardatra.wnapp.AppTestCase;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.state.LoginContext;
import com.gardatra.wnapp.ui.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class MeFragmentShareTest extends AppTestCase {

    @Test
    public void shareRowSharesTheAppAndThePointsFollow() throws Exception {
        String user = loggedIn();
        // Waits for the logged-in user's info to arrive with its 5 points before the home screen
        // reads it, so the label check below does not race the login.
        await(() -> LoginContext.getInstance().getUserInfo().getIntegral() == 5);
        HomeActivity home = launch(HomeActivity.class, null);
        click(home, R.id.home_me_tv);
        TextView name = (TextView) home.findViewById(R.id.id_me_username_tv);
        TextView points = (TextView) home.findViewById(R.id.id_me_point_tv);
        assertEquals(user, name.getText().toString());
        assertEquals("积分：5", points.getText().toString());

        click(home, R.id.id_me_point_share_ll);
        Dialog page = ShadowDialog.getLatestDialog();
        GridView grid = (GridView) page.findViewById(R.id.share_platform_grid);
        grid.getAdapter().getView(1, null, grid).performClick(); // 朋友圈
        await(() -> "恭喜您分享成功，并获取5积分".equals(ShadowToast.getTextOfLatestToast()));
        // 5 points at the start plus the 5 from the share gives 10, checked first in LoginContext
        // and then on screen.
        assertEquals(10, LoginContext.getInstance().getUserInfo().getIntegral());
        assertEquals("积分：10", points.getText().toString());
    }
}
