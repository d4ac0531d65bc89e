/*
 * Sends app log calls through SLF4J to rotating files in the app's private "logs" directory. One
 * instance is created eagerly and shared through getInstance. init(Context) must run before log.
 * Once a level passes Loggable's filter, log throws LogNotInitializedException until init has run.
 * log escapes the message, picks an SLF4J logger by tag and maps each LogLevel to the matching
 * SLF4J call.
 */
package com.elnelio.android.logger;

import android.content.Context;

import basic.framework.logging.AppLogger;
import basic.framework.logging.LogLevel;
import basic.framework.logging.Loggable;

import com.elnelio.android.ui.utils.LogUtil;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.lang.StringEscapeUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pl.brightinventions.slf4android.FileLogHandlerConfiguration;
import pl.brightinventions.slf4android.LoggerConfiguration;

public class AppLoggerImpl implements AppLogger {

    private static AppLogger sAppLogger = new AppLoggerImpl();
    private static final AtomicBoolean isInitialized = new AtomicBoolean(false);

    private AppLoggerImpl() {
    }

    public static AppLogger getInstance() {
        return sAppLogger;
    }

    public static void init(Context context) {

        // create logger configuration
        FileLogHandlerConfiguration fileHandler = LoggerConfiguration.fileLogHandler(context);
        // Together with the 1 MB size limit below, five rotated files keep the log set to roughly
        // 5 MB.
        fileHandler.setRotateFilesCountLimit(5);

        // In the java.util.logging file pattern, %g is the rotation generation and %u a number
        // that avoids name clashes, giving names such as app.0.0.log.
        String path = context.getDir("logs", Context.MODE_PRIVATE).getAbsolutePath() + File.separator + "app.%g.%u.log";
        fileHandler.setFullFilePathPattern(path);

        // Limit file size to 1 MB and start new file if it's reached
        fileHandler.setLogFileSizeLimitInBytes(1024 * 1024);

        // Add handler to root logger, all custom loggers by default are childs of it
        LoggerConfiguration.configuration().addHandlerToRootLogger(fileHandler);
        // This is set only after the handler is attached to the root logger, so log cannot write
        // before the files are configured.
        isInitialized.set(true);
    }

    private Logger getLogger(String tag) {
        return LoggerFactory.getLogger(tag);
    }

    /**
     * This is synchronized, so concurrent callers write one at a time. SENSITIVE entries are
     * written at debug level, the same as DEBUG.
     */
    @Override
    public synchronized void log(LogLevel level, String tag, String message) throws LogNotInitializedException {

        // Levels that are filtered out return before the init check, so they are dropped quietly
        // even before init has run.
        if (!Loggable.isLoggable(level)) {
            return;
        }
        if (!isInitialized.get()) {
            throw new LogNotInitializedException();
        }

        // escapeJava turns control characters, quotes and non-ASCII text into escape sequences, so
        // a message "a" newline "b" is stored as a\nb on one line.
        message = StringEscapeUtils.escapeJava(message);
        Logger logger = getLogger(tag);
        try {
            switch (level) {
                case SENSITIVE: {
                    logger.debug(message);
                    break;
                }
                case DEBUG: {
                    logger.debug(message);
                    break;
                }
                case INFO: {
                    logger.info(message);
                    break;
                }
                case WARN: {
                    logger.warn(message);
                    break;
                }
                case ERROR: {
                    logger.error(message);
                    break;
                }
            }
        } catch (Exception exception) {
            // A failure in the SLF4J call is reported through LogUtil with its stack trace and is
            // not rethrown to the caller.
            LogUtil.errorLog("AppLoggerImpl", Arrays.toString(exception.getStackTrace()));
        }

    }
}
