/*
 * Converts between timestamps, Date objects and display strings. Each parse or format call builds
 * a new SimpleDateFormat with the default locale and time zone, so callers share no formatter
 * state. getBetweenDate walks a day range with a Calendar and labels each day through
 * getWeekForDay. The other methods turn millisecond, second or minute counts into mm:ss text,
 * rounded-up whole days or minutes, or a number followed by a Chinese unit suffix.
 */
package com.evrilix.htsoundpaint.util;

import com.evrilix.htsoundpaint.module.groupup.model.LocalDate;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateUtil {
    private static final String TAG = "DateUtil";

    /**
     * Returns null when the text does not match the pattern. The ParseException is only printed,
     * so callers must check for null.
     */
    public static Date converToDate(String time, String pattern) {
        DateFormat s = new SimpleDateFormat(pattern);
        Date date = null;
        try {
            date = s.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Takes milliseconds, drops the sub-second part and prints minutes:seconds with each field
     * padded to two digits. Minutes are not folded into hours, so 3,700,000 ms is 3700 s and
     * prints "61:40".
     */
    public static String formatTime(int time) {
        time /= 1000;
        int minute = time / 60;
        int second = time % 60;
        return String.format("%02d:%02d", minute, second);
    }

    /**
     * Uses the same mm:ss layout as formatTime, but the input is already in seconds, so 125 prints
     * "02:05".
     */
    public static String formatTimeForSecond(int second) {
        int minute = second / 60;
        int second1 = second % 60;

        return String.format("%02d:%02d", minute, second1);
    }

    /**
     * Builds one entry per calendar day from firstDate to secondDate, both ends included, both in
     * yyyy-MM-dd. The list is empty if firstDate is later, and also on a parse failure, because
     * both strings are parsed before the loop starts.
     */
    public static List<LocalDate> getBetweenDate(String firstDate, String secondDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        List<LocalDate> dates = new ArrayList<>();
        try {

            Date d1 = sdf.parse(firstDate);
            Date d2 = sdf.parse(secondDate);
            Calendar calendar = Calendar.getInstance();
            while (d1.getTime() <= d2.getTime()) {
                LocalDate d = new LocalDate();
                calendar.setTime(d1);
                d.setDate(sdf.format(d1));
                // Stores the day of month (1–31) and the weekday label taken from DAY_OF_WEEK,
                // where 1 is Sunday.
                d.setDay(calendar.get(Calendar.DATE));
                int i = calendar.get(Calendar.DAY_OF_WEEK);

                d.setWeek(getWeekForDay(i));

                dates.add(d);
                // Advancing the Calendar by one DATE, rather than adding 86,400,000 ms, lands on
                // the next calendar day even across daylight-saving changes.
                calendar.add(Calendar.DATE, 1);
                d1 = calendar.getTime();
            }
        } catch (ParseException e) {

            e.printStackTrace();
        }
        return dates;
    }

    public static int getDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.DATE);
    }

    public static String getTime(Date date, String pattern) {//可根据需要自行截取数据显示

        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    /**
     * Picks the unit by size. Under 60 stays in minutes (45 gives "45分钟"). Under 1440 becomes
     * hours rounded half-up to one decimal (90 gives 1.5, "1.5小时"). Anything larger is whole days
     * by integer division (1500 gives "1天").
     */
    public static String getTimeDes(int minute) {
        if (minute < 60) {
            return minute + "分钟";
        } else if (minute < 24 * 60) {
            return new BigDecimal((float) minute / (float) 60).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "小时";
        } else {
            return minute / (24 * 60) + "天";
        }

    }

    /**
     * Rounds a millisecond span up to whole days, so 1 ms counts as 1 day, 90,000,000 ms (about
     * 1.04 days) gives 2, and 0 gives 0. Float division loses precision for very large spans.
     */
    public static int getTimeForDay(long time) {
        //处理时间
        float f = (float) time / (24 * 60 * 60 * 1000);

        return (int) Math.ceil(f);
    }

    /**
     * Rounds milliseconds up to whole minutes, so 61,000 ms is about 1.017 minutes and gives 2.
     */
    public static int getTimeForMinute(long time) {
        //处理时间
        float f = (float) time / (60 * 1000);
        int  t= (int) Math.ceil(f);
        return t;
    }

    /**
     * Seconds are truncated, so anything up to 60,999 ms shows in seconds ("60秒"). Up to 60 whole
     * minutes it shows whole minutes. Beyond that, hours are integer-divided before scaling, so
     * 5,400,000 ms (90 minutes) gives 1 and prints "1.0小时".
     */
    public static String getTimeSpace(long pauseTime) {
        //处理时间
        long sec = pauseTime / 1000;
        String timeStr = "";
        if (sec <= 60) {
            timeStr = sec + "秒";
        } else if (sec > 60 && (pauseTime / (60 * 1000)) <= 60) {
            long min = (pauseTime / (60 * 1000));
            timeStr = Math.round(min) + "分钟";
        } else {
            long hours = (pauseTime / (60 * 60 * 1000));
            timeStr = new BigDecimal(hours).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "小时";
        }
        return timeStr;

    }

    /**
     * Formats an epoch-millisecond timestamp with the given pattern in the default time zone.
     */
    public static String getTime(long time, String pattern) {//可根据需要自行截取数据显示
        Date d = new Date();
        d.setTime(time);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(d);
    }

    /**
     * Maps the Calendar.DAY_OF_WEEK values 1 (Sunday) through 7 (Saturday) to a single weekday
     * character. Any other value returns an empty string.
     */
    public static String getWeekForDay(int i) {
        String week="";
                switch (i) {
                    case 1:
                        week = "日";
                        break;
                    case 2:
                        week = "一";
                        break;
                    case 3:
                        week = "二";
                        break;
                    case 4:
                        week = "三";
                        break;
                    case 5:
                        week = "四";
                        break;
                    case 6:
                        week = "五";
                        break;
                    case 7:
                        week = "六";
                        break;
                }
        return week;
    }
}
