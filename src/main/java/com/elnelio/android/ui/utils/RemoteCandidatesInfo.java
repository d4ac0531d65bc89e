/*
 * Holds the state of one conference session in a singleton that is created on first use. This
 * covers remote participants keyed by user id, a retry map for participants whose id changed, the
 * current screen-share and presentation state, the virtual-background choice, annotation strokes
 * per user, waiting-room and notification lists, raised hands and recording info. Participants
 * enter through addCandidate and leave through removeCandidate, and both also set or clear the
 * current screen sharer when the candidate has one of the screen-share names. An id change takes
 * two steps: addReattemptUser stores the candidate under its new id, then replaceCandidate moves
 * it into the main map and drops the old key. Video-enabled users and the raised-hand count are
 * published through LiveData with postValue, so observers get each update on the main thread.
 */
package com.elnelio.android.ui.utils;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.elnelio.android.network.models.IAnnotationData;
import com.elnelio.android.network.models.request.AllAnnotationRequestModel;
import com.elnelio.android.network.models.response.AnnotateDrawResponseModel;
import com.elnelio.android.network.models.response.AnnotateParticipantsRightsResponse;
import com.elnelio.android.network.models.response.AnnotateStartStopResponseModel;
import com.elnelio.android.network.models.response.UserData;
import com.elnelio.android.ui.UIConstants;
import com.elnelio.android.ui.model.Candidate;
import com.elnelio.android.ui.model.NotifyDataItem;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.utils.ppt_share.PptShareInfo;
import com.elnelio.android.ui.utils.recording.Recording;
import com.elnelio.android.ui.utils.recording.WaitingParticipantInfo;
import com.elnelio.android.utils.GsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * This Pojo class represents the list of conference participants
 *
 */
public class RemoteCandidatesInfo {
    private static final String TAG = "RemoteCandidatesInfo";
    //This specifies the layout type of the conference
    private int mLayoutType = UIConstants.SPEAKER_VIEW;

    //whether other platform users is sharing screen
    private final AtomicBoolean isOtherPlatformSharingScreen = new AtomicBoolean(false);
    /**
     * Starts as an empty string, so the getter returns "" rather than null until a value is set.
     */
    private String H264CandidateUserId = "";
    private boolean isForceDisconnect = false;
    private String joinMode = "Join";
    private String mLastScreenSharedUserName = "";
    /**
     * Guards reads and writes of mCurrentScreenSharedUser in addCandidate, removeCandidate and the
     * getter and setter; the isOtherPlatformSharingScreen flag is updated outside this lock.
     */
    private final Object screenShareLock = new Object();
    private boolean isLocalUserUsingFrontCam = true;
    /**
     * Has no value at first, so the add and remove methods treat a null value as an empty set.
     * Each change posts a fresh copy of the set instead of changing the one observers already
     * hold.
     */
    private final MutableLiveData<HashSet<String>> videoEnabledUserLiveData = new MutableLiveData<>();
    /**
     * Starts at 0 and takes the size of handRaisedUsersSet after every add or remove of a raised
     * hand.
     */
    private MutableLiveData<Integer> raisedHandCountLiveData = new MutableLiveData<>(0);
    private Candidate mCurrentScreenSharedUser;

    private Candidate mCurrentPptUser;
    /**
     * Created on the first addNotifyItems call, so getNotifyDataList returns null until something
     * has been added.
     */
    private List<NotifyDataItem> mNotifyDataList;

    /**
     * Replaces the stored presentation share info, and passing null clears it.
     */
    public void setPPTShareInfo(PptShareInfo pptShareInfo){
        if (mPPTShareInfo != null) {
            mPPTShareInfo = null;
        }
        mPPTShareInfo = pptShareInfo;
    }

    public PptShareInfo getPPTShareInfo(){
        return mPPTShareInfo;
    }

    /**
     * Builds a new PptShareInfo that copies the live flag, presenter id and slide count and takes
     * the new lock status, instead of changing the stored object. Nothing happens when no share
     * info is stored.
     */
    public void updatePPTShareInfoWithLockStatus(boolean lockStatus){
        if (mPPTShareInfo != null) {
            mPPTShareInfo = new PptShareInfo(mPPTShareInfo.isPptLive(),
                    mPPTShareInfo.getPresenterId(),
                    mPPTShareInfo.getTotalSlides(),
                    lockStatus);
        }
    }

