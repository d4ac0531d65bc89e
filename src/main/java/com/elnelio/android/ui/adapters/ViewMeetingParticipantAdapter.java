/*
 * Lists meeting participant names from a String array in a RecyclerView, with each row showing the
 * name and the initials UIUtil.getInitialWord derives from it. The array length sets the row
 * count, and updateList swaps the whole array and redraws every row. Each method logs its entry
 * and exit through LogUtil.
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

public class ViewMeetingParticipantAdapter extends RecyclerView.Adapter<ViewParticipant_Viewholder> {
    IAddParticipant onItemClickListener;
    Context c;
    String[] participant_list;
    private static final String TAG = ViewMeetingParticipantAdapter.class.getCanonicalName();

    public ViewMeetingParticipantAdapter(Context c,String[] participant_list) {
        LogUtil.debugLog(TAG, "Enter ViewMeetingParticipantAdapter()");
        this.c = c;
        this.participant_list = participant_list;
        LogUtil.debugLog(TAG, "Exit ViewMeetingParticipantAdapter()");
    }

    @NonNull
    @Override
    public ViewParticipant_Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LogUtil.debugLog(TAG, "Enter onCreateViewHolder() [parent, viewType]: " + parent + "," + viewType);

        View view = LayoutInflater.from(c).inflate(R.layout.viewmeeting_participant_row_layout, parent, false);
        LogUtil.debugLog(TAG, "Exit onCreateViewHolder() returned: " + new ViewParticipant_Viewholder(view));

        return new ViewParticipant_Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewParticipant_Viewholder viewholder, int position) {
        LogUtil.debugLog(TAG, "Enter onBindViewHolder() [holder, position]: " + viewholder + "," + position);

        // position indexes the array directly, so it stays within the length that getItemCount
        // reported.
        viewholder.nameTxt.setText(participant_list[position]);
        viewholder.nameInitial.setText(UIUtil.getInitialWord(participant_list[position]));


        LogUtil.debugLog(TAG, "Exit onBindViewHolder()");
    }

    @Override
    public int getItemCount() {
        LogUtil.debugLog(TAG, "Enter getItemCount()");
        LogUtil.debugLog(TAG, "Exit getItemCount() returned: " + participant_list.length);

        return participant_list.length;
    }

    /**
     * Keeps the passed array reference rather than a copy; notifyDataSetChanged rebinds all rows
     * because no per-item changes are worked out.
     */
    public void updateList(String[] participant_list) {
        LogUtil.debugLog(TAG, "Enter updateList()");
        this.participant_list = participant_list;
        notifyDataSetChanged();
        LogUtil.debugLog(TAG, "Exit updateList()");
    }
}
