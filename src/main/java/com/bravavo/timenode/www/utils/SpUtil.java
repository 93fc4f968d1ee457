/*
 * Persists app settings in one private SharedPreferences store, keeping ints, booleans, strings,
 * colon-joined integer lists, JPEG bitmaps as Base64 text, and Java-serialized objects as
 * URL-encoded text. Most methods reach the store through getSp with
 * ContextUtils.getSharedContext(). The bitmap methods and contains use the caller's Context
 * instead. Every write ends in commit(), which writes synchronously and blocks the calling thread.
 * serialize and deSerialization are inverse encodings, shared by writeObject/readObject and the
 * public getSerializeObject/getDeSerializeObject wrappers.
 */
package com.bravavo.timenode.www.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * Sp工具类，内部提供了默认的SpName
 *
 */
public class SpUtil {
    /**
     * Every getSp call passes this same name, so all keys written through this class share one
     * store and can collide.
     */
    private static final String SP_NAME = "config.xml";
    private static long startTime = 0;
    private static long endTime = 0;

    /**
     * Key names for the token and cookie entries, for use with writeString/readString.
     */
    public static class Key {
        public static final String TOKEN = "token";
        public static final String COOKIE = "cookie";
    }

    public static void writeBitmap(Context context, String Key, Bitmap data) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG at quality 50 is lossy and has no alpha channel, so readBitmap returns a
        // recompressed, opaque copy rather than the original pixels.
        data.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        String str = new String(Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
        getSp(context).edit().putString(Key, str).commit();
    }

    public static Bitmap readBitmap(Context context, String Key, String defValue) {
        String str = getSp(context).getString(Key, defValue);
        byte[] bitmapArray;
        // defValue is decoded the same way as a stored value, so it must itself be Base64 image
        // text to yield a bitmap. BitmapFactory returns null when the bytes are not an image.
        bitmapArray = Base64.decode(str, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(bitmapArray));
        return bitmap;
    }

    public static void writeInt(String key, int value) {
        getSp(ContextUtils.getSharedContext()).edit().putInt(key, value).commit();
    }

    public static int readInt(String key, int defaultValue) {
        return getSp(ContextUtils.getSharedContext()).getInt(key, defaultValue);
    }

    public static void writeBoolean(String key, boolean value) {
        getSp(ContextUtils.getSharedContext()).edit().putBoolean(key, value).commit();
    }

    public static boolean readBoolean(String key, boolean defaultValue) {
        return getSp(ContextUtils.getSharedContext()).getBoolean(key, defaultValue);
    }

    public static void writeString(String key, String value) {
        getSp(ContextUtils.getSharedContext()).edit().putString(key, value).commit();
    }

    public static String readString(String key, String defaultValue) {
        return getSp(ContextUtils.getSharedContext()).getString(key, defaultValue);
    }

    private static SharedPreferences getSp(Context context){
        // A null context falls back to Utils.getContext(), which the cast requires to be an
        // Application instance.
        return context != null?context.getSharedPreferences(SpUtil.SP_NAME, Application.MODE_PRIVATE):((Application) Utils.getContext()).getSharedPreferences(SpUtil.SP_NAME, Application.MODE_PRIVATE);
    }

    public static void writeInts(String key, Collection<Integer> values) {
        StringBuilder builder = new StringBuilder();
        for (Integer i : values) {
            // [3, 10, 7] builds "3:10:7:" and then loses its trailing colon. An empty collection
            // stores "".
            builder.append(i).append(':');
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        getSp(ContextUtils.getSharedContext()).edit().putString(key, builder.toString()).commit();
    }

    public static List<Integer> readInts(String key) {
        List<Integer> list = new ArrayList<Integer>();
        String value = getSp(ContextUtils.getSharedContext()).getString(key, "");
        // A missing key or "" gives an empty list, and "3:10:7" gives [3, 10, 7]. A non-numeric
        // part makes Integer.valueOf throw NumberFormatException, which reaches the caller.
        if (value.length() > 0) {
            String[] values = value.split(":");
            for (String s : values) {
                list.add(Integer.valueOf(s));
            }
        }
        return list;
    }

    public static void writeObject(String key, Object value){
        // A null value leaves any existing entry untouched; removeSp is the way to clear a key.
        if (value == null)
            return;
        try {
            String oAuth_Base64 = serialize(value);
            getSp(ContextUtils.getSharedContext()).edit().putString(key, oAuth_Base64).commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static Object readObject(String key, String defaultValue) {
        Object value = null;
        try {
            // defaultValue is a serialized string, not a fallback object. Any decoding failure,
            // including a missing class, is printed and null is returned.
            String oAuth_Base64 = getSp(ContextUtils.getSharedContext()).getString(key, defaultValue);
            if (oAuth_Base64 != null || !"".equals(oAuth_Base64)) {
                value = deSerialization(oAuth_Base64);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return value;
        }
    }

    public static void removeSp(String key){
        getSp(ContextUtils.getSharedContext()).edit().remove(key).commit();
    }

    /**
     * 序列化对象
     */
    private static String serialize(Object object) throws IOException {
        // An empty String yields null. writeObject then calls putString(key, null), which
        // SharedPreferences treats as removing the key.
        if (object == null || "".equals(object))
            return null;

        startTime = System.currentTimeMillis();

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(object);
        // 将字节按ISO-8859-1转为字符串并进行URL编码
        String str_New = URLEncoder.encode(baos.toString("ISO-8859-1"), "UTF-8");// 为了能把字符串存入sharedpreferences

        oos.close();
        baos.close();

        endTime = System.currentTimeMillis();

        return str_New;
    }

    public static String getSerializeObject(Object object){
        try {
           // An IOException yields "", while null or "" input yields null from serialize.
           return serialize(object);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static Object getDeSerializeObject(String serializeString){
        try {
            // Returns null for empty input and for any IO or class-loading failure, so callers
            // cannot tell these cases apart.
            return deSerialization(serializeString);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 反序列化对象
     */
    private static Object deSerialization(String string) throws IOException, ClassNotFoundException {
        if (string == null || "".equals(string))
            return null;
        startTime = System.currentTimeMillis();
        // Reverses serialize step by step, so only strings it produced decode correctly.
        String redStr = URLDecoder.decode(string, "UTF-8");
        ByteArrayInputStream bais = new ByteArrayInputStream(redStr.getBytes("ISO-8859-1"));

        ObjectInputStream ois = new ObjectInputStream(bais);

        Object server_Auth = ois.readObject();
        ois.close();
        bais.close();

        endTime = System.currentTimeMillis();

        return server_Auth;
    }

    public static boolean contains(Context context, String key) {
        return getSp(context).contains(key);
    }
}
