/*
 * Checks binding a phone by SMS code. After the login's 5-point sign-in, the number is typed, a
 * code is requested, and the code from smsCode is typed back. The screen is then expected to
 * finish with a 15-point reward. The points record must then show the binding as its top entry,
 * once the stored user carries the new mobile.
 */
package com.gardatra.wnapp.ui.activity;

import android.view.View;
import android.widget.ListView;

import com.gardatra.wnapp.AppTestCase;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.state.LoginContext;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.gardatra.wnapp.ui.activity.MyTaskActivityTest.text;
import static org.junit.Assert.assertEquals;

public class PhoneBindingActivityTest extends AppTestCase {

    @Test
    public void smsCodeBindsThePhone() throws Exception {
        loggedIn();
        await(() -> LoginContext.getInstance().getUserInfo().getIntegral() == 5);
        PhoneBindingActivity bind = launch(PhoneBindingActivity.class, null);
        String mobile = "13912340001";
        type(bind, R.id.id_phone_bind_code_et, mobile);
        click(bind, R.id.id_phone_bind_get_code_btn);
        await(() -> "验证码获取成功".equals(ShadowToast.getTextOfLatestToast()));
        // smsCode is called only after the success toast, so a code has been requested for this
        // number.
        type(bind, R.id.id_bind_code_et, smsCode(mobile));
        click(bind, R.id.id_code_activation_btn);
        await(bind::isFinishing);
        assertEquals("恭喜您绑定手机成功，并获取15积分", ShadowToast.getTextOfLatestToast());
        // 20 is the earlier 5 plus the 15 for binding.
        assertEquals(20, LoginContext.getInstance().getUserInfo().getIntegral());

        // the server holds the number and the reward: the record screen refreshes the user from it
        IntegralDetailsActivity record = launch(IntegralDetailsActivity.class, null);
        await(() -> mobile.equals(LoginContext.getInstance().getUserInfo().getMobile()));
        ListView lv = (ListView) record.findViewById(R.id.id_integral_detail_lv);
        // The top row is read only after the mobile check, so the record has been loaded by then.
        View top = lv.getAdapter().getView(0, null, lv);
        assertEquals("绑定手机", text(top, R.id.id_item_integral_detail_title_tv));
        assertEquals("+15", text(top, R.id.id_item_integral_detail_integral_tv));
    }
}
