package com.dormedex.drinking.utils;

import com.dormedex.drinking.BuildSettings;

/**
 * Each method prints only when the level set in BuildSettings is at or below its own, in the order
 * VERBOSE, DEBUG, INFO, WARNING, ERROR. With WARNING set, w and e print while d, i and v are
 * dropped.
 */
public class Log {

    public static void d(String tag, String message) {
        if(BuildSettings.getLoggingLevel().ordinal() <= LogLevel.DEBUG.ordinal()) {
            android.util.Log.d(tag, message);
        }
    }

    public static void e(String tag, String message) {
        if(BuildSettings.getLoggingLevel().ordinal() <= LogLevel.ERROR.ordinal()) {
            android.util.Log.e(tag, message);
        }
    }

    public static void w(String tag, String message) {
        if(BuildSettings.getLoggingLevel().ordinal() <= LogLevel.WARNING.ordinal()) {
            android.util.Log.w(tag, message);
        }
    }
    public static void i(String tag, String message) {
        if(BuildSettings.getLoggingLevel().ordinal() <= LogLevel.INFO.ordinal()) {
            android.util.Log.i(tag, message);
        }
    }
    public static void v(String tag, String message) {
        if(BuildSettings.getLoggingLevel().ordinal() <= LogLevel.VERBOSE.ordinal()) {
            android.util.Log.v(tag, message);
        }
    }

    /**
     * The filters compare ordinals, so reordering these constants changes what every method
     * prints.
     */
    public enum LogLevel {VERBOSE,DEBUG,INFO,WARNING,ERROR}

    /**
     * <p>this wrapper to {@link android.util.Log} will allow code to be logged when developing
     * but remain out of sight when not - ie changing the logging level in BuildSettings.
     * Only logs when the logging level is VERBOSE.</p>
     *
     * <p> * code to use is
     * replace:
     *      android.util.Log.d(TAG, "the message goes here");
     * </p>
     * <p>with:
     *		Log.devLog(TAG, "the message goes here");
     * </p>
     */
    public static void devLog(String TAG, String message) {
        if(BuildSettings.getLoggingLevel().ordinal() == LogLevel.VERBOSE.ordinal()) {
            // Every message from this overload carries the "101:" prefix.
            android.util.Log.d(TAG, "101:" + message);
        }
    }

    /**
     * <p>this wrapper to {@link android.util.Log} will allow code to be logged when developing
     * but remain out of sight when not - ie changing the logging level in BuildSettings.
     * Logs with the given level; levels other than DEBUG, ERROR, WARNING and INFO are ignored.
     * </p>
     * <p>
     * code to use is
     * replace:
     * android.util.Log.d(TAG, "the message goes here");
     * </p>
     * <p>
     * with:
     * Log.devLog(TAG, "the message goes here", LogLevel.DEBUG);
     * </p>
     */
    public static void devLog(String TAG, String message, LogLevel level) {
        // VERBOSE has ordinal 0, so this passes only when the configured level is VERBOSE.
        if(BuildSettings.getLoggingLevel().ordinal() <= LogLevel.VERBOSE.ordinal()) {

            if (level == LogLevel.DEBUG) {
                android.util.Log.d(TAG, message);
            }
            else if (level == LogLevel.ERROR) { android.util.Log.e(TAG,message); }
            else if (level == LogLevel.WARNING) { android.util.Log.w(TAG,message);}
            else if (level == LogLevel.INFO) { android.util.Log.i(TAG,message); }
        }

    }
    /**
     * <p>
     * this wrapper to {@link android.util.Log} will allow code to be logged when developing
     * but remain out of sight when not - ie changing the logging level in BuildSettings.
     * Only logs when the logging level is VERBOSE; the method tag is put in front of the message.
     * </p>
     * <p>
     * code to use is
     * replace:
     * android.util.Log.d(TAG, "MyMethodTag: " + "the message goes here");
     * </p>
     * <p>
     * with:
     * Log.devLog(TAG, "the message goes here", LogLevel.DEBUG, "MyMethodTag: ");
     * </p>
     */
    public static void devLog(String TAG, String message, LogLevel level, String methodTag) {
        // Same rule as the three-argument form; passing VERBOSE as the level prints nothing.
        if(BuildSettings.getLoggingLevel().ordinal() == LogLevel.VERBOSE.ordinal()) {

            if (level == LogLevel.DEBUG) {
                android.util.Log.d(TAG, methodTag + message);
            }
            else if (level == LogLevel.ERROR) { android.util.Log.e(TAG,methodTag + message); }
            else if (level == LogLevel.WARNING) { android.util.Log.w(TAG,methodTag + message);}
            else if (level == LogLevel.INFO) { android.util.Log.i(TAG,methodTag + message); }
        }
    }



}
