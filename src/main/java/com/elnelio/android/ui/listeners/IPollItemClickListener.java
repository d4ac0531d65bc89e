package com.elnelio.android.ui.listeners;

import android.view.View;

import com.elnelio.android.network.models.response.PollItemModel;

/**
 * Clicks on the buttons of a row of the poll list.
 */
public interface IPollItemClickListener {
    void onLaunchPollClick(View view, PollItemModel pollItem);

    void onDeletePollClick(View view, PollItemModel pollItem);

    void onEditPollClick(View view, PollItemModel pollItem);

    void onViewPollResultClick(View view, PollItemModel pollItem);
}
