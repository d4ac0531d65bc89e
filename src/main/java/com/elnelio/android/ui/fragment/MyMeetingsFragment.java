package com.elnelio.android.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import basic.framework.ui.BaseFragmentParcelable;

import com.elnelio.android.R;
import com.elnelio.android.databinding.FragmentMyMeetingsBinding;
import com.elnelio.android.network.models.response.MyMeetingData;
import com.elnelio.android.ui.activities.DrawerActivity;
import com.elnelio.android.ui.activities.LoginActivity;
import com.elnelio.android.ui.adapters.MyMeetingAdapter;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.presenters.MyMeetingActivityPresenter;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.views.IMyMeetingFragmentView;
import com.elnelio.android.ui.views.IViewMeetingType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * class MyMeetingsFragment : Fragment class which handles adapters and bottomsheet for MyMeetings
 *
 */
public class MyMeetingsFragment extends BaseFragmentParcelable implements IMyMeetingFragmentView,
        DeleteMeetingDialogFragment.CancelMeetingCallBack, MyMeetingAdapter.ItemClickListener {

    // TAG used for logging
    public static final String TAG = MyMeetingsFragment.class.getCanonicalName();

    // adapter used to show custom list of meeting data
    private MyMeetingAdapter adapter;

    /**
     * Inflated once per onStart and handed to every adapter built afterwards.
     */
    private View bottomSheetView;

    // For binding data available in layout xml directly
    private FragmentMyMeetingsBinding mBinding;

    /**
     * Both dates use yyyy-MM-dd and are recomputed in every onStart. prevDate is the day before
     * currDate.
     */
    private String currDate;
    String prevDate;

    private DeleteMeetingDialogFragment deleteMeetingDialogFragment;

    // Drawer activity references
    private DrawerActivity mDrawerActivity;

    // Presenter reference for meetings
    private MyMeetingActivityPresenter meetingPresenter;

    // List of meetings for updating recyclerview
    private List<MyMeetingData> meetingList;

    /**
     * Stays 1, because nothing in this class changes it.
     */
    private int pageCount = 1;

    private long startTimeoutInterval;
    private long endTimeoutInterval;

    /**
     * Refreshed from storage in meetingsList and in onPrepareOptionsMenu.
     */
    private boolean isValidLicence;

    /**
     * Read from the arguments in onStart. It may be null when no arguments are set.
     */
    private String search;

    /**
     * Static Method to initialise fragment object
     * @param meetingType differentiate between upcoming and past meetings
     * @param searchString determines string for searching
     * @return fragment reference
     */
    public static MyMeetingsFragment getInstance(int meetingType, String searchString) {

        // The values go into fragment arguments so they survive when the fragment is recreated.
        // The keys must match those read in onStart and onListReloaded.
        Bundle bundle = new Bundle();

        // store meeting type and search string in bundle
        bundle.putInt("meetingType", meetingType);
        bundle.putString("search", searchString);

        // Initialise Fragment class
        MyMeetingsFragment myMeetingsFragment = new MyMeetingsFragment();

        // Bundle the information for fragment class
        myMeetingsFragment.setArguments(bundle);

        // return fragment class reference
        return myMeetingsFragment;
    }

    /**
     * Android LifeCycle Method
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return view reference of the Fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        LogUtil.debugLog(TAG, "Enter onCreateView()");

        // Initialise binding variable referring layout fragment_my_meetings.xml
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_meetings, container, false);

        LogUtil.debugLog(TAG, "Exit onCreateView()");

        // Return the referenced view of the Fragment
        return mBinding.getRoot();
    }

    /**
     * Android LifeCycle method
     * @param savedInstanceState contains state information
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        LogUtil.debugLog(TAG,"Enter onCreate()");

        super.onCreate(savedInstanceState);

        // Add an options menu
        setHasOptionsMenu(true);

        LogUtil.debugLog(TAG,"Exit onCreate()");
    }

    /**
     * Android LifeCycle Method
     * Set drawer activity reference when fragment is attached to activity
     * @param context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        LogUtil.debugLog(TAG, "Enter onAttach(), context: "+context);

        // Reference of drawer activity
        mDrawerActivity = (DrawerActivity) context;

        LogUtil.debugLog(TAG, "Exit onAttach()");
    }

    @Override
    public void onStart() {

        LogUtil.debugLog(TAG, "Enter onStart()");

        // Runs on every start. The list, the presenter and the bottom sheet are recreated and a
        // new request is issued, so returning to this screen reloads the data.
        super.onStart();

        // Get current date in format yyyy-MM-dd
        currDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());

        // currDate is parsed back so the calendar starts at midnight today instead of the current
        // time of day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        Calendar cal = Calendar.getInstance();

        try {

            // format current date and pass it to the calendar
            cal.setTime(format.parse(currDate));
        } catch (ParseException e) {
            // On failure the calendar keeps the current time, so prevDate is still the previous
            // day.
            e.printStackTrace();
        }

        // substract 1 day from current date
        cal.add(Calendar.DATE, -1);

        // Get previous date in format yyyy-MM-dd
        prevDate = format.format(cal.getTime());

        // Initialise list instance
        meetingList = new ArrayList<>();

        // Initialise presenter reference to attach meetings view in fragment
        meetingPresenter = new MyMeetingActivityPresenter(this, getActivity());

        // With no arguments the fragment behaves as the upcoming-meetings page.
        int meetingType = IViewMeetingType.ITEM_TYPE_UPCOMING;

        if(getArguments() != null) {
            meetingType = getArguments().getInt("meetingType", IViewMeetingType.ITEM_TYPE_UPCOMING);
            search = getArguments().getString("search");
        }

        // Upcoming uses page size 500 with currDate and a null second date. Past uses 1500 with a
        // null first date and prevDate. Only upcoming shows the loader. Any other type sends no
        // request.
        if(meetingType == IViewMeetingType.ITEM_TYPE_UPCOMING) {
            // Show progress bar while waiting for data calls
            mBinding.loader.setVisibility(View.VISIBLE);

            // Get My meetings data from model
            meetingPresenter.MyMeetings(Provider.getStorage().getUserName(), pageCount, 500, currDate, null, meetingType, search);
        }
        else if(meetingType == IViewMeetingType.ITEM_TYPE_PAST) {
            // Get My meetings data from model
            meetingPresenter.MyMeetings(Provider.getStorage().getUserName(), pageCount, 1500, null, prevDate, meetingType, search);
        }

        // Inflated with no parent, so it carries no layout params from a container.
        bottomSheetView = getLayoutInflater().inflate(R.layout.fragment_bottom_sheet_dialog, null, false);

        // Reload list on swipe refresh
        mBinding.swipeContainer.setOnRefreshListener(() -> onListReloaded());

        //Initialise scheduleMeeting
        mBinding.layoutNoMeetingMessage.findViewById(R.id.scheduleMeeting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Show Schedule Meeting Screen
                ShowScheduleMeeting(view);
            }
        });

        //Initialise joinMeeting
        mBinding.layoutNoMeetingMessage.findViewById(R.id.joinMeeting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Show Join Meeting Screen
                ShowJoinMeeting(view);
            }
        });

        LogUtil.debugLog(TAG, "Exit onStart()");
    }

    @Override
    public void onResume() {

        LogUtil.debugLog(TAG,"Enter onResume()");

        super.onResume();

        // A new layout manager and adapter are built on every resume over the meetingList created
        // in onStart. meetingsList uses this adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mBinding.myMeetingsRecycleView.setLayoutManager(layoutManager);

        // Initialise adapter object of my meetings
        adapter = new MyMeetingAdapter(getContext(), meetingList, this, bottomSheetView, this);

        // Assign the adapter instance to the listview
        mBinding.myMeetingsRecycleView.setAdapter(adapter);


        LogUtil.debugLog(TAG,"Exit onResume()");
    }

    @Override
    public void meetingsList(List<MyMeetingData> meetingData, int meetingType) {

        // A null result only hides the loader and leaves the list unchanged. An empty result
        // switches to the no-meeting message.
        LogUtil.debugLog(TAG,"Enter meetingsList() [data]: "+meetingData);

        // Hide loader
        mBinding.loader.setVisibility(View.GONE);

        // Received null data
        if(meetingData == null) {

            // Do nothing
            return;
        }

        // Meeting list is not empty
        if(meetingData != null && meetingData.size() > 0) {

            // Set data to adapter
            adapter.updateList(new ArrayList<>(meetingData), meetingType);

            // Show list
            mBinding.myMeetingsRecycleView.setVisibility(View.VISIBLE);
            mBinding.layoutNoMeetingMessage.setVisibility(View.GONE);
        }
        else {

            mBinding.myMeetingsRecycleView.setVisibility(View.GONE);
            mBinding.layoutNoMeetingMessage.setVisibility(View.VISIBLE);

            // The licence controls the schedule button for upcoming meetings only. The past branch
            // below hides it regardless.
            if(Provider.getStorage().isValidLicence()) {
                mBinding.layoutNoMeetingMessage.findViewById(R.id.scheduleMeeting).setVisibility(View.VISIBLE);
                isValidLicence = true;
            }
            else{
                mBinding.layoutNoMeetingMessage.findViewById(R.id.scheduleMeeting).setVisibility(View.GONE);
                isValidLicence = false;
                
            }


            if(meetingType == IViewMeetingType.ITEM_TYPE_UPCOMING){
                TextView txtEmptyMessage = mBinding.layoutNoMeetingMessage.findViewById(R.id.txtEmptyMessage);
                txtEmptyMessage.setText(getResources().getString(R.string.upcoming_meeting_message));
            }
            else {
                TextView txtEmptyMessage = mBinding.layoutNoMeetingMessage.findViewById(R.id.txtEmptyMessage);
                txtEmptyMessage.setText(getResources().getString(R.string.past_meeting_message));

                // On the past page both buttons are hidden and made non-clickable, so only the
                // message remains.
                mBinding.layoutNoMeetingMessage.findViewById(R.id.scheduleMeeting).setVisibility(View.GONE);
                mBinding.layoutNoMeetingMessage.findViewById(R.id.joinMeeting).setVisibility(View.GONE);

                mBinding.layoutNoMeetingMessage.findViewById(R.id.scheduleMeeting).setClickable(false);
                mBinding.layoutNoMeetingMessage.findViewById(R.id.joinMeeting).setClickable(false);

            }

            // The empty list is still passed to the adapter together with the current meetingType.
            if(meetingData != null)
                adapter.updateList(new ArrayList<>(meetingData), meetingType);
        }

        LogUtil.debugLog(TAG,"Exit meetingsList()");
    }

    /**
     * mDrawerActivity is set in onAttach and never cleared in this class.
     */
    public void ShowScheduleMeeting(View view) {
        mDrawerActivity.addFragmentWithBackStackEntry(R.id.container, new ScheduleMeetingFragment(), ScheduleMeetingFragment.TAG, null);
    }

    public void ShowJoinMeeting(View view) {
        mDrawerActivity.addFragmentWithBackStackEntry(R.id.container, new JoinMeetingFragment(), JoinMeetingFragment.TAG, null);
    }


    @Override
    protected ProgressBar getInlineProgressBar() {
        return null;
    }

    @Override
    protected ViewGroup getMainContentContainer() {
        return null;
    }

    @Override
    protected Parcelable instantiateFragmentModel() {
        return null;
    }

    @Override
    protected Class<?> getFragmentModelClass() {
        return null;
    }

    @Override
    public void networkError() {

        // Hide progress bar after receiving response
        mBinding.loader.setVisibility(View.GONE);

        // Inform user about network error
        toastShort(getResources().getString(R.string.msg_internet_not_available));
    }
    /**
     * Rebuilds the adapter over meetingList without sending a new request.
     */
    @Override
    public void onMeetingCancelSuccess() {

        LogUtil.debugLog(TAG,"Enter onMeetingCancelSuccess()");

        // Initialise adapter object of my meetings
        adapter = new MyMeetingAdapter(getContext(), meetingList, this, bottomSheetView, this);

        // Assign the adapter instance to the listview
        mBinding.myMeetingsRecycleView.setAdapter(adapter);

        LogUtil.debugLog(TAG,"Exit onMeetingCancelSuccess()");
    }

    // Callback for edit meeting request in bottomsheet
    @Override()
    public void onMeetingEdit(Bundle bundle) {

        LogUtil.debugLog(TAG,"Enter onMeetingEdit() [bundle]: "+bundle);

        // Open dialog do display edit meeting user interface
        DialogFragment dialog = new EditMeetingDialogFragment();
        dialog.show(mDrawerActivity.getSupportFragmentManager(), EditMeetingDialogFragment.TAG);

        // Set non cancelable
        dialog.setCancelable(false);
        dialog.setArguments(bundle);

        LogUtil.debugLog(TAG,"Exit onMeetingEdit()");
    }

    // Callback when delete meeting request is used in bottomsheet
    @Override
    public void onMeetingDelete(Bundle bundle) {

        LogUtil.debugLog(TAG,"Enter onMeetingDelete()");

        deleteMeetingDialogFragment = new DeleteMeetingDialogFragment();
        // Shares the tag "dialog" with the participant list dialog.
        deleteMeetingDialogFragment.show(getActivity().getSupportFragmentManager(), "dialog");

        // Do not close dialog box on touching outside of it
        deleteMeetingDialogFragment.setCancelable(false);

        // Send meeting details to delete meeting dialog box
        deleteMeetingDialogFragment.setArguments(bundle);

        // Receive cancel meeting callbacks from the dialog
        deleteMeetingDialogFragment.setCallBackReference(this);

        LogUtil.debugLog(TAG,"Exit onMeetingDelete()");
    }

    @Override
    public void dismissDeleteMeetingDialog() {

        LogUtil.debugLog(TAG,"Enter dismissDeleteMeetingDialog()");

        // Only dismisses a dialog that onMeetingDelete created.
        if(deleteMeetingDialogFragment!= null) {
            deleteMeetingDialogFragment.dismiss();
        }

        LogUtil.debugLog(TAG,"Exit dismissDeleteMeetingDialog()");
    }

    @Override
    public void onDeleteUpdateMeetingList() {

        LogUtil.debugLog(TAG,"Enter onDeleteUpdateMeetingList()");

        // Update meeting list after deleting a meeting
        onListReloaded();

        LogUtil.debugLog(TAG,"Exit onDeleteUpdateMeetingList()");
    }


    /**
     * View members of a meeting
     * @param bundle, contains details of the meeting
     */
    @Override
    public void onViewParticipantList(Bundle bundle) {
        LogUtil.debugLog(TAG, "Enter onViewParticipantList() [bundle]: " + bundle);

        // Open dialog to display participant list of the meeting
        DialogFragment dialog = new Fragment_ViewMeetingParticipantList();
        dialog.show(getActivity().getSupportFragmentManager(), "dialog");

        // Send meeting details to participant list dialog box
        dialog.setArguments(bundle);

        // Set non cancelable
        dialog.setCancelable(false);

        LogUtil.debugLog(TAG, "Exit onViewParticipantList()");
    }

    // Update meeting list on swiping
    public void onListReloaded() {

        // meetingType is re-read from the arguments, but search and the dates come from the last
        // onStart.
        LogUtil.debugLog(TAG,"Enter onListReloaded()");

        // Check if userName isn't null

        if(Provider.getStorage().getUserName() != null) {

            int meetingType = IViewMeetingType.ITEM_TYPE_UPCOMING;

            if(getArguments() != null) {
                meetingType = getArguments().getInt("meetingType", IViewMeetingType.ITEM_TYPE_UPCOMING);

            }

            if(meetingType == IViewMeetingType.ITEM_TYPE_UPCOMING) {
                // Update list of due meetings only
                // Get My meetings data from model
                meetingPresenter.MyMeetings(Provider.getStorage().getUserName(), pageCount, 500, currDate, null, meetingType, search);

            }
            else if(meetingType == IViewMeetingType.ITEM_TYPE_PAST) {
                // Update list of past meetings only
                meetingPresenter.MyMeetings(Provider.getStorage().getUserName(), pageCount, 1500, null, prevDate, meetingType, search);
            }

            // Hide progress bar of swipe refresh
            mBinding.swipeContainer.setRefreshing(false);
        }
        else {

            // With no stored user name no request is sent.
            toastShort("Please login to continue");
        }

        LogUtil.debugLog(TAG,"Exit onListReloaded()");
    }

    /**
     * Invoked when activity's onCreateOptionMenu is called which has associated fragment.
     * Allows the fragment to add menu options as required.
     * @param menu : Instance of menu
     * @param inflater : Instance of inflater
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        LogUtil.debugLog(TAG, "Enter onCreateOptionsMenu() [menu, inflater]: "+menu+","+inflater);

        // Call super class method
        super.onCreateOptionsMenu(menu, inflater);

        /**
         * Start from top Inflate the menu;
         * this adds items to the action bar if it is present
         */
        inflater.inflate(R.menu.menu_my_meetings, menu);

        LogUtil.debugLog(TAG, "Exit onCreateOptionsMenu()");
    }

    /**
     * Invoked just before menu will be shown to the user.
     * Allows the fragment to dynamically show/hide or enable/disable menu items.
     * @param menu : Instance of menu
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        LogUtil.debugLog(TAG,"Enter onPrepareOptionsMenu() [menu]: "+menu);

        /*
            we have to make invisible to the MyMeeting case only
        */
        menu.findItem(R.id.my_meeting).setVisible(false);
        // Re-read each time the menu is prepared, so a licence change shows up the next time the
        // menu opens.
        isValidLicence = Provider.getStorage().isValidLicence();

        LogUtil.debugLog(TAG,"onPrepareOptionsMenu() [isValidLicence] " + isValidLicence);
        if(isValidLicence){

            menu.findItem(R.id.schedule_meeting).setVisible(true);
        }
        else {
            menu.findItem(R.id.schedule_meeting).setVisible(false);
        }
        // Call super class default method
        super.onPrepareOptionsMenu(menu);

        LogUtil.debugLog(TAG,"Exit onPrepareOptionsMenu()");
    }

    /**
     * callBack method for delete meeting
    */

    @Override
    public void cancelMeetingCall(String meetingID, String occurenceId, String isRecurring, boolean cancellingAll) {

        // Routing as coded: when cancellingAll is true, a recurring meeting is cancelled by
        // meetingID and a single one by occurenceId. When it is false, cancelMeetingAll is called
        // with occurenceId. isRecurring must be non-null when cancellingAll is true.
        LogUtil.debugLog(TAG,"Enter cancelMeetingCall() [meetingID, isRecurring]: "+meetingID+","
                +occurenceId+","+isRecurring+","+cancellingAll);

        // call cancel meeting method
        if(cancellingAll) {
            if(isRecurring.equalsIgnoreCase("true")) {
                meetingPresenter.cancelMeeting(Provider.getStorage().getUserName(), meetingID, isRecurring);

            } else {
                meetingPresenter.cancelMeeting(Provider.getStorage().getUserName(), occurenceId, isRecurring);

            }

        } else {
            meetingPresenter.cancelMeetingAll(Provider.getStorage().getUserName(), occurenceId);
        }
        // A fresh list is requested right after the cancel call, and the adapter is then rebuilt
        // over meetingList.
        onListReloaded();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        mBinding.myMeetingsRecycleView.setLayoutManager(layoutManager);

        // Initialiase adapter object of my meetings
        adapter = new MyMeetingAdapter(getContext(), meetingList,this, bottomSheetView, this);

        // Assign the adapter instance to the listview
        mBinding.myMeetingsRecycleView.setAdapter(adapter);

        LogUtil.debugLog(TAG,"Exit cancelMeetingCall()");
    }

    @Override
    public void invalidToken() {
        // Skipped when no DrawerActivity has been attached. Otherwise login is opened and the host
        // activity is finished.
        if(mDrawerActivity != null){
            //close Drawer activity
            mDrawerActivity.startActivity(new Intent(mDrawerActivity, LoginActivity.class));
            mDrawerActivity.finish();
        }

    }

    @Override
    public void onItemClick(MyMeetingData myMeetingData,int type) {

        LogUtil.debugLog(TAG,"Enter onItemClick() with myMeetingData:"+myMeetingData);
        // The detail screen gets the meeting through newInstance and also in this bundle under
        // "MyMeetingData" and "MEETING_DATA_TYPE".
        Bundle bundle = new Bundle();
        bundle.putParcelable("MyMeetingData", myMeetingData);
        bundle.putInt("MEETING_DATA_TYPE", type);
        mDrawerActivity.replaceFragmentWithBackStackEntry(R.id.container, MyMeetingDetailFragment.Companion.newInstance(myMeetingData,type), MyMeetingDetailFragment.TAG, bundle);
        LogUtil.debugLog(TAG,"Exit onItemClick()");
    }
}
