package basic.framework.logging;

/**
 * Decides which levels reach the log: SENSITIVE only when sensitive logging was enabled, DEBUG
 * unless debug logging was disabled, every other level always. Set by BasicFramework.init.
 */
public final class Loggable {
    private static volatile boolean sSensitiveLoggingEnabled;
    private static volatile boolean sDebugLoggingDisabled;

    private Loggable() {
    }

    public static void configure(boolean sensitiveLoggingEnabled, boolean debugLoggingDisabled) {
        sSensitiveLoggingEnabled = sensitiveLoggingEnabled;
        sDebugLoggingDisabled = debugLoggingDisabled;
    }

    public static boolean isLoggable(LogLevel logLevel) {
        switch (logLevel) {
            case SENSITIVE:
                return sSensitiveLoggingEnabled;
            case DEBUG:
                return !sDebugLoggingDisabled;
            default:
                return true;
        }
    }
}
