package com.gardatra.wnapp;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.gardatra.wnapp.state.LoginContext;
import com.gardatra.wnapp.ui.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.ApiServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as its host would, against the API server stand-in on a free port of this machine:
 * the JVM's proxy settings send the app's example hosts to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public abstract class AppTestCase {

    private static ApiServer server;
    /** What the stand-in printed: it stands in for the SMS gateway there. */
    private static final ByteArrayOutputStream serverOut = new ByteArrayOutputStream();
    private static int users;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            final PrintStream console = System.out;
            System.setOut(new PrintStream(new OutputStream() {
                @Override
                public synchronized void write(int b) {
                    console.write(b);
                    serverOut.write(b);
                }
            }, true));
            server = ApiServer.start(0);
        }
        proxyTo(String.valueOf(server.port()));
        allowPermissions();
    }

    /** Sends the app's http and https calls to the API server stand-in on this port of 127.0.0.1. */
    static void proxyTo(String port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", port);
    }

    /** The permissions HomeActivity asks for, as if the person allowed them. */
    static void allowPermissions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    /** Screens of an earlier test stay subscribed to the one EventBus of this JVM: start anew. */
    @After
    public void dropEventBus() throws Exception {
        java.lang.reflect.Field instance = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Runs the main looper and the started services until done() holds; fails after 10 s. */
    protected static void await(BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            step();
        }
        step();
    }

    /** Lets calls under way answer, for half a second. */
    protected static void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            step();
        }
    }

    /** Runs the started services, as Android would, and then the main looper. */
    static void step() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            String name = app.getPackageManager().resolveService(service, 0).serviceInfo.name;
            Robolectric.buildService(Class.forName(name).asSubclass(Service.class), service)
                    .create().startCommand(0, 1);
        }
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T launch(Class<T> cls, Bundle extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** The next activity the app started, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity the app asked for last, as Android would. */
    protected static Activity openNext() throws Exception {
        Intent intent = nextStarted();
        assertTrue("no activity was started", intent != null);
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        settle();
        return activity;
    }

    protected static void click(Activity activity, int id) throws Exception {
        View v = activity.findViewById(id);
        assertTrue("no view " + id, v != null && v.performClick());
        settle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Makes an account through the register form the stand-in serves; returns its username. */
    protected static String register(String password) throws Exception {
        String username = "user" + (++users) + "x" + System.nanoTime() % 100000;
        post("https://m.register.example/static/appreg/register.html",
                "username=" + username + "&password=" + password);
        return username;
    }

    /** Logs in through the login screen, as a person would; returns the screen. */
    protected static LoginActivity login(String username, String password) throws Exception {
        return login(launch(LoginActivity.class, null), username, password);
    }

    /** Types the account into this login screen and taps 登录; returns the screen. */
    protected static LoginActivity login(LoginActivity activity, String username, String password) throws Exception {
        type(activity, R.id.id_login_username_et, username);
        type(activity, R.id.id_login_pwd_et, password);
        click(activity, R.id.id_login_btn);
        return activity;
    }

    /** A new account, logged in; returns its username. */
    protected static String loggedIn() throws Exception {
        String username = register("secret1");
        login(username, "secret1");
        await(() -> LoginContext.getInstance().isLogin());
        return username;
    }

    /** The last code the stand-in's SMS gateway sent to this mobile. */
    protected static String smsCode(String mobile) {
        Matcher m = Pattern.compile("SMS to " + mobile + ": (\\d+)").matcher(serverLog());
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    /**
     * Drags a finger dy pixels down (up when negative) over the view, with real touch events, then
     * lets the answer arrive and the view's animations finish.
     */
    protected static void pull(View v, int dy) throws Exception {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20,
                    MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y + dy, 0));
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
    }

    /** What the stand-in printed so far: its SMS gateway and the game servers that receive gifts. */
    protected static String serverLog() {
        return new String(serverOut.toByteArray(), StandardCharsets.UTF_8);
    }

    /** What the app and the tests have sent over the network in the clear, outside TLS. */
    protected static String sentInTheClear() {
        return server.sentInTheClear();
    }

    /** The network goes away for the app's https calls, until the next test starts. */
    protected static void networkDown() throws Exception {
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        com.squareup.okhttp.ConnectionPool.getDefault().evictAll();
    }

    /** Posts the form to the stand-in, as the app reaches it; returns its answer. */
    protected static String post(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (java.util.Scanner in = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return in.hasNext() ? in.next() : "";
        }
    }

    /** The logged-in user's session, as the form fields the stand-in reads. */
    protected static String session() {
        return "accessToken=" + LoginContext.getInstance().getLoginInfo().getAccessToken()
                + "&username=" + LoginContext.getInstance().getLoginInfo().getAccount();
    }

    /** The first view on screen under root that shows exactly this text, or null. */
    protected static View withText(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            View v = withText(((android.view.ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }
}
