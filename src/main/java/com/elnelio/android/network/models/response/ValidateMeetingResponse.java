/*
 * Holds the meeting details returned when a meeting id is validated, and carries them between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel move the fields in
 * one fixed sequence, so the two must always change together. The createFor methods make shallow
 * clones that serve as separate connection profiles for screen share, PPT and conference streams
 * in H264 or VP8. Each clone sets its own user type and connection mode. toString is what those
 * methods log, so it masks a non-empty token.
 */
package com.elnelio.android.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elnelio.android.ui.model.Candidate;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;

import java.util.UUID;

/**
 * Implementing Cloneable is what lets Object.clone in clone() succeed instead of throwing
 * CloneNotSupportedException. The copy is shallow, so every clone shares the same MeetingFeatures
 * instance with its source.
 */
public class ValidateMeetingResponse implements Parcelable, Cloneable{

    public static final String TAG = "ValidateMeetingResponse";

    /**
     * Read from the JSON key "features". The other fields carry no SerializedName, so Gson matches
     * them by their field names, such as is_owner or default_audio.
     */
    @SerializedName("features")
    @Expose
    private MeetingFeatures meetingFeatures;

    private String message;

    private int is_owner;

    private String url;

    private String jip;

    private String kip;

    private String userName;

    private String meetingId;

    private int default_audio;

    private int default_video;

    private int default_speaker;

    /**
     * Starts at 1, so an object built by the no-argument constructor keeps 1 unless a value is set
     * or deserialized. It is read back through getDefault_audioVideo_stateModifier.
     */
    private int reset_host_settings = 1;

    private boolean lockMeeting;

    private int lockAfter;

    private boolean enableSimulcast;

    private String scheduleStartTime;

    /**
     * Each new instance gets a fresh random UUID. The Parcel constructor overwrites it with the
     * parcelled value, so an unparcelled copy keeps the sender's id.
     */
    private String clientId  = UUID.randomUUID().toString();

    private  String user_type;

    private String connection_mode;

    /**
     * Starts empty rather than null. toString prints an empty or null token as is and replaces any
     * other value with ****.
     */
    private String token = "";

    /**
     * The initiator id and name are set only on the screen-share and PPT copies, through private
     * setters.
     */
    private String screen_share_initiator_id;

    private String screen_share_initiator_name;

