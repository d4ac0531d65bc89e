package com.elnelio.android.ui.listeners;

import com.elnelio.android.ui.fragment.RemoteParticipantFragment;

/**
 * The host of the participants' pager: makes pages and reports and moves the current one.
 */
public interface IPageCreatable {

    RemoteParticipantFragment onCreateNewPage(int newPageNo);

    int getUpcomingParticipantPageNo();

    int getExistingPageSize();

    int getCurrentPageNo();

    void setPager(int page);
}
