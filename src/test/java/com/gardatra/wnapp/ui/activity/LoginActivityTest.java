/*
 * Covers two ways into LoginActivity. The first is its register link, which opens
 * RegisterViewActivity on the registration web page. The second is a login requested from the me
 * tab's code-exchange row, which carries type 104 and, after a successful login, starts
 * CodeExchangeActivity.
 */
package com.gardatra.wnapp.ui.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.gardatra.wnapp.AppTestCase;
import com.gardatra.wnapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestCase {

    @Test
    public void registerLinkOpensTheRegisterPage() throws Exception {
        LoginActivity login = launch(LoginActivity.class, null);
        click(login, R.id.id_login_register_tv);
        RegisterViewActivity register = (RegisterViewActivity) openNext();
        WebView page = (WebView) register.findViewById(R.id.register_webview);
        assertEquals("https://m.register.example/static/appreg/register.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void loginAskedForByCodeExchangeOpensIt() throws Exception {
        String user = register("secret1");
        HomeActivity home = launch(HomeActivity.class, null);
        click(home, R.id.home_me_tv);
        while (nextStarted() != null) ;
        ListView list = (ListView) home.findViewById(R.id.id_me_fun01_nlv);
        // Position 1 is passed as both the position and the row id of the click.
        list.performItemClick(list.getChildAt(1), 1, 1); // 兑换码
        Intent asked = nextStarted();
        // Type 104 here pairs with the CodeExchangeActivity expected after the login below.
        assertEquals(104, asked.getIntExtra("type", 0));
        // The login screen is built from the exact intent that was asked for, so it keeps the type
        // extra.
        LoginActivity login = login(Robolectric.buildActivity(LoginActivity.class, asked).setup().get(), user, "secret1");
        await(login::isFinishing);
        assertEquals(CodeExchangeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
