/*
 * Implements IStorage as a process-wide singleton that holds no values itself. Its accessors
 * forward to static PreferenceUtil calls, passing along the Context given to init. getInstance
 * creates the one instance on first use, and IStorage.Factory.get returns it, so all callers share
 * one mContext. init has to run before any accessor: until then each delegated call passes a null
 * Context to PreferenceUtil. Values mostly pass through unchanged; the exceptions are the token,
 * which gains a prefix, and the manually chosen speaker, which is stored as its enum name and
 * turned back into a constant on read.
 */
package com.elnelio.android.ui.preferences;

import android.content.Context;

import androidx.annotation.Nullable;

import com.elnelio.android.ui.widget.SpeakerActionButton;

public class PreferenceImpl implements IStorage {
    /**
     * The single shared instance, typed as IStorage; it is assigned only in getInstance, and only
     * while still null.
     */
    private static IStorage preference;

    /**
     * Context handed to every PreferenceUtil call. It stays null until init runs, and a later init
     * call replaces it for every holder of the shared instance.
     */
    private Context mContext;

    /**
     * Not declared in IStorage, so code holding the result of getInstance or Factory.get must cast
     * to PreferenceImpl to call it. It needs to run before the first accessor.
     */
    public void init(Context context) {
        this.mContext = context ;
    }

    /**
     * Private so the only way to obtain an instance is getInstance.
     */
    private PreferenceImpl() {
    }

    /**
     * Creates the instance when the field is still null and returns that same object on every
     * later call.
     */
    public static IStorage getInstance() {
        if (preference == null) {
            preference = new PreferenceImpl();
        }

        return preference;
    }

    /**
     * Checks a raw key name rather than a named setting, so the caller must pass the exact key
     * string PreferenceUtil uses.
     */
    @Override
    public boolean isPrefsContainsKey(String key) {
        return PreferenceUtil.isPrefsContainsKey(mContext, key);
    }

    @Override
    public boolean isStartedAsTrialUser() {
        return PreferenceUtil.isStartedAsTrialUser(mContext);
    }

    @Override
    public void setStartedAsTrialUser(boolean startedAsTrialUser) {
        PreferenceUtil.saveStartedAsTrialUser(mContext, startedAsTrialUser);
    }

    @Override
    public String getRoleName() {
        return PreferenceUtil.getRoleName(mContext);
    }

    @Override
    public void setRoleName(String userName) {
        PreferenceUtil.saveRoleName(mContext, userName);
    }

    @Override
    public String getUserName() {
        return PreferenceUtil.getUserName(mContext);
    }

    @Override
    public void setUserName(String userName) {
        PreferenceUtil.saveUserName(mContext, userName);
    }

    @Override
    public String getUserId() {
        return PreferenceUtil.getUserId(mContext);
    }

    @Override
    public void setUserId(String userId) {
        PreferenceUtil.saveUserId(mContext, userId);
    }

    @Override
    public String getWaitingUserId() {
        return PreferenceUtil.getWaitingUserId(mContext);
    }

    @Override
    public void setWaitingUserId(String userId) {
        PreferenceUtil.saveWaitingUserId(mContext, userId);
    }

    @Override
    public String getUserIdOfWaitingParticipant() {
        return PreferenceUtil.getUserIdOfWaitingParticipant(mContext);
    }

    @Override
    public void setUserIdOfWaitingParticipant(String userId) {
        PreferenceUtil.saveUserIdOfWaitingParticipant(mContext, userId);
    }

    @Override
    public String getFullName() {
        return PreferenceUtil.getFullName(mContext);
    }

    @Override
    public void setFullName(String fullName) {
        PreferenceUtil.saveFullName(mContext, fullName);
    }

    @Override
    public String getProfileImage() {
        return PreferenceUtil.getProfileImage(mContext);
    }

    @Override
    public void setProfileImage(String profileImage) {
        PreferenceUtil.saveProfileImage(mContext, profileImage);
    }

    @Override
    public boolean isValidLicence() {
        return PreferenceUtil.isValidLicence(mContext);
    }

    @Override
    public void setValidLicence(boolean val) {
        PreferenceUtil.saveValidLicence(mContext, val);
    }

    @Override
    public String getValidToken() {
        return PreferenceUtil.getValidToken(mContext);
    }

