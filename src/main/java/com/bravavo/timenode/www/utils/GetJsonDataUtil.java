package com.bravavo.timenode.www.utils;

import android.content.Context;

import com.bravavo.timenode.www.data.bean.JsonBuyTimeBean;
import com.bravavo.timenode.www.data.bean.WeChatPayResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * 读取assets中的json文件并解析
 */
public class GetJsonDataUtil {

    private static final String TAG = "GetJsonDataUtil";

    /**
     * 读取assets目录下的文件内容
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            LogUtil.e(TAG, "读取" + fileName + "失败：" + e.getMessage());
        }
        return stringBuilder.toString();
    }

    /**
     * 解析送达时间数据
     */
    public static ArrayList<JsonBuyTimeBean> parseData(String result) {
        return new Gson().fromJson(result, new TypeToken<ArrayList<JsonBuyTimeBean>>() {
        }.getType());
    }

    /**
     * 解析微信支付参数
     */
    public static WeChatPayResult payResultJsonToData(String json) {
        return new Gson().fromJson(json, WeChatPayResult.class);
    }
}
