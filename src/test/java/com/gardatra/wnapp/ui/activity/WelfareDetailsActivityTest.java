/*
 * Checks gift details, reached from the welfare tab or opened by gift id. Claiming a free gift
 * puts its code on the button, copies the code to the clipboard and shows a dialog whose share
 * button leads to a rewarded platform share. A gift bound to a game server is sent to the area and
 * server picked on two wheels, once the user has saved up its cost. The text helper reads a
 * TextView from either an activity or a dialog.
 */
package com.gardatra.wnapp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.gardatra.wnapp.AppTestCase;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.state.LoginContext;
import com.gardatra.wnapp.ui.fragment.WelfareFragmentTest;
import com.tortetro.lib.widget.wheelview.views.WheelView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WelfareDetailsActivityTest extends AppTestCase {

    /**
     * Any screen that is not an Activity is cast to Dialog, so any other object throws
     * ClassCastException.
     */
    private static String text(Object screen, int id) {
        TextView v = (TextView) (screen instanceof Activity ? ((Activity) screen).findViewById(id)
                : ((Dialog) screen).findViewById(id));
        return v.getText().toString();
    }

    private static WelfareDetailsActivity open(int giftId) throws Exception {
        Bundle extras = new Bundle();
        // The gift id goes under the key as it is spelled, gitId.
        extras.putInt("gitId", giftId);
        return launch(WelfareDetailsActivity.class, extras);
    }

    @Test
    public void claimShowsAndCopiesTheCodeAndItsShareIsRewarded() throws Exception {
        loggedIn();
        HomeActivity home = launch(HomeActivity.class, null);
        WelfareFragmentTest.giftButton(WelfareFragmentTest.welfareTab(home), 0).performClick();
        Activity details = openNext();
        assertEquals("新手礼包", text(details, R.id.id_welfare_details_title_tv));
        assertEquals("0积分", text(details, R.id.id_welfare_details_integral_tv));
        assertEquals("有效期2016.01.01-2030.12.31", text(details, R.id.id_welfare_details_time_tv));
        assertEquals("立即领取", text(details, R.id.id_welfare_details_btn));
        click(details, R.id.id_welfare_details_btn);
        // Once the claim is answered, the code replaces the button label, and its prefix carries
        // the gift id 101.
        await(() -> text(details, R.id.id_welfare_details_btn).startsWith("JY101-"));
        String code = text(details, R.id.id_welfare_details_btn);
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Dialog product = ShadowDialog.getLatestDialog();
        assertEquals("礼包码复制成功", text(product, R.id.id_product_dialog_title_tv));
        assertEquals(code, text(product, R.id.id_product_dialog_integral_tv));
        // The server's record for gift 101 must hold exactly the code shown.
        assertTrue(post("https://gifts.pocketportal.example/getgift/get/app-get-info-v3?actId=1&giftID=101", session())
                .contains("\"record\":\"" + code + "\""));
        // the gift's share goes through the platform page
        product.findViewById(R.id.id_dialog_product_share_tv).performClick();
        // The platform choice is looked up only after settle().
        settle();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "QQ").performClick();
        await(() -> ShadowToast.showedToast("恭喜您分享成功，并获取5积分"));
    }

    @Test
    public void serverGiftIsSentToTheServerPickedOnTheWheels() throws Exception {
        // 15 points from three shares, 5 from the app's sign-in: the 20 the gift asks
        String user = register("secret1");
        // replaceAll reduces the whole one-line login reply to the captured token.
        String token = post("https://act.gameportal.example/account/user/app-login", "username=" + user + "&password=secret1")
                .replaceAll(".*\"accessToken\":\"(\\w+)\".*", "$1");
        // Three shares at 5 points each plus 5 from signing in make 20, the gift's cost; after
        // sending, the balance must be 0.
        for (int i = 0; i < 3; i++) {
            post("https://act.gameportal.example/snailapp/share/content?actId=1", "accessToken=" + token + "&username=" + user);
        }
        login(user, "secret1");
        await(() -> LoginContext.getInstance().getUserInfo().getIntegral() == 20);

        WelfareDetailsActivity details = open(102);
        click(details, R.id.id_welfare_details_btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        WheelView area = (WheelView) dialog.findViewById(R.id.id_choose_area_wv);
        WheelView server = (WheelView) dialog.findViewById(R.id.id_choose_server_wv);
        // One wheel row is a fifth of the height, and a pull of -step moves forward one row.
        int step = area.getHeight() / 5;
        pull(area, -step); // 网通一区: one server only
        assertEquals(1, area.getCurrentItem());
        // The area picked has a single server, so pulling forward leaves the server wheel at item
        // 0.
        pull(server, -step);
        assertEquals(0, server.getCurrentItem());
        pull(area, step); // 电信一区
        // Back on area 0, the server wheel has a second row to reach.
        pull(server, -step); // 落霞谷
        assertEquals(0, area.getCurrentItem());
        assertEquals(1, server.getCurrentItem());
        dialog.findViewById(R.id.btn_area_server_sure).performClick();
        await(() -> text(details, R.id.id_welfare_details_btn).startsWith("JY102-"));
        // The server log must name gift 102, this user, server 1002 and the same code the button
        // shows.
        assertTrue(serverLog().contains("Gift 102 to " + user + " on server 1002: "
                + text(details, R.id.id_welfare_details_btn)));
        assertEquals("礼包已经发送到游戏账户中", text(ShadowDialog.getLatestDialog(), R.id.id_product_dialog_title_tv));
        assertEquals(0, LoginContext.getInstance().getUserInfo().getIntegral());
    }
}
