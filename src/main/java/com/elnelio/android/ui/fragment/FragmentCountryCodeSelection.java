/*
 * Shows a dialog where the user picks a country code from a list that a presenter loads, narrows
 * the list as the user types in a search box, and hands the choice back to the fragment that
 * opened it. onAttach reads the "LandingActivity" argument and keeps the host activity. onStart
 * builds the presenter, asks it for countries, and wires up the close button and the search field.
 * When the presenter calls countryList, the shared countryLists is refilled and the adapter is
 * built. Both a selection and the close button answer through getTargetFragment().onActivityResult
 * with a "Country_Code" extra, so the caller must set a target fragment before showing this
 * dialog.
 */
package com.elnelio.android.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import basic.framework.busevents.ServerErrorDialogButtonClickedEvent;
import basic.framework.models.ErrorModel;
import basic.framework.ui.AlertDialogFragment;
import basic.framework.ui.ConfirmationDialogFragment;

import com.elnelio.android.R;
import com.elnelio.android.databinding.FragmentCountrycodeSelectionBinding;
import com.elnelio.android.network.models.response.CountryList;
import com.elnelio.android.ui.activities.DrawerActivity;
import com.elnelio.android.ui.activities.GuideActivity;
import com.elnelio.android.ui.adapters.CountryCodeSelectionAdapter;
import com.elnelio.android.ui.adapters.SimpleArrayListAdapter;
import com.elnelio.android.ui.presenters.CountryListPresenter;
import com.elnelio.android.ui.views.ICountrylistView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ICountrylistView so the presenter can call back into it, and OnItemSelected so the
 * adapter can report the tapped code.
 */
public class FragmentCountryCodeSelection extends DialogFragment implements ICountrylistView, CountryCodeSelectionAdapter.OnItemSelected {
    //region Constants

    public static final String TAG = FragmentCountryCodeSelection.class.getCanonicalName();

    //endregion

    //region Variables

    CountryList objSelected;
    ArrayList<String> arrCountrylist = new ArrayList<>();
    /**
     * Full, unfiltered country list. Search filtering always starts from it, and clearing the
     * search restores it.
     */
    ArrayList<CountryList> countryLists = new ArrayList<CountryList>();
    CountryListPresenter countryListPresenter;
    /**
     * Static, so every instance of this dialog shares one container. getCompositeDisposable
     * creates it lazily.
     */
    private static CompositeDisposable compositeDisposable;
    private CountryCodeSelectionAdapter mCountryCodeSelectionAdapter;
    private SimpleArrayListAdapter mSimpleArrayListAdapter;
    /**
     * Host activity, set in onAttach and cleared in onDetach. The spinner calls depend on its
     * type.
     */
    private Activity mActivity;
    private String mActivityName;
    private FragmentCountrycodeSelectionBinding mBinding;
    //endregion

