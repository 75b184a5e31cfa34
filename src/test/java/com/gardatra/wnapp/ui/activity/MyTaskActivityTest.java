/*
 * Checks MyTaskActivity's task list and the screens it leads to. taskButton finds a task's status
 * button by id across every fragment's list, building the row from the adapter so tasks that are
 * off screen are found too. openTasks waits for a FixedTaskFragment view before a test looks, and
 * text is a shared helper that other test classes import. The tests walk task ids 8 to 13 through
 * their button actions, then check the points record and rules screens after the login's 5-point
 * sign-in.
 */
package com.gardatra.wnapp.ui.activity;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.gardatra.wnapp.AppTestCase;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.biz.resp.TaskResp;
import com.gardatra.wnapp.ui.fragment.FixedTaskFragment;
import com.gardatra.wnapp.state.LoginContext;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class MyTaskActivityTest extends AppTestCase {

    /** The "去完成" button of the task with this id, from whichever tab lists it. */
    static TextView taskButton(MyTaskActivity activity, int id) {
        // Fragments without a view, or whose view lacks the list id, are skipped through the null
        // checks below.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            ListView lv = f.getView() == null ? null : (ListView) f.getView().findViewById(R.id.id_service_line_lv);
            ListAdapter a = lv == null ? null : lv.getAdapter();
            for (int i = 0; a != null && i < a.getCount(); i++) {
                if (((TaskResp.Task) a.getItem(i)).getId() == id) {
                    // getView with no convertView builds a fresh row, so the returned button may
                    // be a different object from the one laid out on screen.
                    return (TextView) a.getView(i, null, lv).findViewById(R.id.id_item_task_status_tv);
                }
            }
        }
        throw new AssertionError("no task " + id);
    }

    static MyTaskActivity openTasks() throws Exception {
        MyTaskActivity tasks = launch(MyTaskActivity.class, null);
        await(() -> tasks.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof FixedTaskFragment && f.getView() != null));
        return tasks;
    }

    @Test
    public void eachTaskButtonDoesWhatItsIdSays() throws Exception {
        loggedIn();
        // the login signs in for the day, so task 8 is shown done and cannot be pressed again
        await(() -> LoginContext.getInstance().getUserInfo().getIntegral() == 5);
        MyTaskActivity tasks = openTasks();
        assertEquals("已完成", taskButton(tasks, 8).getText().toString());
        assertFalse(taskButton(tasks, 8).isEnabled());

        // 9: the app share goes through the platform page; the reward shows and the points follow the server
        taskButton(tasks, 9).performClick();
        Dialog page = ShadowDialog.getLatestDialog();
        GridView grid = (GridView) page.findViewById(R.id.share_platform_grid);
        // Clicking the first cell of the platform grid picks that platform.
        grid.getAdapter().getView(0, null, grid).performClick();
        await(() -> "恭喜您分享成功，并获取5积分".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isShowing());
        // 10 is the 5 from the login's sign-in plus 5 for this share.
        assertEquals(10, LoginContext.getInstance().getUserInfo().getIntegral());
        // Idling two seconds lets the on-screen points counter finish moving to the new total.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("10", ((TextView) tasks.findViewById(R.id.id_my_task_integral_tv)).getText().toString());
        // and the list reloads with the share counted
        await(() -> "分享应用给好友(1/3)".equals(text((View) taskButton(tasks, 9).getParent(), R.id.id_item_task_title_tv)));

        // 10: only a hint
        taskButton(tasks, 10).performClick();
        assertEquals("分享活动，游戏动态，资料可得积分", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.alertdialog_msg_tv)).getText().toString());

        // 11 to 13 open their screens
        while (nextStarted() != null) ; // drop what was started before
        // ids and screens are parallel arrays: each task id must start the class at the same
        // index.
        int[] ids = {11, 12, 13};
        Class<?>[] screens = {InviteFriendsActivity.class, PhoneBindingActivity.class, UserInfoActivity.class};
        for (int i = 0; i < ids.length; i++) {
            taskButton(tasks, ids[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void pointsRecordListsTheRewardAndRulesOpen() throws Exception {
        loggedIn();
        // the login signs in for the day: that is the reward
        await(() -> LoginContext.getInstance().getUserInfo().getIntegral() == 5);
        MyTaskActivity tasks = openTasks();
        // toolbar_right_tv is expected to open the points record, which openNext then builds.
        click(tasks, R.id.toolbar_right_tv);
        IntegralDetailsActivity record = (IntegralDetailsActivity) openNext();
        ListView lv = (ListView) record.findViewById(R.id.id_integral_detail_lv);
        // A single row is expected, because only the sign-in has earned points in this test.
        await(() -> lv.getAdapter().getCount() == 1);
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("每日签到", text(row, R.id.id_item_integral_detail_title_tv));
        assertEquals("+5", text(row, R.id.id_item_integral_detail_integral_tv));
        // The balance after that row equals its reward, so the account held no points before the
        // sign-in.
        assertEquals("余额:5", text(row, R.id.id_item_integral_detail_left_tv));

        click(tasks, R.id.id_my_task_guize_tv);
        IntegralActivity rules = (IntegralActivity) openNext();
        assertEquals("积分说明", text(rules.getWindow().getDecorView(), R.id.toolbar_title));
    }

    /**
     * Assumes the id exists under parent and is a TextView; otherwise it fails with a null or cast
     * exception.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
