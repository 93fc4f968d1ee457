/*
 * Collects null-tolerant string helpers: emptiness checks, parsers that return a caller default on
 * bad input, digit-array conversion, prefix and suffix cutting, quote escaping, substring counting
 * and a one-color Spannable builder. getIntArray, parseBoolean, firstLetterCapitalize and count
 * route through isEmpty, so whitespace-only strings count as empty there.
 */
package com.bravavo.timenode.www.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 处理字符串的各种方法
 */
public class StringUtils {

    /**
     * Calls toString on any object and turns null into "".
     */
    public static String getNotNullStr(Object str) {
        if (str == null) {
            return "";
        } else {
            return str.toString();
        }
    }

    public static boolean strictNullOrEmpty(String str) {
        // The literal "null" counts as empty in any case, e.g. "NULL". The check is not trimmed,
        // so " null" is not empty.
        return str == null || "".equals(str.trim()) || "null".equalsIgnoreCase(str);
    }

    public static boolean notStrictNullOrEmpty(String str) {
        return !strictNullOrEmpty(str);
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || "".equals(str.trim());
    }

    public static boolean notNullOrEmpty(String str) {
        return !isNullOrEmpty(str);
    }

    public static boolean isEmpty(Object o) {
        // Checks types in this order. Null fails every instanceof and reaches the final return
        // true. Any other non-null object, such as a Set or an Integer, hits the Object branch and
        // returns false.
        if (o instanceof String) {
            return isNullOrEmpty((String) o);
        } else if (o instanceof List) {
            List l = (List) o;
            return l == null || l.size() == 0;
        } else if (o instanceof Map) {
            Map m = (Map) o;
            return m == null || m.size() == 0;
        } else if (o instanceof byte[]) {
            byte[] a = (byte[]) o;
            return a == null || a.length == 0;
        } else if (o instanceof int[]) {
            int[] a = (int[]) o;
            return a == null || a.length == 0;
        } else if (o instanceof float[]) {
            float[] a = (float[]) o;
            return a == null || a.length == 0;
        } else if (o instanceof long[]) {
            long[] a = (long[]) o;
            return a == null || a.length == 0;
        } else if (o instanceof double[]) {
            double[] a = (double[]) o;
            return a == null || a.length == 0;
        } else if (o instanceof Object[]) {
            Object[] a = (Object[]) o;
            return a == null || a.length == 0;
        } else if (o instanceof Object) {
            return o == null;
        }
        return true;
    }

    /**
     * 将long转换为字符串
     */
    public static String longToString(long value) {
        return String.valueOf(value);
    }

