/*
 * Stand-in for MVVMHabit's me.goldze.mvvmhabit.crash.CaocConfig (the library is not served).
 * App.initCrash builds a configuration and applies it. The library would install a global crash
 * handler that shows an error screen; this stand-in only keeps the configuration.
 */
package me.goldze.mvvmhabit.crash;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class CaocConfig implements Serializable {
    public static final int BACKGROUND_MODE_SILENT = 0;
    public static final int BACKGROUND_MODE_SHOW_CUSTOM = 1;
    public static final int BACKGROUND_MODE_CRASH = 2;

    private static CaocConfig current;

    private int backgroundMode = BACKGROUND_MODE_SHOW_CUSTOM;
    private boolean enabled = true;
    private boolean showErrorDetails = true;
    private boolean showRestartButton = true;
    private boolean trackActivities = false;
    private int minTimeBetweenCrashesMs = 3000;
    private Integer errorDrawable = null;

    public static class Builder {
        private CaocConfig config;

        public static Builder create() {
            Builder builder = new Builder();
            builder.config = new CaocConfig();
            return builder;
        }

        public Builder backgroundMode(int backgroundMode) {
            config.backgroundMode = backgroundMode;
            return this;
        }

        public Builder enabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public Builder showErrorDetails(boolean showErrorDetails) {
            config.showErrorDetails = showErrorDetails;
            return this;
        }

        public Builder showRestartButton(boolean showRestartButton) {
            config.showRestartButton = showRestartButton;
            return this;
        }

        public Builder trackActivities(boolean trackActivities) {
            config.trackActivities = trackActivities;
            return this;
        }

        public Builder minTimeBetweenCrashesMs(int minTimeBetweenCrashesMs) {
            config.minTimeBetweenCrashesMs = minTimeBetweenCrashesMs;
            return this;
        }

        public Builder errorDrawable(@Nullable Integer errorDrawable) {
            config.errorDrawable = errorDrawable;
            return this;
        }

        /** Keeps the configuration; no crash handler is installed. */
        public void apply() {
            // Nothing in this stub reads the kept configuration, so none of the builder settings
            // changes how a crash is handled. In the library, the applied configuration decides
            // how a crash is handled.
            current = config;
        }
    }
}