    /**
     * Creates the buffer map on the first call so callers never get null. clearAllPPTRelatedData
     * empties this same instance and does not replace it, so a reference a caller holds stays in
     * use.
     */
    public  HashMap<Integer, String> getPPTPagesBufferList() {
        if (mPPTPagesBufferList == null) {
            mPPTPagesBufferList = new HashMap<>();
        }
        return mPPTPagesBufferList;
    }

    public void setPresentationId(String presentationId) {
        this.mPresentationId = presentationId;
    }

    public String getPresentationId() {
        return mPresentationId;
    }


    public void setCurrentPresenterPage(int presentationPage) {
        this.mCurrentPresenterPage = presentationPage;
    }

    public int getCurrentPresenterPage() {
        return mCurrentPresenterPage;
    }

    private PptShareInfo mPPTShareInfo;
    private HashMap<Integer, String> mPPTPagesBufferList;
    private String mPresentationId;
    /**
     * Starts at 1, and clearAllPPTRelatedData sets it back to 1.
     */
    private int mCurrentPresenterPage = 1;

    //to get current camera
    public boolean isLocalUserUsingFrontCam() {
        return isLocalUserUsingFrontCam;
    }

    //to set current camera
    public void setLocalUserUsingFrontCam(boolean localUserUsingFrontCam) {
        isLocalUserUsingFrontCam = localUserUsingFrontCam;
    }

    private Candidate pinnedCandidate = null;

    //To set preview id for virtual background
    private PreviewId vbPreviewId = PreviewId.PREVIEW_NONE;

    /**
     * setVbPreviewId(String) keeps this in step with vbPreviewId. The PreviewId overload and
     * setVbBackgroundImage each set only their own field.
     */
    private String vbBackgroundImage;

    public void setVbPreviewId(PreviewId previewId) {
        vbPreviewId = previewId;
    }

    public void setVbBackgroundImage(String backgroundImage) {
        vbBackgroundImage = backgroundImage;
    }

    /**
     * Turns a stored string into a preview mode. The NONE and BLUR id strings select those modes
     * and clear the image, and any other string is kept as an image url. For example, a string
     * equal to PREVIEW_BLUR.getIdString() gives BLUR with a null image, while a url gives IMAGE
     * with that url. url must not be null, because equals is called on it.
     */
    public void setVbPreviewId(String url){
        if (url.equals(PreviewId.PREVIEW_NONE.getIdString())){
            vbPreviewId = PreviewId.PREVIEW_NONE;
            vbBackgroundImage = null;
        } else if (url.equals(PreviewId.PREVIEW_BLUR.getIdString())){
            vbPreviewId = PreviewId.PREVIEW_BLUR;
            vbBackgroundImage = null;
        }else {
            vbPreviewId = PreviewId.PREVIEW_IMAGE;
            vbBackgroundImage = url;
        }
    }

    public PreviewId getVbPreviewId() {
        return vbPreviewId;
    }

    public void clearVirtualBg() {
        vbPreviewId = PreviewId.PREVIEW_NONE;
        vbBackgroundImage = null;
    }

    public String getVbBackgroundImage() {
        return vbBackgroundImage;
    }

    /**
     * Returns the same field as getVbBackgroundImage, so it is null after clearVirtualBg or after
     * NONE or BLUR was chosen by string.
     */
    public String getLastUsedVirtualBackgroundUrl(){
        return vbBackgroundImage;
    }


    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile RemoteCandidatesInfo remoteCandidatesInfo = null;
    /**
     * Created in the constructor at 0. The getter returns this same AtomicInteger, so callers can
     * change the count directly.
     */
    private AtomicInteger connectedClientCount;

    /**
     * Returns the list itself, which stays null until the first addConnectedVideoUserInList call.
     */
    public List<String> getConnectedVideoUsers() {
        return connectedVideoUsers;
    }

    public List<String> connectedVideoUsers;

