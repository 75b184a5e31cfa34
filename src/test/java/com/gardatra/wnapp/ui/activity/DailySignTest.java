/*
 * Exercises the daily sign-in reward from three entry points: opening the home screen, pressing
 * task 8 in the task list, and starting SignService with the network down. Each test first builds
 * a stored login through loginFromAnEarlierDay. That helper registers a user, logs in over the API
 * in a blocking call, and saves the response with a fresh LoginState. This leaves the day's
 * sign-in pending, so its 5-point reward can be checked.
 */
package com.gardatra.wnapp.ui.activity;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.gardatra.wnapp.AppTestCase;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.WnApp;
import com.gardatra.wnapp.biz.api.ILoginApi;
import com.gardatra.wnapp.biz.resp.LoginResp;
import com.gardatra.wnapp.biz.resp.TaskResp;
import com.gardatra.wnapp.state.LoginContext;
import com.gardatra.wnapp.state.login.LoginState;
import com.gardatra.wnapp.ui.service.SignService;
import com.tortetro.lib.http.RetrofitUtil;
import com.tortetro.lib.utils.SystemUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J06: the daily sign-in at the app's start and from task 8 (the login chain's is in LoginPresenterTest). */
public class DailySignTest extends AppTestCase {

    /** A login kept from an earlier day: the token is stored, today's sign-in is not done yet. */
    private static void loginFromAnEarlierDay() throws Exception {
        // The same password passed to register is sent to appLogin right after, so the account
        // exists before the login call.
        String user = register("secret1");
        // toBlocking().first() makes the login call synchronous, so the response is ready before
        // it is stored below.
        LoginResp resp = RetrofitUtil.getInstance().createApi(ILoginApi.class)
                .appLogin("1", user, "secret1", SystemUtils.getUUID(WnApp.getContext())).toBlocking().first();
        LoginContext.getInstance().saveLoginInfo(resp);
        // Setting the state here marks the user as logged in without passing through the login
        // screen.
        LoginContext.getInstance().setState(new LoginState());
    }

    @Test
    public void appStartSignsIn() throws Exception {
        loginFromAnEarlierDay();
        launch(HomeActivity.class, null);
        await(() -> ShadowToast.showedToast("签到成功，奖励5积分"));
        // The stored user's integral must read 5 once the toast has shown, matching the reward
        // named in its text.
        assertEquals(5, LoginContext.getInstance().getUserInfo().getIntegral());
    }

    /** The row of task 8 (sign-in) in the daily list. */
    private static TextView signButton(MyTaskActivity tasks) {
        // Only rows the list has laid out are scanned, so task 8 must be on screen;
        // getItemAtPosition and getChildAt share index i, which lines up while the first visible
        // position is 0.
        ListView daily = (ListView) tasks.findViewById(R.id.id_service_line_lv);
        for (int i = 0; i < daily.getChildCount(); i++) {
            if (((TaskResp.Task) daily.getItemAtPosition(i)).getId() == 8) {
                return (TextView) daily.getChildAt(i).findViewById(R.id.id_item_task_status_tv);
            }
        }
        // Reached when no laid-out row carries id 8, so the test fails with a message naming the
        // task.
        throw new AssertionError("no task 8");
    }

    @Test
    public void taskEightSignsIn() throws Exception {
        loginFromAnEarlierDay();
        MyTaskActivity tasks = launch(MyTaskActivity.class, null);
        TextView sign = signButton(tasks);
        assertEquals("去完成", sign.getText().toString());
        sign.performClick();
        await(() -> ShadowToast.showedToast("签到成功，奖励5积分"));
        // settle runs the queued work first; idling the main looper for two seconds then lets the
        // on-screen points counter reach its final value.
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the points roll up
        // The screen total, the button text and the stored user are checked separately, so a
        // mismatch between the view and the stored state is caught.
        assertEquals("5", ((TextView) tasks.findViewById(R.id.id_my_task_integral_tv)).getText().toString());
        assertEquals("已完成", signButton(tasks).getText().toString());
        assertEquals(5, LoginContext.getInstance().getUserInfo().getIntegral());
    }

    @Test
    public void signInServiceStopsWhenTheNetworkIsDown() throws Exception {
        loginFromAnEarlierDay();
        networkDown();
        // startCommand(0, 1) delivers one start, with flags 0 and start id 1, after create, as the
        // system would.
        SignService service = Robolectric.buildService(SignService.class).create().startCommand(0, 1).get();
        // With networkDown in effect, the service is expected to end itself, which the shadow
        // reports as stopped by self.
        await(() -> shadowOf(service).isStoppedBySelf());
    }
}
