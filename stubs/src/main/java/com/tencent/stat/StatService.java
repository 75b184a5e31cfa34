/*
 * Stand-in for the third-party MTA statistics SDK: only the member the app calls. It does not
 * contact any service; events are only logged.
 */
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

import java.util.Properties;

public class StatService {

    public static void trackCustomKVEvent(Context context, String eventId, Properties properties) {
        Log.i("StatService", eventId + " " + properties);
    }
}
