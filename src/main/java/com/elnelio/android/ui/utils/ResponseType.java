/*
 * Maps each response keyword string to the model class used for that kind of response, so one
 * fixed table links a keyword to a concrete class. Each constant is built once with its keyword
 * and its class, and getmResponseModelClass hands that class back typed to whatever the caller
 * asks for. The table is fixed at compile time, so adding a response means adding a constant here
 * with both parts. Nothing in this enum looks a constant up by its keyword.
 */
package com.elnelio.android.ui.utils;

import com.elnelio.android.chat.models.response.ChatDefaultRoomDetail;
import com.elnelio.android.network.models.request.ReqPressBallResponseModel;
import com.elnelio.android.network.models.response.AUTORESENDOFFER;
import com.elnelio.android.network.models.response.ActiveUserResponseModel;
import com.elnelio.android.network.models.response.AllUserAudioShareResponseModel;
import com.elnelio.android.network.models.response.AllUserVideoShareResponseModel;
import com.elnelio.android.network.models.response.AnnotateBaseResponseModel;
import com.elnelio.android.network.models.response.BroadcastApiResponseModel;
import com.elnelio.android.network.models.response.ChangeBandwidthResponseModel;
import com.elnelio.android.network.models.response.ChangeCoHostRightResponseModel;
import com.elnelio.android.network.models.response.ClearSessionResponseModel;
import com.elnelio.android.network.models.response.CoHostNotificationResponseModel;
import com.elnelio.android.network.models.response.DialRoomSocketResponse;
import com.elnelio.android.network.models.response.DuplicateUserResponseModel;
import com.elnelio.android.network.models.response.ExistingUserResponseModel;
import com.elnelio.android.network.models.response.GetPptUploadUrlResponse;
import com.elnelio.android.network.models.response.HeartBeatResponseModel;
import com.elnelio.android.network.models.response.HostLeftResponseModel;
import com.elnelio.android.network.models.response.ICECandidateResponseModel;
import com.elnelio.android.network.models.response.JoinMeetingAllowResponseModel;
import com.elnelio.android.network.models.response.JoinMeetingDenyResponseModel;
import com.elnelio.android.network.models.response.JoinMeetingRoomResponseModel;
import com.elnelio.android.network.models.response.LeftUserResponseModel;
import com.elnelio.android.network.models.response.LocalRecordingAllowedRes;
import com.elnelio.android.network.models.response.LocalRecordingDeniedRes;
import com.elnelio.android.network.models.response.LockMeetingResponseModel;
import com.elnelio.android.network.models.response.LockPresenterScrollResponse;
import com.elnelio.android.network.models.response.LowerAllResponseModel;
import com.elnelio.android.network.models.response.MediaStreamResponse;
import com.elnelio.android.network.models.response.MeetingNotStartedResponseModel;
import com.elnelio.android.network.models.response.NewParticipantUserResponseModel;
import com.elnelio.android.network.models.response.PPTClearAnnotationResponseModel;
import com.elnelio.android.network.models.response.PinUserResponse;
import com.elnelio.android.network.models.response.PollResponseModel;
import com.elnelio.android.network.models.response.RaiseHandResponseModel;
import com.elnelio.android.network.models.response.RecieveOnlyAudioResponseModel;
import com.elnelio.android.network.models.response.RecordingNotifyResponseModel;
import com.elnelio.android.network.models.response.RecordingResponseModel;
import com.elnelio.android.network.models.response.RemoveUserFromWaitingListResponseModel;
import com.elnelio.android.network.models.response.ReqJoinMeetingResponseModel;
import com.elnelio.android.network.models.response.ReqRecordingResponse;
import com.elnelio.android.network.models.response.ResendOfferResponseModel;
import com.elnelio.android.network.models.response.RoomFullResponseModel;
import com.elnelio.android.network.models.response.SDPAnswerResponseModel;
import com.elnelio.android.network.models.response.ScreenShareUserResponseModel;
import com.elnelio.android.network.models.response.SharePollAnswerResponseModel;
import com.elnelio.android.network.models.response.ShareWhiteBoardResponseModel;
import com.elnelio.android.network.models.response.SharedScreenShotResponseModel;
import com.elnelio.android.network.models.response.SlideAnnotationResponse;
import com.elnelio.android.network.models.response.SlideUrlResponse;
import com.elnelio.android.network.models.response.StartPresentationResponse;
import com.elnelio.android.network.models.response.StatusAudShareResponseModel;
import com.elnelio.android.network.models.response.StatusVideoShareResponseModel;
import com.elnelio.android.network.models.response.StopPresentationResponse;
import com.elnelio.android.network.models.response.StopShareResModel;
import com.elnelio.android.network.models.response.UnpinUserResponse;
import com.elnelio.android.network.models.response.UpdatePresenterPageResponse;
import com.elnelio.android.network.models.response.UserDisconnectedResponse;

