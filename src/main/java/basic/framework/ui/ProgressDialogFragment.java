/*
 * Shows a progress dialog whose content is the dialog_progress layout, styled by the trnspt style
 * set in onCreate before the dialog is built; TAG gives callers a fixed fragment-manager tag for
 * finding or removing it.
 */
package basic.framework.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import basic.framework.R;

public class ProgressDialogFragment extends AppCompatDialogFragment {

    public static final String TAG = ProgressDialogFragment.class.getCanonicalName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(AppCompatDialogFragment.STYLE_NORMAL, R.style.trnspt);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_progress, container, false);
    }
}
