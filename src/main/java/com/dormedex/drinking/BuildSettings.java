package com.dormedex.drinking;

import com.dormedex.drinking.utils.Log;

/**
 * Settings of this build.
 */
public class BuildSettings {

    private static final Log.LogLevel LOGGING_LEVEL = Log.LogLevel.WARNING;

    /**
     * utils.Log prints only at or above this level.
     */
    public static Log.LogLevel getLoggingLevel() {
        return LOGGING_LEVEL;
    }
}
