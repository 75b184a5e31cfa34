/*
 * Stand-in for the third-party ShareSDK: only the members the app calls. It does not contact any
 * service; a share only logs its params and reports completion on the main thread.
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;

public class Platform {

    public static final int ACTION_SHARE = 9;

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    // 不发送任何内容，记录分享内容后在主线程回调完成
    public void share(ShareParams params) {
        Log.i("ShareSDK", name + " share: " + params.params);
        final PlatformActionListener l = listener;
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                // The stub always reports success with an empty result map and never calls onError
                // or onCancel, whereas the real ShareSDK reports failures and cancellations
                // through those callbacks.
                l.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
            }
        });
    }

    public static class ShareParams {
        private final HashMap<String, String> params = new HashMap<>();

        public void setTitle(String title) {
            params.put("title", title);
        }

        public void setText(String text) {
            params.put("text", text);
        }

        public void setImageUrl(String imageUrl) {
            params.put("imageUrl", imageUrl);
        }

        public void setImagePath(String imagePath) {
            params.put("imagePath", imagePath);
        }

        public void setUrl(String url) {
            params.put("url", url);
        }

        public void setTitleUrl(String titleUrl) {
            params.put("titleUrl", titleUrl);
        }
    }
}
