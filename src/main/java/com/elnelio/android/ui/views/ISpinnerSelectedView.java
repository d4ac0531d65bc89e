/*
 * Supplies the spinner's View for the no-selection state and for a given selected position.
 */
package com.elnelio.android.ui.views;

import android.view.View;

public interface ISpinnerSelectedView {
    View getNoSelectionView();

    View getSelectedView(int position);

}