    //region Life Cycle Methods

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires an arguments bundle: a fragment shown without arguments fails here with a
        // NullPointerException.
        mActivityName = getArguments().getString("LandingActivity");
        // The cast assumes the fragment is always attached to an Activity context.
        mActivity = (Activity) context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Passes false for attachToRoot because the dialog fragment adds the returned root view
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_countrycode_selection, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is created, for the CustomDialog theme to
        // apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);

    }

    //endregion

    //region Custom Methods

    @Override
    public void onStart() {
        super.onStart();

        // A new presenter and a new fetch happen on every onStart, so the list is reloaded and the
        // adapter rebuilt each time the dialog becomes visible again.
        countryListPresenter = new CountryListPresenter(this, mActivity);
        countryListPresenter.getCountryList();

        mBinding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent returnIntent = new Intent().putExtra("Country_Code", "");

                // Reports RESULT_CANCELED with an empty code, then dismisses. A missing target
                // fragment throws here.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, returnIntent);
                getDialog().dismiss();

            }
        });

        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The user can type before the presenter delivers the list. Until then the adapter
                // is null and the input is ignored.
                if (mCountryCodeSelectionAdapter == null) {
                    return;
                }
                // Non-empty text is filtered against the full list, while empty text shows the
                // full list again. For example, typing two letters and then deleting both leaves
                // length 0, so every country reappears.
                if (s.length() > 0) {
                    mCountryCodeSelectionAdapter.filterData(countryLists,s.toString());
                } else {
                    mCountryCodeSelectionAdapter.updateCountryList(countryLists);
                }
            }
        });

    }
    //endregion

    //region Private Methods

    /**
     * Method to initialize country code adapter
     */
    private void initCountryCodeAdapter() {
        // Each call creates a fresh adapter and replaces the one on the RecyclerView, so repeated
        // deliveries never stack adapters.
        mCountryCodeSelectionAdapter = new CountryCodeSelectionAdapter(this);

        // Set layout manager for recycler view
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        mBinding.rvCountryList.setLayoutManager(linearLayoutManager);
        mBinding.rvCountryList.setAdapter(mCountryCodeSelectionAdapter);
        mCountryCodeSelectionAdapter.updateCountryList(countryLists);
    }
    //endregion


    //region Override Methods

    @Override
    public void countryList(List<CountryList> objList) {

        // Clearing first means a second delivery replaces the list rather than appending to it.
        // Without this, countries would appear twice after onStart runs again.
        countryLists.clear();
        countryLists.addAll(objList);
        initCountryCodeAdapter();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps a detached activity from being held. After this, both
        // spinner methods do nothing, because null fails both instanceof checks.
        mActivity = null;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(ErrorModel errorModel) {
    }

    @Override
    public void invalidToken() {
    }

    @Override
    public void networkError() {
    }

    @Override
    public String getStringFromResId(int resId) {
        return null;
    }

    @Override
    public boolean isActivityRunning() {
        return false;
    }

    @Override
    public void toastShort(String message) {

    }

    @Override
    public void toastShort(int messageResId) {

    }

    @Override
    public void toastLong(String message) {

    }

    @Override
    public void toastLong(int messageResId) {

    }

    @Override
    public boolean isErrorModelHandledByBaseScreen(ErrorModel errorModel) {
        return false;
    }

    @Override
    public boolean isNetworkAvailableWithToast(String errorMessage) {
        return false;
    }

    @Override
    public boolean isNetworkAvailableWithToast(int errorResId) {
        return false;
    }

    @Override
    public boolean isNetworkAvailable() {
        return false;
    }

    @Override
    public boolean isNetworkAvailableWithDialog(int titleResId, String title, boolean isShowProgressEnabled) {
        return false;
    }

    @Override
    public void showServerErrorDialog(int[] statusCodes, String title, boolean cancelable) {

    }

    @Override
    public void showServerErrorDialog(int[] statusCodes, String title, boolean cancelable, boolean showRetry, String retryText) {

    }

    @Override
    public void onServerErrorDialogOkButtonClicked(ServerErrorDialogButtonClickedEvent event) {

    }

    @Override
    public AlertDialogFragment showAlertDialogFragment(int titleResId, String message, String fragmentTag) {
        return null;
    }

    @Override
    public AlertDialogFragment showAlertDialogFragment(String message, String fragmentTag) {
        return null;
    }

    @Override
    public AppCompatDialogFragment showAppCompatDialogFragment(String fragmentTag, boolean cancelable, AppCompatDialogFragment appCompatDialogFragment, boolean showPreviousFragments) {
        return null;
    }

    @Override
    public ConfirmationDialogFragment showConfirmationDialog(int requestCode, String title) {
        return null;
    }

    @Override
    public ConfirmationDialogFragment showConfirmationDialog(int requestCode, String title, Parcelable objData) {
        return null;
    }


    @Override
    public void startSpinner(boolean hasAnimation) {

        // Forwards only to DrawerActivity or GuideActivity. Any other host gets no spinner.
        if (mActivity instanceof DrawerActivity) ((DrawerActivity) mActivity).startSpinner(hasAnimation);
        else if (mActivity instanceof GuideActivity) ((GuideActivity) mActivity).startSpinner(hasAnimation);
    }

    @Override
    public void stopSpinner() {
        if (mActivity instanceof DrawerActivity) ((DrawerActivity) mActivity).stopSpinner();
        else if (mActivity instanceof GuideActivity) ((GuideActivity) mActivity).stopSpinner();
    }

    @Override
    public io.reactivex.disposables.CompositeDisposable getCompositeDisposable() {
        // Recreated when missing or already disposed, so callers always receive a container that
        // can accept new subscriptions. Because the field is static, disposing it from one
        // instance forces the next caller, in any instance, to get a new one.
        if (compositeDisposable == null || compositeDisposable.isDisposed()) {
            compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        }
        return compositeDisposable;
    }

    @Override
    public void onCountrySelected(String strCountryCode) {

        // A null code leaves the dialog open and reports nothing.
        if (strCountryCode != null) {
            // Unlike the close button, this path dismisses first and then sends RESULT_OK with the
            // chosen code to the target fragment.
            getDialog().dismiss();
            Intent returnIntent = new Intent().putExtra("Country_Code", strCountryCode);
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, returnIntent);

        }
    }


    //endregion


}
