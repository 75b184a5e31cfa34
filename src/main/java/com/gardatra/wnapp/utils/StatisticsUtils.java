package com.gardatra.wnapp.utils;

import android.content.Context;

import com.tencent.stat.StatService;

import java.util.Properties;

public class StatisticsUtils {

    /**
     * Reports a custom key-value event to the Tencent stat service, sending the title as the
     * single "title" property under the given event id.
     */
    public static void statistics(Context context, String title, String event) {
        Properties props = new Properties();
        // A null title throws NullPointerException here, because Properties rejects null values.
        props.setProperty("title",title);
        StatService.trackCustomKVEvent(context,event,props);
    }
}