    /**
     * 转换为Long
     *
     * @param value   字符串
     * @param defalut 默认值
     */
    public static long parseLong(String value, long defalut) {
        // No trimming or null check is done: null, " 5" and "12a" all throw NumberFormatException
        // and return the default.
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return defalut;
        }
    }

    /**
     * 转换为int
     *
     * @param value   字符串
     * @param defalut 默认值
     */
    public static int parseInt(String value, int defalut) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defalut;
        }
    }

    /**
     * 转换为float
     *
     * @param value   字符串
     * @param defalut 默认值
     */
    public static float parseFloat(String value, float defalut) {
        // Float.parseFloat trims surrounding whitespace, so " 2.5 " parses to 2.5 here, whereas
        // parseInt(" 2", d) returns d.
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return defalut;
        }
    }

    /**
     * 转换为Double
     *
     * @param value   字符串
     * @param defalut 默认值
     */
    public static double parseDouble(String value, double defalut) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return defalut;
        }
    }

    /**
     * 将数字字符串逐位转为int数组
     */
    public static int[] getIntArray(String str) {
        if (isEmpty(str)) {
            return new int[0];
        }
        try {
            // "408" gives {4, 0, 8}. Any non-digit, e.g. "4-8", aborts the loop and returns an
            // empty array, never a partial one.
            int[] parts = new int[str.length()];
            for (int i = 0; i < str.length(); i++) {
                parts[i] = Integer.parseInt(str.substring(i, i + 1));
            }
            return parts;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return new int[0];
    }

    /**
     * int数组内容转为字符串
     */
    public static String intArrayToString(int[] iPart) {
        StringBuilder builder = new StringBuilder();
        // {4, 0, 8} gives "408". Multi-digit elements merge, so {12, 3} also gives "123", which
        // getIntArray turns back into {1, 2, 3}.
        for (int i : iPart) {
            builder.append(i);
        }
        return builder.toString();
    }

    /**
     * 去掉字符串两边的空格
     */
    public static String trim(String str) {
        return str == null ? "" : str.trim();
    }

    /**
     * 判断两个字符串是否相同
     */
    public static boolean equals(String a, String b) {
        // Two nulls compare as unequal.
        if (a == null || b == null) {
            return false;
        }

        return a.equals(b);
    }

    /**
     * 对字符串作转义
     */
    public static String escape(String str) {
        if (str != null) {
            // Doubles each single quote, as in SQL string literals: "it's" becomes "it''s".
            str = str.replace("'", "''");
        }
        return str;
    }

    /**
     * 去掉字符串开始位置的head
     *
     * @param source 源字符串
     * @param head   头
     * @return 处理后的字符串
     */
    public static String cutHead(String source, String head) {
        if (source != null && head != null) {
            // Removes only one leading copy: cutHead("abab", "ab") gives "ab".
            if (source.startsWith(head)) {
                source = source.substring(head.length());
            }
        }

        return source;
    }

    /**
     * 去掉字符串结尾的end
     *
     * @param source 源字符串
     * @param end    尾
     * @return 处理后的字符串
     */
    public static String cutEnd(String source, String end) {
        if (source != null && end != null) {
            int index = source.lastIndexOf(end);
            // lastIndexOf plus the length check ensures the match ends the string:
            // cutEnd("a.txt.txt", ".txt") gives "a.txt".
            if (index >= 0 && (index + end.length()) == source.length()) {
                source = source.substring(0, index);
            }
        }

        return source;
    }

    /**
     * 转换为boolean
     */
    public static boolean parseBoolean(String value, boolean ddvVal) {
        if (isEmpty(value)) {
            return ddvVal;
        }

        try {
            // "1" maps to true. Boolean.parseBoolean accepts only "true" in any case, so "0" or
            // "yes" give false, not the default.
            if ("1".equals(value)) {
                value = "true";
            }
            return Boolean.parseBoolean(value);
        } catch (Exception e) {
            e.printStackTrace();
            return ddvVal;
        }
    }

    /**
     * 首字母大写
     */
    public static String firstLetterCapitalize(String str) {
        if (!isEmpty(str)) {
            // Locale.US keeps the upper-casing independent of the device locale: "abc" becomes
            // "Abc".
            str = str.substring(0, 1).toUpperCase(Locale.US) + str.substring(1);
            return str;
        }
        // Null stays null, and a blank string becomes "".
        return str == null ? null : "";
    }

    /**
     * 计算字串个数
     */
    public static int count(String str, String substr) {
        if (isEmpty(str) || isEmpty(substr)) {
            return 0;
        }

        int result = 0;
        int index;
        // Counts non-overlapping matches by cutting past each hit: count("aaaa", "aa") is 2, and
        // count("aaa", "aa") is 1.
        while ((index = str.indexOf(substr)) != -1) {
            result++;
            str = str.substring(index + substr.length());
        }
        return result;
    }


    public static Spannable setColor(String tofindSting, int start, int end, int color) {
        Spannable span_store = new SpannableString(tofindSting);
        // Colors the chars in [start, end). EXCLUSIVE_EXCLUSIVE keeps text later inserted at
        // either edge uncolored.
        span_store.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span_store;
    }

    public static String getNotNullString(String String) {
        return String == null ? "" : String;
    }
}
