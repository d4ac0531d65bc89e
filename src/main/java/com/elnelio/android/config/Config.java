/*
 * Declares the settings the app reads: config timestamp, minimum signup age, base URI and email
 * regex. It also declares an unchecked exception for use before setup and two reserved negative
 * timestamp constants.
 */
package com.elnelio.android.config;

public interface Config {
	public long getConfigTimeStamp();
	public int getMinimumValidAgeForSignup();
	public String getBASE_URI();
	public String getEmailValidationRegex();
	
	public static class ConfigNotInitialized extends RuntimeException {
		public ConfigNotInitialized() {
			super("Config is not initialized. Initialize it by calling the initialize method in the implementation of this interface");
		}
	}
	
	public static final long LOCAL_FILE_TIMESTAMP = -2;
	public static final long INVALID_TIMESTAMP = -1;
}
