/*
 * Opens the app under Robolectric through its launcher intent, drives it by taps named in system
 * properties, and prints the visible text of whatever screen it ends on. Proxy routing and granted
 * permissions come first, then the launcher activity; after each tap, any activity the tap started
 * replaces the current one. settle runs between every step so that started services, network
 * answers and main-looper work finish before the next tap or the printout. A showing dialog is
 * printed after the activity, and the screenshot is drawn from the final decor view.
 */
package com.gardatra.wnapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, its host here: the manifest's launcher intent, as a person
 * would open it. Settings (system properties): app.proxyPort points the app at the API server
 * stand-in on 127.0.0.1; app.tap lists view id names to tap in turn; app.screenshot saves a PNG.
 * Run: mvn test -Dtest=AppRunner -Dapp.proxyPort=8089 [-Dapp.tap=home_me_tv] [-Dapp.screenshot=home.png]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's screen, 1080 x 1920
public class AppRunner {

    /**
     * Runs the single test through JUnitCore so the class also starts as a plain program; the exit
     * code is 0 only when the test passed.
     */
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(AppRunner.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        String port = System.getProperty("app.proxyPort");
        if (port != null) {
            // Must come before the activity is built, so the app's first requests already go
            // through the proxy.
            AppTestCase.proxyTo(port);
        }
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Granted before launch, so the manifest's requested permissions are already held when the
        // launcher activity starts.
        AppTestCase.allowPermissions();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is loaded by name from the intent's component; setup() takes it
        // through create, start and resume and makes it visible.
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        settle();
        String taps = System.getProperty("app.tap", "");
        // With no property the default "" splits into one empty name, which is skipped; "a,,b"
        // likewise taps a and then b.
        for (String name : taps.split(",")) {
            if (name.isEmpty()) continue;
            // getIdentifier gives 0 for an unknown name; when no view is found it is reported as
            // not on screen and not tapped.
            int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
            View v = activity.findViewById(id);
            System.out.println("== tap " + name + (v == null ? " (not on screen)" : ""));
            if (v != null) v.performClick();
            settle();
            // Only one started activity is taken per tap; if there is one, it becomes the screen
            // for later taps and for the final printout.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                System.out.println("== opens " + next.getComponent().getShortClassName());
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
                settle();
            }
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + " shows:");
        print(root);
        // getLatestDialog can return a dialog that has already been dismissed, hence the isShowing
        // check.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== and a dialog over it:");
            print(dialog.getWindow().getDecorView());
        }
        String shot = System.getProperty("app.screenshot");
        if (shot != null) {
            // Native graphics mode makes draw() render real pixels, sized from the laid-out decor
            // view.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(shot)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== screenshot: " + shot);
        }
    }

    /** Lets background calls answer and their results reach the main looper. */
    private static void settle() throws Exception {
        // 20 rounds of step plus a 50 ms sleep; with step's own sleep, this gives background
        // threads about two seconds to answer.
        for (int i = 0; i < 20; i++) {
            AppTestCase.step();
            Thread.sleep(50);
        }
    }

    /**
     * Prints the text of non-empty TextViews depth-first, in child order; a view that is not
     * visible, or has no visible rectangle, is skipped together with its whole subtree.
     */
    private static void print(View v) {
        // only what is on screen: ViewPager keeps its other pages laid out beside it
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i));
        }
    }
}
