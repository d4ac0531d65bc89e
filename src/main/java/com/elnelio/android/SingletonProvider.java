/*
 * Returns the Config singleton held by ConfigImpl, which App.onCreate initialises.
 */
package com.elnelio.android;

import com.elnelio.android.config.Config;
import com.elnelio.android.config.ConfigImpl;

public final class SingletonProvider {

    public static final Config getConfig() {
        return ConfigImpl.getInstance();
    }
}
