/*
 * Runs the poll editor screen, where a user types a title and one or more questions, each with
 * options, paging through the questions in a ViewPager, and then creates or updates the poll
 * through AddUpdateDeletePollPresenter. The question data lives in the PollQuestionsInfo
 * singleton: setupViewPager, addQuestion, deleteQuestion and onPollFetchSuccess change it in step
 * with the pager adapter, so list entry i belongs to page i. Validation and the save requests read
 * that list back, and onDestroyView empties it. The fragment arguments read in onViewCreated
 * choose creation or edit mode. In edit mode ShowPollPresenter fetches the poll, and
 * onPollFetchSuccess fills the screen with it. Success and fetch-failure callbacks show a toast
 * and leave through onPressBack.
 */
package com.elnelio.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import basic.framework.busevents.ServerErrorDialogButtonClickedEvent;
import basic.framework.models.ErrorModel;
import basic.framework.ui.AlertDialogFragment;
import basic.framework.ui.BaseFragmentParcelable;
import basic.framework.ui.ConfirmationDialogFragment;

import com.elnelio.android.R;
import com.elnelio.android.databinding.FragmentCreatePollBinding;
import com.elnelio.android.network.models.request.PollData;
import com.elnelio.android.network.models.request.PollOptions;
import com.elnelio.android.network.models.request.PollQuestion;
import com.elnelio.android.network.models.request.PollQuestionInfo;
import com.elnelio.android.network.models.response.CreatePollResponseModel;
import com.elnelio.android.network.models.response.DeletePollResponseModel;
import com.elnelio.android.network.models.response.UpdatePollResponseModel;
import com.elnelio.android.network.models.result.ShowPollResultModel;
import com.elnelio.android.ui.activities.ConferenceActivity;
import com.elnelio.android.ui.adapters.CreatePollQuestionAdapter;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.presenters.AddUpdateDeletePollPresenter;
import com.elnelio.android.ui.presenters.ShowPollPresenter;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.PollQuestionsInfo;
import com.elnelio.android.ui.views.IAddUpdateDeletePollView;
import com.elnelio.android.ui.views.IShowPollFragmentView;
import com.elnelio.android.utils.Utils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class CreatePollFragment extends BaseFragmentParcelable
    implements View.OnClickListener, IAddUpdateDeletePollView, IShowPollFragmentView {

  /**
   * Canonical class name, used as the tag on every log line in this class.
   */
  public static final String TAG = CreatePollFragment.class.getCanonicalName();
  /**
   * Static, so every instance of this fragment shares one container; getCompositeDisposable
   * creates it on first use and replaces it once it has been disposed.
   */
  private static CompositeDisposable sCompositeDisposable;
  /**
   * Number of blank options each new question starts with, both for the first page in
   * setupViewPager and for pages added by addQuestion.
   */
  public static final int DEFAULT_NUMBER_OF_OPTIONS_FOR_QUESTION = 2;

  /**
   * Created in onViewCreated; sends the create and update requests, whose outcomes return to
   * createPollResult, updatePollResult or onError.
   */
  private AddUpdateDeletePollPresenter mAddUpdateDeletePollPresenter;

  private FragmentCreatePollBinding mBinding;

  /**
   * Built in setupViewPager; its page count decides whether the page indicator and the delete icon
   * are shown.
   */
  private CreatePollQuestionAdapter mViewPagerAdapter;

  /**
   * Set in onAttach and cleared in onDetach; onPressBack casts it to ConferenceActivity, so it
   * must be non-null when the screen is closed.
   */
  Context mContext;

  /** true - when poll is opened in Edit Mode, false - otherwise - opened in Creation Mode. */
  private boolean mIsPollEditMode;


  /** Meeting id of the running conference. */
  private String mMeetingId;

  /** Poll id of the poll opened in edit mode. */
  private int mPollId;

  public CreatePollFragment() {
    // Required empty public constructor
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    LogUtil.debugLog(TAG, "Enter onCreateView()");
    // attachToRoot is false because the fragment manager adds the returned root view to the
    // container itself.
    mBinding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_create_poll, container, false);
    LogUtil.debugLog(TAG, "Exit onCreateView()");
    return mBinding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    LogUtil.debugLog(TAG, "Enter onViewCreated(), savedInstanceState: " + savedInstanceState);
    super.onViewCreated(view, savedInstanceState);
    // With no arguments the fields keep their defaults (false, null, 0), so the screen opens in
    // creation mode with no meeting id.
    Bundle bundle = this.getArguments();
    LogUtil.debugLog(TAG, "onViewCreated(), bundle: " + bundle);
    if(null != bundle) {
      // CreatePollFragment is opened in EditPoll(Edit Mode) or CreatePoll(Creation Mode).
      // If true - editing an already created poll
      mIsPollEditMode = bundle.getBoolean("Poll_Edit_mode", false);
      // Current meeting id
      mMeetingId = bundle.getString("Meeting_Id", "");
      // Poll id of the poll in edit mode
      mPollId = bundle.getInt("Poll_Id", 0);
    }
    // The pager and its adapter are set up here, after the arguments have been read above.
    initView();

    // The header text tells the user which mode is open: the edit title when editing an existing
    // poll, the creation title otherwise.
    if (mIsPollEditMode) {
      mBinding.txtHeaderTitle.setText(getString(R.string.poll_list_header_text_edit));
    } else {
      mBinding.txtHeaderTitle.setText(getString(R.string.poll_list_header_text));
    }
    LogUtil.debugLog(TAG, "onViewCreated()," +
            " mIsPollEditMode: " + mIsPollEditMode + ", mMeetingId: " + mMeetingId + ", mPollId: " + mPollId);
    // Instantiate(create) Presenter layer.
    mAddUpdateDeletePollPresenter = new AddUpdateDeletePollPresenter(this, getContext());

    // The fetch runs only for a positive poll id; the pages for an edited poll are built later, in
    // onPollFetchSuccess, once the server reply arrives.
    if(mIsPollEditMode && mPollId > 0) {
      // Fetch the poll details and fill viewPager
      mBinding.btnSave.setText(R.string.cp_create_poll_save);
      // The reply comes back to onPollFetchSuccess or onPollFetchError on this fragment.
      ShowPollPresenter showPollPresenter = new ShowPollPresenter(this, getContext());
      showPollPresenter.showPoll(mPollId, mMeetingId);
    } else {
      // Poll is opened in creation mode
      mBinding.btnSave.setText(R.string.cp_create_poll_save);
    }
    LogUtil.debugLog(TAG, "Exit onViewCreated()");
  }

  @Override
  public void onResume() {
    LogUtil.debugLog(TAG, "Enter onResume()");
    super.onResume();
    // Set device orientation as PORTRAIT
    Utils.setPortraitOrientation(getActivity());
    LogUtil.debugLog(TAG, "Exit onResume()");
  }

  @Override
  public void onPause() {
    LogUtil.debugLog(TAG, "Enter onPause()");
    super.onPause();
    // Reset device orientation to FULL_SENSOR
    Utils.setFullSensorOrientation(getActivity());
    LogUtil.debugLog(TAG, "Exit onPause()");
  }

  private void initView() {
    LogUtil.debugLog(TAG, "Enter initView()");
    // setupViewPager branches on mIsPollEditMode, so it depends on onViewCreated having read the
    // arguments first.
    setupViewPager(mBinding.pollQuestionViewPager);

    mBinding.btnSave.setOnClickListener(this);
    mBinding.btnAddMore.setOnClickListener(this);
    mBinding.imgBack.setOnClickListener(this);
    mBinding.imgDelete.setOnClickListener(this);
    // The initial count is 1 in creation mode, which hides the indicator and the delete icon, and
    // 0 in edit mode until the fetched poll arrives.
    int currentPageCount = mViewPagerAdapter.getCount();
    LogUtil.debugLog(TAG, "initView(), currentPageCount: " + currentPageCount);
    showHideQuestionPageIndicatorAndDeleteIcon(currentPageCount);
    LogUtil.debugLog(TAG, "Exit initView()");
  }

  @Override public void onDestroyView() {
    LogUtil.debugLog(TAG, "Enter onDestroyView()");
    super.onDestroyView();
    // Release saved Poll Questions info.
    PollQuestionsInfo.getInstance().removeAllPollQuestions();
    LogUtil.debugLog(TAG, "Exit onDestroyView()");
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    this.mContext = context;
  }

  @Override public void onDetach(){
    super.onDetach();
    mContext = null;
  }


  @Override
  public void onClick(View view) {
    LogUtil.debugLog(TAG, "Enter onClick()" + view);
    // Save calls updatePoll or createPoll depending on the mode read from the arguments; Back
    // leaves the screen without saving.
    switch (view.getId()) {
      case R.id.btnAddMore:
        // Add Question button is clicked
        addQuestion();
        break;
      case R.id.imgDelete:
        // Delete Question button is clicked
        deleteQuestion();
        break;
      case R.id.btnSave:
        // "Create Poll" or "Save" button is clicked
        LogUtil.debugLog(TAG, "onClick() - Save" + ", mIsPollEditMode: " + mIsPollEditMode);
        if(mIsPollEditMode) {
          // Poll is opened in edit mode, in this case "Save" button is clicked
          updatePoll();
        } else {
          createPoll();
        }
        break;
      case R.id.imgBack:
        onPressBack();
        break;
    }
    LogUtil.debugLog(TAG, "Exit onClick()" + view);
  }

  /**
   * Add one more question to the viewPager.
   */
  private void addQuestion() {
    LogUtil.debugLog(TAG, "Enter addQuestion()");
    // The title is compared with "" exactly, so a title of only spaces passes this check while an
    // empty one blocks adding.
    String pollTitle = mBinding.txtPollTitle.getText().toString();
    LogUtil.debugLog(TAG, "addQuestion(), pollTitle: " + pollTitle);
    if(!pollTitle.equals("")){
      PollQuestionsInfo pollQuestionsInfo = PollQuestionsInfo.getInstance();
      // A new question may only be added once every existing question has its text and all of its
      // options filled in.
      String errorMessage =  formFillStatus(pollQuestionsInfo.getPollQuestionInfoList());
      LogUtil.debugLog(TAG, "addQuestion() - formFillStatus, errorMessage: "
              + errorMessage);
      if(errorMessage.equals("")) {
        // Optimistically create a new object of PollQuestion and PollOptions
        // When user clicks "Create Poll" or "save" the poll and its related
        // data will be saved to the backend
        LogUtil.debugLog(TAG, "addQuestion() - Form is FILLED, going to Add Question");
        // The new entry goes into the singleton list first and then its page goes into the
        // adapter, so both grow at the same index. For example, from one page they become two, and
        // the indicator and delete icon appear.
        PollQuestion pollQuestion = new PollQuestion();
        List<PollOptions> pollOptionsList = new ArrayList<PollOptions>();
        for(int i = 0; i < DEFAULT_NUMBER_OF_OPTIONS_FOR_QUESTION; i++){
          pollOptionsList.add(new PollOptions());
        }

        PollQuestionInfo pollQuestionInfo = new PollQuestionInfo();
        pollQuestionInfo.setPollQuestion(pollQuestion);
        pollQuestionInfo.setPollOptionsList(pollOptionsList);

        pollQuestionsInfo.addPollQuestion(pollQuestionInfo);

        CreatePollQuestionFragment createPollQuestionFragment = new CreatePollQuestionFragment();
        mViewPagerAdapter.addFragment(createPollQuestionFragment);

        // set newly added view(i.e CreatePollQuestionFragment is in Focus) in the viewPager
        mBinding.pollQuestionViewPager
            .setCurrentItem(mViewPagerAdapter.getItemPosition(createPollQuestionFragment));

        int currentPageCountAfterAddQues = mViewPagerAdapter.getCount();
        LogUtil.debugLog(TAG, "addQuestion(), currentPageCountAfterAddQues: "
            + currentPageCountAfterAddQues);
        showHideQuestionPageIndicatorAndDeleteIcon(currentPageCountAfterAddQues);

      } else {
        // Form is not filled, show a Toast message
        showToastMessage(errorMessage);
      }
    } else {
      // Show error, empty poll title
      mBinding.txtPollTitle.requestFocus();
      showToastMessage(getString(R.string.cp_error_poll_title));
    }
    LogUtil.debugLog(TAG, "Exit addQuestion()");
  } // addQuestion()

  /**
   * Delete the previously added question and related data.
   */
  private void deleteQuestion() {
    LogUtil.debugLog(TAG, "Enter deleteQuestion()");
    // Both counts are read before removal. Example: 3 pages with page 1 current removes the second
    // question and page, leaves 2 and keeps the delete icon visible; going from 2 pages to 1 hides
    // the icon and the indicator.
    int currentPageNumber = mBinding.pollQuestionViewPager.getCurrentItem();
    // It starts from 1(one)
    int currentPageCount = mViewPagerAdapter.getCount();
    LogUtil.debugLog(TAG, "deleteQuestion(), currentPageNumber(index starts from 0): "
        + currentPageNumber + ", currentPageCount: " + currentPageCount);
    // The last remaining question can never be deleted, so a poll always keeps at least one page.
    if(currentPageCount > 1) {
      LogUtil.debugLog(TAG, "deleteQuestion()," +
          " Deleting Question at page no(index starts from 0): "
              + currentPageNumber);
      // The same index is removed from the singleton list and from the adapter so that entries and
      // pages stay paired.
      PollQuestionsInfo.getInstance().removePollQuestion(currentPageNumber);
      mViewPagerAdapter.removeFragment(currentPageNumber);

      int currentPageCountAfterDeleteQues = mViewPagerAdapter.getCount();
      LogUtil.debugLog(TAG, "deleteQuestion(), currentPageCountAfterDeleteQues: "
          + currentPageCountAfterDeleteQues);
      showHideQuestionPageIndicatorAndDeleteIcon(currentPageCountAfterDeleteQues);
    }
    LogUtil.debugLog(TAG, "Exit deleteQuestion()");
  } // deleteQuestion()

  /**
   * Update the poll and its related data in the server.
   */
  private void updatePoll() {
    LogUtil.debugLog(TAG, "Enter updatePoll()");
    // Same checks as createPoll, except that the request needs a positive mPollId instead of a
    // meeting id and also sends the poll id and the meeting id.
    String pollTitle = mBinding.txtPollTitle.getText().toString();
    LogUtil.debugLog(TAG, "updatePoll(), pollTitle: " + pollTitle);
    if(!pollTitle.equals("")) {
      List<PollQuestionInfo> pollQuestionInfoList
          = PollQuestionsInfo.getInstance().getPollQuestionInfoList();
      String errorMessage = formFillStatus(pollQuestionInfoList);
      LogUtil.debugLog(TAG, "updatePoll() - formFillStatus, errorMessage: "
          + errorMessage);
      // The creator is identified by the user name held in the app's stored preferences.
      String creatorEmail = Provider.getStorage().getUserName();
      LogUtil.debugLog(TAG, "updatePoll(), creatorEmail: " + creatorEmail + ", mPollId: " + mPollId);

      if(errorMessage.equals("") && mPollId > 0) {
        LogUtil.debugLog(TAG, "createPoll() - Form is FILLED, going to Update Poll");
        // The request carries the title and the question list as edited across all pages.
        PollData pollData = new PollData();
        pollData.setPollTitle(pollTitle);
        pollData.setPollQuestionInfoList(pollQuestionInfoList);
        mAddUpdateDeletePollPresenter.updatePoll(mPollId, pollTitle,
                creatorEmail, pollData, mMeetingId);
      } else {
        // Error in filling form
        showToastMessage(errorMessage);
      }
    } else {
      // Show error, empty poll title
      showToastMessage(getString(R.string.cp_error_poll_title));
    }
    LogUtil.debugLog(TAG, "Exit updatePoll()");
  } // updatePoll()

  /**
   * Create poll and its related data in the server.
   */
  private void createPoll() {
    LogUtil.debugLog(TAG, "Enter createPoll()");
    // A save happens only if the title is non-empty, every question passes formFillStatus, and a
    // meeting id was passed in the arguments.
    String pollTitle = mBinding.txtPollTitle.getText().toString();
    LogUtil.debugLog(TAG, "createPoll(), pollTitle: " + pollTitle);
    if(!pollTitle.equals("")) {
      List<PollQuestionInfo> pollQuestionInfoList
          = PollQuestionsInfo.getInstance().getPollQuestionInfoList();
      String errorMessage = formFillStatus(pollQuestionInfoList);
      LogUtil.debugLog(TAG, "createPoll() - formFillStatus, errorMessage: "
          + errorMessage);
      String creatorEmail = Provider.getStorage().getUserName();
      LogUtil.debugLog(TAG, "createPoll(), creatorEmail: " + creatorEmail + ", mMeetingId: " + mMeetingId);

      if(errorMessage.equals("") && !TextUtils.isEmpty(mMeetingId)) {
        LogUtil.debugLog(TAG, "createPoll() - Form is FILLED, going to Create Poll");
        PollData pollData = new PollData();
        pollData.setPollTitle(pollTitle);
        pollData.setPollQuestionInfoList(pollQuestionInfoList);
        // The outcome arrives later at createPollResult, or at onError when the request fails.
        mAddUpdateDeletePollPresenter.createPoll(mMeetingId, creatorEmail, pollData);
      } else {
        // Error in filling form
        showToastMessage(errorMessage);
      }
    } else {
      // Show error, empty poll title
      showToastMessage(getString(R.string.cp_error_poll_title));
    }
    LogUtil.debugLog(TAG, "Exit createPoll()");
  } // createPoll

  /**
   * Validate filled data.
   *
   * @param pollQuestionsList Poll Questions info list.
   * @return Return poll error message is form is not filled return error message,
   * otherwise empty String.
   */
  private String formFillStatus(List<PollQuestionInfo> pollQuestionsList){
    LogUtil.debugLog(TAG, "Enter formFillStatus(), pollQuestionsList: " + pollQuestionsList);
    // Questions are checked in page order and the first problem found is returned, so only one
    // message is ever shown. Example: question 1 complete, question 2 with an option of "  " gives
    // the option error; a null or blank question text gives the question error; an empty list
    // passes.
    for(PollQuestionInfo pollQuestionsInfo: pollQuestionsList) {
      PollQuestion pollQuestion = pollQuestionsInfo.getPollQuestion();
      if(pollQuestion.getQues() != null) {
        if (TextUtils.isEmpty(pollQuestion.getQues().trim())) {
          //Error in Poll Question
          return getString(R.string.cp_error_poll_question);
        }
        for(PollOptions pollOptions : pollQuestionsInfo.getPollOptionsList()) {
          if(pollOptions.getOption() != null) {
            // Text is trimmed before the emptiness test, so whitespace-only questions and options
            // count as unfilled.
            if (TextUtils.isEmpty(pollOptions.getOption().trim())) {
              //Error in Poll Option
              return getString(R.string.cp_error_poll_option);
            }
          } else {
            //Error in Poll Option
            return getString(R.string.cp_error_poll_option);
          }
        }
      } else {
        //Error in Poll Question
        return getString(R.string.cp_error_poll_question);
      }
    }
    String errorMessage = "";
    LogUtil.debugLog(TAG, "Exit formFillStatus(), errorMessage: " + errorMessage);
    return errorMessage;
  } // formFillStatus()

  /**
   * This method is used to set up a ViewPager and Tab with PollQuestion objects.
   * @param viewPager A viewPager which contains List of PollQuestions.
   */
  private void setupViewPager(ViewPager viewPager) {
    LogUtil.debugLog(TAG, "Enter setupViewPager(), viewPager: " + viewPager + ", mIsPollEditMode: " + mIsPollEditMode);
    // The child fragment manager makes the question pages nested fragments of this one, tied to
    // its lifecycle.
    mViewPagerAdapter = new CreatePollQuestionAdapter(getChildFragmentManager());
    // Creation mode starts with one blank question and its page; edit mode starts with no page,
    // and onPollFetchSuccess adds pages for the fetched questions.
    if (!mIsPollEditMode) {
      PollQuestion pollQuestion = new PollQuestion();
      List<PollOptions> pollOptionsList = new ArrayList<PollOptions>();
      for(int i = 0; i < DEFAULT_NUMBER_OF_OPTIONS_FOR_QUESTION; i++) {
        pollOptionsList.add(new PollOptions());
      }
      PollQuestionInfo pollQuestionInfo = new PollQuestionInfo();
      pollQuestionInfo.setPollQuestion(pollQuestion);
      pollQuestionInfo.setPollOptionsList(pollOptionsList);
      PollQuestionsInfo.getInstance().addPollQuestion(pollQuestionInfo);
      CreatePollQuestionFragment createPollQuestionFragment = new CreatePollQuestionFragment();
      mViewPagerAdapter.addFragment(createPollQuestionFragment);
    }
    viewPager.setAdapter(mViewPagerAdapter);
    // The autoRefresh argument true keeps the tab indicator in sync when the adapter later gains
    // or loses pages.
    mBinding.pollQuestionTabPager
        .setupWithViewPager(mBinding.pollQuestionViewPager, true);
    LogUtil.debugLog(TAG, "Exit setupViewPager()");
  } // setupViewPager()

  public void scrollToEndItem(){
    // Posting defers the scroll until pending layout has run, so the full scroll reaches the real
    // bottom of the content.
    mBinding.scrollView.post(() -> mBinding.scrollView.fullScroll(View.FOCUS_DOWN));
  }

  /**
   * Show hide viewPager(TabLayout) and deleteIcon visibility.
   * @param numberOfPages Number of pages in viewPager.
   *                      Note: index starts from 1(one).
   */
  private void showHideQuestionPageIndicatorAndDeleteIcon(int numberOfPages) {
    LogUtil.debugLog(TAG, "Enter showHideQuestionPageIndicatorAndDeleteIcon(), currentPageCount: " + numberOfPages);
    // One page needs neither navigation nor deletion. INVISIBLE keeps the indicator's space in the
    // layout, while GONE removes the delete icon entirely.
    if (numberOfPages > 1) {
      mBinding.pollQuestionTabPager.setVisibility(View.VISIBLE);
      mBinding.imgDelete.setVisibility(View.VISIBLE);
    } else {
      mBinding.pollQuestionTabPager.setVisibility(View.INVISIBLE);
      mBinding.imgDelete.setVisibility(View.GONE);
    }
    LogUtil.debugLog(TAG, "Exit showHideQuestionPageIndicatorAndDeleteIcon()");
  } // showHideQuestionPageIndicatorAndDeleteIcon()

  /**
   * Show Toast message
   * @param message Message to be shown in Toast.
   */
  private void showToastMessage(String message) {
    LogUtil.debugLog(TAG, "Enter showToastMessage(), message: " + message);
    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    LogUtil.debugLog(TAG, "Exit showToastMessage()");
  } // showToastMessage()


  /**
   * On success the server's message is shown and the screen is closed. Failures reach onError,
   * which logs them and shows a message.
   */
  @Override
  public void createPollResult(CreatePollResponseModel createPollResponseModel) {
    LogUtil.debugLog(TAG, "Enter createPollResult(), createPollResponseModel: "
    + createPollResponseModel);
    // The message text shown comes from the server response, not from local resources.
    String message = createPollResponseModel.getMessage();
    LogUtil.debugLog(TAG, "createPollResult(), message: " + message);
    showToastMessage(message);
    // after create poll, pop back to previous fragment
    onPressBack();
    LogUtil.debugLog(TAG, "Exit createPollResult()");
  }

  @Override
  public void updatePollResult(UpdatePollResponseModel updatePollResponseModel) {
    LogUtil.debugLog(TAG, "Enter updatePollResult(), updatePollResponseModel: "
        + updatePollResponseModel);
    // Same flow as createPollResult: the server's message is shown, then the screen is closed.
    String message = updatePollResponseModel.getMessage();
    LogUtil.debugLog(TAG, "updatePollResult(), message: " + message);
    showToastMessage(message);
    // after Update poll, pop back to previous fragment
    onPressBack();
    LogUtil.debugLog(TAG, "Exit updatePollResult()");
  }

  @Override
  public void deletePollResult(DeletePollResponseModel deletePollResponseModel) {

  }

  @Override
  public void startSpinner(boolean forceStart) {
    super.startSpinner(forceStart);
  }

  @Override
  public void stopSpinner() {
    super.stopSpinner();
  }

  @Override
  public void onError(ErrorModel errorModel) {
    LogUtil.debugLog(TAG, "Enter onError(), errorModel: " + errorModel);
    // A null model is only skipped when logging; the user sees the same fixed text in every case.
    if (null != errorModel) {
      LogUtil.debugLog(TAG, "onError(), error details: "
          + errorModel.toString());
    }
    showToastMessage("Error in saving poll details");
    LogUtil.debugLog(TAG, "Exit onError()");
  }

  @Override
  protected Class<?> getFragmentModelClass() {
    return null;
  }

  @Override
  protected Parcelable instantiateFragmentModel() {
    return null;
  }

  @Override
  public void onSuccess() {

  }

  @Override
  public boolean isNetworkAvailable() {
    return false;
  }

  @Override
  public boolean isNetworkAvailableWithToast(int resId) {
    return false;
  }

  @Override
  public boolean isNetworkAvailableWithToast(String iMsg) {
    return false;
  }

  @Override
  public boolean isNetworkAvailableWithDialog(int resId, String iTitle,
                                              boolean resetOnServerErrorOkClicked) {
    return false;
  }

  @Override
  public void showServerErrorDialog(int[] allowedErrorCodes, String dialogQueueName,
                                    boolean retry) {

  }

  @Override
  public void showServerErrorDialog(int[] allowedErrorCodes, String dialogQueueName,
                                    boolean isInternetDeviceErrorMsgShow, boolean showPreviousDialogDismissAsUserAction,
                                    String tag) {

  }

  @Override
  public void onServerErrorDialogOkButtonClicked(ServerErrorDialogButtonClickedEvent event) {

  }

  @Override
  public void invalidToken() {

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
  public boolean isActivityRunning() {
    return false;
  }

  @Override
  public boolean isErrorModelHandledByBaseScreen(ErrorModel errorModel) {
    return false;
  }

  @Override
  public ConfirmationDialogFragment showConfirmationDialog(int resId, String msg) {
    return null;
  }

  @Override
  public ConfirmationDialogFragment showConfirmationDialog(int resId, String msg, Parcelable iParcelableModel) {
    return null;
  }

  @Override public AppCompatDialogFragment showAppCompatDialogFragment(String tag,
      boolean handleDismiss, AppCompatDialogFragment iAppCompatDialogFragment,
      boolean showPreviousDialogDismissAsUserAction) {
    return null;
  }

  @Override
  public void toastShort(int resId) {

  }

  @Override
  public void toastShort(String iMessage) {

  }

  @Override
  public void toastLong(int resId) {
    super.toastLong(resId);
  }

  @Override
  public void toastLong(String iMessage) {

  }

  @Override
  public void networkError() {

  }

  @Override
  public AlertDialogFragment showAlertDialogFragment(int idTitle, String stringTitle, String message) {
    return null;
  }

  @Override
  public AlertDialogFragment showAlertDialogFragment(String stringTitle, String message) {
    return null;
  }

  @Override
  public String getStringFromResId(int resId) {
    return null;
  }

  @Override
  public CompositeDisposable getCompositeDisposable() {
    LogUtil.debugLog(TAG, "Enter getCompositeDisposable()");
    // A disposed CompositeDisposable disposes anything added to it straight away, so a fresh one
    // replaces it before new subscriptions are handed out.
    if(null == sCompositeDisposable || sCompositeDisposable.isDisposed()) {
      sCompositeDisposable = new CompositeDisposable();
    }
    LogUtil.debugLog(TAG, "Exit getCompositeDisposable(), returning: " + sCompositeDisposable);
    return sCompositeDisposable;
  }

  @Override
  public void onPollFetchError(String errorMessage) {
    LogUtil.debugLog(TAG, "Enter onPollFetchError(), message: " + errorMessage);
    showToastMessage("Error in fetching poll details");
    onPressBack();
    LogUtil.debugLog(TAG, "Exit onPollFetchError()");
  }

  @Override
  public void onPollFetchSuccess(ShowPollResultModel showPollResultModel) {
    LogUtil.debugLog(TAG, "Enter onPollFetchSuccess(), showPollResultModel: "
        + showPollResultModel);
    // Stays false unless the model is non-null and has at least one question, which are the only
    // cases that fill the pages.
    boolean fetchStatus = false;
    if(null != showPollResultModel) {
      // The title is set before the questions are checked, so it is filled in even when the fetch
      // is then treated as failed.
      mBinding.txtPollTitle.setText(showPollResultModel.getPollTitle());
      List<PollQuestionInfo> pollQuestionsList
          = showPollResultModel.getPollQuestionInfoList();
      LogUtil.debugLog(TAG, "onPollFetchSuccess(), pollQuestionsList: " + pollQuestionsList);
      if(null != pollQuestionsList) {
        int pollQuestionsListSize = pollQuestionsList.size();
        LogUtil.debugLog(TAG, "onPollFetchSuccess(), pollQuestionsListSize: " + pollQuestionsListSize);
        if(pollQuestionsListSize > 0) {
          // Save
          fetchStatus = true;
          PollQuestionsInfo pollQuestionsInfo = PollQuestionsInfo.getInstance();
          // The fetched questions replace the singleton list, and then the adapter is told the new
          // page count. For example, 3 questions give 3 pages and show the indicator and the
          // delete icon.
          pollQuestionsInfo.updatePollQuestionInfoList(pollQuestionsList);
          // Notify viewPager about the update
          mViewPagerAdapter.updateFragmentList(pollQuestionsListSize);
          showHideQuestionPageIndicatorAndDeleteIcon(pollQuestionsListSize);
        } else {
          LogUtil.errorLog(TAG, "onPollFetchSuccess(), pollQuestionsListSize == 0");
        }
      } else {
        LogUtil.errorLog(TAG, "onPollFetchSuccess(), pollQuestionsList is NULL");
      }
    } else {
      LogUtil.errorLog(TAG, "onPollFetchSuccess(), ShowPollResultModel is NULL");
    }
    // A null model, null list or empty list all end here, with the same fixed message and the
    // screen closing.
    if(!fetchStatus) {
      // Poll details could not be loaded, leave the screen
      showToastMessage("Error in fetching poll details");
      onPressBack();
    }
    LogUtil.debugLog(TAG, "Exit onPollFetchSuccess()");
  } // onPollFetchSuccess()

  void onPressBack() {
    // Pops the top entry of the hosting activity's fragment back stack; the cast fails unless the
    // host is a ConferenceActivity.
    FragmentManager manager = ((ConferenceActivity)mContext).getSupportFragmentManager();
    if (manager != null) {
      manager.popBackStack();
    }
  }

}
