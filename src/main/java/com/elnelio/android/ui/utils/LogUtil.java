/*
 * Static wrappers that pass a tag and message to the AppLoggerImpl singleton at debug, warn or
 * error level; no filtering or formatting happens here.
 */
package com.elnelio.android.ui.utils;

import basic.framework.logging.LogLevel;

import com.elnelio.android.logger.AppLoggerImpl;

public class LogUtil {

    public static void debugLog(String tag, String logToPrint) {
        AppLoggerImpl.getInstance().log(LogLevel.DEBUG, tag, logToPrint);
    }

    public static void warnLog(String tag, String logToPrint) {
        AppLoggerImpl.getInstance().log(LogLevel.WARN, tag, logToPrint);
    }

    public static void errorLog(String tag, String logToPrint) {
        AppLoggerImpl.getInstance().log(LogLevel.ERROR, tag, logToPrint);
    }
}
