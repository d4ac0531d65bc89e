/*
 * Shows a dialog with an editable list of participant email strings taken from the fragment
 * arguments, and passes that list back to a target fragment when the dialog closes. getBundle
 * fills the participant list and edit type before the adapter is built. The adapter's remove
 * callback and addParticipant then change that same list and refresh the title. Each close control
 * sends the list in an Intent through closeDialog, and the "Single" edit type hides the input
 * field.
 */
package com.elnelio.android.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elnelio.android.R;
import com.elnelio.android.databinding.FragmentAddParticipantBinding;
import com.elnelio.android.ui.adapters.ParticipantListAdapter;
import com.elnelio.android.ui.utils.LogUtil;

import java.util.ArrayList;

public class AddParticipantDialogFragment extends DialogFragment {

    private static final String TAG = AddParticipantDialogFragment.class.getCanonicalName();
    private FragmentAddParticipantBinding mBinding;
    /**
     * Starts empty so the field is never null without arguments; getBundle may replace it, and
     * after that adds and removals change it in place.
     */
    private ArrayList<String> add_participants = new ArrayList<>();
    /**
     * Stays null when there are no arguments, and is set to "None" when the arguments lack
     * edit_type.
     */
    private String meeting_edit_type;
    private ParticipantListAdapter adapter;

    public AddParticipantDialogFragment() {

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        LogUtil.debugLog(TAG,"Enter onCreateView()");
        // attachToRoot is false because the returned root is handed back to the fragment, which
        // places it in the dialog itself.
        mBinding =  DataBindingUtil.inflate(inflater, R.layout.fragment_add_participant, container, false);
        LogUtil.debugLog(TAG,"Exit onCreateView()");
        return mBinding.getRoot();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        LogUtil.debugLog(TAG,"Enter onViewCreated(), view: "+view);
        // Must run before the adapter is built, because getBundle may replace add_participants
        // with the list from the arguments.
        getBundle();
        // The remove callback deletes by position from the shared list and redraws the whole list;
        // for example, removing position 1 from [a, b, c] leaves [a, c].
        adapter = new ParticipantListAdapter(getActivity(), add_participants, meeting_edit_type, position -> {
            add_participants.remove(position);
            adapter.notifyDataSetChanged();
            LogUtil.debugLog(TAG,"onViewCreated(), add_participants.size() :"+add_participants.size());
            showTitle();
        });
        adapter.updateList(add_participants);
        // Needs mBinding, which onCreateView has already set.
        clickListeners();
        mBinding.recyclerViewParticipant.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerViewParticipant.setAdapter(adapter);
        // The constant comes first so a null edit type (no arguments) just fails the check instead
        // of throwing.
        if ("Single".equals(meeting_edit_type)){
            mBinding.txtAddMoreParticipant.setVisibility(View.GONE);
        }
        LogUtil.debugLog(TAG,"Exit onViewCreated()");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "Enter onCreate()");
        super.onCreate(savedInstanceState);
        int style = DialogFragment.STYLE_NORMAL;
        // Sets the dialog style in onCreate, before the dialog is created, so the custom theme
        // applies to it.
        setStyle(style, R.style.CustomDialog);
        LogUtil.debugLog(TAG, "Exit onCreate()");
    }

    /**
     * Reads "participant_list" and "edit_type" from the arguments; with no arguments, both fields
     * keep their defaults.
     */
    private void getBundle() {
        LogUtil.debugLog(TAG, "Enter getBundle()");
        Bundle bundle = getArguments();
        if (bundle != null) {
            add_participants = bundle.getStringArrayList("participant_list");
            if (add_participants == null) {
                add_participants = new ArrayList<>();
            } else {
                // The title is set whenever a list was supplied, even an empty one, but not when
                // the list key is absent.
                showTitle();
            }
            // Falls back to "None" so the edit type is never null once arguments exist.
            if (bundle.getString("edit_type") != null) {
                meeting_edit_type = bundle.getString("edit_type");
            } else {
                meeting_edit_type = "None";
            }
        }
        LogUtil.debugLog(TAG, "Exit getBundle()");
    }

    private void clickListeners() {
        LogUtil.debugLog(TAG, "Enter clickListeners()");
        // One Intent is built here and shared by all three close controls.
        Intent intent = new Intent();
        // The result uses the same "participant_list" key as the incoming arguments.
        intent.putStringArrayListExtra("participant_list", add_participants);
        mBinding.imgClose.setOnClickListener(view -> {
            closeDialog(intent);
        });

        mBinding.layoutCross.setOnClickListener(view -> {
            closeDialog(intent);
        });

        mBinding.btnDone.setOnClickListener(view -> {
            closeDialog(intent);
        });

        mBinding.tvAddParticipant.setOnClickListener(view -> {
            addParticipant();
        });
        LogUtil.debugLog(TAG, "Exit clickListeners()");
    }

    private void touchListeners() {
        LogUtil.debugLog(TAG, "Enter touchListeners()");
        mBinding.txtAddMoreParticipant.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Only react to taps on the trailing compound drawable
                if (event.getX() >= (mBinding.txtAddMoreParticipant.getWidth() - mBinding.txtAddMoreParticipant.getCompoundDrawables()[2].getBounds().width())) {
                    String str = mBinding.txtAddMoreParticipant.getText().toString().toLowerCase();
                    if (str.contains("@")) {
                        if (!add_participants.contains(str)) {
                            add_participants.add(str);
                            adapter.updateList(add_participants);
                            mBinding.txtAddMoreParticipant.setText("");
                            showTitle();
                        } else {
                            Toast.makeText(getActivity(),"Participant already added.",Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        LogUtil.debugLog(TAG, "Exit touchListeners() returned: " + true);
                        Toast.makeText(getActivity(),"Invalid email address.",Toast.LENGTH_SHORT).show();
                        return true;
                    }
                }
            }
            LogUtil.debugLog(TAG, "Exit touchListeners() returned: " + false);
            return false;
        });
        LogUtil.debugLog(TAG, "Exit touchListeners()");
    }

    private void addParticipant() {
        LogUtil.debugLog(TAG, "Enter addParticipant()");
        String str = mBinding.txtAddMoreParticipant.getText().toString().toLowerCase();
        if (str.contains("@")) {
            if (!add_participants.contains(str)) {
                add_participants.add(str);
                adapter.updateList(add_participants);
                mBinding.txtAddMoreParticipant.setText("");
                showTitle();
            } else {
                Toast.makeText(getActivity(),"Participant already added.",Toast.LENGTH_SHORT).show();
            }
        } else {
            LogUtil.debugLog(TAG, "Exit touchListeners() returned: " + true);
            Toast.makeText(getActivity(),"Invalid email address.",Toast.LENGTH_SHORT).show();
        }
        LogUtil.debugLog(TAG, "Exit addParticipant()");
    }

    /**
     * Sends RESULT_CANCELED with the intent on every close path; the target fragment is optional,
     * and the dialog is dismissed either way.
     */
    private void closeDialog(Intent intent) {
        LogUtil.debugLog(TAG, "Enter closeDialog()");
        if (getTargetFragment() != null) {
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, intent);
        }
        getDialog().dismiss();
        LogUtil.debugLog(TAG, "Exit closeDialog()");
    }

    /**
     * Sets the header to a fixed string resource whatever the list size, and is called after each
     * change to the list.
     */
    private void showTitle() {
        LogUtil.debugLog(TAG, "Enter showTitle()");
        mBinding.addParticipantTitle.setText(getResources().getString(R.string.viewmeetingparticipant_headertitle_text));
        LogUtil.debugLog(TAG, "Exit showTitle()");
    }
}
