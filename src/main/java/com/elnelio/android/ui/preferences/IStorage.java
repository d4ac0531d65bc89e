/*
 * Declares the settings store that the app reads and writes: user and licence identity, meeting
 * and chat session data, and audio, video, whiteboard and slide toggles. Most values come as a
 * getter paired with a setter or save method, and some toggles also have a clear method. clearAll
 * empties the store as a whole. Callers get the implementation through the nested Factory, which
 * returns PreferenceImpl's shared instance, so every component that uses it reads and writes the
 * same store. Per-meeting session ids take a meeting id to pick the entry.
 */
package com.elnelio.android.ui.preferences;

import androidx.annotation.Nullable;

import com.elnelio.android.ui.widget.SpeakerActionButton;

/**
 * No method here sets the Context the store needs; that is done through PreferenceImpl.init, which
 * is outside this interface.
 */
public interface IStorage {

  boolean isPrefsContainsKey(String key);
  boolean isStartedAsTrialUser();
  void setStartedAsTrialUser(boolean startedAsTrialUser);
  String getRoleName();
  void setRoleName(String userName);
  String getUserName();
  void setUserName(String userName);
  String getUserId();
  void setUserId(String userId);
  String getWaitingUserId();
  void setWaitingUserId(String userId);
  String getUserIdOfWaitingParticipant();
  void setUserIdOfWaitingParticipant(String userId);
  String getFullName();
  void setFullName(String fullName);
  String getProfileImage();
  void setProfileImage(String profileImage);
  boolean isValidLicence();
  void setValidLicence(boolean val);
  String getValidToken();
  /**
   * In PreferenceImpl the token passed here is the bare value, and a "Bearer " prefix is added
   * before it is stored.
   */
  void setValidToken(String token);
  String getUserConnectionId();
  boolean wasVideoOff();
  void setVideoState(boolean videoState);
  void saveUserConnectionId(String connectionId);
  boolean isSpeakerMute();
  void setSpeakerMute(boolean settings);
  boolean isUserSharingWhiteBoard();
  void setUserSharingWhiteBoard(boolean isUserSharingWhiteBoard);
  boolean hasUserManuallyChangedPptSlide();
  void setUserManuallyChangedPptSlide(boolean value);
  boolean isAudioMicMute();
  void setAudioMicMute(boolean settings);
  void clearAudioMicMutePref();
  void clearSpeakerMutePref();
  void clearUserSharingWhiteBoardPref();
  void clearUserManuallyChangedPptSlide();
  void clearVideoStatePref();
  void clearAll();
  void saveDeviceIdentifier(String deviceIdentifier);
  String getCustomerId();
  void setCustomerId(String customerId);
  String getCustomerName();
  void setCustomerName(String customerName);
  String getLicenseTypeId();
  void setLicenseTypeId(String licenseTypeId);
  String getLicenseLotId();
  void setLicenseLotId(String licenseLotId);
  String getLicenseExpiryDate();
  void setLicenseExpiryDate(String licenseExpiryDate);
  boolean getCumulativeMeetingTimeOnOff();
  void setCumulativeMeetingTimeOnOff(boolean onOff);
  long getMaxCumulativeMeetingTime();
  void setMaxCumulativeMeetingTime(long maxCumulativeMeetingTime);
  String getDeviceIdentifier();
  String getSpeakerState();
  void setSpeakerState(String val);
  boolean wasOnlyAudioCall();
  void saveOnlyAudioCall(boolean audioOnlyCall);
  int getLicensedUserInMeeting();
  void setLicensedUserInMeeting(int licensedUserInMeeting);
  int getChatTextSize();
  void saveChatTextSize(int size);
  int getChatTextFontType();
  void saveChatTextFontType(int fontType);
  String getChatRoomId();
  void saveChatRoomId(String roomId);
  Long getChatTS();
  void saveChatTS(Long ts);
  String getChatStorageArea();
  void saveChatStorageArea(String storageArea);
  String getChatAuthToken();
  void saveChatAuthToken(String token);
  boolean getParticipantAnnotationState();
  void saveParticipantAnnotationState(boolean val);
  void setRecordingEnabled(Boolean isRecordingEnabled);
  boolean getRecordingEnableState();
  String getMeetingId();
  void saveMeetingId(String nbMeetingId);
  String getCodecType();
  void saveCodecType(String codecType);
  String getPin();
  void savePin(String pin);
  String getMeetingTopic();
  void saveMeetingTopic(String topic);
  String getMeetingHostEmail();
  void saveMeetingHostEmail(String email);
  /**
   * Null is accepted and stored as an absent choice, and getSpeakerManually then returns null.
   */
  void setSpeakerManually(@Nullable SpeakerActionButton.SpeakerEnum answer);
  @Nullable SpeakerActionButton.SpeakerEnum getSpeakerManually();
  void saveClientId(@Nullable String clientId);
  String getClientId();
  /**
   * A single method covers both operations, with the boolean choosing save or remove for the given
   * meeting id.
   */
  String saveOrRemoveUniqueSessionIdForMeeting(String meetingId, boolean save);
  String getUniqueSessionIdForMeeting(String meetingId);

  /**
   * Nested holder so callers can write IStorage.Factory.get() without naming the implementing
   * class.
   */
  class Factory {
    /**
     * Returns the same PreferenceImpl singleton on every call, created on first use.
     */
    public static IStorage get() {
      return PreferenceImpl.getInstance();
    }
  }
}