    /**
     * Prefixes the bare token with "Bearer " before storing, so setValidToken("abc") hands
     * PreferenceUtil "Bearer abc". A token that already carries the prefix would therefore be
     * stored as "Bearer Bearer abc".
     */
    @Override
    public void setValidToken(String token) {
        PreferenceUtil.saveValidToken(mContext,"Bearer " + token);
    }

    /**
     * The connection id is read here but written through saveUserConnectionId rather than a set
     * method.
     */
    @Override
    public String getUserConnectionId() {
        return PreferenceUtil.getUserConnectionId(mContext);
    }

    @Override
    public boolean wasVideoOff() {
        return PreferenceUtil.wasVideoOff(mContext);
    }

    @Override
    public void setVideoState(boolean videoState) {
        PreferenceUtil.saveVideoState(mContext, videoState);
    }

    @Override
    public void saveUserConnectionId(String connectionId) {
        PreferenceUtil.saveUserConnectionId(mContext, connectionId);
    }

    @Override
    public boolean isSpeakerMute() {
        return PreferenceUtil.isSpeakerMute(mContext);
    }

    @Override
    public void setSpeakerMute(boolean settings) {
        PreferenceUtil.setSpeakerMute(mContext, settings);
    }

    @Override
    public boolean isUserSharingWhiteBoard() {
        return PreferenceUtil.isUserSharingWhiteBoard(mContext);
    }

    @Override
    public void setUserSharingWhiteBoard(boolean isUserSharingWhiteBoard) {
        PreferenceUtil.setUserSharingWhiteBoard(mContext, isUserSharingWhiteBoard);
    }

    /**
     * Reads through PreferenceUtil.hasManuallyChangedPptSlide; clearUserManuallyChangedPptSlide
     * resets the entry through PreferenceUtil.
     */
    @Override
    public boolean hasUserManuallyChangedPptSlide() {
        return PreferenceUtil.hasManuallyChangedPptSlide(mContext);
    }

    @Override
    public void setUserManuallyChangedPptSlide(boolean value) {

    }

    @Override
    public boolean isAudioMicMute() {
        return PreferenceUtil.isAudioMicMute(mContext);
    }

    @Override
    public void setAudioMicMute(boolean settings) {
        PreferenceUtil.setAudioMicMute(mContext, settings);
    }

    /**
     * Delegates to PreferenceUtil.clearAudioMicStatePref, which carries a different name from this
     * method.
     */
    @Override
    public void clearAudioMicMutePref() {
        PreferenceUtil.clearAudioMicStatePref(mContext);
    }

    @Override
    public void clearSpeakerMutePref() {
        PreferenceUtil.clearSpeakerMutePref(mContext);
    }

    @Override
    public void clearUserSharingWhiteBoardPref() {
        PreferenceUtil.clearUserSharingWhiteBoardPref(mContext);
    }

    @Override
    public void clearUserManuallyChangedPptSlide() {
        PreferenceUtil.clearUserManuallyChangedPptSlidePref(mContext);
    }

    @Override
    public void clearVideoStatePref() {
        PreferenceUtil.clearVideoStatePref(mContext);
    }

    /**
     * Wipes the stored values through PreferenceUtil.clearAll but leaves the singleton and its
     * mContext in place, so the same instance stays usable afterwards.
     */
    @Override
    public void clearAll() {
        PreferenceUtil.clearAll(mContext);
    }

    @Override
    public void saveDeviceIdentifier(String deviceIdentifier) {
        PreferenceUtil.saveDeviceIdentifier(mContext, deviceIdentifier);
    }

    @Override
    public String getCustomerId() {
        return PreferenceUtil.getCustomerId(mContext);
    }

    @Override
    public void setCustomerId(String customerId) {
        PreferenceUtil.saveCustomerId(mContext, customerId);
    }

    @Override
    public String getCustomerName() {
        return PreferenceUtil.getCustomerName(mContext);
    }

    @Override
    public void setCustomerName(String customerName) {
        PreferenceUtil.saveCustomerName(mContext, customerName);
    }

    @Override
    public String getLicenseTypeId() {
        return PreferenceUtil.getLicenseTypeId(mContext);
    }

    @Override
    public void setLicenseTypeId(String licenseTypeId) {
        PreferenceUtil.saveLicenseTypeId(mContext, licenseTypeId);
    }

    @Override
    public String getLicenseLotId() {
        return PreferenceUtil.getLicenseLotId(mContext);
    }

