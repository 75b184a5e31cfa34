/*
 * Checks LoginContext.gotoReceiptAddress as a login gate. Logged out, it starts LoginActivity
 * carrying type 105, and that login then opens ReceiptAddressActivity showing its title and empty
 * message. Logged in, the same call starts the address screen at once.
 */
package com.gardatra.wnapp.ui.activity;

import android.content.Intent;

import com.gardatra.wnapp.AppTestCase;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.state.LoginContext;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ReceiptAddressActivityTest extends AppTestCase {

    @Test
    public void gateOpensTheScreenOnlyAfterLogin() throws Exception {
        String user = register("secret1");
        HomeActivity home = launch(HomeActivity.class, null);
        while (nextStarted() != null) ;
        // logged out: the gate asks for login, which then opens the screen
        LoginContext.getInstance().gotoReceiptAddress(home, 105);
        Intent asked = nextStarted();
        assertEquals(LoginActivity.class.getName(), asked.getComponent().getClassName());
        // The code passed to the gate travels as the type extra of the login request.
        assertEquals(105, asked.getIntExtra("type", 0));
        LoginActivity login = login(Robolectric.buildActivity(LoginActivity.class, asked).setup().get(), user, "secret1");
        await(login::isFinishing);
        ReceiptAddressActivity screen = (ReceiptAddressActivity) openNext();
        assertTrue(withText(screen.getWindow().getDecorView(), "收货地址") != null);
        assertTrue(withText(screen.getWindow().getDecorView(), "暂无收货地址") != null);
        // logged in: straight to the screen
        LoginContext.getInstance().gotoReceiptAddress(home, 105);
        // The second call uses the same code, but with the user now logged in, the started intent
        // targets the screen directly.
        assertEquals(ReceiptAddressActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
