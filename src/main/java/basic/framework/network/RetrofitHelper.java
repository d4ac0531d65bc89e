/*
 * Holds a Retrofit.Builder that always uses the shared client from SingleOkHttpClient. The builder
 * can take a base URL and converter or call-adapter factories chosen by an int flag. Callers can
 * take the builder to configure it further, or call getService, which builds a new Retrofit and
 * creates the service. Retrofit requires a base URL to build. With the constructors that take
 * none, one must be set through getRetrofitBuilder before getService is called.
 */
package basic.framework.network;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * builds Retrofit services on the shared OkHttp client
 */
public class RetrofitHelper<T> {
    private Retrofit.Builder retrofitBuilder;
    /**
     * Matches no case in with, so no factories are added.
     */
    public static final int WITH_NOTHING = -1;
    public static final int WITH_GSON = 1;
    public static final int WITH_GSON_AND_RX = 2;
    public static final int WITH_RX = 3;
    public static final int WITH_XML = 4;
    public static final int WITH_XML_AND_RX = 5;


    public RetrofitHelper(String baseUrl, int actionFlag) {
        retrofitBuilder = new Retrofit.Builder()
                .baseUrl(baseUrl).client(SingleOkHttpClient.getOkHttpClient());
        with(actionFlag);

    }

    public RetrofitHelper(String baseUrl) {
        retrofitBuilder = new Retrofit.Builder()
                .baseUrl(baseUrl).client(SingleOkHttpClient.getOkHttpClient());
    }

    public RetrofitHelper(int actionFlag) {
        retrofitBuilder = new Retrofit.Builder()
                .client(SingleOkHttpClient.getOkHttpClient());
        with(actionFlag);
    }

    public RetrofitHelper() {
        retrofitBuilder = new Retrofit.Builder()
                .client(SingleOkHttpClient.getOkHttpClient());
    }

    /**
     * helps to modify the functionality you want from this Retrofit HttpClient.
     */
    private void with(int actionFlag) {
        // Flags that match no case reach default and add nothing. For example, WITH_GSON_AND_RX
        // (2) registers the Gson converter and the RxJava 2 call adapter.
        switch (actionFlag) {
            case WITH_GSON:
                retrofitBuilder
                        .addConverterFactory(GsonConverterFactory.create());
                break;
            case WITH_GSON_AND_RX:
                retrofitBuilder
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                break;
            case WITH_RX:
                retrofitBuilder
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                break;
            case WITH_XML:
                retrofitBuilder
                        .addConverterFactory(SimpleXmlConverterFactory.create());
                break;
            case WITH_XML_AND_RX:
                retrofitBuilder
                        .addConverterFactory(SimpleXmlConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            default:
                break;
        }
    }

    public Retrofit.Builder getRetrofitBuilder() {
        return retrofitBuilder;
    }

    /**
     * get the implementation of the given service interface
     */
    public <S> S getService(Class<S> tClass) {
        // Builds a fresh Retrofit on every call, so any changes made through getRetrofitBuilder
        // before the call are included.
        Retrofit retrofit = retrofitBuilder.build();
        return retrofit.create(tClass);
    }
}
