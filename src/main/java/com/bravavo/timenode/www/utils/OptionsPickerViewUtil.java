/*
 * Builds bottom picker dialogs for sex, age, errand fee and a three-level delivery time, and
 * returns each choice through a matching callback interface. Each opener fills a shared public
 * item list, builds an OptionsPickerView with the same styling, binds the list and shows it. The
 * selection listener reads those same fields when the user confirms, so refilling them before then
 * changes what an index means. The time picker first runs initJsonData to load dates, hours and
 * minutes from an asset file and cut away times less than half an hour from now.
 */
package com.bravavo.timenode.www.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.data.bean.JsonBuyTimeBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * OptionsPickerViewUtil 三级联动选择时间的视图工具类
 *
 * @Description:Option选择器 年龄、性别、跑腿费。
 */
public class OptionsPickerViewUtil {

    /**
     * Log tag for the delivery time trace written on selection.
     */
    private static final String TAG = "OptionsPickerViewUtil";

    /**
     * Used both to build every picker and to resolve its button colours.
     */
    private Context mContext;

    public OptionsPickerViewUtil(Context context) {
        this.mContext = context;
    }

    /**
     * 三级联动时间数据
     */
    public List<JsonBuyTimeBean> options1Items = new ArrayList<JsonBuyTimeBean>();
    /**
     * Hour labels per date: options2Items.get(i) holds the hours kept for options1Items.get(i), so
     * indexes must stay aligned for the three-level picker.
     */
    public ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Minute labels per hour: options3Items.get(i).get(j) belongs to hour j of date i.
     */
    public ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Fee labels "3" to "1999", rebuilt on every open of the fee picker.
     */
    public List<String> RunningExpensessItems = new ArrayList<>();

    /**
     * Age labels rebuilt on every open of the age picker.
     */
    public List<String> ageItems = new ArrayList<String>();

    /**
     * Labels shown by both sex pickers; parallel to sexIndexItems by position.
     */
    public List<String> sexItems = new ArrayList<String>();
    /**
     * Numeric code for each entry of sexItems: 3 for no restriction, 1 and 2 for the two sexes.
     */
    public List<Integer> sexIndexItems = new ArrayList<>();

