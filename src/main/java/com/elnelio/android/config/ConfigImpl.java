/*
 * Serves the app's config values from ConfigPreference through a single instance. initialize must
 * run first and stores the application context that each preference-backed getter passes to the
 * store; getInstance throws ConfigNotInitialized until then. Every getter except the email regex
 * logs entry and exit at debug level around its read.
 */
package com.elnelio.android.config;

import android.content.Context;

import basic.framework.SingletonProvider;
import basic.framework.logging.AppLogger;
import basic.framework.logging.LogLevel;

import com.elnelio.android.localstorage.preferences.ConfigPreference;

/**
 * Singleton returning config values stored in ConfigPreference.
 */
public class ConfigImpl implements Config{
	
	private static final AppLogger logger = SingletonProvider.getLogger();
	private static final String TAG = ConfigImpl.class.getCanonicalName();
	
	private static ConfigImpl instance;
	private static Object lock = new Object();
	private Context mContext;
	
	private ConfigImpl() {
		
	}

	/**
	 * Only the first call creates the instance, and later calls leave it as it is. The application
	 * context is kept rather than the caller's, so the config does not hold a short-lived
	 * component.
	 */
	public static void initialize(Context context) {
		if(instance == null) {
			synchronized(lock) {
				instance = new ConfigImpl();
				instance.mContext = context.getApplicationContext();
			}
		}
	}
	
	public static Config getInstance() {
		if(instance == null) {
			throw new ConfigNotInitialized();
		}
		
		return instance;
	}
	
	private static final void dLog(final String message) {
		logger.log(LogLevel.DEBUG, TAG, message);
	}

    @Override
    public long getConfigTimeStamp() {
        dLog("Entering getConfigTimeStamp");

        long value = ConfigPreference.getConfigTimeStamp(mContext);
        dLog("Exiting getConfigTimeStamp; returning value = " + value);
        return value;
    }

    @Override
    public int getMinimumValidAgeForSignup() {
        dLog("Entering getMinimumValidAgeForSignup");

        int value = ConfigPreference.getMINIMUM_VALID_AGE_FOR_SIGNUP(mContext);
        dLog("Exiting getMinimumValidAgeForSignup; returning value = " + value);
        return value;
    }

    @Override
    public String getBASE_URI() {
        dLog("Entering getBASE_URI_VIDEO");
        String value = ConfigPreference.getBASE_URI(mContext);
        dLog("Exiting getBASE_URI_VIDEO; returning value = " + value);
        return value;
    }

    @Override
    public String getEmailValidationRegex() {
        // Matches a local part of letters, digits and ._%+-, then an @, then a domain of letters,
        // digits, dots and hyphens, then a dot and an ending of two to six letters; the letter
        // classes list upper-case letters only.
        return "^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$";
    }

}
