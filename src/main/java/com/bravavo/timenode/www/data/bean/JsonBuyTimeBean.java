/*
 * Models a three-level picker tree: days holding hours, which hold minute strings. It has getters
 * only and private fields, so it can be filled only by reflection-based JSON parsing. The day
 * string is what the first column shows.
 */
package com.bravavo.timenode.www.data.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 送达时间选择器数据（assets/province.json）
 * 一级：日期（今天/明天），二级：小时（今天的第一项为“立即购买”），三级：分钟（每分钟一项）
 */
public class JsonBuyTimeBean implements IPickerViewData {

    private String day;

    private List<HourBean> hours;

    public String getDay() {
        return day;
    }

    public List<HourBean> getHours() {
        return hours;
    }

    /**
     * 选择器第一列显示的文字
     */
    @Override
    public String getPickerViewText() {
        return day;
    }

    public static class HourBean {

        private String hour;

        private List<String> minute;

        public String getHour() {
            return hour;
        }

        public List<String> getMinute() {
            return minute;
        }
    }
}
