/*
 * Drives the profile screen and its editors against the server this test case posts to. It covers
 * reaching the profile through login, taking an avatar from the gallery or the camera through a
 * crop step, and editing nickname, gender and birthday, each checked both on screen and in the
 * get-info reply. The helpers feed synthetic touches to views and read drawn pixels. The nested
 * provider answers the media store call on the camera path, leaving the path it was given in a
 * static field that the test then writes the photo into.
 */
package com.gardatra.wnapp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.gardatra.wnapp.AppTestCase;
import com.gardatra.wnapp.R;
import com.gardatra.wnapp.biz.resp.UserInfoResp;
import com.gardatra.wnapp.state.LoginContext;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE) // real pictures: the camera's photo, the crop, the avatar shown
public class UserInfoActivityTest extends AppTestCase {

    /**
     * The system's media store, as far as the camera intent needs it: Android turns the file the app
     * names into one of its content URIs; what the camera writes there lands in that file.
     */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Static because Robolectric builds its own provider instance while the test reads the
         * path directly; it stays null until call runs, so the photo can be written only after the
         * capture intent has started.
         */
        static File file;

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            file = new File(arg);
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
            return out;
        }

        /**
         * onCreate returns true so the provider counts as loaded; the other methods return null or
         * 0, so queries, inserts, updates and deletes on the media store find nothing and change
         * nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** What the stand-in holds for the logged-in user. */
    private static String serverInfo() throws Exception {
        // Posts the logged-in session to get-info, so assertions can match saved fields as JSON
        // substrings such as "nickname":"…".
        return post("https://act.gameportal.example/account/user/get-info?actId=1", session());
    }

    private static boolean red(int pixel) {
        // Loose bounds, because the red photo goes through JPEG at quality 90, scaling and upload
        // and need not come back as exact 255, 0, 0; pure red passes, and a grey of 128 fails on
        // the red channel.
        return Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60;
    }

    /** The colour in the middle of the view as drawn. */
    private static int centre(View v) {
        // Draws the view into a bitmap of its own size and samples the middle pixel; a view that
        // is not laid out has width 0, and createBitmap then throws.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new android.graphics.Canvas(b));
        return b.getPixel(v.getWidth() / 2, v.getHeight() / 2);
    }

    /** A finger put down at x (from the left edge, in the middle of the height) and lifted. */
    private static void tap(View v, float x) {
        // Down and up share one downTime and are 50 ms apart, a short press at mid-height.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, v.getHeight() / 2f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, v.getHeight() / 2f, 0));
    }

    /** A slow drag of `items` rows (down when positive), held still before the finger is lifted. */
    private static void turn(View wheel, int items) throws Exception {
        // One row is a fifth of the wheel's height, so a wheel 250 px high with items 26 gives dy
        // = 26 × 250 / 5 = 1300 px, covered in 20 moves of 65 px each, 50 ms apart.
        float dy = items * wheel.getHeight() / 5f, x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, y + dy * i / 20, 0));
        }
        // The last move repeats the end point a second after the previous one, so the speed
        // measured at release is near zero and the wheel stops on the row reached instead of
        // flinging on.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, y + dy, 0));
        settle();
    }

    @Test
    public void profileOpensFromMeTabThroughLogin() throws Exception {
        String user = register("secret1");
        // replaceFirst swaps the whole login reply for the captured token; '.' stops at line
        // breaks, so this works only for a one-line reply, and a reply without accessToken comes
        // back unchanged.
        String token = post("https://act.gameportal.example/account/user/app-login?actId=1",
                "username=" + user + "&password=secret1").replaceFirst(".*\"accessToken\":\"(\\w+)\".*", "$1");
        // The profile is saved on the server before the app starts, so the app has these fields to
        // show once login succeeds.
        post("https://act.gameportal.example/account/user/modify-info?actId=1", "accessToken=" + token
                + "&username=" + user + "&nickname=%E5%B0%8F%E7%BA%A2&gender=F&birthday=1990-5-20");

        HomeActivity home = launch(HomeActivity.class, null);
        // The avatar on the me tab is tapped twice, once logged out and once after login, and the
        // two taps take different paths.
        click(home, R.id.home_me_tv);
        click(home, R.id.id_me_head_civ);
        // logged out, the avatar leads to login, which then opens the profile
        LoginActivity login = login((LoginActivity) openNext(), user, "secret1");
        await(login::isFinishing);
        // The profile starts only after login finishes, so openNext is called once the login
        // screen is finishing.
        UserInfoActivity info = (UserInfoActivity) openNext();
        assertEquals("小红", text(info, R.id.id_user_info_nickname_tv));
        assertEquals("女", text(info, R.id.id_user_info_sex_tv));
        assertEquals("1990-5-20", text(info, R.id.id_user_info_date_tv));
        // logged in, the avatar opens the profile at once
        click(home, R.id.id_me_head_civ);
        assertEquals(UserInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void avatarFromGalleryOrCameraIsCroppedUploadedAndShown() throws Exception {
        loggedIn();
        UserInfoActivity info = launch(UserInfoActivity.class, null);
        assertEquals("保密", text(info, R.id.id_user_info_sex_tv)); // no gender yet
        ShadowActivity screen = shadowOf(info);

        // gallery: the picked picture goes to the crop step; a cancelled crop changes nothing
        click(info, R.id.id_user_info_head_rl);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(withText(sheet.getWindow().getDecorView(), "拍照") != null);
        withText(sheet.getWindow().getDecorView(), "相册").performClick();
        // Choosing an entry closes the sheet before the picker is started.
        assertFalse(sheet.isShowing());
        ShadowActivity.IntentForResult pick = screen.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        screen.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        ShadowActivity.IntentForResult crop = screen.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(picked, crop.intent.getData());
        screen.receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
        settle();
        // Null here means the cancelled crop started no further activity for a result.
        assertNull(screen.getNextStartedActivityForResult());

        // camera: it writes its photo where asked; the crop app reads it and answers with the square
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        click(info, R.id.id_user_info_head_rl);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照").performClick();
        ShadowActivity.IntentForResult capture = screen.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // A 640 × 480 all-red frame is not square, so the crop has to produce the square that the
        // later checks measure.
        Bitmap shot = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.RED);
        assertEquals("content", ((Uri) capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
        // Written to the recorded path before the result is delivered, the order in which a camera
        // finishes writing before it returns.
        try (FileOutputStream out = new FileOutputStream(MediaStoreProvider.file)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK with no data, so the photo can be found only through the output URI, not
        // through the result intent.
        screen.receiveResult(capture.intent, Activity.RESULT_OK, null);
        crop = screen.getNextStartedActivityForResult();
        Bitmap square;
        // The crop input is read through the content resolver at the crop intent's URI and scaled
        // to outputX × outputY; both extras must be present and positive, because
        // createScaledBitmap throws on 0.
        try (InputStream in = info.getContentResolver().openInputStream(crop.intent.getData())) {
            square = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(in),
                    crop.intent.getIntExtra("outputX", 0), crop.intent.getIntExtra("outputY", 0), true);
        }
        // The cropped square comes back as the "data" extra of the result.
        screen.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", square));
        // Once the upload is answered, the stored user's image becomes a URL on the avatar host,
        // and the toast reports 15 points.
        await(() -> LoginContext.getInstance().getUserInfo().getImage().startsWith("http://act.gameportal.example/avatar/"));
        assertEquals("恭喜您更换头像成功，并获取15积分", ShadowToast.getTextOfLatestToast());
        String url = LoginContext.getInstance().getUserInfo().getImage();
        // The server must hold the same URL, and fetching it must give a picture 320 wide whose
        // pixel (160, 160), the centre of a 320 square, is still red.
        assertTrue(serverInfo().contains("\"image\":\"" + url + "\""));
        Bitmap held = BitmapFactory.decodeStream(new URL(url).openStream());
        assertEquals(320, held.getWidth());
        assertTrue(red(held.getPixel(160, 160)));

        // shown here, and on the profile opened again, from the stand-in
        for (UserInfoActivity shown : new UserInfoActivity[]{info, launch(UserInfoActivity.class, null)}) {
            await(() -> red(centre(shown.headCiv)));
        }
    }

    @Test
    public void nicknameOfOneToTenCharactersIsSaved() throws Exception {
        String user = loggedIn();
        UserInfoActivity info = launch(UserInfoActivity.class, null);
        click(info, R.id.id_user_info_nickname_rl);
        NicknameActivity edit = (NicknameActivity) openNext();
        TextView field = (TextView) edit.findViewById(R.id.id_nickname_cet);
        // The field starts with the username, which the server also holds as the nickname, as the
        // check after the failed saves confirms.
        assertEquals(user, field.getText().toString());
        // a tap into the field, then one on the clear icon at its right end, empties it
        tap(field, field.getWidth() / 2f);
        // The second tap lands in the middle of the right-hand padding band that holds the icon:
        // with width 600 and both paddings 80, x = 600 − 80 + 40 = 560.
        tap(field, field.getWidth() - field.getTotalPaddingRight() + field.getCompoundPaddingRight() / 2f);
        assertEquals("", field.getText().toString());

        // An empty field only shows a toast, and so do eleven characters; the editor stays open
        // and the server keeps the old nickname.
        click(edit, R.id.toolbar_right_tv);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.id_nickname_cet, "一二三四五六七八九十一");
        click(edit, R.id.toolbar_right_tv);
        assertEquals("您输入的昵称过长", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        assertTrue(serverInfo().contains("\"nickname\":\"" + user + "\""));

        // Ten characters, the longest length accepted, are saved, close the editor and appear on
        // the profile.
        type(edit, R.id.id_nickname_cet, "一二三四五六七八九十");
        click(edit, R.id.toolbar_right_tv);
        await(edit::isFinishing);
        assertEquals("一二三四五六七八九十", text(info, R.id.id_user_info_nickname_tv));
        assertTrue(serverInfo().contains("\"nickname\":\"一二三四五六七八九十\""));
    }

    @Test
    public void genderIsChosenWithOneTap() throws Exception {
        loggedIn();
        UserInfoActivity info = launch(UserInfoActivity.class, null);
        click(info, R.id.id_user_info_sex_rl);
        ChoseSexActivity chose = (ChoseSexActivity) openNext();
        // With no gender set, the first choice is marked and the mark on the second is hidden.
        assertEquals(View.VISIBLE, chose.findViewById(R.id.id_chose_sex_man_iv).getVisibility());
        assertEquals(View.GONE, chose.findViewById(R.id.id_chose_sex_female_iv).getVisibility());
        // A single tap on the second row saves and closes the editor, with no confirm step.
        click(chose, R.id.id_chose_sex_female_rl);
        await(chose::isFinishing);
        assertEquals("女", text(info, R.id.id_user_info_sex_tv));
        assertTrue(serverInfo().contains("\"gender\":\"F\""));
    }

    @Test
    public void birthdayPickedOnTheWheelsIsShownAndSaved() throws Exception {
        loggedIn();
        UserInfoActivity info = launch(UserInfoActivity.class, null);
        click(info, R.id.id_user_info_birthday_rl);
        BirthdayActivity edit = (BirthdayActivity) openNext();
        // no birthday yet: the wheels start at 2016-1-1
        click(edit, R.id.id_birthday_rl);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Positive counts drag down and move to earlier values: year 2016 − 26 = 1990, month 1 + 4
        // = 5, day 1 + 19 = 20, giving 1990-5-20.
        turn(picker.findViewById(R.id.wheel_birth_year_wv), 26);
        turn(picker.findViewById(R.id.wheel_birth_month_wv), -4);
        turn(picker.findViewById(R.id.wheel_birth_day_wv), -19);
        picker.findViewById(R.id.wheel_birth_sure_tv).performClick();
        assertFalse(picker.isShowing());
        assertEquals("1990-5-20", text(edit, R.id.id_birthday_date_tv));
        // opened again, the wheels stand on the shown date; cancel keeps it
        click(edit, R.id.id_birthday_rl);
        picker = ShadowDialog.getLatestDialog();
        // The day is moved one row down before the cancel, so a kept turn would show as 1990-5-19
        // at the next confirm.
        turn(picker.findViewById(R.id.wheel_birth_day_wv), 1);
        picker.findViewById(R.id.wheel_birth_cancel_tv).performClick();
        click(edit, R.id.id_birthday_rl);
        ShadowDialog.getLatestDialog().findViewById(R.id.wheel_birth_sure_tv).performClick();
        assertEquals("1990-5-20", text(edit, R.id.id_birthday_date_tv));

        click(edit, R.id.toolbar_right_tv);
        await(edit::isFinishing);
        assertEquals("1990-5-20", text(info, R.id.id_user_info_date_tv));
        // The key is matched as birstday, the spelling the reply uses.
        assertTrue(serverInfo().contains("\"birstday\":\"1990-5-20\""));
    }

    @Test
    public void birthdayOfOnlyYearAndMonthOpensTheWheelsOnTheFirst() throws Exception {
        loggedIn();
        // the profile as the server gave it, with a birthday of year and month only
        UserInfoResp stored = LoginContext.getInstance().getUserInfo();
        // Saved through LoginContext before launch, so the screens launched next start from this
        // shortened date.
        stored.setBirstday("1990-5");
        LoginContext.getInstance().saveUserInfo(stored);
        UserInfoActivity info = launch(UserInfoActivity.class, null);
        click(info, R.id.id_user_info_birthday_rl);
        BirthdayActivity edit = (BirthdayActivity) openNext();
        assertEquals("1990-5", text(edit, R.id.id_birthday_date_tv));
        click(edit, R.id.id_birthday_rl);
        ShadowDialog.getLatestDialog().findViewById(R.id.wheel_birth_sure_tv).performClick();
        // With no day in the text, the day wheel stands on its first row, and confirming adds -1.
        assertEquals("1990-5-1", text(edit, R.id.id_birthday_date_tv));
    }
}