/**
 * There are 61 constants with 61 distinct keywords but fewer distinct classes, because some
 * keywords share one model. The declaration order also fixes ordinal() and the order of values(),
 * so inserting a constant in the middle shifts the ordinal of every later one.
 */
public enum ResponseType {

    /**
     * Keywords are kept exactly as written, mixing camelCase, snake_case and all-lowercase forms.
     * Renaming a constant leaves its string alone, while editing the string changes which keyword
     * the constant stands for.
     */
    EXISUSR("exisUsr", ExistingUserResponseModel.class),
    ANSWER("answer", SDPAnswerResponseModel.class),
    USRARR("usrArr", NewParticipantUserResponseModel.class),
    USRLEFT("usrleft", LeftUserResponseModel.class),
    REQPRESBALL("reqPresBall", ReqPressBallResponseModel.class),
    JOINMEETINGROOM("joinMeetingRoom", JoinMeetingRoomResponseModel.class),
    ICECANDIDATE("icecandidate", ICECandidateResponseModel.class),
    STATUS_AUD_SHARE("status_aud_share", StatusAudShareResponseModel.class),
    STATUS_VID_SHARE("status_vid_share", StatusVideoShareResponseModel.class),
    /**
     * CLEARSESSION and END_MEETING both map to ClearSessionResponseModel, so the class alone
     * cannot tell these two apart; only the constant can.
     */
    CLEARSESSION("clearSession", ClearSessionResponseModel.class),
    MUTE_AUDIO_ALL("mute_audio_all", AllUserAudioShareResponseModel.class),
    MUTE_VIDEO_ALL("mute_video_all", AllUserVideoShareResponseModel.class),
    END_MEETING("end_meeting", ClearSessionResponseModel.class),
    ACTIVEUSR("activeUsr", ActiveUserResponseModel.class),
    STATUS_SCR_SHARE("status_scr_share", ScreenShareUserResponseModel.class),
    SHAREWHITEBOARD("shareWhiteBoard", ShareWhiteBoardResponseModel.class),
    VDET("vDet", MediaStreamResponse.class),
    SHAREPOLLSTATUS("sharePollStatus", PollResponseModel.class),
    RESEND_OFFER("resend_offer", ResendOfferResponseModel.class),
    FORCED_DISCONNECT("forced_disconnect", UserDisconnectedResponse.class),
    SHAREPOLLANSWER("sharePollAnswer", SharePollAnswerResponseModel.class),
    HRTBEAT("hrtbeat", HeartBeatResponseModel.class),
    /**
     * The model class here has the same simple name as the constant. In a class literal a name can
     * only be a type name, so AUTORESENDOFFER.class resolves to the imported type and not to this
     * constant.
     */
    AUTORESENDOFFER("autoResendOffer", AUTORESENDOFFER.class),
    RECVAUDIOONLY("recvAudioOnly", RecieveOnlyAudioResponseModel.class),
    DUPLICATEUSR("duplicateUsr", DuplicateUserResponseModel.class),
    BROADCAST("broadcast", BroadcastApiResponseModel.class),
    STOP_SHARING("stop_sharing", StopShareResModel.class),
    ROOMFULL("roomFull", RoomFullResponseModel.class),
    /**
     * ROOMFULL and MEETING_TIME_EXCEEDED share RoomFullResponseModel, so both keywords yield the
     * same model class.
     */
    MEETING_TIME_EXCEEDED("meeting_time_exceeded", RoomFullResponseModel.class),
    /**
     * This model comes from the chat package, and the class for REQPRESBALL comes from the network
     * request package; all other models come from the network response package.
     */
    CHATROOMINFO("chatRoomInfo", ChatDefaultRoomDetail.class),
    SETRECORDINGSTATE("setRecordingState", RecordingResponseModel.class),
    RECORDINGNOTIFICATION("recordingNotification", RecordingNotifyResponseModel.class),
    ANNOTATE("annotate", AnnotateBaseResponseModel.class),
    ANNOTATIONBACKGROUND("annotationBackground", SharedScreenShotResponseModel.class),
    /**
     * DIALOUT and DIALOUTRESULT share DialRoomSocketResponse, so asking either for its class
     * returns the same type.
     */
    DIALOUT("dialOut", DialRoomSocketResponse.class),
    DIALOUTRESULT("dialOutResult", DialRoomSocketResponse.class),
    LOCALRECORDINGREQUEST("localRecordingRequest", ReqRecordingResponse.class),
    LOCALRECORDINGALLOWED("localRecordingAllowed", LocalRecordingAllowedRes.class),
    LOCALRECORDINGDENIED("localRecordingDenied", LocalRecordingDeniedRes.class),
    LOCKROOM("lockRoom", LockMeetingResponseModel.class),
    REQJOINMEETING("reqJoinMeeting", ReqJoinMeetingResponseModel.class),
    REMOVEUSERFROMWAITINGLIST("removeUserFromWaitingList", RemoveUserFromWaitingListResponseModel.class),
    JOINMEETINGALLOW("joinMeetingAllow", JoinMeetingAllowResponseModel.class),
    JOINMEETINGDENY("joinMeetingDeny", JoinMeetingDenyResponseModel.class),
    CHANGEBANDWIDTH("changeBandwidth", ChangeBandwidthResponseModel.class),
    MEETINGNOTSTARTED("meetingNotStarted", MeetingNotStartedResponseModel.class),
    HOSTLEFT("hostLeft", HostLeftResponseModel.class),
    PIN("pin", PinUserResponse.class),
    UNPIN("unPin", UnpinUserResponse.class),
    CHANGECOHOSTRIGHT("changeCoHostRight", ChangeCoHostRightResponseModel.class),
    COHOSTNOTIFICATION("coHostNotification", CoHostNotificationResponseModel.class),
    RAISEHAND("raiseHand", RaiseHandResponseModel.class),
    LOWERALL("lowerAll", LowerAllResponseModel.class),
    GETPPTUPLOADURL("getpptUploadUrl", GetPptUploadUrlResponse.class),
    /**
     * The keywords for STARTPRESENATION and STOPPRESENATION are the exact strings given here, and
     * the constant names carry the same spelling, so search for them in exactly that form.
     */
    STARTPRESENATION("startPresenation", StartPresentationResponse.class),
    SLIDESURLS("slidesUrls", SlideUrlResponse.class),
    UPDATEPRESENTERPAGE("updatePresenterPage", UpdatePresenterPageResponse.class),
    STOPPRESENATION("stopPresenation", StopPresentationResponse.class),
    LOCKPRESENTERSCROLL("lockPresenterScroll", LockPresenterScrollResponse.class),
    SLIDEANNOTATION("slideAnnotation", SlideAnnotationResponse.class),
    CLEARANNOTATION("clearAnnotation", PPTClearAnnotationResponseModel.class)
    ;

    /**
     * The string this constant was built with. It is final and has no setter, so it cannot change
     * after the enum is loaded.
     */
    private final String responseKeyword;
    /**
     * Declared as a raw Class, which lets the getter below return it as Class<T> for any T with
     * only an unchecked warning.
     */
    private final Class mResponseModelClass;

    /**
     * Enum constructors are implicitly private, so this runs only for the constants above. It
     * takes a Class<?> and stores it in the raw field.
     */
    ResponseType(String responseKeyword, Class<?> mResponseModelClass) {
        this.responseKeyword = responseKeyword;
        this.mResponseModelClass = mResponseModelClass;
    }

    /**
     * T is inferred from the caller's context, and nothing checks it against the stored class.
     * Asking for the wrong type still compiles; for example, requesting Class<String> from ANSWER
     * returns SDPAnswerResponseModel.class typed as Class<String>. The failure then surfaces as a
     * ClassCastException only where an object obtained through it is used as T.
     */
    public <T> Class<T> getmResponseModelClass() {
        return mResponseModelClass;
    }
}
