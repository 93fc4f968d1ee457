/*
 * Runs a countdown of taskTime seconds, shown in a TextView as the title followed by minutes and
 * seconds, with hours added while an hour or more remains. A java.util.Timer ticks on its own
 * thread once per second. Each tick posts a message to the Handler, whose handleMessage runs
 * downingSecond on the Handler's Looper thread to decrement the fields and update the view.
 * Reaching zero calls stopTask, which cancels the timer and notifies the listener, while
 * cancelTask stops without notifying. Construct, optionally set the listener, then call startTask.
 */
package com.bravavo.timenode.www.utils;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class TimerTaskUtils {

    private TimerTask task;
    private int intHour;
    private int intMinute;
    private int intSecond;
    private String hourNumber;
    private String minuteNumber;
    private String secondNumber;
    private TextView textView; //计时文本展示
    private int taskTime; //计时总时长
    private String title; //计时文本标题
    private TimerTaskStopListener mTimerTaskStopListener;  //计时结束监听

    /**
     * A Handler built without a Looper binds to the constructing thread's Looper, so the object
     * must be created on the main thread for setText to run there.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            downingSecond();
            super.handleMessage(msg);
        }
    };

    private Timer timer = new Timer();

    public TimerTaskUtils(TextView textView, int taskTime, String title) {
        this.taskTime = taskTime;
        this.textView = textView;
        this.title  = title;

        initTime();
    }


    public void initTime(){
        // 3725 seconds gives hour 1, minute 2, second 5. The first text is unpadded ("1:2:5"),
        // while later ticks pad every field to two digits.
        hourNumber = taskTime / 60 / 60 + "";
        minuteNumber = taskTime / 60 % 60  + "";
        secondNumber = taskTime % 60 + "";

        intHour = taskTime / 60 / 60;
        intMinute = taskTime / 60 % 60;
        intSecond = taskTime % 60;

        if (intHour < 1){
            textView.setText(title + minuteNumber + ":" + secondNumber);
        }else{
            textView.setText(title + hourNumber + ":" + minuteNumber + ":" + secondNumber);
        }

        // Runs on the Timer thread, so it only posts a message and leaves all view changes to the
        // Handler.
        task = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
    }

    public void setTimerTaskStopListener(TimerTaskStopListener mTimerTaskStopListener){
        this.mTimerTaskStopListener = mTimerTaskStopListener;
    }

    public void startTask() {
        // Nothing is scheduled when no time remains, so the listener is never called in that case.
        if (intMinute <= 0 && intSecond <= 0 && intHour <= 0){
            return;
        }
        if (taskTime <= 0){
            return;
        }
        // A cancelled Timer rejects new schedules, so a fresh one is made. Cancelling first also
        // keeps repeated calls from running two timers at once. The first tick comes after 1000
        // ms, then one every 1000 ms.
        timer.cancel();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                task.run();
            }
        }, 1000, 1000);
    }

    public void cancelTask(){
        timer.cancel();
    }

    public void stopTask(){
        timer.cancel();
        if (mTimerTaskStopListener != null){
            mTimerTaskStopListener.TimerTaskStop();
        }
    }

    public void downingSecond() {
        --intSecond;
        // Borrows through the fields: 1:00:00 becomes 0:59:59.
        if (intSecond == -1) {
            intSecond = 59;
            --intMinute;
            if (intMinute == -1) {
                intMinute = 59;
                --intHour;
                // Reached only if a tick arrives when all fields are already zero. The strings are
                // reset, but the view is not updated.
                if (intHour == -1) {
                    stopTask();
                    hourNumber = "00";
                    minuteNumber = "00";
                    secondNumber = "00";
                    return;
                }
            }
        }
        if (intHour < 10) {
            hourNumber = "0" + intHour;
        }else {
            hourNumber = intHour + "";
        }
        if (intMinute < 10) {
            minuteNumber = "0" + intMinute;
        }else {
            minuteNumber = intMinute + "";
        }
        if (intSecond < 10) {
            secondNumber = "0" + intSecond;
        }else {
            secondNumber = intSecond + "";
        }

        if (intHour < 1){
            textView.setText(title + minuteNumber + ":" + secondNumber);
        }else{
            textView.setText(title + hourNumber + ":" + minuteNumber + ":" + secondNumber);
        }
        LogUtil.e("ORDER",title + hourNumber + ":" + minuteNumber + ":" + secondNumber);
        // The normal end: after "00:00" is shown, the timer is cancelled and the listener runs on
        // the Handler's thread.
        if (intHour == 0 && intMinute == 0 && intSecond == 0) {
            stopTask();
        }
    }

    public interface TimerTaskStopListener {
        void TimerTaskStop();
    }
}
