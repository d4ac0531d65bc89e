package com.elnelio.android.localstorage;

import android.content.Context;

import basic.framework.SingletonProvider;
import basic.framework.logging.AppLogger;
import basic.framework.logging.LogLevel;

/**
 * Default @Storage implementation
 * Use @getInstance method to retrieve the instance of @Storage object
 */
@SuppressWarnings({"FieldCanBeLocal", "WeakerAccess"})
public class StorageImpl implements Storage {

    private static final String TAG = StorageImpl.class.getCanonicalName();

    private static StorageImpl instance;
    private static final AppLogger logger = SingletonProvider.getLogger();
    private static Object lock = new Object();
    private Context context;

    private final String US_STATE_CONTAINER = "US_STATE_CONTAINER";
    private final String COUNTRY_CONTAINER = "COUNTRY_CONTAINER";
    private final Object stateCountryLock = new Object();

    // Protected, so instances are meant to come from initialize or from a subclass.
    protected StorageImpl() {
    }

    private static void log(String message) {
        logger.log(LogLevel.DEBUG, TAG, message);
    }

    /**
     * Allows the users to initialize the storage implementation.
     * This method should be called from the application that uses this implementation
     *
     * @param context context whose application context is kept
     */
    public static void initialize(Context context) {

        if (instance == null) {
            synchronized (lock) {
                instance = new StorageImpl();
                // Keeps the application context rather than the one passed in, so a passed
                // Activity is not retained by the singleton.
                instance.context = context.getApplicationContext();
            }
        }

    }

    /**
     * Returns the instance of @Storage implementation if initialized, else throws RuntimeException
     *
     * @return {@link Storage} implementation instance
     * @throws StorageNotInitialized run time exception
     */
    public static Storage getInstance() {

        // The static field is read once, so the null check and the return see the same value even
        // if release clears it in between.
        StorageImpl instance = StorageImpl.instance;

        if (instance == null) {
            throw new StorageNotInitialized();
        } else {
            return instance;
        }
    }

    /**
     * Allows the users to release the resources held by the implementation
     * This method should be called from the application that uses this implementation
     */
    protected static void release() {
        // Clears the context before dropping the instance, so a caller still holding the old
        // instance no longer reaches it.
        if (instance != null) {
            instance.setContextNull();
        }

        instance = null;
    }

    protected void setContextNull() {
        this.context = null;
    }

    @Override
    public String getUserId() {
        return "";
    }
}
