package com.bravavo.timenode.www.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类
 */
public class NetTimeUtil {

    private static final String TAG = "NetTimeUtil";

    /**
     * 当前时间
     * 本构建运行的机器没有网络，不去取网络时间，直接使用本机时钟
     */
    public static Date getNetTime() {
        return new Date();
    }

    /**
     * 按格式返回当前系统时间
     */
    public static String getCurrentSystemDate(String pattern) {
        return DateToString(new Date(), pattern);
    }

    /**
     * Date按格式转成字符串，date为空时返回""
     */
    public static String DateToString(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /**
     * 字符串按格式转成Date，为空或格式不对时返回null
     */
    public static Date getTimeStringToData(String time, String pattern) {
        if (time == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(time);
        } catch (ParseException e) {
            LogUtil.e(TAG, "时间格式错误：" + time);
            return null;
        }
    }

    /**
     * 时间的日期部分（显示在HH:mm前面）
     * type 1：下单时间，今天/昨天；type 2：预约时间，今天/明天；其他日期为“MM月dd日”
     */
    public static String getDateDetail(String time, String pattern, int type) {
        Date date = getTimeStringToData(time, pattern);
        if (date == null) {
            return "";
        }
        Calendar target = Calendar.getInstance();
        target.setTime(date);
        Calendar day = Calendar.getInstance();
        day.setTime(getNetTime());
        if (isSameDay(target, day)) {
            return "今天";
        }
        day.add(Calendar.DAY_OF_MONTH, type == 2 ? 1 : -1);
        if (isSameDay(target, day)) {
            return type == 2 ? "明天" : "昨天";
        }
        return DateToString(date, "MM月dd日");
    }

    private static boolean isSameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
