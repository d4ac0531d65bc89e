/*
 * Binds one Candidate into a participant row. The row shows the name, a role tag, an initial
 * badge, mute and video toggles, a raise-hand icon and a recording indicator. The caller first
 * stores the local user id and local Candidate through the setters, then calls bindData. Those
 * stored values, together with the static KurentoConnectionManager.mIsOwner flag, decide which
 * controls are enabled and which taps are forwarded to OnAddedParticipantClickListener. Other taps
 * produce an "only admin" toast.
 */
package com.elnelio.android.ui.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnelio.android.R;
import com.elnelio.android.kurento.connection.KurentoConnectionManager;
import com.elnelio.android.ui.listeners.OnAddedParticipantClickListener;
import com.elnelio.android.ui.listeners.OnWaitingListTitleClickListener;
import com.elnelio.android.ui.listeners.OnWaitingParticipantClickListener;
import com.elnelio.android.ui.model.Candidate;
import com.elnelio.android.ui.utils.UIUtil;
import com.elnelio.android.utils.Utils;

import java.util.Objects;

class ParticipantViewholder extends BaseParticipantViewHolder {

    TextView nameTxt;
    TextView nameInitial;
    ImageView imgMute;
    ImageView imgDisconnectUser;
    ImageView participantMoreOption;
    ImageView imgVideo;
    TextView hostUserIdentification;

    ImageView participantChat;
    ImageView ivRaiseHand;


    /**
     * Id of the user on this device. It is compared with each candidate's id to find the "me" row.
     */
    private String mLocalUserId;
    /**
     * Candidate of the local user, used for co-host checks. Unless mIsOwner is true, bindData and
     * the click handlers call isCoHost on it, so setLocalCandidate must run before binding.
     */
    private Candidate mLocalCandidate;
    ImageView recordingType;
    private static final String TAG = ParticipantViewholder.class.getCanonicalName();

    public ParticipantViewholder(View view) {
        super(view);
        nameTxt = view.findViewById(R.id.txtMember);
        nameInitial = view.findViewById(R.id.name_initial);
        imgMute = view.findViewById(R.id.imgmute);
        imgDisconnectUser = view.findViewById(R.id.img_disconnect_user);
        participantMoreOption = view.findViewById(R.id.participant_more_option);
        imgVideo = view.findViewById(R.id.imgVideo);
        hostUserIdentification = view.findViewById(R.id.host_user_identification);
        participantChat = view.findViewById(R.id.participant_chat);
        ivRaiseHand = view.findViewById(R.id.iv_raise_hand);
        recordingType = view.findViewById(R.id.recording_type);
    }

    void setLocalCandidate(Candidate item) {
        mLocalCandidate = item;
    }

    void setLocalUserId(String userId) {
        mLocalUserId = userId;
    }