    @Override
    public void setLicenseLotId(String licenseLotId) {
        PreferenceUtil.saveLicenseLotId(mContext, licenseLotId);
    }

    @Override
    public String getLicenseExpiryDate() {
        return PreferenceUtil.getLicenseExpiryDate(mContext);
    }

    @Override
    public void setLicenseExpiryDate(String licenseExpiryDate) {
        PreferenceUtil.saveLicenseExpiryDate(mContext, licenseExpiryDate);
    }

    @Override
    public boolean getCumulativeMeetingTimeOnOff() {
        return PreferenceUtil.getCumulativeMeetingTimeOnOff(mContext);
    }

    @Override
    public void setCumulativeMeetingTimeOnOff(boolean onOff) {
        PreferenceUtil.saveCumulativeMeetingTimeOnOff(mContext, onOff);
    }

    /**
     * Long value, read and written unchanged, so no int truncation happens on this side.
     */
    @Override
    public long getMaxCumulativeMeetingTime() {
        return PreferenceUtil.getMaxCumulativeMeetingTime(mContext);
    }

    @Override
    public void setMaxCumulativeMeetingTime(long maxCumulativeMeetingTime) {
        PreferenceUtil.saveMaxCumulativeMeetingTime(mContext, maxCumulativeMeetingTime);
    }

    @Override
    public String getDeviceIdentifier() {
        return PreferenceUtil.getDeviceIdentifier(mContext);
    }

    @Override
    public String getSpeakerState() {
        return PreferenceUtil.getSpeakerState(mContext);
    }

    @Override
    public void setSpeakerState(String val) {
        PreferenceUtil.saveSpeakerState(mContext, val);
    }


    @Override
    public boolean wasOnlyAudioCall() {
        // Reads through PreferenceUtil.getAudioOnlyCall, the counterpart of saveAudioOnlyCall used
        // by saveOnlyAudioCall below.
        return PreferenceUtil.getAudioOnlyCall(mContext);
    }

    @Override
    public void saveOnlyAudioCall(boolean audioOnlyCall) {
        PreferenceUtil.saveAudioOnlyCall(mContext, audioOnlyCall);
    }

    @Override
    public int getLicensedUserInMeeting() {
        return PreferenceUtil.getLicensedUserInMeeting(mContext);
    }

    @Override
    public void setLicensedUserInMeeting(int licensedUserInMeeting) {
        PreferenceUtil.saveLicensedUserInMeeting(mContext, licensedUserInMeeting);
    }

    @Override
    public int getChatTextSize() {
        return PreferenceUtil.getChatTextSize(mContext);
    }

    @Override
    public void saveChatTextSize(int size) {
        PreferenceUtil.saveChatTextSize(mContext, size);
    }

    @Override
    public int getChatTextFontType() {
        return PreferenceUtil.getChatTextFontType(mContext);
    }

    @Override
    public void saveChatTextFontType(int fontType) {
        PreferenceUtil.saveChatTextFontType(mContext, fontType);
    }

    @Override
    public String getChatRoomId() {
        return PreferenceUtil.getChatRoomId(mContext);
    }

    @Override
    public void saveChatRoomId(String roomId) {
        PreferenceUtil.saveChatRoomId(mContext, roomId);
    }

    /**
     * Boxed Long in both directions, so saveChatTS can receive null and hands it to PreferenceUtil
     * as is.
     */
    @Override
    public Long getChatTS() {
        return PreferenceUtil.getChatTS(mContext);
    }

    @Override
    public void saveChatTS(Long ts) {
        PreferenceUtil.saveChatTS(mContext, ts);
    }

    @Override
    public String getChatStorageArea() {
        return PreferenceUtil.getChatStorageArea(mContext);
    }

    @Override
    public void saveChatStorageArea(String storageArea) {
        PreferenceUtil.saveChatStorageArea(mContext, storageArea);
    }

    @Override
    public String getChatAuthToken() {
        return PreferenceUtil.getChatAuthToken(mContext);
    }

    @Override
    public void saveChatAuthToken(String token ) {
        PreferenceUtil.saveChatAuthToken(mContext, token);
    }

    @Override
    public boolean getParticipantAnnotationState() {
        return PreferenceUtil.getParticipantAnnotationState(mContext);
    }

