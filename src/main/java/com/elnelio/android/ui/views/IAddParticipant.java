/*
 * Single-method callback that reports a clicked item by its position in a list.
 */
package com.elnelio.android.ui.views;

public interface IAddParticipant {

    void onItemClick(int position);

}
