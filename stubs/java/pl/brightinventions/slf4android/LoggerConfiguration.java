/*
 * Stand-in for pl.brightinventions:slf4android, which no registry serves: the members that
 * AppLoggerImpl calls, over java.util.logging. SLF4J loggers reach java.util.logging through
 * org.slf4j:slf4j-jdk14, so every message logged through LoggerFactory ends in the handlers added
 * here.
 */
package pl.brightinventions.slf4android;

import android.content.Context;

import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

public class LoggerConfiguration {
    private static final LoggerConfiguration CONFIGURATION = new LoggerConfiguration();

    public static LoggerConfiguration configuration() {
        return CONFIGURATION;
    }

    /**
     * A file handler writing to the app's files dir until setFullFilePathPattern names its path.
     */
    public static FileLogHandlerConfiguration fileLogHandler(Context context) {
        return new FileLogHandlerConfiguration(context.getFilesDir().getAbsolutePath() + "/app.%g.%u.log");
    }

    /**
     * Adds the handler to the root logger, which then passes every level on.
     */
    public LoggerConfiguration addHandlerToRootLogger(Handler handler) {
        Logger root = Logger.getLogger("");
        root.setLevel(Level.ALL);
        root.addHandler(handler);
        return this;
    }
}