    void bindData(Context context, Object item, OnAddedParticipantClickListener addedlistener, OnWaitingParticipantClickListener TapWaitingParticipantlistner, OnWaitingListTitleClickListener mWaitingParticipantListtitlelistner, boolean isAnyLocalParticipantSharingScreen) {
        // Items that are not Candidates leave the row exactly as it was.
        if (item != null && item instanceof Candidate) {
            Candidate mCandidate = (Candidate) item;
            // Both toggles are made visible again on every bind. This undoes a GONE left by an
            // earlier mute-prohibited candidate in a recycled holder.
            imgMute.setVisibility(View.VISIBLE);
            imgVideo.setVisibility(View.VISIBLE);
            String senderName = mCandidate.getmName();

            nameTxt.setTypeface(null, Typeface.NORMAL);
            // Later checks override earlier ones, so co-host beats me, and me beats host. For
            // example, a local owner who is also co-host shows " (Co-host)".
            String user_identification = mCandidate.isOwner() ? " (host)" : "";
            user_identification = (mCandidate.getmUserId().equals(mLocalUserId)) ? " (me)" : user_identification;
            user_identification = (mCandidate.isCoHost()) ? " (Co-host)" : user_identification;
            nameTxt.setText(Utils.getEllipsedParticipantName(senderName));
            hostUserIdentification.setText(user_identification);
            // Both codec candidate types show the fixed initial "C" instead of an initial from the
            // name.
            if (mCandidate.getmCandidateType() == Candidate.CandidateType.CODEC
                    || mCandidate.getmCandidateType() == Candidate.CandidateType.WEBRTC_CODEC) {
                nameInitial.setText("C");
            } else{
                nameInitial.setText(UIUtil.getInitialWord(senderName));
            }
            imgMute.setOnClickListener(view -> {
                // mIsOwner and the co-host flag are read when the tap happens, not when the row is
                // bound. The requested state is the opposite of the icon's current activated
                // state.
                if (KurentoConnectionManager.mIsOwner || mCandidate.getmUserId().equals(mLocalUserId) || mLocalCandidate.isCoHost())
                    addedlistener.onItemMuteClicked(view, mCandidate, !imgMute.isActivated());
                else
                    Toast.makeText(context, context.getResources().getString(R.string.only_admin_action), Toast.LENGTH_LONG).show();
            });

            imgVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // imgVideo is activated when video is muted. Owner and co-host taps are
                    // forwarded only while it is not activated, so they can only request a mute
                    // (true). The local user's own row can toggle either way.
                    if ((KurentoConnectionManager.mIsOwner && !imgVideo.isActivated()) || mCandidate.getmUserId().equals(mLocalUserId) || (mLocalCandidate.isCoHost() && !imgVideo.isActivated()))
                        addedlistener.onItemVideoClicked(view, mCandidate, !imgVideo.isActivated());
                }
            });
            participantMoreOption.setOnClickListener(view -> addedlistener.onItemOptionMenuClicked(mCandidate));

            participantChat.setOnClickListener(view -> addedlistener.onChatClicked(mCandidate));

            ivRaiseHand.setOnClickListener(view -> {
                // Objects.equals lets a null id on either side be compared without throwing.
                if ((KurentoConnectionManager.mIsOwner) || (mLocalCandidate.isCoHost()) || Objects.equals(mLocalUserId, mCandidate.getmUserId())) {
                    addedlistener.onRemoteCandidateHandDownClicked(mCandidate.getmUserId());
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.only_admin_action), Toast.LENGTH_LONG).show();
                }
            });

            imgMute.setActivated(mCandidate.isAudioMute());
            // The mute toggle is enabled for the owner, a local co-host, or the user's own row,
            // matching the rule in its click handler.
            imgMute.setEnabled(KurentoConnectionManager.mIsOwner || mLocalCandidate.isCoHost() || mCandidate.getmUserId().equals(mLocalUserId));
            // A remote row also appears video-muted whenever any local participant is sharing a
            // screen. The user's own row reflects only its own mute flag. Example: a remote
            // candidate with video on, while sharing is active, shows as activated.
            boolean videoActivated = mCandidate.getmUserId().equals(mLocalUserId) ? mCandidate.isVideoMute() : isAnyLocalParticipantSharingScreen || mCandidate.isVideoMute();
            imgVideo.setActivated(videoActivated);
            // This mirrors the video click rule. Owner and co-host get an enabled icon only while
            // video is on, and the user's own row is always enabled.
            boolean videoEnabled = (KurentoConnectionManager.mIsOwner && !videoActivated) || (mLocalCandidate.isCoHost() && !videoActivated) || mCandidate.getmUserId().equals(mLocalUserId);
            imgVideo.setEnabled(videoEnabled);

            // This runs after the visibility reset above, so mute prohibition wins and hides both
            // toggles.
            if (mCandidate.isMuteProhibition()) {
                imgMute.setVisibility(View.GONE);
                imgVideo.setVisibility(View.GONE);
            }

            // For plain CODEC candidates the raise-hand icon's visibility is not touched here.
            // WEBRTC_CODEC candidates are still handled.
            if (mCandidate.getmCandidateType() != Candidate.CandidateType.CODEC) {
                ivRaiseHand.setVisibility(mCandidate.isHandRaised() ? View.VISIBLE : View.GONE);
            }
            recordingType.setVisibility(View.VISIBLE);
            // Local recording takes precedence when both flags are set. With neither flag set, the
            // indicator is hidden.
            if (mCandidate.isLocal_recording()) {
                recordingType.setImageResource(R.drawable.ic_local_rec);
            } else if (mCandidate.isCloud_recording()) {
                recordingType.setImageResource(R.drawable.ic_cloud_rec);
            } else {
                recordingType.setVisibility(View.GONE);
            }
        }
    }

    private void showEcoModeText(Context context) {
        Toast toast = Toast.makeText(context, context.getResources().getString(R.string.echo_mode_on), Toast.LENGTH_LONG);
        TextView v = (TextView) ((ViewGroup) toast.getView()).getChildAt(0);
        v.setTextSize(15);
        toast.show();
    }
}
