/*
 * Formats double amounts as display text: a currency-sign prefix, a trailing unit suffix, a
 * leading minus, or, in two variants, a fixed prompt instead when the value is exactly zero.
 * Values use Java's default double text, so 5 appears as "5.0".
 */
package com.bravavo.timenode.www.utils;

public class StringFormatUtils {

    /**
     * 数值转全局字符串_起始
     */
    public static String intAdd$Start(double value) {
        return "\u00A5 " + value;
    }

    /**
     * 数值转全局字符串_结尾
     */
    public static String intAdd$End(double value) {
        return value + "  元";
    }


    public static String intAddRunningExpensess$End(double value) {
        if (value == 0) {
            return "合理的价格会被更快接单";
        } else {
            return value + "  元";
        }
    }

    public static String intAddCommodityCost$End(double value) {
        if (value == 0) {
            return "预付商品费";
        } else {
            return value + "  元";
        }
    }

    /**
     * double类型转全局字符串_金额
     */
    public static String doubletAddMinusStartAnd$End(double value) {
        return "-" + value + "  元";
    }
}
