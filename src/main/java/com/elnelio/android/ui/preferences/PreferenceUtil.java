/*
 * Stores user, license, meeting, chat, media-state and device values as key-value pairs in one
 * private SharedPreferences file, through static getter and saver pairs built on fixed key
 * constants. The class keeps no state of its own: every call fetches the preferences again through
 * getPrefs, so all callers share the same file. Saver methods write with commit, and the clear
 * methods remove keys with apply. Per-meeting session ids are kept as a single JSON string.
 * saveOrRemoveUniqueSessionIdForMeeting parses it through SessionIDHelper, prunes it, extends it
 * and writes it back, while getUniqueSessionIdForMeeting only reads it.
 */
package com.elnelio.android.ui.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.elnelio.android.R;
import com.elnelio.android.ui.utils.SessionIDHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Static-only accessor class, so callers use it without creating an instance. Each public method
 * reads or writes exactly one key, except clearAll and the two session-id methods.
 */
public class PreferenceUtil {

    /**
     * Name of the backing preferences file. Changing it points every accessor at a new, empty
     * file, and all previously saved values become unreachable.
     */
    private static final String PREF_NAME = "HDVCPREF";
    /**
     * Each constant's string is the literal key stored on disk. Renaming the constant is harmless,
     * but changing its string value orphans data already saved under the old key.
     */
    private static final String CUSTOMER_ID = "CUSTOMER_ID";
    private static final String CUSTOMER_NAME = "CUSTOMER_NAME";
    private static final String LICENSE_TYPE_ID = "LICENSE_TYPE_ID";
    private static final String LICENSE_LOT_ID = "LICENSE_LOT_ID";
    private static final String LICENSE_EXPIRY_DATE = "LICENSE_EXPIRY_DATE";
    private static final String CUMULATIVE_MEETING_TIME_ON_OFF = "CUMULATIVE_MEETING_TIME_ON_OFF";
    private static final String CUMULATIVE_MEETING_TIME_MAX = "CUMULATIVE_MEETING_TIME_MAX";
    private static final String DEVICE_IDENTIFIER = "DEVICE_IDENTIFIER";
    private static final String TRIAL_USER = "TRIAL_USER";
    private static final String USER_ID = "USER_ID";
    private static final String WAITING_USER_ID = "WAITING_USER_ID";
    private static final String USER_ID_OF_WAITING_PARTICIPANT = "USER_ID_OF_WAITING_PARTICIPANT";
    private static final String USER_NAME = "USER_NAME";
    private static final String FULL_NAME = "FULL_NAME";
    private static final String ROLE_NAME = "ROLE_NAME";
    private static final String VALID_LICENCE = "VALID_LICENCE";
    private static final String VALID_TOKEN = "VALID_TOKEN";
    private static final String LICENSE_USER_IN_MEETING = "LICENSE_USER_IN_MEETING";
    private static final String CHAT_TEXT_SIZE = "CHAT_TEXT_SIZE";
    private static final String CHAT_TEXT_FONT_TYPE = "CHAT_TEXT_FONT_TYPE";
    private static final String CHAT_ROOM_ID = "CHAT_ROOM_ID";
    private static final String CHAT_AUTH_TOKEN = "CHAT_AUTH_TOKEN";
    private static final String CHAT_MEETING_ID = "CHAT_MEETING_ID";
    private static final String CHAT_TS = "CHAT_TS";
    private static final String CHAT_STORAGE_AREA = "CHAT_STORAGE_AREA";
    private static final String USER_CONNECTION_ID = "USER_CONNECTION_ID";
    private static final String SPEAKER_STATUS = "SPEAKER_STATUS";
    private static final String USER_SHARING_WHITE_BOARD = "USER_SHARING_WHITE_BOARD";
    private static final String USER_MANUALLY_CHANGED_SLIDE = "USER_MANUALLY_CHANGED_SLIDE";
    /**
     * This is the only public key constant, so callers can pass it to isPrefsContainsKey to learn
     * whether a mic state was ever stored, as opposed to read back as the default false.
     */
    public static final String AUDIO_MIC_STATUS = "AUDIO_MIC_STATUS";
    private static final String VIDEO_STATUS = "VIDEO_STATUS";
    private static final String PROFILE_IMAGE = "PROFILE_IMAGE";
    private static final String CODEC_TYPE = "CODEC_TYPE";
    private static final String RECORDING_FEATURE_ENABLED = "RECORDING_FEATURE_ENABLED";
    private static final String SPEAKER_STATE = "SPEAKER_STATE";
    private static final String AUDIO_ONLY_CALL = "AUDIO_ONLY_CALL";
    private static final String PARTICIPANT_ANNOTATION_RIGHT_ENABLE = "PARTICIPANT_ANNOTATION_RIGHT_ENABLE";
    private static final String PIN = "PIN";
    private static final String MEETING_TOPIC = "MEETING_TOPIC";
    private static final String MEETING_HOST_EMAIL = "MEETING_HOST_EMAIL";
    private static final String SESSION_ID_MAP = "SESSION_ID_MAP";
    private static final String MANUAL_SELECTED_SPEAKER_STATE = "MANUAL_SELECTED_SPEAKER_STATE";
    private static final String USER_CLIENT_ID = "USER_CLIENT_ID";

