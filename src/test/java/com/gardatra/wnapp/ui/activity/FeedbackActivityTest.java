/*
 * Checks feedback submission: an empty submit shows a prompt toast and keeps the screen open,
 * while a submit with text finishes the activity with RESULT_OK and a success toast.
 */
package com.gardatra.wnapp.ui.activity;

import android.app.Activity;

import com.gardatra.wnapp.AppTestCase;
import com.gardatra.wnapp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class FeedbackActivityTest extends AppTestCase {

    @Test
    public void feedbackIsSentAndTheScreenClosesWithOk() throws Exception {
        loggedIn();
        FeedbackActivity feedback = launch(FeedbackActivity.class, null);
        click(feedback, R.id.id_feedback_submit_btn);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // The empty case must stop at the prompt, so the activity is still open afterwards.
        assertFalse(feedback.isFinishing());

        type(feedback, R.id.id_feedback_et, "礼包页面加载有点慢");
        click(feedback, R.id.id_feedback_submit_btn);
        await(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(feedback).getResultCode());
    }
}
