/*
 * Converts timestamp strings from the server into display strings in the device's default time
 * zone. Each public method builds a parser fixed to a source zone (Asia/Yangon for live, news and
 * updated times, UTC for match dates and times), parses the value, then formats the result in the
 * device zone with one of the app patterns. When parsing fails, the input comes back unchanged,
 * except in getUpdatedTime, which returns an empty string.
 */
package com.fenredor.sportsmyanmar.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateTimeUtils {
    public static final String APP_LIVE_DATE_TIME_FORMAT = "EEE, dd MMM, h:mm a";
    public static final String APP_DATE_TIME_FORMAT = "dd MMM yyyy, h:mm a";
    public static final String APP_DATE_FORMAT = "dd MMM yyyy";
    public static final String APP_DATE_FORMAT_SHORT = "dd MMM";
    public static final String APP_NEWS_DATE_TIME_FORMAT = "dd MMM, h:mm a";
    public static final String APP_DAY_DATE_TIME_FORMAT = "EEE, dd MMM yyyy, h:mm a";
    public static final String APP_TIME_FORMAT = "h:mm a";
    public static final String SERVER_TIME_FORMAT = "HH:mm:ss";
    public static final String SERVER_DATE_FORMAT = "yyyy-MM-dd";
    public static final String SERVER_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";


    public static final DateTimeUtils INSTANCE = new DateTimeUtils();

    private DateTimeUtils() {
    }

    /**
     * A new formatter is built on every call, so no SimpleDateFormat instance, which keeps mutable
     * parse state, is shared between callers; Locale.US keeps day, month and AM/PM names in
     * English whatever the device language.
     */
    private SimpleDateFormat getLocalDateFormat(String AppDateFormat) {
        SimpleDateFormat appDateFormat = new SimpleDateFormat(AppDateFormat, Locale.US);
        appDateFormat.setTimeZone(TimeZone.getDefault());
        return appDateFormat;
    }

    private SimpleDateFormat getMyanmarDateFormat(String AppDateFormat) {
        SimpleDateFormat appDateFormat = new SimpleDateFormat(AppDateFormat, Locale.US);
        appDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Yangon"));
        return appDateFormat;
    }

    private SimpleDateFormat getUTCDateFormat(String AppDateFormat) {
        SimpleDateFormat appDateFormat = new SimpleDateFormat(AppDateFormat, Locale.US);
        appDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return appDateFormat;
    }

    public String getLiveDateTime(String value) {

        String tmp;

        try {
            // The server value is read as Yangon wall-clock time (UTC+06:30), so a value ending
            // 18:30:00 shows as 12:00 PM on a device set to UTC; a null or unparseable value
            // throws, and the catch hands back the raw value.
            Date serverDate = getMyanmarDateFormat(SERVER_DATE_TIME_FORMAT).parse(value);
            SimpleDateFormat appDateFormat = getLocalDateFormat(APP_LIVE_DATE_TIME_FORMAT);
            tmp = appDateFormat.format(serverDate);

        } catch (Exception e) {
            tmp = value;
        }

        return tmp;

    }

    public String getNewsDateTime(String value) {

        String tmp;

        try {
            Date serverDate = getMyanmarDateFormat(SERVER_DATE_TIME_FORMAT).parse(value);
            SimpleDateFormat appDateFormat = getLocalDateFormat(APP_NEWS_DATE_TIME_FORMAT);
            tmp = appDateFormat.format(serverDate);

        } catch (Exception e) {
            tmp = value;
        }

        return tmp;

    }

    public String getUpdatedTime(String value) {

        String tmp;

        try {
            Date serverDate = getMyanmarDateFormat(SERVER_DATE_TIME_FORMAT).parse(value);
            SimpleDateFormat appDateFormat = getLocalDateFormat(APP_DAY_DATE_TIME_FORMAT);
            tmp = appDateFormat.format(serverDate);

        } catch (Exception e) {
            // Unlike the other methods, a failed or null value yields an empty string rather than
            // the input.
            tmp = "";
        }

        return tmp;

    }


    public String getMatchDate(String value) {

        String tmp;

        try {
            Date serverDate = getUTCDateFormat(SERVER_DATE_TIME_FORMAT).parse(value);
            SimpleDateFormat appDateFormat = getLocalDateFormat(APP_DATE_FORMAT);
            tmp = appDateFormat.format(serverDate);

        } catch (Exception e) {
            tmp = value;
        }

        return tmp;

    }

    public String getMatchDateShort(String value) {

        String tmp;

        try {
            // Only a date is parsed here, so it stands for midnight UTC, and a device west of UTC
            // formats that as the previous day.
            Date serverDate = getUTCDateFormat(SERVER_DATE_FORMAT).parse(value);
            SimpleDateFormat appDateFormat = getLocalDateFormat(APP_DATE_FORMAT_SHORT);
            tmp = appDateFormat.format(serverDate);

        } catch (Exception e) {
            tmp = value;
        }

        return tmp;

    }

    public String getMatchTime(String value) {

        String tmp;

        try {
            // Match values are read as UTC, so a value ending 12:00:00 becomes 6:30 PM on a device
            // in Asia/Yangon.
            Date serverDate = getUTCDateFormat(SERVER_DATE_TIME_FORMAT).parse(value);
            SimpleDateFormat appDateFormat = getLocalDateFormat(APP_TIME_FORMAT);
            tmp = appDateFormat.format(serverDate);

        } catch (Exception e) {
            tmp = value;
        }

        return tmp;

    }

}
