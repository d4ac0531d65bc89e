/*
 * Shows a list of participant name strings as rows, each with the name, an initial badge and a
 * remove button. The constructor and updateList supply the list, which getItemCount and
 * onBindViewHolder both read. Each bound row reports remove-button taps to the IAddParticipant
 * listener as an index into that list. The edit-type string decides whether the remove button is
 * shown at all.
 */
package com.elnelio.android.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelio.android.R;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.UIUtil;
import com.elnelio.android.ui.views.IAddParticipant;

import java.util.ArrayList;

public class ParticipantListAdapter extends RecyclerView.Adapter<Participant_Viewholder> {
    Context context;
    ArrayList<String> participant_list;
    private static final String TAG = ParticipantListAdapter.class.getCanonicalName();
    IAddParticipant onItemClickListener;
    String meeting_edit_type;

    public ParticipantListAdapter(Context context, ArrayList<String> participant_list, String meeting_edit_type, IAddParticipant onItemClickListener) {
        this.context = context;
        this.participant_list = participant_list;
        this.onItemClickListener = onItemClickListener;
        this.meeting_edit_type = meeting_edit_type;
    }

    @NonNull
    @Override
    public Participant_Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LogUtil.debugLog(TAG,"Enter onCreateViewHolder() [parent, viewType]: "+parent+","+viewType);
        View mView = LayoutInflater.from(context).inflate(R.layout.add_participant_row_layout, parent, false);
        Participant_Viewholder returnObj = new Participant_Viewholder(mView);
        LogUtil.debugLog(TAG,"Exit onCreateViewHolder() returned: "+returnObj);
        // Return the view holder
        return returnObj;
    }

    @Override
    public void onBindViewHolder(@NonNull final Participant_Viewholder holder, final int position) {
        LogUtil.debugLog(TAG,"Enter onBindViewHolder() [holder, position]: "+holder+","+position);
        // Only the exact value "Single" hides the remove button. INVISIBLE keeps the button's
        // space in the row so names stay aligned. Any other value leaves the button's visibility
        // as it already is.
        if (meeting_edit_type.equals("Single")) {
            holder.btnCross.setVisibility(View.INVISIBLE);
        }
        // The name and its initial come from the same list entry. UIUtil.getInitialWord derives
        // the badge text from that name.
        holder.nameTxt.setText(participant_list.get(position));
        holder.nameInitial.setText(UIUtil.getInitialWord(participant_list.get(position)));
        holder.btnCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // indexOf returns the first equal entry. With duplicate names the reported index
                // may differ from the tapped row: for ["Ann","Bo","Ann"], tapping position 2
                // reports 0.
                onItemClickListener.onItemClick(participant_list.indexOf(participant_list.get(position)));
            }
        });
        LogUtil.debugLog(TAG,"Exit onBindViewHolder()");
    }

    @Override
    public int getItemCount() {
        LogUtil.debugLog(TAG,"Enter getItemCount()");
        // The count always comes from whichever list is current, so it stays in step with
        // updateList.
        int returnObj = participant_list.size();
        LogUtil.debugLog(TAG,"Exit getItemCount() returned: "+returnObj);
        return returnObj;
    }

    public void updateList(ArrayList<String> participantList) {
        LogUtil.debugLog(TAG, "Enter updateList() [participantList]: " + participantList);
        // The adapter keeps the caller's list reference rather than a copy. notifyDataSetChanged
        // then rebinds every visible row against the new list.
        this.participant_list = participantList;
        notifyDataSetChanged();
        LogUtil.debugLog(TAG, "Exit updateList()");
    }
}
