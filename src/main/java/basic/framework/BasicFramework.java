package basic.framework;

import android.content.Context;

import androidx.annotation.Nullable;

import basic.framework.logging.AppLogger;
import basic.framework.logging.Loggable;
import basic.framework.network.SingleOkHttpClient;
import basic.framework.network.UserAgent;
import basic.framework.storage.ApplicationIdPreference;

import okhttp3.Interceptor;

/**
 * Entry point of the framework; the application calls init once from its onCreate, before any
 * screen, service or network call of the framework is used.
 */
public final class BasicFramework {

    private BasicFramework() {
    }

    /**
     * @param interceptor             added to the shared OkHttp client when not null
     * @param sensitiveLoggingEnabled lets LogLevel.SENSITIVE messages reach the log
     * @param debugLoggingDisabled    keeps LogLevel.DEBUG messages out of the log
     * @param logger                  returned by SingletonProvider.getLogger()
     * @param applicationId           stored for ApplicationIdPreference (FileProvider authority
     *                                applicationId + ".provider")
     * @param appVersionInterface     the app version sent in every request's User-Agent
     */
    public static void init(Context context, @Nullable Interceptor interceptor, boolean sensitiveLoggingEnabled,
                            boolean debugLoggingDisabled, AppLogger logger, String applicationId,
                            UserAgent.AppVersionInterface appVersionInterface) {
        Loggable.configure(sensitiveLoggingEnabled, debugLoggingDisabled);
        SingletonProvider.setLogger(logger);
        ApplicationIdPreference.storeApplicationId(context, applicationId);
        SingleOkHttpClient.init(UserAgent.getUserAgent(appVersionInterface), interceptor);
    }
}