    @Override
    public void saveParticipantAnnotationState(boolean val ) {
        PreferenceUtil.saveParticipantAnnotationState(mContext, val);
    }

    /**
     * Accepts a boxed Boolean and passes it to PreferenceUtil as given, while
     * getRecordingEnableState returns a primitive boolean.
     */
    @Override
    public void setRecordingEnabled(Boolean isRecordingEnabled) {
        PreferenceUtil.saveRecordingEnabledState(mContext, isRecordingEnabled);
    }

    @Override
    public boolean getRecordingEnableState() {
        return PreferenceUtil.getRecordingEnabledState(mContext);
    }

    /**
     * The meeting id is read and written through PreferenceUtil's chat-meeting-id accessors, so
     * getMeetingId and saveMeetingId here both use that one entry.
     */
    @Override
    public String getMeetingId() {
        return PreferenceUtil.getChatMeetingId(mContext);
    }

    @Override
    public void saveMeetingId(String nbMeetingId) {
        PreferenceUtil.saveChatMeetingId(mContext, nbMeetingId);
    }
   @Override
    public String getCodecType() {
        return PreferenceUtil.getCodecType(mContext);
    }

    @Override
    public void saveCodecType(String codecType) {
        PreferenceUtil.saveCodecType(mContext, codecType);
    }

    @Override
    public String getPin() {
        return PreferenceUtil.getPin(mContext);
    }

    @Override
    public void savePin(String pin) {
        PreferenceUtil.savePin(mContext, pin);
    }

    /**
     * Topic and host email go through the shorter PreferenceUtil names getTopic/saveTopic and
     * getHostEmail/saveHostEmail.
     */
    @Override
    public String getMeetingTopic() {
        return PreferenceUtil.getTopic(mContext);
    }

    @Override
    public void saveMeetingTopic(String topic) {
        PreferenceUtil.saveTopic(mContext, topic);
    }

    @Override
    public String getMeetingHostEmail() {
        return PreferenceUtil.getHostEmail(mContext);
    }

    @Override
    public void saveMeetingHostEmail(String email) {
        PreferenceUtil.saveHostEmail(mContext, email);
    }

    /**
     * Stores the constant by its name(), so a constant called X is saved as the string "X". Null
     * is passed on as null, which getSpeakerManually turns back into null.
     */
    @Override
    public void setSpeakerManually(@Nullable SpeakerActionButton.SpeakerEnum answer) {
        if (answer != null) {
            PreferenceUtil.setManuallySelectedSpeakerSate(mContext, answer.name());
        } else {
            PreferenceUtil.setManuallySelectedSpeakerSate(mContext, null);
        }
    }

    @Nullable
    @Override
    public SpeakerActionButton.SpeakerEnum getSpeakerManually() {
        // The stored string is expected to be a constant name written by setSpeakerManually.
        String ret = PreferenceUtil.getManuallySelectedSpeakerSate(mContext);

        if (ret == null) {
            return null;
        } else {
            // valueOf maps the stored name back to its constant. A stored string that matches no
            // current constant makes valueOf throw IllegalArgumentException instead of returning
            // null.
            return SpeakerActionButton.SpeakerEnum.valueOf(ret);
        }
    }

    /**
     * A null clientId reaches PreferenceUtil.setClientId as null; a non-null id goes through
     * unchanged.
     */
    @Override
    public void saveClientId(@Nullable String clientId) {
        if (clientId != null) {
            PreferenceUtil.setClientId(mContext, clientId);
        } else {
            PreferenceUtil.setClientId(mContext, null);
        }
    }

    @Override
    public String getClientId() {
        return PreferenceUtil.getClientId(mContext);
    }

    /**
     * The save flag picks the operation: true asks PreferenceUtil to save a session id for
     * meetingId, and false asks it to remove one. The returned String is whatever PreferenceUtil
     * gives back for that operation.
     */
    @Override
    public String saveOrRemoveUniqueSessionIdForMeeting(String meetingId, boolean save) {
        return PreferenceUtil.saveOrRemoveUniqueSessionIdForMeeting(mContext, meetingId, save);
    }

    /**
     * Passes meetingId through so PreferenceUtil can look up the session id stored for that
     * meeting.
     */
    @Override
    public String getUniqueSessionIdForMeeting(String meetingId) {
        return PreferenceUtil.getUniqueSessionIdForMeeting(mContext, meetingId);
    }
}
