/*
 * Checks and requests a set of runtime permissions for another activity, then reports the outcome
 * as a result code. The caller starts it through startActivityForResult, which puts the permission
 * names into an extra. On each resume the list is checked; if everything is already held the page
 * finishes at once with PERMISSIONS_GRANTED. Otherwise it makes one system request, and
 * onRequestPermissionsResult checks the same list again and finishes with the matching code.
 */
package com.gardatra.wnapp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

import com.gardatra.wnapp.utils.PermissionsChecker;

/**
 * 申请运行时权限：全部授予返回 PERMISSIONS_GRANTED，有拒绝则返回 PERMISSIONS_DENIED。
 */
public class PermissionsActivity extends AppCompatActivity {

    public static final int PERMISSIONS_GRANTED = 0; // 权限授权
    public static final int PERMISSIONS_DENIED = 1;  // 权限拒绝

    /**
     * The request code onRequestPermissionsResult gets back; it is not compared there because this
     * page makes only one request.
     */
    private static final int PERMISSION_REQUEST_CODE = 0;
    private static final String EXTRA_PERMISSIONS = "extra_permissions";

    /**
     * A new instance starts at false, so recreating the page can request again.
     */
    private boolean isRequesting = false;

    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        // The varargs arrive as a String[], which is read back with getStringArrayExtra under the
        // same key.
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The system dialog pauses and resumes this page, so the request is made only once.
        if (isRequesting) {
            return;
        }
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // True as soon as any single permission is missing, so one missing permission out of three
        // still triggers the request.
        if (new PermissionsChecker(this).lacksPermissions(permissions)) {
            isRequesting = true;
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
        } else {
            setResult(PERMISSIONS_GRANTED);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checked again against the requested list, so a cancelled request counts as denied.
        boolean denied = new PermissionsChecker(this).lacksPermissions(getIntent().getStringArrayExtra(EXTRA_PERMISSIONS));
        setResult(denied ? PERMISSIONS_DENIED : PERMISSIONS_GRANTED);
        finish();
    }
}
