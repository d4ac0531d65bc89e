/*
 * Gives each RecyclerView row one line of call statistics: row 0 summarizes the local candidate's
 * average packets received and receiving stream type, and each later row shows one other
 * candidate's name, frame size, frame count and packets per second. The candidate list and local
 * candidate are read from RemoteCandidatesInfo when the adapter is built.
 */
package com.elnelio.android.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelio.android.R;
import com.elnelio.android.ui.model.Candidate;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;

import java.util.List;

public class StatsParticipantDataAdapter extends RecyclerView.Adapter<StatsViewHolder> {
    /**
     * Set at field initialization, before the constructor body runs, from the list
     * RemoteCandidatesInfo returns.
     */
    List<Candidate> participants = RemoteCandidatesInfo.getInstance().getCandidateList();
    private final Candidate mlocalCandidate;
    private final Context context;
    private final String mLocalUserId = Provider.getStorage().getUserConnectionId();

    public StatsParticipantDataAdapter(Context context) {
        this.context = context;
        this.mlocalCandidate = RemoteCandidatesInfo.getInstance().getLocalCandidate();
        // Takes the local candidate out of that list object so it appears only in the summary row.
        participants.remove(mlocalCandidate);
    }


    @NonNull
    @Override
    public StatsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.stats_data, parent, false);
        return new StatsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StatsViewHolder holder, int position) {


        // Row 0 is the local summary, so remote rows use position - 1; e.g. position 3 shows
        // participants.get(2).
        if (position == 0) {
            holder.txtPollAnswer.setText("Avg Packet Rec. " + mlocalCandidate.avgPacketRec + ", " +
                    "Bandwidth: " + this.mlocalCandidate.receivingStreamType);
        } else {

            holder.txtPollAnswer.setText(participants.get(position - 1).getmName() + ": ["
                    + participants.get(position - 1).frameHeight + "*" + participants.get(position - 1).frameWidth + "]"
                    + " / " + participants.get(position - 1).frameCount + ", packet: "
                    + participants.get(position - 1).packRecPerSec);
        }
    }

    @Override
    public int getItemCount() {
        // Plus one for the summary row, so an empty participant list still gives one row.
        return participants.size() + 1;
    }
}