    /**
     * 性别选择器（包含“没有限制”）
     */
    public void openRanSexSelect(final OptionsPickerRanSexCallBack callBack) {
        // Both sex pickers share these lists, so they are cleared and refilled in step; index 0
        // here maps to code 3.
        sexIndexItems.clear();
        sexItems.clear();
        sexItems.add("没有限制");
        sexIndexItems.add(3);
        sexItems.add("男");
        sexIndexItems.add(1);
        sexItems.add("女");
        sexIndexItems.add(2);

        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String str = sexItems.get(options1);
                // The code is looked up by the same position as the label, e.g. options1 = 2 gives
                // "女" with code 2.
                int sexIndex = sexIndexItems.get(options1);
                callBack.selectSexCallBack(str, sexIndex);
            }
        })
                .setTitleText("请选择跑跑性别")
                .setContentTextSize(22)
                .setTextColorCenter(Color.BLACK)  //设置选中项的颜色
                .setSubmitColor(mContext.getColor(R.color.app_orange))
                .setCancelColor(mContext.getColor(R.color.text_gray_999999))
                .build();
        pvOptions.setPicker(sexItems);   //一级选择器
        pvOptions.show();
    }

    /**
     * 性别选择器（不含“没有限制”）
     */
    public void openSexSelect(final OptionsPickerSexCallBack callBack) {
        // Same shared lists as the other sex picker, refilled without the no-restriction entry, so
        // index 0 maps to code 1.
        sexIndexItems.clear();
        sexItems.clear();
        sexItems.add("男");
        sexIndexItems.add(1);
        sexItems.add("女");
        sexIndexItems.add(2);

        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String str = sexItems.get(options1);
                // Position 1 yields the label "女" and code 2.
                int sexIndex = sexIndexItems.get(options1);
                callBack.selectSexCallBack(str, sexIndex);
            }
        })
                .setTitleText("请选择您的性别")
                .setContentTextSize(22)
                .setTextColorCenter(Color.BLACK)  //设置选中项的颜色
                .setSubmitColor(mContext.getColor(R.color.app_orange))
                .setCancelColor(mContext.getColor(R.color.text_gray_999999))
                .build();
        pvOptions.setPicker(sexItems);   //一级选择器
        pvOptions.show();
    }

    /**
     * 使用OptionPicker年龄选择器
     * age 17--50岁
     */
    public void openAgeSelect(final OptionsPickerAgeCallBack callBack) {
        ageItems.clear();
        // Adds 17 through 50 inclusive, 34 entries, so position p maps to age p + 17.
        for (int i = 17; i < 51; i++) {
            ageItems.add(i + "岁");
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String str = ageItems.get(options1);
                callBack.selectAgeCallBack(str);
            }
        })
                .setTitleText("请选择您的年龄")
                .setContentTextSize(22)
                .setTextColorCenter(Color.BLACK)  //设置选中项的颜色
                .setSubmitColor(mContext.getColor(R.color.app_orange))
                .setCancelColor(mContext.getColor(R.color.text_gray_999999))
                .build();
        pvOptions.setPicker(ageItems);   //一级选择器
        pvOptions.show();
    }

    /**
     * 使用OptionPicker跑腿费选择器
     * runningExpenses 3-1999元
     */
    public void openRunningExpensessSelect(final OptionsPickerRunningExpensessCallBack callBack) {
        RunningExpensessItems.clear();
        // Adds 3 through 1999 inclusive, 1997 entries, so position p maps to a fee of p + 3.
        for (int i = 3; i < 2000; i++) {
            RunningExpensessItems.add(i + "");
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String str = RunningExpensessItems.get(options1);
                callBack.runningExpensessCallBack(str);
            }
        })
                .setTitleText("请选择跑腿费（元）")
                .setContentTextSize(22)
                .setTextColorCenter(Color.BLACK)  //设置选中项的颜色
                .setSubmitColor(mContext.getColor(R.color.app_orange))
                .setCancelColor(mContext.getColor(R.color.text_gray_999999))
                .build();
        pvOptions.setPicker(RunningExpensessItems);   //一级选择器
        pvOptions.show();
    }

    /**
     * 使用OptionPicker送达时间选择器
     * 三级联动
     */
    public void openTimeSelect(final OptionsPickerTimeSelectCallBack timeSelectCallBack) {
        //选项选择器
        initJsonData(mContext);

        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Defaults stand for an immediate purchase: empty time string and type 1.
                String time = "";
                String tx = "";
                int type = 1;
                //返回的分别是三个级别的选中位置
                if ("立即购买".equals(options2Items.get(options1).get(option2))) {
                    tx = options2Items.get(options1).get(option2);
                } else {
                    // Otherwise the display text is date label, hour and minute joined as "date -
                    // hour : minute".
                    tx = options1Items.get(options1).getPickerViewText() + " - " + options2Items.get(options1).get(option2) + " : " + options3Items.get(options1).get(option2).get(options3);  //设置选择结果的数据tv
                }
                boolean isIncludes = "立即购买".equals(options2Items.get(options1).get(option2));
                //立即购买没有具体时间，只有预约时才拼接时间
                if (!isIncludes) {
                    String date = options1Items.get(options1).getPickerViewText();
                    // Today's date as eight digits yyyyMMdd from the system clock, used as the
                    // base for both day choices.
                    String tag = NetTimeUtil.getCurrentSystemDate("yyyyMMdd");
                    // Only the label "明天" moves the date forward; any other date label is treated
                    // as today.
                    if ("明天".equals(date)) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
                        try {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(format.parse(tag));
                            // Adding through Calendar rolls over month and year ends, which the
                            // plain digit addition below does not.
                            calendar.add(Calendar.DAY_OF_MONTH, 1);
                            date = format.format(calendar.getTime());
                        } catch (ParseException e) {
                            // Fallback when the date text fails to parse: the eight digits are
                            // read as one integer and 1 is added.
                            date = (Integer.parseInt(tag) + 1) + "";
                        }
                    } else {
                        date = tag;
                    }
                    // Result is the date digits followed by the hour text, the minute text and
                    // "00" for seconds.
                    time = date + options2Items.get(options1).get(option2) + options3Items.get(options1).get(option2).get(options3) + "00";
                    LogUtil.e(TAG, "选择跑腿时间为：" + time);
                    // Type 2 marks a scheduled time, telling the callback that the time string is
                    // filled.
                    type = 2;
                }
                timeSelectCallBack.timeSelectCallBack(tx, type, time);
            }
        })
                .setTitleText("请选择送达时间")
                .setContentTextSize(22)
                .setTextColorCenter(Color.BLACK)  //设置选中项的颜色
                .setSubmitColor(mContext.getColor(R.color.app_orange))
                .setCancelColor(mContext.getColor(R.color.text_gray_999999))
                .build();
        // All three lists must line up by index for the linked columns to scroll together.
        pvOptions.setPicker(options1Items, options2Items, options3Items);  //三级选择器
        pvOptions.show();
    }

    /**
     * 初始化送达时间数据
     */
    public void initJsonData(Context context) {
        /*
         * 第一组（今天）只保留第一项及当前时间半小时之后的小时，
         * 第二组全部保留
         */
        options1Items.clear();
        // All three lists are rebuilt on each call, so repeated opens do not pile up entries.
        options2Items.clear();
        options3Items.clear();

        String JsonData = GetJsonDataUtil.getJson(context, "province.json");  //获取assets目录下的json文件数据

        ArrayList<JsonBuyTimeBean> time = GetJsonDataUtil.parseData(JsonData);  //解析json数据

        // The date list is replaced by the parsed one, so options1Items and time are the same list
        // from here on.
        options1Items = time;
        /*
         * 取当前时间加半小时，超过60分钟则小时进一
         */
        String time2 = NetTimeUtil.DateToString(NetTimeUtil.getNetTime(), "HH:mm");
        String[] currentTime = time2.split(":");
        int currentHour = Integer.parseInt(currentTime[0]);
        // Adds 30 minutes to the network time; e.g. 14:40 gives minute 70, which the check below
        // turns into hour 15, minute 10.
        int currentClock = Integer.parseInt(currentTime[1]) + 30;
        if (currentClock >= 60) {
            currentHour = currentHour + 1;
            currentClock = currentClock - 60;
        }

        // Only date indexes 0 and 1 receive hours; any later date gets empty hour and minute
        // lists.
        for (int i = 0; i < time.size(); i++) {//遍历日期
            ArrayList arrChar = new ArrayList<String>();//该日期下的小时列表
            ArrayList<ArrayList<String>> minuteAddres = new ArrayList<>();//该日期下每个小时的分钟列表
            for (int c = 0; c < time.get(i).getHours().size(); c++) {//遍历小时
                /*
                 * 今天只添加第一项及大于当前时间的小时
                 */
                if (i == 0 && (c == 0 || c > currentHour)) {
                    String hour = time.get(i).getHours().get(c).getHour();
                    arrChar.add(hour);
                    ArrayList<String> minuteChar = new ArrayList<>();
                    List<String> minute = time.get(i).getHours().get(c).getMinute();
                    //是当前小时，比较并过滤分钟
                    if (c == currentHour + 1) {
                        // The loop runs currentClock down to zero, so it only trims once per call.
                        while (currentClock > 0) {
                            minute.remove(0);
                            currentClock--;
                        }
                    }
                    // Minutes are copied into a new list before being stored in options3Items.
                    minuteChar.addAll(minute);
                    minuteAddres.add(minuteChar);
                } else if (i == 1) {
                    // The second date keeps every hour and every minute unchanged.
                    arrChar.add(time.get(i).getHours().get(c).getHour());
                    ArrayList<String> minuteChar = new ArrayList<>();
                    minuteChar.addAll(time.get(i).getHours().get(c).getMinute());
                    minuteAddres.add(minuteChar);
                }
            }
            options2Items.add(arrChar);
            options3Items.add(minuteAddres);
        }
    }

    /********************************************* 回调接口 ************************************************/
    public interface OptionsPickerTimeSelectCallBack {
        /**
         * 时间回调
         */
        void timeSelectCallBack(String Time, int type, String hourMinuteStr);
    }

    /**
     * Receives the chosen fee label, e.g. "3".
     */
    public interface OptionsPickerRunningExpensessCallBack {
        /**
         * 跑腿费回调
         */
        void runningExpensessCallBack(String str);
    }

    /**
     * Receives the age label including its unit suffix.
     */
    public interface OptionsPickerAgeCallBack {
        /**
         * 年龄回调
         */
        void selectAgeCallBack(String str);
    }

    /**
     * Receives the sex label and its code, 1 or 2.
     */
    public interface OptionsPickerSexCallBack {
        /**
         * 性别回调
         */
        void selectSexCallBack(String str, int sexIndex);
    }

    /**
     * Receives the sex label and its code, 1, 2 or 3, where 3 means no restriction.
     */
    public interface OptionsPickerRanSexCallBack {
        /**
         * 含“没有限制”的性别回调
         */
        void selectSexCallBack(String str, int sexIndex);
    }
}
