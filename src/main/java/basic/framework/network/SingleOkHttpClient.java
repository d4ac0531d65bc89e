package basic.framework.network;

import androidx.annotation.Nullable;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * The one OkHttpClient that every Retrofit service and raw request of the app shares; it sends
 * the User-Agent that BasicFramework.init was given.
 */
public final class SingleOkHttpClient {
    private static volatile OkHttpClient sOkHttpClient;
    private static String sUserAgent;
    private static Interceptor sInterceptor;

    private SingleOkHttpClient() {
    }

    public static synchronized void init(String userAgent, @Nullable Interceptor interceptor) {
        sUserAgent = userAgent;
        sInterceptor = interceptor;
        sOkHttpClient = null;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (sOkHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            final String userAgent = sUserAgent;
            if (userAgent != null) {
                builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("User-Agent", userAgent).build()));
            }
            if (sInterceptor != null) {
                builder.addInterceptor(sInterceptor);
            }
            sOkHttpClient = builder.build();
        }
        return sOkHttpClient;
    }
}
