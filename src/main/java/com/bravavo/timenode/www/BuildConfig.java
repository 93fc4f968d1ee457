package com.bravavo.timenode.www;

public final class BuildConfig {
    /** <b>false</b> for release, <b>true</b> for development. */
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.bravavo.timenode.www";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 12;
    public static final String VERSION_NAME = "1.1.3";

    /** <b>false</b> for release, <b>true</b> for development. */
    public static final boolean LOG_DEBUG = false;
}
