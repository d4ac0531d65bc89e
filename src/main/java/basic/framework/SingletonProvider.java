package basic.framework;

import basic.framework.logging.AppLogger;

/**
 * Hands out the framework's single instances; the logger is the one given to BasicFramework.init.
 */
public final class SingletonProvider {
    private static volatile AppLogger sLogger;

    private SingletonProvider() {
    }

    static void setLogger(AppLogger logger) {
        sLogger = logger;
    }

    public static AppLogger getLogger() {
        return sLogger;
    }
}
