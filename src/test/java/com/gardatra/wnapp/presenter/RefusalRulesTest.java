/*
 * Checks that the server itself refuses a gift claim the user can't afford and a phone binding
 * with a wrong SMS code, not just the screens. After each refusal toast, onServer reads the user's
 * current record through a blocking Retrofit call with the stored session. This confirms the
 * server left the points and mobile unchanged.
 */
package com.gardatra.wnapp.presenter;

import android.os.Bundle;
import android.widget.TextView;

import com.gardatra.wnapp.AppTestCase;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.WnApp;
import com.gardatra.wnapp.biz.api.IUserApi;
import com.gardatra.wnapp.biz.resp.LoginResp;
import com.gardatra.wnapp.biz.resp.UserInfoResp;
import com.gardatra.wnapp.state.LoginContext;
import com.gardatra.wnapp.ui.activity.MyTaskActivity;
import com.gardatra.wnapp.ui.activity.PhoneBindingActivity;
import com.gardatra.wnapp.ui.activity.WelfareDetailsActivity;
import com.tortetro.lib.http.RetrofitUtil;
import com.tortetro.lib.utils.SystemUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The refusals the points, gift and phone-binding jobs rest on. */
public class RefusalRulesTest extends AppTestCase {

    /** The user as the server now holds it. */
    private static UserInfoResp onServer() {
        // Needs a stored login; the call blocks the test thread until the first response is
        // emitted.
        LoginResp login = LoginContext.getInstance().getLoginInfo();
        return RetrofitUtil.getInstance().createApi(IUserApi.class).getUserInfo(1, login.getAccessToken(),
                login.getAccount(), SystemUtils.getUUID(WnApp.getContext())).toBlocking().first();
    }

    private static void awaitToast(String text) throws Exception {
        // showedToast looks at every toast shown so far, not only the latest one.
        await(() -> ShadowToast.showedToast(text));
    }

    @Test
    public void giftClaimWithTooFewPointsIsRefused() throws Exception {
        loggedIn(); // 5 points from the day's sign-in
        Bundle extras = new Bundle();
        extras.putInt("gitId", 201); // costs 10 points
        WelfareDetailsActivity screen = launch(WelfareDetailsActivity.class, extras);
        TextView btn = (TextView) screen.findViewById(R.id.id_welfare_details_btn);
        // 5 points against a cost of 10 makes the button lead to the task screen instead of a
        // claim.
        assertEquals("积分不足，获取积分", btn.getText().toString());
        while (nextStarted() != null) ;
        // The queue was drained just before, so the next started activity is the one this click
        // opened.
        click(screen, R.id.id_welfare_details_btn);
        assertEquals(MyTaskActivity.class.getName(), nextStarted().getComponent().getClassName());

        // a claim sent anyway is refused by the server, and the screen stays as it was
        WelfareDetailsPresenter presenter = new WelfareDetailsPresenter();
        presenter.attachView(screen);
        presenter.getGiftById(201, "");
        awaitToast("积分不足");
        assertEquals("积分不足，获取积分", btn.getText().toString());
        // The server still holds the sign-in's 5 points.
        assertEquals(5, onServer().getIntegral());
    }

    @Test
    public void phoneBindWithAWrongCodeIsRefused() throws Exception {
        loggedIn();
        PhoneBindingActivity screen = launch(PhoneBindingActivity.class, null);
        // The phone number goes into id_phone_bind_code_et; the received code goes into
        // id_bind_code_et further down.
        type(screen, R.id.id_phone_bind_code_et, "13700000042");
        click(screen, R.id.id_phone_bind_get_code_btn);
        awaitToast("验证码获取成功");
        // Takes whichever of the two values differs from the code the server logged, so the
        // entered code is sure to be wrong.
        String wrong = "000000".equals(smsCode("13700000042")) ? "111111" : "000000";
        type(screen, R.id.id_bind_code_et, wrong);
        click(screen, R.id.id_code_activation_btn);
        awaitToast("验证码错误");
        assertFalse(screen.isFinishing());
        // On the server the mobile stays empty and points stay at 5.
        assertEquals("", onServer().getMobile());
        assertEquals(5, onServer().getIntegral());
    }
}
