/*
 * Countdown helpers. One subtracts two timestamps written as yyyy-MM-dd HH:mm:ss, and the other
 * renders a millisecond span as an optional day count plus HH:mm:ss.
 */
package com.tortetro.lib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtils {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * begin 与 now 之间相差的毫秒数（begin 在后为正）
     */
    public static long getDifferTime(String now, String begin) {
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.CHINA);
        try {
            return format.parse(begin).getTime() - format.parse(now).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            // If either string fails to parse, the result is 0, the same as for two equal times.
            return 0;
        }
    }

    /**
     * 倒计时文字，例如 "1天02:03:04"，不足一天为 "02:03:04"
     */
    public static String formatTime(long millis) {
        // Example: 93784000 ms is 93784 s, which is 1 day, 2 h, 3 min and 4 s, giving 1天02:03:04.
        long seconds = millis / 1000;
        long days = seconds / (24 * 3600);
        long hours = seconds % (24 * 3600) / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        return days > 0 ? days + "天" + time : time;
    }
}
