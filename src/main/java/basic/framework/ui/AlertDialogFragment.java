/*
 * Shows a simple OK dialog with an optional title and a scrollable message, and announces the OK
 * press on RxBus. The newInstance factories put the dialog id, the message and an optional title
 * into the arguments bundle. onCreate copies these into fields, reading the arguments on first
 * creation and the saved state after recreation, and onSaveInstanceState writes the same three
 * keys back. onViewCreated fills the inflated binding from those fields, and onButtonClicked
 * dismisses the dialog and posts an event carrying the id, so listeners can tell which dialog was
 * confirmed.
 */
package basic.framework.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;

import basic.framework.R;
import basic.framework.busevents.AlertDialogFragmentOkButtonClickedEvent;
import basic.framework.databinding.BasicDialogLayoutBinding;

import com.hwangjr.rxbus.RxBus;

public class AlertDialogFragment extends AppCompatDialogFragment {
    public static final String TAG = AlertDialogFragment.class.getCanonicalName();

    private String mTitle;
    private String mMessage;
    /**
     * Caller-chosen id that is echoed in the OK event; it is -1 when a factory without a dialogId
     * parameter was used.
     */
    private int mDialogId;
    private BasicDialogLayoutBinding mBinding;


    /**
     * The message-only factories write no title key, so mTitle ends up null and onViewCreated
     * hides the title view.
     */
    public static AlertDialogFragment newInstance(@NonNull String message) {
        AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
        //send params to the dialog
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_DIALOG_ID", -1);
        bundle.putString("EXTRA_DIALOG_MESSAGE", message);
        alertDialogFragment.setArguments(bundle);
        return alertDialogFragment;
    }

    public static AlertDialogFragment newInstance(int dialogId, @NonNull String message) {
        AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
        //send params to the dialog
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_DIALOG_ID", dialogId);
        bundle.putString("EXTRA_DIALOG_MESSAGE", message);
        alertDialogFragment.setArguments(bundle);
        return alertDialogFragment;
    }

    public static AlertDialogFragment newInstance(@NonNull String title, @NonNull String message) {
        AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
        //send params to the dialog
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_DIALOG_ID", -1);
        bundle.putString("EXTRA_DIALOG_TITLE", title);
        bundle.putString("EXTRA_DIALOG_MESSAGE", message);
        alertDialogFragment.setArguments(bundle);
        return alertDialogFragment;
    }

    public static AlertDialogFragment newInstance(int dialogId, @NonNull String title, @NonNull String message) {
        AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
        //send params to the dialog
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_DIALOG_ID", dialogId);
        bundle.putString("EXTRA_DIALOG_TITLE", title);
        bundle.putString("EXTRA_DIALOG_MESSAGE", message);
        alertDialogFragment.setArguments(bundle);
        return alertDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null savedInstanceState means a fresh creation, so the values come from the arguments.
        // getArguments() is used without a null check, so the fragment must be built through one
        // of the newInstance factories.
        if (savedInstanceState == null) {
            //get params from the fragment arguments
            mDialogId = getArguments().getInt("EXTRA_DIALOG_ID");
            mTitle = getArguments().getString("EXTRA_DIALOG_TITLE");
            mMessage = getArguments().getString("EXTRA_DIALOG_MESSAGE");
        } else {
            //get params from saved instance
            mDialogId = savedInstanceState.getInt("EXTRA_DIALOG_ID");
            mTitle = savedInstanceState.getString("EXTRA_DIALOG_TITLE");
            mMessage = savedInstanceState.getString("EXTRA_DIALOG_MESSAGE");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys match the ones read in onCreate, so a recreated dialog gets back the same id,
        // title and message.
        outState.putInt("EXTRA_DIALOG_ID", mDialogId);
        outState.putString("EXTRA_DIALOG_TITLE", mTitle);
        outState.putString("EXTRA_DIALOG_MESSAGE", mMessage);
        super.onSaveInstanceState(outState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.basic_dialog_layout, container, false);
        // Exposes this fragment to the layout's handler variable so the layout's bindings can
        // reach onButtonClicked.
        mBinding.setHandler(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This covers both a missing (null) title and an empty one. GONE collapses the view so it
        // takes no space.
        if (TextUtils.isEmpty(mTitle)) {
            mBinding.basicDialogTitle.setVisibility(View.GONE);
            mBinding.basicDialogTitle.setText("");
        } else {
            mBinding.basicDialogTitle.setVisibility(View.VISIBLE);
            mBinding.basicDialogTitle.setMovementMethod(new ScrollingMovementMethod());
            mBinding.basicDialogTitle.setText(mTitle);
        }
        // ScrollingMovementMethod lets a message taller than the view be scrolled inside it.
        mBinding.basicDialogMessage.setMovementMethod(new ScrollingMovementMethod());
        mBinding.basicDialogMessage.setText(mMessage);
        // The button label comes from the platform's OK string, so it follows the device language.
        mBinding.basicDialogButton.setText(getString(android.R.string.ok));
    }

    public void onButtonClicked(View view) {
        // The dialog is dismissed first and the event is posted second. Subscribers receive
        // mDialogId, for example 7 after newInstance(7, msg), or -1 after newInstance(msg).
        dismiss();
        RxBus.get().post(new AlertDialogFragmentOkButtonClickedEvent(mDialogId));
    }
}
