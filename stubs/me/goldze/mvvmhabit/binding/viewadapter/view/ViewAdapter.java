/*
 * Stand-in for MVVMHabit's me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter (the library is not
 * served). The generated *BindingImpl classes call onClickCommand(view, command, false).
 */
package me.goldze.mvvmhabit.binding.viewadapter.view;

import android.os.SystemClock;
import android.view.View;

import androidx.databinding.BindingAdapter;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ViewAdapter {
    /** Throttle window in seconds. */
    public static final int CLICK_INTERVAL = 1;

    /**
     * Replaces the view's click listener with one that runs the command. With isThrottleFirst == false
     * only the first click of each CLICK_INTERVAL window gets through; with true every click does.
     */
    @BindingAdapter(value = {"onClickCommand", "isThrottleFirst"}, requireAll = false)
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClick = -1;

            @Override
            public void onClick(View v) {
                if (!isThrottleFirst) {
                    long now = SystemClock.elapsedRealtime();
                    if (lastClick >= 0 && now - lastClick < CLICK_INTERVAL * 1000L) {
                        return;
                    }
                    lastClick = now;
                }
                if (clickCommand != null) {
                    clickCommand.execute();
                }
            }
        });
    }
}
