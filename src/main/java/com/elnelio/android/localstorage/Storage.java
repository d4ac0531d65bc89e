package com.elnelio.android.localstorage;

/**
 * Storage class to perform the preference operations.
 */
public interface Storage {

    /**
     * Thrown by StorageImpl.getInstance when it is called before initialize or after release.
     */
    class StorageNotInitialized extends RuntimeException {
        public StorageNotInitialized() {
            super("Storage is not initialized. Initialize it by calling the initialize method in the implementation of this interface");
        }
    }

    /**
     * Get user id
     *
     * @return user id
     */
    String getUserId();

}
