/*
 * Lists a waiting room and the admitted participants in one RecyclerView, each section under a
 * header row. Admitted candidates come from the shared RemoteCandidatesInfo map and waiting users
 * from UserData lists passed in; combineBothLists joins them into mCombinedList, where each header
 * entry is that section's size stored as an Integer. getItemViewType picks the row type from the
 * position and the waiting list size, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder hands the item, the local user's identity and the three listeners to that
 * holder's bindData. Any change to either source list must be followed by combineBothLists before
 * the adapter is notified.
 */
package com.elnelio.android.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elnelio.android.R;
import com.elnelio.android.network.models.response.UserData;
import com.elnelio.android.ui.listeners.OnAddedParticipantClickListener;
import com.elnelio.android.ui.listeners.OnWaitingListTitleClickListener;
import com.elnelio.android.ui.listeners.OnWaitingParticipantClickListener;
import com.elnelio.android.ui.model.Candidate;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AllParticipantsAdapter extends RecyclerView.Adapter<BaseParticipantViewHolder> {

    private static final String TAG = AllParticipantsAdapter.class.getCanonicalName();

    /**
     * View type values returned by getItemViewType and matched in onCreateViewHolder.
     */
    public static final int TYPE_HEADER_WAITING = 0;
    public static final int TYPE_PARTICIPANT_WAITING = 1;
    public static final int TYPE_HEADER_PARTICIPANT = 2;
    public static final int TYPE_PARTICIPANT_ADDED = 3;

    private OnAddedParticipantClickListener mAddedParticipantClickListener;
    private OnWaitingParticipantClickListener mWaitingParticipantClickListener;
    private OnWaitingListTitleClickListener mWaitingListTitleClickListener;
    private final Context mContext;
    private final String mLocalUserId;
    private final Candidate mLocalCandidate;
    private boolean mIsAudioOnly;
    private ArrayList<Candidate> mCandidateList;
    private ArrayList<UserData> mWaitingList;
    /**
     * Rows as shown: [waiting count, waiting users..., participant count, candidates...], with the
     * waiting part present only when that list is non-empty.
     */
    private ArrayList<Object> mCombinedList;

    public AllParticipantsAdapter(Context context, ArrayList<UserData> userData, OnAddedParticipantClickListener addedParticipantClickListener,
                                  OnWaitingParticipantClickListener waitingParticipantClickListener,
                                  OnWaitingListTitleClickListener waitingListTitleClickListener) {
        LogUtil.debugLog(TAG, "Enter AllParticipantAdapter() [context, onItemClickListener]: " + context + "," + addedParticipantClickListener);
        mLocalUserId = Provider.getStorage().getUserConnectionId();
        mLocalCandidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(mLocalUserId);
        mContext = context;
        // The candidate list must exist before combineBothLists, which reads its size; the waiting
        // section is left out while the waiting list is null.
        updateParticipantList();
        if (userData != null) {
            updateWaitingList(userData);
        }
        combineBothLists();
        mAddedParticipantClickListener = addedParticipantClickListener;
        mWaitingParticipantClickListener = waitingParticipantClickListener;
        mWaitingListTitleClickListener = waitingListTitleClickListener;

        if (mLocalCandidate != null) {
            mIsAudioOnly = mLocalCandidate.isOnlyAudio();
        }
        LogUtil.debugLog(TAG, "Exit AllParticipantAdapter()");
    }

    @Override
    public BaseParticipantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER_WAITING: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.waiting_room_header_rowlayout, parent, false);
                return new WaitingListHeaderViewHolder(view);
            }
            case TYPE_PARTICIPANT_WAITING: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.waiting_participant_rowlayout, parent, false);
                return new WaitingParticipantViewHolder(view);
            }
            case TYPE_HEADER_PARTICIPANT: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.meeting_room_header_rowlayout, parent, false);
                return new ParticipantListHeaderViewHolder(view);
            }
            case TYPE_PARTICIPANT_ADDED: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.view_participant_rowlayout, parent, false);
                return new ParticipantViewholder(view);
            }
        }
        // Reached only for a view type outside the four constants.
        return new ParticipantViewholder(null);
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 2 waiting users and 3 candidates, combined list [2, w1, w2, 3, c1, c2, c3]:
        // position 0 is the waiting header, 1 and 2 are waiting users, 3 is the participant
        // header, 4 to 6 are candidates. With no waiting users only position 0 is a header.
        if (mWaitingList != null && mWaitingList.size() > 0) {
            if (position == 0) {
                return TYPE_HEADER_WAITING;
            } else if (position == mWaitingList.size() + 1) {
                return TYPE_HEADER_PARTICIPANT;
            } else if (position == 1 || position <= mWaitingList.size()) {
                return TYPE_PARTICIPANT_WAITING;
            } else {
                return TYPE_PARTICIPANT_ADDED;
            }
        } else {
            if (position == 0) {
                return TYPE_HEADER_PARTICIPANT;
            } else {
                return TYPE_PARTICIPANT_ADDED;
            }
        }
    }

    @Override
    public void onBindViewHolder(final BaseParticipantViewHolder holder, final int position) {

        // The local candidate and id are set before bindData so the holder can judge the row
        // against the local user; every row type receives all three listeners and the audio-only
        // flag.
        holder.setLocalCandidate(mLocalCandidate);
        holder.setLocalUserId(mLocalUserId);
        holder.bindData(mContext, mCombinedList.get(position), mAddedParticipantClickListener, mWaitingParticipantClickListener, mWaitingListTitleClickListener, mIsAudioOnly);
    }

    @Override
    public int getItemCount() {
        LogUtil.debugLog(TAG, "Enter getItemCount()");
        return mCombinedList.size();
    }

    private void combineBothLists() {
        LogUtil.debugLog(TAG, "enter combineBothLists()");
        mCombinedList = new ArrayList<>();
        // Header entries are boxed list sizes, so an empty candidate list still yields a
        // participant header holding 0.
        if (mWaitingList != null && !mWaitingList.isEmpty()) {
            mCombinedList.add(mWaitingList.size());
            mCombinedList.addAll(mWaitingList);
        }
        mCombinedList.add(mCandidateList.size());
        mCombinedList.addAll(mCandidateList);
        LogUtil.debugLog(TAG, "exit combineBothLists()");
    }

    public int getParticipantCount() {
        return mCandidateList.size();
    }

    public void updateCandidate(Candidate candidate) {
        if (mCandidateList != null && mCandidateList.contains(candidate)) {
            notifySingleCandidate(candidate);
        }
    }

    boolean notifySingleCandidate(Candidate candidate) {
        // Searches the combined list, so the index already counts the header and waiting rows in
        // front of the candidate.
        final int index = mCombinedList.indexOf(candidate);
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
        if (mLocalCandidate != null) {
            mIsAudioOnly = mLocalCandidate.isOnlyAudio();
        }
        notifyDataSetChanged();
    }

    //notifies each given candidate that is in the participant list
    public void notifyList(List<Candidate> list) {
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

    public void updateParticipantList() {
        LogUtil.debugLog(TAG, "Enter updateParticipantList()");
        mCandidateList = new ArrayList<>();
        Iterator<Map.Entry<String, Candidate>> iterator = RemoteCandidatesInfo.getInstance().entrySet().iterator();
        HashSet<String> hashSet = RemoteCandidatesInfo.getInstance().getHandRaisedUsersSet();
        while (iterator.hasNext()) {
            Map.Entry<String, Candidate> entry = iterator.next();
            final Candidate iterationCandidate = entry.getValue();
            // Every candidate that is neither co-host nor owner has cloud recording cleared and
            // the shared store told to update that user, whether or not it is listed below.
            if (!iterationCandidate.isCoHost() && !iterationCandidate.isOwner()) {
                iterationCandidate.setCloud_recording(false);
                RemoteCandidatesInfo.getInstance().updateCandidate(iterationCandidate.getmUserId());
            }
            // Screen-share and presentation pseudo-users are left out of the list.
            if (!iterationCandidate.getmName().equals(Candidate.SCREEN_SHARED_USER) && !
                    iterationCandidate.getmName().equals(Candidate.SCREEN_SHARED_WEB_USER) &&
                    !iterationCandidate.getmName().equals(Candidate.PPT_USER)) {
                // Users in the hand-raised set are flagged; the flag is only ever set here, never
                // cleared.
                if (hashSet != null && !hashSet.isEmpty() && hashSet.contains(iterationCandidate.getmUserId())) {
                    iterationCandidate.setHandRaised(true);
                }

                mCandidateList.add(iterationCandidate);
                Collections.sort(mCandidateList);
            }
        }
        // The combined list is rebuilt so the new candidates and their header count show.
        combineBothLists();
        notifyDataSetChanged();
        LogUtil.debugLog(TAG, "Exit updateParticipantList()");
    }

    public void updateWaitingList(ArrayList<UserData> waitingList) {
        LogUtil.debugLog(TAG, "Enter updateWaitingList()");
        // An old non-empty list is dropped; on null input the waiting section disappears,
        // otherwise the input is copied into a new list so later changes to the caller's list
        // cannot shift rows.
        if (mWaitingList != null && !mWaitingList.isEmpty()) {
            mWaitingList = null;
        }
        if (waitingList == null) {
            combineBothLists();
            notifyDataSetChanged();
            return;
        }
        mWaitingList = new ArrayList<>();
        mWaitingList.addAll(waitingList);
        combineBothLists();
        notifyDataSetChanged();
        LogUtil.debugLog(TAG, "Exit updateWaitingList()");
    }
}