    /**
     * Every accessor goes through here. MODE_PRIVATE restricts the file to this app, and the
     * platform hands back the same cached instance for a given name, so calling this repeatedly is
     * cheap.
     */
    private static SharedPreferences getPrefs(final Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Each call returns a fresh Editor, so changes only take effect when that editor's commit or
     * apply runs. Separate saver calls are therefore separate writes, not one batch.
     */
    private static SharedPreferences.Editor getPrefsEditor(final Context context) {
        return getPrefs(context).edit();
    }

    /**
     * Distinguishes a key that was never written from one stored with a value equal to a getter's
     * default. For example, isAudioMicMute returns false in both cases, but this returns true only
     * in the second.
     */
    public static boolean isPrefsContainsKey(final Context context, final String keyToCheck) {
        return getPrefs(context).contains(keyToCheck);
    }

    /**
     * Returns false until saveStartedAsTrialUser has stored a value, and again after clearAll.
     */
    public static boolean isStartedAsTrialUser(final Context context) {
        return getPrefs(context).getBoolean(TRIAL_USER, false);
    }

    /**
     * commit writes to disk synchronously before returning, so the value is persisted when this
     * method ends. Every saver below follows the same pattern.
     */
    public static void saveStartedAsTrialUser(final Context context, final boolean isTrialUser) {
        final SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.putBoolean(TRIAL_USER, isTrialUser);
        editor.commit();
    }

    /**
     * Falls back to an empty string, not null. String getters in this class differ here, so check
     * each one's default before testing for null versus empty.
     */
    public static String getRoleName(final Context context) {
        return getPrefs(context).getString(ROLE_NAME, "");
    }

    public static void saveRoleName(final Context context, final String roleName) {
        final SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.putString(ROLE_NAME, roleName);
        editor.commit();
    }

    /**
     * Passing null to putString removes the key, after which getUserId returns null again.
     */
    public static void saveUserId(final Context context, final String userId) {
        final SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.putString(USER_ID, userId);
        editor.commit();
    }

    /**
     * Defaults to null, unlike getUserName and getFullName, which default to an empty string.
     */
    public static String getUserId(final Context context) {
        return getPrefs(context).getString(USER_ID, null);
    }

    /**
     * Stored under its own key, independent of both USER_ID and USER_ID_OF_WAITING_PARTICIPANT.
     * Writing one never changes the others.
     */
    public static void saveWaitingUserId(final Context context, final String userId) {
        final SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.putString(WAITING_USER_ID, userId);
        editor.commit();
    }

    /**
     * Returns null when nothing has been saved under WAITING_USER_ID.
     */
    public static String getWaitingUserId(final Context context) {
        return getPrefs(context).getString(WAITING_USER_ID, null);
    }

    public static void saveUserIdOfWaitingParticipant(final Context context, final String userId) {
        final SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.putString(USER_ID_OF_WAITING_PARTICIPANT, userId);
        editor.commit();
    }

    public static String getUserIdOfWaitingParticipant(final Context context) {
        return getPrefs(context).getString(USER_ID_OF_WAITING_PARTICIPANT, null);
    }

    public static void saveUserName(final Context context, final String name) {
        final SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.putString(USER_NAME, name);
        editor.commit();
    }

    /**
     * Returns an empty string when no name has been saved.
     */
    public static String getUserName(final Context context) {
        return getPrefs(context).getString(USER_NAME, "");
    }

    public static void saveFullName(final Context context, final String name) {
        final SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.putString(FULL_NAME, name);
        editor.commit();
    }

    public static String getFullName(final Context context) {
        return getPrefs(context).getString(FULL_NAME, "");
    }


    public static void saveProfileImage(final Context context, final String uri) {
        final SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.putString(PROFILE_IMAGE, uri);
        editor.commit();
    }

    /**
     * Returns whatever string saveProfileImage stored, with an empty string when none exists. No
     * parsing or validation happens here.
     */
    public static String getProfileImage(final Context context) {
        return getPrefs(context).getString(PROFILE_IMAGE, "");
    }


    /**
     * Defaults to false, so licence checks fail until saveValidLicence(true) has run.
     */
    public static boolean isValidLicence(final Context context) {
        return getPrefs(context).getBoolean(VALID_LICENCE, false);
    }

    public static void saveValidLicence(final Context context, final boolean isValid) {
        final SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.putBoolean(VALID_LICENCE, isValid);
        editor.commit();
    }

    public static void saveValidToken(final Context context, final String token) {
        final SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.putString(VALID_TOKEN, token);
        editor.commit();
    }

    /**
     * Returns an empty string, not null, when no token has been saved.
     */
    public static String getValidToken(final Context context) {
        return getPrefs(context).getString(VALID_TOKEN, "");
    }

    public static String getUserConnectionId(final Context context) {
        return getPrefs(context).getString(USER_CONNECTION_ID, "");
    }

    public static void saveUserConnectionId(final Context context, final String connectionId) {
        final SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.putString(USER_CONNECTION_ID, connectionId);
        editor.commit();
    }

    /**
     * True means muted. Returns false both when never set and after clearSpeakerMutePref.
     */
    public static boolean isSpeakerMute(final Context context) {
        return getPrefs(context).getBoolean(SPEAKER_STATUS, false);
    }

    public static void setSpeakerMute(final Context context, final boolean isMute) {
        final SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.putBoolean(SPEAKER_STATUS, isMute);
        editor.commit();
    }

    /**
     * apply updates the in-memory preferences immediately and writes to disk in the background. A
     * following isSpeakerMute in the same process therefore already reads false.
     */
    public static void clearSpeakerMutePref(final Context context) {
        final SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.remove(SPEAKER_STATUS);
        editor.apply();
    }

    /**
     * Defaults to false. clearUserSharingWhiteBoardPref removes the key, which restores that
     * default.
     */
    public static boolean isUserSharingWhiteBoard(final Context context) {
        return getPrefs(context).getBoolean(USER_SHARING_WHITE_BOARD, false);
    }

    public static void setUserSharingWhiteBoard(final Context context, final boolean isSharing) {
        final SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.putBoolean(USER_SHARING_WHITE_BOARD, isSharing);
        editor.commit();
    }

    /**
     * Defaults to false. clearUserManuallyChangedPptSlidePref resets it by removing the key.
     */
    public static boolean hasManuallyChangedPptSlide(final Context context) {
        return getPrefs(context).getBoolean(USER_MANUALLY_CHANGED_SLIDE, false);
    }

    public static void setManuallyChangedPptSlide(final Context context, final boolean isChanged) {
        final SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.putBoolean(USER_MANUALLY_CHANGED_SLIDE, isChanged);
        editor.commit();
    }

    public static boolean isAudioMicMute(final Context context) {
        return getPrefs(context).getBoolean(AUDIO_MIC_STATUS, false);
    }

    /**
     * Writes the key through the same AUDIO_MIC_STATUS constant that is exposed publicly.
     * clearAudioMicStatePref removes it, and isAudioMicMute then reads false.
     */
    public static void setAudioMicMute(final Context context, final boolean isMute) {
        final SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.putBoolean(AUDIO_MIC_STATUS, isMute);
        editor.commit();
    }

    public static void clearAudioMicStatePref(final Context context) {
        final SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.remove(AUDIO_MIC_STATUS);
        editor.apply();
    }

    public static void clearUserSharingWhiteBoardPref(final Context context) {
        final SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.remove(USER_SHARING_WHITE_BOARD);
        editor.apply();
    }

    public static void clearUserManuallyChangedPptSlidePref(final Context context) {
        final SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.remove(USER_MANUALLY_CHANGED_SLIDE);
        editor.apply();
    }

    public static void clearVideoStatePref(final Context context) {
        final SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.remove(VIDEO_STATUS);
        editor.apply();
    }

    /**
     * Removes every key in this file, including user, licence, token, chat and the session-id map.
     * apply makes the in-memory store empty immediately, and the disk write follows
     * asynchronously.
     */
    public static void clearAll(final Context context) {
        final SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.clear();
        editor.apply();
    }

    /**
     * True is stored when video is off, and wasVideoOff reads the same key back.
     * clearVideoStatePref removes it, so wasVideoOff then returns false.
     */
    public static void saveVideoState(final Context context, boolean isVideoOff) {
        final SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.putBoolean(VIDEO_STATUS, isVideoOff);
        editor.commit();
    }

    public static boolean wasVideoOff(final Context context) {
        return getPrefs(context).getBoolean(VIDEO_STATUS, false);
    }

    public static void saveDeviceIdentifier(final Context context, final String deviceIdentifier) {
        final SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.putString(DEVICE_IDENTIFIER, deviceIdentifier);
        editor.commit();
    }

    /**
     * Returns an empty string when no identifier has been stored.
     */
    public static String getDeviceIdentifier(final Context context) {
        return getPrefs(context).getString(DEVICE_IDENTIFIER, "");
    }

    /**
     * Returns null until saveCustomerId runs. The other customer and licence getters below share
     * this null default.
     */
    public static String getCustomerId(final Context context) {
        return getPrefs(context).getString(CUSTOMER_ID, null);
    }

    public static void saveCustomerId(final Context context, final String customerId) {
        final SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.putString(CUSTOMER_ID, customerId);
        editor.commit();
    }

    public static String getCustomerName(final Context context) {
        return getPrefs(context).getString(CUSTOMER_NAME, null);
    }

    public static void saveCustomerName(final Context context, final String customerName) {
        final SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.putString(CUSTOMER_NAME, customerName);
        editor.commit();
    }

    public static String getLicenseTypeId(final Context context) {
        return getPrefs(context).getString(LICENSE_TYPE_ID, null);
    }

    public static void saveLicenseTypeId(final Context context, final String licenseTypeId) {
        final SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.putString(LICENSE_TYPE_ID, licenseTypeId);
        editor.commit();
    }

    public static String getLicenseLotId(final Context context) {
        return getPrefs(context).getString(LICENSE_LOT_ID, null);
    }

    public static void saveLicenseLotId(final Context context, final String licenseLotId) {
        final SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.putString(LICENSE_LOT_ID, licenseLotId);
        editor.commit();
    }

    public static String getLicenseExpiryDate(final Context context) {
        return getPrefs(context).getString(LICENSE_EXPIRY_DATE, null);
    }

    public static void saveLicenseExpiryDate(final Context context, final String licenseExpiryDate) {
        final SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.putString(LICENSE_EXPIRY_DATE, licenseExpiryDate);
        editor.commit();
    }

    /**
     * Defaults to false when the on/off flag was never saved.
     */
    public static boolean getCumulativeMeetingTimeOnOff(final Context context) {
        return getPrefs(context).getBoolean(CUMULATIVE_MEETING_TIME_ON_OFF, false);
    }

    public static void saveCumulativeMeetingTimeOnOff(final Context context,
                                                      final boolean cumulativeMeetingTimeOnOff) {
        final SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.putBoolean(CUMULATIVE_MEETING_TIME_ON_OFF, cumulativeMeetingTimeOnOff);
        editor.commit();
    }

    /**
     * Defaults to -1 rather than 0. That lets callers tell "no maximum stored" apart from a stored
     * value of zero.
     */
    public static long getMaxCumulativeMeetingTime(final Context context) {
        return getPrefs(context).getLong(CUMULATIVE_MEETING_TIME_MAX, -1);
    }

    public static void saveMaxCumulativeMeetingTime(final Context context,
                                                    final long maxCumulativeMeetingTime) {
        final SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.putLong(CUMULATIVE_MEETING_TIME_MAX, maxCumulativeMeetingTime);
        editor.commit();
    }

    //speaker prefs
    public static String getSpeakerState(final Context context) {
        // This string key is separate from the boolean SPEAKER_STATUS used by isSpeakerMute and
        // from MANUAL_SELECTED_SPEAKER_STATE. Writing one leaves the others unchanged.
        return getPrefs(context).getString(SPEAKER_STATE, null);
    }

    public static void saveSpeakerState(final Context context, final String speakerState) {
        final SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.putString(SPEAKER_STATE, speakerState);
        editor.commit();
    }


    /**
     * Defaults to false when no audio-only flag was saved.
     */
    public static boolean getAudioOnlyCall(final Context context) {
        return getPrefs(context).getBoolean(AUDIO_ONLY_CALL, false);
    }

    public static void saveAudioOnlyCall(final Context context, final boolean isAudioOnlyCall) {
        final SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.putBoolean(AUDIO_ONLY_CALL, isAudioOnlyCall);
        editor.commit();
    }

    /**
     * Defaults to 0 when no count has been saved.
     */
    public static int getLicensedUserInMeeting(final Context context) {
        return getPrefs(context).getInt(LICENSE_USER_IN_MEETING, 0);
    }

    public static void saveLicensedUserInMeeting(final Context context,
                                                 final int licensedUserInMeeting) {
        final SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.putInt(LICENSE_USER_IN_MEETING, licensedUserInMeeting);
        editor.commit();
    }

    public static int getChatTextSize(final Context context) {
        // Returns 14 until saveChatTextSize stores another value.
        return getPrefs(context).getInt(CHAT_TEXT_SIZE, 14);
    }

    public static void saveChatTextSize(final Context context, final int textSize) {
            final SharedPreferences.Editor editor = getPrefsEditor(context);
            editor.putInt(CHAT_TEXT_SIZE, textSize);
            editor.commit();
    }

    public static int getChatTextFontType(final Context context) {
        // The stored int is an Android font resource id. The default is the helvetica_neue font
        // resource from R.
        return getPrefs(context).getInt(CHAT_TEXT_FONT_TYPE, R.font.helvetica_neue);
    }

    public static void saveChatTextFontType(final Context context, final int textFontType) {
        final SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.putInt(CHAT_TEXT_FONT_TYPE, textFontType);
        editor.commit();
    }

    public static String getChatRoomId(final Context context) {
        // The chat room, token and meeting id getters all default to null.
        return getPrefs(context).getString(CHAT_ROOM_ID, null);
    }

    public static void saveChatRoomId(final Context context, final String chatRoomId) {
        final SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.putString(CHAT_ROOM_ID, chatRoomId);
        editor.commit();
    }

    public static String getChatAuthToken(final Context context) {
        return getPrefs(context).getString(CHAT_AUTH_TOKEN, null);
    }

    public static void saveChatAuthToken(final Context context, final String authToken) {
        final SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.putString(CHAT_AUTH_TOKEN, authToken);
        editor.commit();
    }

    public static String getChatMeetingId(final Context context) {
        return getPrefs(context).getString(CHAT_MEETING_ID, null);
    }
    public static void saveChatMeetingId(final Context context, final String meetingId) {
        final SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.putString(CHAT_MEETING_ID, meetingId);
        editor.commit();
    }


    public static Long getChatTS(final Context context) {
        // getLong returns a primitive that is boxed into Long, so this method never returns null.
        // A missing key yields 0.
        return getPrefs(context).getLong(CHAT_TS, 0);
    }

    public static void saveChatTS(final Context context, final Long ts) {
        final SharedPreferences.Editor editor = getPrefsEditor(context);
        // putLong takes a primitive, so a null ts is unboxed here and throws NullPointerException.
        // Callers must pass a value.
        editor.putLong(CHAT_TS, ts);
        editor.commit();
    }

    public static String getChatStorageArea(final Context context) {
        // Defaults to null. The matching saver, saveChatStorageArea, appears after the annotation
        // methods.
        return getPrefs(context).getString(CHAT_STORAGE_AREA, null);
    }

    public static void saveParticipantAnnotationState(final Context context, final boolean annotationState) {
        final SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.putBoolean(PARTICIPANT_ANNOTATION_RIGHT_ENABLE, annotationState);
        editor.commit();
    }

    public static boolean getParticipantAnnotationState(final Context context) {
        // Defaults to true, unlike the other boolean flags in this class. Participants count as
        // allowed to annotate until false is explicitly saved.
        return getPrefs(context).getBoolean(PARTICIPANT_ANNOTATION_RIGHT_ENABLE, true);
    }

    public static void saveChatStorageArea(final Context context, final String storageArea) {
        final SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.putString(CHAT_STORAGE_AREA, storageArea);
        editor.commit();
    }

    public static void saveRecordingEnabledState(final Context context,
                                                   final Boolean recordingEnabledState) {
        final SharedPreferences.Editor editor = getPrefsEditor(context);
        // The Boolean parameter is unboxed for putBoolean, so passing null throws
        // NullPointerException instead of clearing the key.
        editor.putBoolean(RECORDING_FEATURE_ENABLED, recordingEnabledState);
        editor.commit();
    }

    public static boolean getRecordingEnabledState(final Context context) {
        // Defaults to false when no recording state was saved.
        return getPrefs(context).getBoolean(RECORDING_FEATURE_ENABLED, false);
    }

    public static String getCodecType(final Context context) {
        // Returns null when no codec type has been saved.
        return getPrefs(context).getString(CODEC_TYPE, null);
    }

    public static void saveCodecType(final Context context, final String codecType) {
        final SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.putString(CODEC_TYPE, codecType);
        editor.commit();
    }


    public static String getPin(final Context context) {
        // The pin, meeting topic and host email getters all default to null.
        return getPrefs(context).getString(PIN, null);
    }
    public static void savePin(final Context context, final String pin) {
        final SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.putString(PIN, pin);
        editor.commit();
    }

    public static String getTopic(final Context context) {
        return getPrefs(context).getString(MEETING_TOPIC, null);
    }
    public static void saveTopic(final Context context, final String topic) {
        final SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.putString(MEETING_TOPIC, topic);
        editor.commit();
    }

    public static String getHostEmail(final Context context) {
        return getPrefs(context).getString(MEETING_HOST_EMAIL, null);
    }
    public static void saveHostEmail(final Context context, final String email) {
        final SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.putString(MEETING_HOST_EMAIL, email);
        editor.commit();
    }

    /**
     * Stored under MANUAL_SELECTED_SPEAKER_STATE, a key independent of SPEAKER_STATE. Read it back
     * with getManuallySelectedSpeakerSate.
     */
    public static void setManuallySelectedSpeakerSate(final Context context, final String speakerState) {
        final SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.putString(MANUAL_SELECTED_SPEAKER_STATE, speakerState);
        editor.commit();
    }

    public static String getManuallySelectedSpeakerSate(final Context context) {
        return getPrefs(context).getString(MANUAL_SELECTED_SPEAKER_STATE, null);
    }

    /**
     * Saves a session id for the given meeting id and returns it to the caller,
     * dropping expired entries on the way.
     *
     * if the third parameter isRemove is true, all stored session ids are removed and null is returned
     * */
    public static String saveOrRemoveUniqueSessionIdForMeeting(final Context context, String meetingId, boolean isRemove) {
        // A missing SESSION_ID_MAP key yields a null string, which is passed straight to the
        // helper for parsing.
        final SharedPreferences prefs = getPrefs(context);
        // The stored JSON is turned into a meeting-id to session-id map. A null result is handled
        // just below.
        ConcurrentHashMap<String, String> userSessionIDMap = SessionIDHelper.INSTANCE.
                getHashmapFromSessionIdJson(prefs.getString(SESSION_ID_MAP,null));
        Log.d("PreferenceUtil",  "sessionId from preference:" + userSessionIDMap );
        // The editor is obtained up front, but nothing is persisted until the single commit at the
        // end.
        final SharedPreferences.Editor editor = getPrefsEditor(context);
        // A missing or unparsable map is replaced with an empty one, so the pruning and insertion
        // steps below run the same way in every case.
        if(userSessionIDMap == null) {
            userSessionIDMap = new ConcurrentHashMap<String, String>();
        }
        String uniqueSessionId = null;
        // Keys to drop are first gathered in this list and then removed in the following loop. The
        // map is only read during the entry iteration.
        List<String> removeKeys = new ArrayList<>();
        if(!userSessionIDMap.isEmpty()) {
            for (Map.Entry<String, String> map : userSessionIDMap.entrySet()) {
                Log.d("PreferenceUtil", "sessionId from hashmap:" + map.getKey() + " ___ " +map.getValue());

                // The expiry check runs first for every entry, even when isRemove is true.
                // Example: with entries m1 and m2, isRemove false, and the helper reporting m1's
                // value as expiring, only m1 is gathered. With isRemove true, both are gathered
                // regardless of expiry.
                if (SessionIDHelper.INSTANCE.checkIfKeyNeedsToExpire(map.getValue()) || isRemove) {
                    Log.d("PreferenceUtil", "sessionId shouldRemove");
                    removeKeys.add(map.getKey());
                }
            }
        }

        for (String tempKey : removeKeys) {
            userSessionIDMap.remove(tempKey);
        }

        // When removing, no id is generated or stored, and the method returns null.
        if(!isRemove) {
            // A candidate id is generated before the lookup. The helper is therefore called on
            // every non-remove call, even when an existing id ends up being reused.
            uniqueSessionId = SessionIDHelper.INSTANCE.generateUniqueSessionId(meetingId);
            Log.d("PreferenceUtil", "uniqueSessionId generated:" + uniqueSessionId);
            // ConcurrentHashMap rejects null keys, so meetingId must be non-null here. Example:
            // calling twice for m1 before its entry expires returns the first call's id both
            // times, and the second generated id is discarded.
            if(userSessionIDMap.containsKey(meetingId)){
                uniqueSessionId = userSessionIDMap.get(meetingId);
                Log.d("PreferenceUtil", "uniqueSessionId from map:" + uniqueSessionId);
            } else {
                userSessionIDMap.put(meetingId, uniqueSessionId);
            }
        }
        // The whole map is serialized and stored even when nothing changed. With isRemove true,
        // this writes an empty JSON object, which replaces all earlier entries.
        String json = new Gson().toJson(userSessionIDMap);
        editor.putString(SESSION_ID_MAP, json);
        editor.commit();
        return uniqueSessionId;
    }

    /**
     * Read-only lookup. Unlike the saver, it neither prunes expired entries nor creates one, so it
     * can return an id that the next saveOrRemoveUniqueSessionIdForMeeting call would drop as
     * expiring.
     */
    public static String getUniqueSessionIdForMeeting(final Context context, String meetingId) {
        final SharedPreferences prefs = getPrefs(context);
        ConcurrentHashMap<String, String> userSessionIDMap = SessionIDHelper.INSTANCE.
                getHashmapFromSessionIdJson(prefs.getString(SESSION_ID_MAP,null));
        Log.d("PreferenceUtil",  "sessionId from preference:" + userSessionIDMap );

        String sessionId = null;
        // Returns null when no map is stored or the JSON could not be turned into one.
        if(userSessionIDMap == null) {
            return sessionId;
        }
        // An empty map returns null early. This also means a null meetingId reaches containsKey
        // only when entries exist, and there it would throw NullPointerException.
        if(userSessionIDMap.isEmpty()) {
            return sessionId;
        }
        // Returns null when this meeting has no entry. Otherwise it returns the stored session id
        // as-is.
        if(userSessionIDMap.containsKey(meetingId)){
            sessionId = userSessionIDMap.get(meetingId);
        }
        return sessionId;
    }

    public static void setClientId(final Context context, final String clientId) {
        final SharedPreferences.Editor editor = getPrefsEditor(context);
        editor.putString(USER_CLIENT_ID, clientId);
        editor.commit();
    }

    public static String getClientId(final Context context) {
        // Returns null until setClientId has stored a value, and again after clearAll.
        return getPrefs(context).getString(USER_CLIENT_ID, null);
    }

}
