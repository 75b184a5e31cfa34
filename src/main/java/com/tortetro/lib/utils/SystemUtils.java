/*
 * Device and intent helpers. They cover a random device id persisted through SPFUtils, the app's
 * versionName, intents that install an APK, send email or SMS through a chooser, or open a URL,
 * plus clipboard copy and the public Downloads path.
 */
package com.tortetro.lib.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.util.UUID;

public class SystemUtils {

    private static final String KEY_UUID = "device_uuid";

    /**
     * 设备标识：首次生成一个 UUID 并保存，之后一直使用同一个
     */
    public static String getUUID(Context context) {
        // A missing key reads back as the empty default, which leads to generating a new id.
        String uuid = (String) SPFUtils.get(context, KEY_UUID, "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            // The id is saved on first use, so later calls return the same value for as long as
            // the preferences file is kept.
            SPFUtils.put(context, KEY_UUID, uuid);
        }
        return uuid;
    }

    /**
     * 当前版本名 versionName
     */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Returns an empty string if the package lookup fails.
            return "";
        }
    }

    /**
     * 安装 apk
     */
    public static void install(Context context, String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Uri.fromFile gives a file URI for the APK path, and the package-archive MIME type routes
        // the intent to the package installer.
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        // NEW_TASK lets a non-Activity context, such as the application, start the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * SD卡下载目录
     */
    public static String getSDCardDownloadPath() {
        // The shared public Downloads directory, not an app-private folder.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }

    public static void sendEmail(Context context, String body) {
        // A mailto URI with no address limits matches to email apps, and the body goes in
        // EXTRA_TEXT.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_TEXT, body);
        context.startActivity(Intent.createChooser(intent, "发送邮件"));
    }

    public static void sendSMS(Context context, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        // sms_body is the extra that SMS apps read for the message text.
        intent.putExtra("sms_body", body);
        context.startActivity(Intent.createChooser(intent, "发送短信"));
    }

    /**
     * 复制到剪贴板
     */
    public static void copyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * 用浏览器打开
     */
    public static void openUrl(Context context, String url) {
        // Any app that handles ACTION_VIEW for the URI's scheme may open it. If no such app is
        // installed, startActivity throws ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