    public boolean isEnableSimulcast() {
        return enableSimulcast;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or swapping
     * one read shifts every later field. For example, reading token before default_speaker would
     * put an int's bytes into a String. Each boolean travels as one byte, and any nonzero byte
     * means true.
     */
    protected ValidateMeetingResponse(Parcel in) {
        meetingFeatures = in.readParcelable(MeetingFeatures.class.getClassLoader());
        message = in.readString();
        is_owner = in.readInt();
        url = in.readString();
        jip = in.readString();
        kip = in.readString();
        userName = in.readString();
        meetingId = in.readString();
        default_audio = in.readInt();
        default_video = in.readInt();
        default_speaker = in.readInt();
        token = in.readString();
        clientId = in.readString();
        reset_host_settings = in.readInt();
        lockMeeting = in.readByte() != 0;
        lockAfter = in.readInt();
        scheduleStartTime = in.readString();
        enableSimulcast = in.readByte() != 0;
        user_type = in.readString();
        connection_mode = in.readString();
        screen_share_initiator_id = in.readString();
        screen_share_initiator_name = in.readString();
    }

    /**
     * Returns reset_host_settings under a different name, which is 1 by default.
     */
    public int getDefault_audioVideo_stateModifier() {
        return reset_host_settings;
    }

    public ValidateMeetingResponse() {
    }

    /**
     * Android uses this CREATOR to rebuild instances from a Parcel through the protected
     * constructor, and to allocate typed arrays.
     */
    public static final Creator<ValidateMeetingResponse> CREATOR = new Creator<ValidateMeetingResponse>() {
        @Override
        public ValidateMeetingResponse createFromParcel(Parcel in) {
            return new ValidateMeetingResponse(in);
        }

        @Override
        public ValidateMeetingResponse[] newArray(int size) {
            return new ValidateMeetingResponse[size];
        }
    };

    public MeetingFeatures getMeetingFeatures() {
        return meetingFeatures;
    }

    public void setMeetingFeatures(MeetingFeatures meetingFeatures) {
        this.meetingFeatures = meetingFeatures;
    }

    public String getJip() {
        return jip;
    }

    public int getDefault_speaker() {
        return default_speaker;
    }

    public void setDefault_speaker(int default_speaker) {
        this.default_speaker = default_speaker;
    }

    public void setJip(String jip) {
        this.jip = jip;
    }

    public String getKip() {
        return kip;
    }

    public void setKip(String kip) {
        this.kip = kip;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getIs_owner() {
        return is_owner;
    }

    public void setIs_owner(int is_owner) {
        this.is_owner = is_owner;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public int getDefault_audio() {
        return default_audio;
    }

    public void setDefault_audio(int default_audio) {
        this.default_audio = default_audio;
    }

    public int getDefault_video() {
        return default_video;
    }

    public void setDefault_video(int default_video) {
        this.default_video = default_video;
    }

    /**
     * These three setters are private, so only this class's createFor methods change client id,
     * user type and connection mode, and only on clones.
     */
    private void setClientId(String clientId) {
        this.clientId = clientId;
    }

    private void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    private void setConnection_mode(String connection_mode) {
        this.connection_mode = connection_mode;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getConnection_mode() {
        return connection_mode;
    }

    public String getClientId() {
        return clientId;
    }

    /**
     * The only public way to replace clientId. It swaps in the given id, so later copies and
     * parcels carry it.
     */
    public void setRejoinWith(String newClientID) {
        clientId = newClientID;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Autoboxes the primitive field, so the returned Boolean is never null.
     */
    public Boolean getLockMeeting() {
        return lockMeeting;
    }

    public void setLockMeeting(boolean lockMeeting) {
        this.lockMeeting = lockMeeting;
    }

    public int getLockAfter() {
        return lockAfter;
    }

    public void setLockAfter(int lockAfter) {
        this.lockAfter = lockAfter;
    }

    public String getScheduleStartTime() {
        return scheduleStartTime;
    }

    public void setScheduleStartTime(String scheduleStartTime) {
        this.scheduleStartTime = scheduleStartTime;
    }

    public static Creator<ValidateMeetingResponse> getCREATOR() {
        return CREATOR;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Clones this object and marks the clone as the screen-share user of type SCREEN_SHARE on
     * H264. The local candidate's name and user id are recorded as the initiator. Unlike the other
     * createFor methods, it assigns a new random client id, so the share connection never reuses
     * the participant's own id. It returns null if cloning fails.
     */
    public ValidateMeetingResponse createForScreenShare(Candidate localCandidate) {
        ValidateMeetingResponse retVal = null;
        try {
            retVal = (ValidateMeetingResponse) clone();
            retVal.setInitiatorName(localCandidate.getmName());
            retVal.setInitiatorId(localCandidate.getmUserId());
            retVal.setUserName(Candidate.SCREEN_SHARED_USER);
            retVal.setUser_type(Candidate.CandidateType.SCREEN_SHARE.name());
            retVal.setConnection_mode("H264");
            retVal.setClientId(UUID.randomUUID().toString());


        } catch (CloneNotSupportedException e) {
            // The catch only logs, so retVal stays null and the caller receives null.
            LogUtil.errorLog(TAG, "createForScreenShare: error during cloning exception: " + e.getMessage());
            e.printStackTrace();
        }

        return retVal;
    }

    private void setInitiatorId(String name) {
        screen_share_initiator_id = name;
    }

    private void setInitiatorName(String id) {
        screen_share_initiator_name = id;
    }

    public String getScreen_share_initiator_id() {
        return screen_share_initiator_id;
    }

    public String getScreen_share_initiator_name() {
        return screen_share_initiator_name;
    }

    /**
     * Produces an ANDROID-type copy on H264 with the same client id and token as this object. It
     * returns null if cloning fails.
     */
    public ValidateMeetingResponse createForConferenceH264() {
        LogUtil.debugLog(TAG, "createForConferenceH264 from: " + this + " with id: " + clientId);
        ValidateMeetingResponse retVal = null;
        try {
            retVal = (ValidateMeetingResponse) clone();
            retVal.setUser_type(Candidate.CandidateType.ANDROID.name());
            retVal.setConnection_mode("H264");
            retVal.setClientId(clientId);
            retVal.setToken(token);

        } catch (CloneNotSupportedException e) {
            LogUtil.errorLog(TAG, "createForConferenceH264: error during cloning exception: " + e.getMessage());
            e.printStackTrace();
        }

        return retVal;
    }

    /**
     * Matches createForConferenceH264 except that the connection mode is VP8.
     */
    public ValidateMeetingResponse createForConferenceVP8() {
        LogUtil.debugLog(TAG, "createForConferenceVP8 from: " + this + " with id: " + clientId);
        ValidateMeetingResponse retVal = null;
        try {
            retVal = (ValidateMeetingResponse) clone();
            retVal.setUser_type(Candidate.CandidateType.ANDROID.name());
            retVal.setConnection_mode("VP8");
            retVal.setClientId(clientId);
            retVal.setToken(token);

        } catch (CloneNotSupportedException e) {
            LogUtil.errorLog(TAG, "createForConferenceVP8: error during cloning exception: " + e.getMessage());
            e.printStackTrace();
        }

        return retVal;
    }

    /**
     * Gets the local candidate from the RemoteCandidatesInfo singleton, then clones this object as
     * the PPT user of type PPT on H264. The clone keeps this object's client id and token, and
     * stores the local candidate as the initiator. The catch handles only
     * CloneNotSupportedException, so any other exception thrown inside the try propagates.
     */
    public ValidateMeetingResponse createForPPT() {
        LogUtil.debugLog(TAG, "createForPPT from: " + this + " with id: " + clientId);
        Candidate localCandidate = RemoteCandidatesInfo.getInstance().getLocalCandidate();
        ValidateMeetingResponse retVal = null;
        try {
            retVal = (ValidateMeetingResponse) clone();
            retVal.setUserName(Candidate.PPT_USER);
            retVal.setUser_type(Candidate.CandidateType.PPT.name());
            retVal.setConnection_mode("H264");
            retVal.setClientId(clientId);
            retVal.setToken(token);
            retVal.setInitiatorName(localCandidate.getmName());
            retVal.setInitiatorId(localCandidate.getmUserId());
        } catch (CloneNotSupportedException e) {
            LogUtil.errorLog(TAG, "createForPPT: error during cloning exception: " + e.getMessage());
            e.printStackTrace();
        }

        return retVal;
    }

    /**
     * default_speaker, reset_host_settings and enableSimulcast are left out of this text.
     */
    @Override
    public String toString() {
        // the token is masked because this text ends up in the logs
        return "ValidateMeetingResponse{" +
                "features=" + meetingFeatures +
                ", message='" + message + '\'' +
                ", is_owner=" + is_owner +
                ", url='" + url + '\'' +
                ", jip='" + jip + '\'' +
                ", kip='" + kip + '\'' +
                ", userName='" + userName + '\'' +
                ", meetingId='" + meetingId + '\'' +
                ", default_audio=" + default_audio +
                ", default_video=" + default_video +
                ", clientId='" + clientId + '\'' +
                ", user_type='" + user_type + '\'' +
                ", connection_mode='" + connection_mode + '\'' +
                ", token='" + (token == null || token.isEmpty() ? token : "****") + '\'' +
                ", lockMeeting='" + lockMeeting + '\'' +
                ", lockAfter='" + lockAfter + '\'' +
                ", scheduleStartTime='" + scheduleStartTime + '\'' +
                ", screen_share_initiator_id='" + screen_share_initiator_id + '\'' +
                ", screen_share_initiator_name='" + screen_share_initiator_name + '\'' +
                '}';
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the sequence the Parcel constructor reads them, and passes the flags on
     * to the nested meetingFeatures. Each boolean is written as a single 1 or 0 byte.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(meetingFeatures, i);
        parcel.writeString(message);
        parcel.writeInt(is_owner);
        parcel.writeString(url);
        parcel.writeString(jip);
        parcel.writeString(kip);
        parcel.writeString(userName);
        parcel.writeString(meetingId);
        parcel.writeInt(default_audio);
        parcel.writeInt(default_video);
        parcel.writeInt(default_speaker);
        parcel.writeString(token);
        parcel.writeString(clientId);
        parcel.writeInt(reset_host_settings);
        parcel.writeByte((byte) (lockMeeting ? 1 : 0));
        parcel.writeInt(lockAfter);
        parcel.writeString(scheduleStartTime);
        parcel.writeByte((byte) (enableSimulcast ? 1 : 0));
        parcel.writeString(user_type);
        parcel.writeString(connection_mode);
        parcel.writeString(screen_share_initiator_id);
        parcel.writeString(screen_share_initiator_name);
    }

}
