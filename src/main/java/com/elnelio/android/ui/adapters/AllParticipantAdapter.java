/*
 * Shows the call's participants in a RecyclerView, one row per candidate taken from the shared
 * RemoteCandidatesInfo map, leaving out the two screen-share pseudo-users. updateParticipantList
 * rebuilds and sorts the row list from that map, and onBindViewHolder fills each recycled row from
 * its Candidate and from the local user's id and role. Row clicks are not acted on here: they are
 * checked against the owner flag or the own-row rule and then passed to the OnItemClickListener.
 * updateCandidate and notifyList refresh single rows by their index in the list, while
 * changeAudioOnly re-reads the local audio-only flag and redraws every row.
 */
package com.elnelio.android.ui.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.elnelio.android.R;
import com.elnelio.android.kurento.connection.KurentoConnectionManager;
import com.elnelio.android.ui.model.Candidate;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;
import com.elnelio.android.ui.utils.UIUtil;
import com.elnelio.android.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AllParticipantAdapter extends RecyclerView.Adapter<ParticipantViewholder> {

    private static final String TAG = AllParticipantAdapter.class.getCanonicalName();

    private final OnItemClickListener mOnItemClickListener;
    private final Context mContext;
    /**
     * Connection id of the local user from storage, compared with each row's user id to find and
     * treat the user's own row.
     */
    private final String mLocalUserId;
    /**
     * Local user's candidate, looked up once in the constructor; it is null when the map holds no
     * entry for that id, so every use is null-checked.
     */
    private final Candidate mLocalCandidate;

    /**
     * Rows to show, replaced as a whole by updateParticipantList and kept in Candidate's natural
     * order.
     */
    private ArrayList<Candidate> mCandidateList;
    /**
     * Local audio-only flag; while true, the video icon of every other participant is drawn as
     * off.
     */
    private boolean mIsAudioOnly;


    /**
     * Receives the row actions; the boolean passed to the mute and video callbacks is the
     * requested state, the opposite of the icon's current activated state.
     */
    public interface OnItemClickListener {
        void onItemMuteClicked(View view, Candidate candidate, boolean activated);

        void onItemVideoClicked(View view, Candidate candidate, boolean activated);

        void onItemDisconnectClicked(Candidate candidate);

        void onItemDisconnectSelfClicked(Candidate candidate);

        void onItemOptionMenuClicked(Candidate candidate);

        void onChatClicked(Candidate candidate);
    }

    public AllParticipantAdapter(Context context, OnItemClickListener onItemClickListener) {
        LogUtil.debugLog(TAG, "Enter AllParticipantAdapter() [context, onItemClickListener]: " + context + "," + onItemClickListener);
        mLocalUserId = Provider.getStorage().getUserConnectionId();
        mLocalCandidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(mLocalUserId);
        mContext = context;
        // The row list is built here so that getItemCount never sees a null list.
        updateParticipantList();

        mOnItemClickListener = onItemClickListener;

        // mIsAudioOnly stays false when the local candidate is missing.
        if (mLocalCandidate != null) {
            mIsAudioOnly = mLocalCandidate.isOnlyAudio();
        }
        LogUtil.debugLog(TAG, "Exit AllParticipantAdapter()");
    }

    @Override
    public ParticipantViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogUtil.debugLog(TAG, "Enter onCreateViewHolder() [parent, viewType]: " + parent + "," + viewType);
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_participant_rowlayout, parent, false);
        LogUtil.debugLog(TAG, "Exit onCreateViewHolder() returned: " + new ParticipantViewholder(view));
        return new ParticipantViewholder(view);
    }

    @Override
    public void onBindViewHolder(final ParticipantViewholder holder, final int position) {
        LogUtil.debugLog(TAG, "Enter onBindViewHolder() [holder, position]: " + holder + "," + position);

        // Rows are recycled, so icons hidden for an earlier mute-prohibited candidate are shown
        // again before this row's own rules run.
        holder.imgMute.setVisibility(View.VISIBLE);
        holder.imgVideo.setVisibility(View.VISIBLE);

        final Candidate candidate = mCandidateList.get(position);

        final String name = candidate.getmName();

        // Empty means no suffix; the own-row check comes second, so a local user who is also owner
        // shows " (me)" rather than " (host)".
        String hostUserId = "";

        holder.nameTxt.setTypeface(null, Typeface.NORMAL);
        if (candidate.isOwner())
            hostUserId = " (host)";
        if (candidate.getmUserId().equals(mLocalUserId))
            hostUserId = " (me)";

        holder.nameTxt.setText(Utils.fixedUserNameLength(name));
        holder.hostUserIdentification.setText(hostUserId);
        // Codec endpoints get the fixed initial C instead of an initial taken from their name.
        if (candidate.getmCandidateType() == Candidate.CandidateType.CODEC || candidate.getmCandidateType() == Candidate.CandidateType.WEBRTC_CODEC) {
            holder.nameInitial.setText("C");
        } else {
            holder.nameInitial.setText(UIUtil.getInitialWord(name));
        }

        // mute video/audio
        holder.imgMute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the meeting owner, per the static flag on KurentoConnectionManager, or the
                // user on their own row may toggle; anyone else gets a toast. The candidate is
                // read again from the list by the bound position.
                if (KurentoConnectionManager.mIsOwner || candidate.getmUserId().equals(mLocalUserId)) {
                    mOnItemClickListener.onItemMuteClicked(v, mCandidateList.get(position), !holder.imgMute.isActivated());
                } else {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.only_admin_action), Toast.LENGTH_LONG).show();
                }
            }
        });
        holder.imgVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (KurentoConnectionManager.mIsOwner || candidate.getmUserId().equals(mLocalUserId)) {
                    // An audio-only local user who toggles someone else's video gets the eco-mode
                    // toast instead of the callback.
                    if (mLocalCandidate != null && mLocalCandidate.isOnlyAudio() && !candidate.getmUserId().equals(mLocalUserId)) {
                        showEcoModeText(mContext);
                    } else {
                        mOnItemClickListener.onItemVideoClicked(v, mCandidateList.get(position), !holder.imgVideo.isActivated());
                    }
                } else {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.only_admin_action), Toast.LENGTH_LONG).show();
                }
            }
        });

        holder.participantMoreOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemOptionMenuClicked(candidate);
            }
        });

        holder.participantChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onChatClicked(candidate);
            }
        });

        // Activated means muted: the mute icon follows the audio flag; on the own row the video
        // icon follows only the video flag, while other rows also show video off when the local
        // user is audio-only.
        holder.imgMute.setActivated(candidate.isAudioMute());
        if (candidate.getmUserId().equals(mLocalUserId)) {
            if (candidate.isVideoMute())
                holder.imgVideo.setActivated(true);
            else
                holder.imgVideo.setActivated(false);
        } else {
            if (mIsAudioOnly || candidate.isVideoMute()) {
                holder.imgVideo.setActivated(true);
            } else {
                holder.imgVideo.setActivated(false);
            }
        }

        // set parameter to Hide/Show Mute/UnMute button
        if (candidate.isMuteProhibition()) {
            holder.imgMute.setVisibility(View.GONE);
            holder.imgVideo.setVisibility(View.GONE);
        }

        //set Recording Types
        holder.recordingType.setVisibility(View.VISIBLE);
        // The recording icon is made visible first because a recycled row may have hidden it;
        // local recording wins when both flags are set, and with neither the icon is hidden.
        if (candidate.isLocal_recording()) {
            holder.recordingType.setImageResource(R.drawable.ic_local_rec);
        } else if (candidate.isCloud_recording()) {
            holder.recordingType.setImageResource(R.drawable.ic_cloud_rec);
        } else {
            holder.recordingType.setVisibility(View.GONE);
        }

        //set visibility of view as per local candidate role
        if (candidate.getmUserId().equals(mLocalUserId)) {
            // The own row hides disconnect, chat and option controls; an owner looking at others
            // gets only the option menu; any other viewer sees chat and not the option menu.
            holder.imgDisconnectUser.setVisibility(View.GONE);
            holder.participantChat.setVisibility(View.GONE);
            holder.participantMoreOption.setVisibility(View.GONE);
        } else if (mLocalCandidate != null && mLocalCandidate.isOwner()) {
            holder.participantMoreOption.setVisibility(View.VISIBLE);
            holder.imgDisconnectUser.setVisibility(View.GONE);
            holder.participantChat.setVisibility(View.GONE);
        } else {
            holder.participantMoreOption.setVisibility(View.GONE);
            holder.participantChat.setVisibility(View.VISIBLE);
        }

        LogUtil.debugLog(TAG, "Exit onBindViewHolder()");
    }

    @Override
    public int getItemCount() {
        LogUtil.debugLog(TAG, "Enter getItemCount()");
        LogUtil.debugLog(TAG, "Exit getItemCount() returned: " + mCandidateList.size());
        return mCandidateList.size();
    }


    /**
     * Builds a fresh list from the shared map, skipping the two screen-share names and sorting
     * after each add so the list stays in Candidate order, then redraws all rows.
     */
    public void updateParticipantList() {
        LogUtil.debugLog(TAG, "Enter updateParticipantList()");
        mCandidateList = new ArrayList<>();
        for (Map.Entry<String, Candidate> entry : RemoteCandidatesInfo.getInstance().entrySet()) {
            final Candidate iterationCandidate = entry.getValue();
            if (!iterationCandidate.getmName().equals(Candidate.SCREEN_SHARED_USER) && !
                    iterationCandidate.getmName().equals(Candidate.SCREEN_SHARED_WEB_USER)) {
                mCandidateList.add(iterationCandidate);
                Collections.sort(mCandidateList);
            }
        }
        notifyDataSetChanged();
        LogUtil.debugLog(TAG, "Exit updateParticipantList()");
    }

    public int getParticipantCount() {
        return mCandidateList.size();
    }

    /**
     * contains and indexOf rely on Candidate.equals, so a candidate not in the current list is
     * ignored.
     */
    public void updateCandidate(Candidate candidate) {
        if (mCandidateList != null && mCandidateList.contains(candidate)) {
            notifySingleCandidate(candidate);
        }
    }

    /**
     * Redraws only the row at the candidate's index and returns false when it is absent. Example:
     * with rows [A, B, C], B notifies item 1.
     */
    boolean notifySingleCandidate(Candidate candidate) {
        final int index = mCandidateList.indexOf(candidate);
        if (index != -1) {
            notifyItemChanged(index);
            return true;
        }
        return false;
    }

    /**
     * Refreshes the audio-only state from the local candidate and redraws the list.
     */
    public void changeAudioOnly() {
        // Re-reads isOnlyAudio from the candidate fetched in the constructor; all rows are redrawn
        // even when that candidate is null.
        if (mLocalCandidate != null) {
            mIsAudioOnly = mLocalCandidate.isOnlyAudio();
        }
        notifyDataSetChanged();
    }

    //notifies each given candidate that is in the participant list
    public void notifyList(List<Candidate> list) {
        // A null or empty input list does nothing.
        if (mCandidateList != null) {
            if (list != null && list.size() > 0) {
                for (Candidate candidate : list) {
                    if (mCandidateList.contains(candidate)) {
                        notifySingleCandidate(candidate);
                    }
                }
            }
        }
    }

    private void setParticipantName(String candidateName) {
    }

    /**
     * Long toast with its message text set to 15sp when the toast has a view. It takes the first
     * child of the toast's view to be the message TextView.
     */
    private void showEcoModeText(Context context) {
        String msg = context.getResources().getString(R.string.echo_mode_on);
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        ViewGroup group = (ViewGroup) toast.getView();
        if (group != null) {
            TextView messageTextView = (TextView) group.getChildAt(0);
            messageTextView.setTextSize(15);
        }
        toast.show();
    }
}