    //single ton Instance
    public static RemoteCandidatesInfo getInstance() {
        // The first check skips locking once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (remoteCandidatesInfo == null) {
            synchronized (RemoteCandidatesInfo.class) {
                if (remoteCandidatesInfo == null) {
                    remoteCandidatesInfo = new RemoteCandidatesInfo();
                    LogUtil.debugLog(TAG, "getInstance called and created instance: " +remoteCandidatesInfo);
                }
            }
        }
        return remoteCandidatesInfo;
    }

    // This hashmap holds all the remote participants
    private final ConcurrentHashMap<String, Candidate> mCandidateHashMap = new ConcurrentHashMap<>();

    // This hashmap holds the remote participants whose user id has changed
    private final HashMap<String, Candidate> mRetryCandidateList = new HashMap<>();

    /**
     * Maps a user id to that user's strokes in the order they were added. This is a plain HashMap
     * with no locking.
     */
    private final HashMap<String, List<IAnnotationData>> mAnnotateDrawHashMap = new HashMap<>();

    /**
     * Created in the constructor, set to null by clear and created again by
     * addWaitingListParticipants, so getWaitingParticipantInfo can return null after clear.
     */
    private WaitingParticipantInfo mWaitingParticipantInfo = null;

    private RemoteCandidatesInfo() {
        mWaitingParticipantInfo = new WaitingParticipantInfo();
        connectedClientCount = new AtomicInteger(0);

    }

    /**
     * @return Gets total remote participant count
     */
    public int getRemoteParticipantCount() {
        // Subtracts one from the stored participant count. A count of 5 gives 4, and the default
        // count of 0 gives -1.
        return participantCount - 1;
    }

    /**
     * This method gets the candidate for the give user id
     * @param id user id
     * @return returns null if the candidate is not present
     */
    public Candidate getCandidateForUserId(String id) {
        Candidate candidate;
        // ConcurrentHashMap.get throws NullPointerException on a null key, so a null id returns
        // null here before the lookup.
        if (id == null) {
            LogUtil.errorLog(TAG, "getCandidateForUserId: userId is null");
            return null;
        }

        candidate = mCandidateHashMap.get(id);

        if (candidate != null) {
            LogUtil.debugLog(TAG,"getCandidateForUserId for id: " + id + ", name: " + candidate.getmName() + ", from: hashmap: " + mCandidateHashMap);
        } else {
            LogUtil.debugLog(TAG,"getCandidateForUserId for id: " + id + ", No candidate found, from hashmap: " + mCandidateHashMap);
        }

        return candidate;
    }

    /**
     * Removes the given candidate from the conference
     * @param candidate The candidate
     */
    public void removeCandidate(Candidate candidate) {
        LogUtil.debugLog(TAG,"candidate" + candidate);
        if (candidate != null) {
            mCandidateHashMap.remove(candidate.getmUserId());

            // Checks whether the candidate is a screen-share entry by its name, so the name must
            // not be null.
            if (candidate.getmName().equals(Candidate.SCREEN_SHARED_USER) ||
                    candidate.getmName().equals(Candidate.SCREEN_SHARED_WEB_USER)){
                // Clears the sharer only when the removed candidate is the current sharer, matched
                // by user id. Removing some other screen-share candidate leaves the current sharer
                // in place.
                if (mCurrentScreenSharedUser != null
                        && mCurrentScreenSharedUser.getmUserId().equals(candidate.getmUserId())){
                    this.isOtherPlatformSharingScreen.set(false);
                    // On ConcurrentHashMap, contains checks values, not keys. The sharer is
                    // therefore cleared only when no equal candidate is still stored under some
                    // other key.
                    if (!mCandidateHashMap.contains(candidate)){
                        synchronized (screenShareLock) {
                            Log.d(TAG,"removed Current screenshared user");
                            mCurrentScreenSharedUser = null;
                        }
                    }
                }
            }

            LogUtil.debugLog(TAG,"removeCandidate for id: " + candidate.getmUserId() + ", name: " + candidate.getmName() + ", from: hashmap: " + mCandidateHashMap);
        } else {
            LogUtil.errorLog(TAG, "removeCandidate, No candidate found");
        }
    }

    /**
     * Adds a new candidate to the conference
     * @param candidate
     */
    public void addCandidate(Candidate candidate) {
        LogUtil.debugLog(TAG,"Enter addCandidate(), candidate: " + candidate);
        if (candidate != null) {
            // put replaces any candidate already stored under the same user id.
            mCandidateHashMap.put(candidate.getmUserId(), candidate);
            // A screen-share candidate is marked as sharing and becomes the current sharer,
            // replacing any earlier one.
            if (candidate.getmName().equals(Candidate.SCREEN_SHARED_USER) ||
                    candidate.getmName().equals(Candidate.SCREEN_SHARED_WEB_USER)){
                candidate.setShareScreen(true);
                this.isOtherPlatformSharingScreen.set(true);
                synchronized (screenShareLock) {
                    mCurrentScreenSharedUser = candidate;
                }
            }

            LogUtil.debugLog(TAG,"addCandidate for id: " + candidate.getmUserId() + ", name: " + candidate.getmName() + ", from: hashmap: " + mCandidateHashMap);
        } else {
            LogUtil.errorLog(TAG, "addCandidate, No candidate found");
        }
        LogUtil.debugLog(TAG,"Exit addCandidate()");
    }

    /**
     * Adds the candidate whose user id has changed to the retry list, keyed by its new user id
     * @param candidate
     */
    public void addReattemptUser(Candidate candidate) {
        LogUtil.debugLog("checkNewChange", "addReattemptUser: with newID: " + candidate.getmUserId());
        // Keyed by the new user id, so a second call with the same new id replaces the earlier
        // entry.
        mRetryCandidateList.put(candidate.getmUserId(), candidate);
    }

    /**
     * This method replaces the candidate with the changed user id into the conference
     * Also clears the reattempt user list after the candidate replacement
     * @param id current user id
     */
    public void replaceCandidate(String id) {
        // Looks up the retry entry by the new id, removes the map entry under the previous id,
        // then stores the candidate under its new id. For example, a candidate moving from id a to
        // id b loses key a and gains key b. getPrevId must be non-null here, because
        // ConcurrentHashMap rejects null keys.
        if (id != null) {
            Candidate candidate = mRetryCandidateList.get(id);
            if (candidate != null) {
                LogUtil.debugLog("checkNewChange", "replaceCandidate: candidate replaced with new id");
                mCandidateHashMap.remove(candidate.getPrevId());
                mCandidateHashMap.put(candidate.getmUserId(), candidate);
                // The old key was read from prevId on the step above, so prevId can be cleared
                // only after that removal.
                candidate.setPrevId(null);
                // This key equals id, because the candidate was stored in the retry map under its
                // own user id.
                mRetryCandidateList.remove(candidate.getmUserId());
            } else {
                LogUtil.errorLog(TAG, "replaceCandidate: does not exist");
            }

        } else {
            LogUtil.errorLog(TAG, "replaceCandidateId: replaceCandidateId: " + id);
        }

    }

    private Recording recording;

    /**
     * Clears the local recording flag of a cloud recording candidate that is not a co-host
     * @param id The user id of the remote participant cloud recording candidate
     */
    public void updateCandidate(String id) {
        LogUtil.debugLog(TAG,"Enter updateCandidate()");
        // Returns at once when there are no participants. Otherwise only a candidate that is not a
        // co-host and is cloud recording has its local recording flag cleared.
        if(mCandidateHashMap.isEmpty()) return;
        if(mCandidateHashMap.containsKey(id)) {
            Candidate candidate = mCandidateHashMap.get(id);
            if(candidate != null) {
                if(!candidate.isCoHost() && candidate.isCloud_recording()) {
                    candidate.setLocal_recording(false);
                    mCandidateHashMap.put(id, candidate);
                }
            }
        }
    }

    /**
     * @return Returns true if there is a candidate having type CandidateType.CODEC
     */
    public boolean doesCodecParticipantExist() {
        // Returns on the first CODEC participant and gives false for an empty map.
        // ConcurrentHashMap iteration is weakly consistent, so participants added during the loop
        // may or may not be seen.
        for (Map.Entry<String, Candidate> candidateEntry : mCandidateHashMap.entrySet()) {
            if(candidateEntry.getValue().getmCandidateType() == Candidate.CandidateType.CODEC) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return The size of candidate list
     */
    public int getSize() {
        return mCandidateHashMap.size();
    }

    /**
     * Returns a live view backed by the participant map, not a copy, so later adds and removes
     * show through it.
     */
    public Iterable<Map.Entry<String, Candidate>> entrySet() {
        return mCandidateHashMap.entrySet();
    }

    public Collection<Candidate> values() {
        return mCandidateHashMap.values();
    }

    /**
     * Resets participants, the retry list, the screen-share state, the waiting list, presentation
     * data, video-enabled users and raised hands. The layout type, virtual background, recording
     * and annotation data are left as they are.
     */
    public void clear() {
        mCandidateHashMap.clear();
        mRetryCandidateList.clear();
        mCurrentScreenSharedUser = null;
        isOtherPlatformSharingScreen.set(false);
        mWaitingParticipantInfo = null;
        clearAllPPTRelatedData();
        // clearVideoEnabledUserData posts its empty set, so the LiveData value changes later on
        // the main thread and not during this call.
        clearVideoEnabledUserData();
        if (handRaisedUsersSet != null){
            handRaisedUsersSet.clear();
        }

    }

    public void clearAllPPTRelatedData(){
        mPPTShareInfo = null;
        if (mPPTPagesBufferList != null) {
            mPPTPagesBufferList.clear();
        }
        mCurrentPresenterPage = 1;
        if (getLocalCandidate() != null){
            getLocalCandidate().setIsPresenter(false);
        }
    }

    /**
     *
     * @return The layout type of the current conference
     */
    public int getLayoutType() {
        return mLayoutType;
    }

    /**
     * Sets the layout type
     */
    public void setLayoutType(int layoutType) {
        mLayoutType = layoutType;
    }

    /**
     * The local user is looked up in the same participant map, using the connection id from
     * storage. The result is null when that id is missing or not in the map.
     */
    public Candidate getLocalCandidate(){
        String localUserId = Provider.getStorage().getUserConnectionId();
        if (localUserId != null){
            return remoteCandidatesInfo.getCandidateForUserId(localUserId);
        } else {
            return null;
        }
    }

    public boolean isOtherPlatformSharingScreen() {
        return isOtherPlatformSharingScreen.get();
    }

    public String getH264CandidateUserId() {
        return H264CandidateUserId;
    }

    public void setH264CandidateUserId(String h264CandidateUserId) {
        H264CandidateUserId = h264CandidateUserId;
    }

    public boolean isForceDisconnect() {
        return isForceDisconnect;
    }

    public void setForceDisconnect(boolean forceDisconnect) {
        isForceDisconnect = forceDisconnect;
    }

    /**
     * containsValue scans every entry, so the cost grows with the number of participants.
     */
    public boolean candidatePresentInList(Candidate candidate){
        return mCandidateHashMap.containsValue(candidate);
    }

    private Candidate H264Candidate;

    public Candidate getH264Candidate() {
        return H264Candidate;
    }

    public void setH264Candidate(Candidate h264Candidate) {
        H264Candidate = h264Candidate;
    }

    /**
     * Scans the retry entries and matches on each candidate's current user id, not on the map key.
     * It returns null when nothing matches, including when userId is null.
     */
    public Candidate candidateExistsForReattempt(String userId){
        Candidate candidate = null;
        for (Map.Entry<String, Candidate> reAttemptCandidateEntry : mRetryCandidateList.entrySet()) {
            candidate = reAttemptCandidateEntry.getValue();
            if(candidate.getmUserId().equals(userId)){
                return candidate;
            }
        }
        return null;
    }

    public String getJoinMode() {
        return joinMode;
    }

    public void setJoinMode(String joinMode) {
        this.joinMode = joinMode;
    }

    public String getmLastScreenSharedUserName() {
        return mLastScreenSharedUserName;
    }

    public void setmLastScreenSharedUserName(String mLastScreenSharedUserName) {
        this.mLastScreenSharedUserName = mLastScreenSharedUserName;
    }

    /**
     * Reads under screenShareLock so it sees the value last written by addCandidate,
     * removeCandidate or the setter.
     */
    public Candidate getCurrentScreenSharedUser() {
        synchronized (screenShareLock) {
            return mCurrentScreenSharedUser;
        }
    }

    public void setmCurrentScreenSharedUser(Candidate candidate) {
        synchronized (screenShareLock) {
            Log.d(TAG, "set current sshared user: "+candidate);
            this.mCurrentScreenSharedUser = candidate;
        }
    }

    public void setmCurrentPptUser(Candidate candidate) {
        this.mCurrentPptUser = candidate;
    }
    /**
     * Defaults to 0 until setParticipantCount is called. getRemoteParticipantCount is derived from
     * it.
     */
    private int participantCount;

    /**
     * @return The current participant count
     */
    public int getParticipantCount() {
        return participantCount;
    }

    /**
     * Sets the participant count
     * @param participantCount
     */
    public void setParticipantCount(int participantCount) {
        this.participantCount = participantCount;
    }

    /**
     * @return The recording candidate
     */
    public Recording getRecording() {
        return recording;
    }

    /**
     * Sets the recording candidate
     * @param recording
     */
    public void setRecording(Recording recording) {
        this.recording = recording;
    }

    private boolean isRecordingAudioOnly;

    /**
     * If there is a recording candidate in conference this method returns true if the recording is audio only
     * @return Returns true for audio only recording
     */
    public boolean isRecordingAudioOnly() {
        return isRecordingAudioOnly;
    }

    /**
     * Sets the recording  type as audio only or video only
     * @param recordingAudioOnly
     */
    public void setRecordingAudioOnly(boolean recordingAudioOnly) {
        isRecordingAudioOnly = recordingAudioOnly;
    }

    public MutableLiveData<HashSet<String>> getVideoEnabledUserLiveData() {
        return videoEnabledUserLiveData;
    }

    /**
     * Copies the current set, adds the id and posts the copy. postValue delivers on the main
     * thread, so getValue shows the change only after that runs.
     */
    public void addVideoEnabledCandidate(String userId) {
        HashSet<String> videoEnabledUserSet;
        if (videoEnabledUserLiveData.getValue() != null) {
            videoEnabledUserSet = new HashSet<>(videoEnabledUserLiveData.getValue());
        } else {
            videoEnabledUserSet = new HashSet<>();
        }
        videoEnabledUserSet.add(userId);
        this.videoEnabledUserLiveData.postValue(videoEnabledUserSet);
    }

    /**
     * Removing an id that is not present still posts an unchanged copy to observers.
     */
    public void removeVideoEnabledCandidate(String userId) {
        HashSet<String> videoEnabledUserSet;
        if (videoEnabledUserLiveData.getValue() != null) {
            videoEnabledUserSet = new HashSet<>(videoEnabledUserLiveData.getValue());
        } else {
            videoEnabledUserSet = new HashSet<>();
        }
        videoEnabledUserSet.remove(userId);
        this.videoEnabledUserLiveData.postValue(videoEnabledUserSet);
    }

    public void clearVideoEnabledUserData() {
        this.videoEnabledUserLiveData.postValue(new HashSet<>());
    }

    private AnnotateStartStopResponseModel annotationDetails;

    public void setAnnotationDetails(AnnotateStartStopResponseModel annotationDetails) {
        this.annotationDetails = annotationDetails;
    }

    public AnnotateStartStopResponseModel getAnnotationDetails() {
        return annotationDetails;
    }

    private AnnotateParticipantsRightsResponse annotateParticipantsRightsResponse;

    public AnnotateParticipantsRightsResponse getAnnotateParticipantsRightsResponse() {
        return annotateParticipantsRightsResponse;
    }

    public void setAnnotateParticipantsRightsResponse(AnnotateParticipantsRightsResponse annotateParticipantsRightsResponse) {
        this.annotateParticipantsRightsResponse = annotateParticipantsRightsResponse;
    }

    private String base64Image;
    private ArrayList<String> base64ImageList;
    public String getBase64Image() {
        return base64Image;
    }

    /**
     * Builds base64Image by joining the stored chunks in the order they were added. For example,
     * chunks "ab" and "cd" give "abcd", and with no chunks the result is an empty string.
     */
    public void setBase64Image(String base64Image) {
        String temp = "";
        if (base64ImageList != null && !base64ImageList.isEmpty()){
            for (String s: base64ImageList){
                temp = temp.concat(s);
            }
        }
        this.base64Image = temp;
        if(base64Image == null) {
            clearBase64ImageList();
        }
    }

    /**
     * Sets the list to null after clearing it, so the next addBase64ImageToList starts a fresh
     * list. An empty list is left as it is.
     */
    public void clearBase64ImageList(){
        if (base64ImageList != null && !base64ImageList.isEmpty()){
            base64ImageList.clear();
            base64ImageList = null;
        }
    }

    /**
     * A null or empty list is replaced by a new one before the add, so chunks build up only while
     * the list already holds something.
     */
    public void addBase64ImageToList(String base64ImageValue){
        if (base64ImageList == null || base64ImageList.isEmpty()) {
            base64ImageList = new ArrayList<>();
        }
        base64ImageList.add(base64ImageValue);
    }

    /**
     * Returns 0 both when the list is null and when it is empty.
     */
    public int getBase64ImageListCount() {
        if (base64ImageList != null && !base64ImageList.isEmpty()) {
            return base64ImageList.size();
        }
        return 0;
    }

    public Candidate getPinnedCandidate() {
        return pinnedCandidate;
    }

    public void setPinnedCandidate(Candidate pinnedCandidate) {
        this.pinnedCandidate = pinnedCandidate;
    }

    public HashSet<String> getHandRaisedUsersSet() {
        return handRaisedUsersSet;
    }

    /**
     * Null until the first add or remove call, so getHandRaisedUsersSet can return null.
     */
    private HashSet<String> handRaisedUsersSet;

    /**
     * Posts the set size on every call, even for a duplicate id. Adding the same user twice posts
     * 1 both times.
     */
    public void addHandRaisedUser(String mUserId) {
        if (handRaisedUsersSet == null) {
            handRaisedUsersSet = new HashSet<>();
        }
        if (!handRaisedUsersSet.contains(mUserId)) {
            handRaisedUsersSet.add(mUserId);
        }
        raisedHandCountLiveData.postValue(handRaisedUsersSet.size());
    }

    /**
     * Creating an empty set on the first call lets this post 0. Removing an unknown id posts the
     * unchanged size.
     */
    public void removeHandRaisedUser(String mUserId) {
        if (handRaisedUsersSet == null) {
            handRaisedUsersSet = new HashSet<>();
        }
        if (handRaisedUsersSet.contains(mUserId)) {
            handRaisedUsersSet.remove(mUserId);
        }
        raisedHandCountLiveData.postValue(handRaisedUsersSet.size());
    }

    public MutableLiveData<Integer> getRaisedHandCountLiveData() {
        return raisedHandCountLiveData;
    }

    /**
     * Appends the stroke to its user's list, and creates that list on the user's first stroke.
     */
    public void addAnnotateDrawData(IAnnotationData annotationData) {
        if (mAnnotateDrawHashMap.containsKey(annotationData.getUserId())) {
            mAnnotateDrawHashMap.get(annotationData.getUserId()).add(annotationData);
        } else {
            List<IAnnotationData> userData = new ArrayList<>();
            userData.add(annotationData);
            mAnnotateDrawHashMap.put(annotationData.getUserId(), userData);
        }
    }

    public HashMap<String, List<IAnnotationData>> getmAnnotateDrawHashMap() {
        return mAnnotateDrawHashMap;
    }

    /**
     * Pairs each user id with that user's strokes, serialises all pairs into one JSON string, and
     * sends a two-element list of targetUserId and that JSON. Pair order follows HashMap
     * iteration, not insertion. A local candidate must be in the participant map, because its user
     * id is read here.
     */
    public AllAnnotationRequestModel getAllAnnotationData(String targetUserId) {
        ArrayList<String> userList = new ArrayList<>();
        Iterator entsAllAnnotationData = mAnnotateDrawHashMap.entrySet().iterator();
        List<List<Object>> listAllAnnotationData = new ArrayList<>();
        while (entsAllAnnotationData.hasNext()) {
            Map.Entry annotatedData  = (Map.Entry) entsAllAnnotationData.next();
            List<Object> userWiseData  = new ArrayList<>();
            userWiseData.add(annotatedData.getKey());
            userWiseData.add(annotatedData.getValue());
            listAllAnnotationData.add(userWiseData);
        }

        userList.add(targetUserId);
        userList.add(GsonUtils.getInstance().toJson(listAllAnnotationData));
        return AllAnnotationRequestModel.AllAnnotationRequestBuilder
                .createAllAnnotationRequestModel()
                .setUserId(this.getLocalCandidate().getmUserId())
                .setAllAnnotationData(userList)
                .build();
    }

    /**
     * Builds a list per user where each stroke is wrapped in a one-element list, converts the
     * whole to a JSON array string and only logs it; nothing is returned. Serialisation errors are
     * caught and printed.
     */
    public void getAnnotateDrawHashMapData() {
        ArrayList<Object> listAnnotationData = new ArrayList<>();
        for (String key : mAnnotateDrawHashMap.keySet()) {
            List<IAnnotationData> value = mAnnotateDrawHashMap.get(key);
            List<Object> listDataObj = new ArrayList<>();
            listDataObj.add(key);
            for (IAnnotationData annotationData:value) {
                listDataObj.add(Arrays.asList(annotationData));
            }
            listAnnotationData.add(listDataObj);
        }
        try {
            String jsonString = new Gson().toJsonTree(listAnnotationData).getAsJsonArray().toString();
            LogUtil.debugLog("TestData print hasMapData=", jsonString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAnnotationHashMapData(String id, AnnotateDrawResponseModel[] annotateDrawResponseModel) {
        // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList to let a
        // later addAnnotateDrawData append to it. The user's earlier strokes are replaced.
        mAnnotateDrawHashMap.put(id, new ArrayList<>(Arrays.asList(annotateDrawResponseModel)));
    }

    /**
     * Adds the local and cloud recording counts, so 2 local and 1 cloud give 3. With no recording
     * set the result is 0.
     */
    public int getRecordingCount() {
        LogUtil.debugLog(TAG,"recording: getRecordingCount" + (recording !=null ? recording.getLocalRecordingCount() + recording.getCloudRecordingCount() : 0));
        return recording !=null ? recording.getLocalRecordingCount() + recording.getCloudRecordingCount() : 0;
    }

    public WaitingParticipantInfo getWaitingParticipantInfo() {
        return mWaitingParticipantInfo;
    }

    /**
     * Adds each user to both the full waiting list and the newcomer list, skipping entries already
     * present by equals. The holder and both lists are created here if missing. The argument must
     * not be null.
     */
    public void addWaitingListParticipants(List<UserData> waitingParticipantList){
        if (mWaitingParticipantInfo == null){
            mWaitingParticipantInfo = new WaitingParticipantInfo();
        }
        if (mWaitingParticipantInfo.waitingParticipantList == null) {
            mWaitingParticipantInfo.waitingParticipantList = new ArrayList<>();
        }

        if (mWaitingParticipantInfo.mNewComers == null){
            mWaitingParticipantInfo.mNewComers = new ArrayList<>();
        }

        for (int i = 0; i < waitingParticipantList.size(); i++) {
            //Adding waitingParticipants to waitingParticipantList(for heading: Waiting for approval)
            if (!mWaitingParticipantInfo.getWaitingParticipantList().contains(waitingParticipantList.get(i))) {
                mWaitingParticipantInfo.getWaitingParticipantList().add(waitingParticipantList.get(i));
            }

            //Adding WaitingParticipant to newComer(NEW heading: Waiting for approval)
            if (!mWaitingParticipantInfo.getMNewComers().contains(waitingParticipantList.get(i))) {
                mWaitingParticipantInfo.getMNewComers().add(waitingParticipantList.get(i));
            }
        }
    }

    /**
     * Removes from each of the two lists any entry whose user id matches one in userIdList. A list
     * that is null or empty is skipped.
     */
    public void removeUsersFromWaitingList(List<String> userIdList){
        if (mWaitingParticipantInfo != null && mWaitingParticipantInfo.getWaitingParticipantList() !=null && !mWaitingParticipantInfo.getWaitingParticipantList().isEmpty()) {
            for (int i = 0; i < userIdList.size(); i++) {
                for (int j = 0; j < mWaitingParticipantInfo.getWaitingParticipantList().size(); j++) {
                    if (userIdList.get(i).equals(mWaitingParticipantInfo.getWaitingParticipantList().get(j).getUserId())) {
                        mWaitingParticipantInfo.getWaitingParticipantList().remove(j);
                    }
                }

            }
        }

        if (mWaitingParticipantInfo != null && mWaitingParticipantInfo.getMNewComers() !=null && !mWaitingParticipantInfo.getMNewComers().isEmpty()){
            for (int i = 0; i < userIdList.size(); i++) {
                for (int j = 0; j < mWaitingParticipantInfo.getMNewComers().size(); j++) {
                    if (userIdList.get(i).equals(mWaitingParticipantInfo.getMNewComers().get(j).getUserId())) {
                        mWaitingParticipantInfo.getMNewComers().remove(j);
                    }
                }
            }
        }


    }

    public List<Candidate> getCandidateList() {
        // Returns a snapshot copy, so later changes to the participant map do not affect it.
        return new ArrayList<>(mCandidateHashMap.values());
    }

    public List<NotifyDataItem> getNotifyDataList() {
        return mNotifyDataList;
    }

    /**
     * Creates the list on first use, and an item already present by equals is not added again.
     */
    public void addNotifyItems(NotifyDataItem notifyDataItem) {
        if (mNotifyDataList == null){
            mNotifyDataList = new ArrayList<>();
        }
        if (!mNotifyDataList.contains(notifyDataItem)){
            mNotifyDataList.add(notifyDataItem);
        }
    }

    public void removeNotifyItemWithUserId(String userId){
        if (mNotifyDataList != null && !mNotifyDataList.isEmpty()){
            // Removing through the iterator lets items be dropped during the loop without a
            // ConcurrentModificationException.
            for (Iterator<NotifyDataItem> iterator = mNotifyDataList.iterator(); iterator.hasNext(); ) {
                NotifyDataItem notifyDataItem = iterator.next();
                if (notifyDataItem.getUserId().equals(userId)) {
                    iterator.remove();
                }
            }
        }
    }

    public AtomicInteger getConnectedClientCount() {
        return connectedClientCount;
    }

    /**
     * Sets the value on the same AtomicInteger that getConnectedClientCount hands out.
     */
    public void setConnectedClientCount(int clientCount) {
        this.connectedClientCount.set(clientCount);
    }

    /**
     * Moves the user to the front, removing any earlier occurrence first so that this method never
     * adds a second copy. For example, [b, a] becomes [a, b] when a is added.
     */
    public void addConnectedVideoUserInList(String userId) {
        if(connectedVideoUsers == null) {
            connectedVideoUsers = new ArrayList<>();
        }
        connectedVideoUsers.remove(userId);
        connectedVideoUsers.add(0, userId);
    }
}
