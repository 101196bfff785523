// Stands in for the jiguang.chat UI module of the JMessage chat service (a small replacement).
package jiguang.chat.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 会话列表里的时间：今天显示时分，昨天显示“昨天”，今年显示月日，更早显示年月日。
 */
public class TimeFormat {
    private final long mTimeStamp;

    public TimeFormat(Context context, long timeStamp) {
        mTimeStamp = timeStamp;
    }

    public String getTime() {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(mTimeStamp);
        Calendar now = Calendar.getInstance();
        String pattern;
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd";
        } else if (now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR) == 1) {
            return "昨天";
        } else {
            pattern = "MM-dd";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(mTimeStamp));
    }
}
