/*
 * Exposes one storage instance, fetched from its factory once at class load.
 */
package com.elnelio.android.ui.preferences;

public class Provider {

    public static final IStorage storage;

    static {
        storage = IStorage.Factory.get();
    }


    public static IStorage getStorage() {
        return storage;
    }
}
