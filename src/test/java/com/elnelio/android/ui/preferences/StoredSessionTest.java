/*
 * Checks, under Robolectric, how the app's storage keeps the login token and one session id per
 * meeting id. Session ids take the form meetingId_millis, and the stored millis decide when a save
 * renews the id.
 */
package com.elnelio.android.ui.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.elnelio.android.logger.AppLoggerImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The stored Bearer token and the per-meeting session ids, through the storage that presenters
 * reach with Provider.getStorage(), initialised as App.onCreate does it.
 */
@RunWith(RobolectricTestRunner.class)
public class StoredSessionTest {
    /**
     * One day in milliseconds, 86,400,000: a stored session id at least this old is replaced on
     * the next save.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    private Context context;
    private IStorage storage;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        // The logger and the preferences are set up before Provider.getStorage is read, in the
        // order the app starts them.
        AppLoggerImpl.init(context);
        ((PreferenceImpl) IStorage.Factory.get()).init(context);
        storage = Provider.getStorage();
    }

    @Test
    public void tokenIsStoredAsBearerToken() {
        // Before any token is set, the getter gives an empty string with no Bearer prefix.
        assertEquals("", storage.getValidToken());
        storage.setValidToken("abc123");
        assertEquals("Bearer abc123", storage.getValidToken());
    }

    @Test
    public void aMeetingKeepsItsSessionIdUntilItIsADayOld() {
        String sessionId = storage.saveOrRemoveUniqueSessionIdForMeeting("123456789", false);
        assertTrue(sessionId.startsWith("123456789_"));
        assertEquals(sessionId, storage.saveOrRemoveUniqueSessionIdForMeeting("123456789", false));
        assertEquals(sessionId, storage.getUniqueSessionIdForMeeting("123456789"));
        assertNull(storage.getUniqueSessionIdForMeeting("987654321"));

        // A timestamp one second past a day old, so this id counts as expired.
        String dayOld = "123456789_" + (System.currentTimeMillis() - DAY_MILLIS - 1000);
        // Writes the map as JSON straight into the preferences file, so the storage reads an id it
        // did not make itself.
        context.getSharedPreferences("HDVCPREF", Context.MODE_PRIVATE).edit()
                .putString("SESSION_ID_MAP", "{\"123456789\":\"" + dayOld + "\"}").commit();
        // Reading alone keeps the expired id; only the save call renews it.
        assertEquals(dayOld, storage.getUniqueSessionIdForMeeting("123456789"));
        String renewed = storage.saveOrRemoveUniqueSessionIdForMeeting("123456789", false);
        assertNotEquals(dayOld, renewed);
        assertEquals(renewed, storage.getUniqueSessionIdForMeeting("123456789"));
    }

    @Test
    public void removingDropsEverySessionId() {
        storage.saveOrRemoveUniqueSessionIdForMeeting("111111111", false);
        storage.saveOrRemoveUniqueSessionIdForMeeting("222222222", false);
        // Removing with one meeting id returns null and clears the ids of every meeting, not only
        // the named one.
        assertNull(storage.saveOrRemoveUniqueSessionIdForMeeting("111111111", true));
        assertNull(storage.getUniqueSessionIdForMeeting("111111111"));
        assertNull(storage.getUniqueSessionIdForMeeting("222222222"));
    }
}
