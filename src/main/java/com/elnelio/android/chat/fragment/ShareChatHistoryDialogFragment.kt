/*
 * Lets the user collect e-mail addresses in a dialog and asks ChatPresenter to share the current
 * chat history with them. Typed addresses are lowercased, checked only for an "@", rejected if
 * already present and added to a list that the RecyclerView shows; the row remove callback edits
 * that same list. Done is enabled whenever an address is added and disabled when the list becomes
 * empty. On Done, a request model is filled from stored chat credentials and the local candidate;
 * the presenter's success or error callback toasts through the host activity and dismisses the
 * dialog.
 */
package com.elnelio.android.chat.fragment

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import basic.framework.busevents.ServerErrorDialogButtonClickedEvent
import basic.framework.models.ErrorModel

import com.elnelio.android.R
import com.elnelio.android.chat.adapter.ShareChatHistoryAdapter
import com.elnelio.android.chat.models.request.ChatHistoryRequestModel
import com.elnelio.android.chat.models.response.ChatHistoryResponse
import com.elnelio.android.chat.presenters.ChatPresenter
import com.elnelio.android.chat.views.IChatView
import com.elnelio.android.databinding.FragmentShareChatHistoryBinding
import com.elnelio.android.ui.activities.ConferenceActivity
import com.elnelio.android.ui.model.Candidate
import com.elnelio.android.ui.preferences.Provider
import com.elnelio.android.ui.utils.LogUtil
import com.elnelio.android.ui.utils.RemoteCandidatesInfo

import io.reactivex.disposables.CompositeDisposable

/**
 * Dialog for sharing the chat history with participants by e-mail.
 */
class ShareChatHistoryDialogFragment : DialogFragment(),IChatView {
    private var mActivity: ConferenceActivity? = null
    private var mBinding: FragmentShareChatHistoryBinding? = null
    /**
     * Read once when the fragment is constructed; the Done handler dereferences it with !!, so a
     * missing local candidate throws at click time.
     */
    private val candidate: Candidate? = RemoteCandidatesInfo.getInstance().localCandidate

    private var adapter: ShareChatHistoryAdapter? = null
    private var meeting_edit_type: String? = null
    /**
     * Single source of truth for the chosen addresses: addParticipant appends, the adapter's
     * remove callback deletes by position, and the Done handler serialises it.
     */
    private var add_participants: ArrayList<String> = ArrayList()
    private lateinit var mChatPresenter: ChatPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a ConferenceActivity; any other non-null context makes this cast throw
        // ClassCastException.
        mActivity = context as ConferenceActivity?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        LogUtil.debugLog(TAG, "Enter onCreateView()")
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_share_chat_history, container, false)
        LogUtil.debugLog(TAG, "Exit onCreateView()")
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil.debugLog(TAG, "Enter onViewCreated(), view: $view")

        // Removes the clicked row's index from add_participants and redraws the whole list; only
        // this path disables Done, and only once the list is empty.
        adapter = ShareChatHistoryAdapter(activity as Context,add_participants) { position: Int ->
            add_participants.removeAt(position)
            adapter!!.notifyDataSetChanged()
            LogUtil.debugLog(TAG, "onViewCreated(), add_participants.size() :" + add_participants.size)
            if (add_participants.size == 0) {
                mBinding!!.btnDone.isEnabled = false
                mBinding!!.btnDone.setTextColor(resources.getColor(R.color.grey_color))
            }
        }
        adapter!!.updateList(add_participants)
        clickListeners()


        mBinding!!.recyclerViewParticipant.layoutManager = LinearLayoutManager(activity as Context)
        mBinding!!.recyclerViewParticipant.adapter = adapter

        // Created after the views exist, so it is assigned before any Done click can reach
        // shareChatHistory; a null activity here throws through !!.
        mChatPresenter = activity?.let {ChatPresenter(this,it)}!!
        LogUtil.debugLog(TAG, "Exit onViewCreated()")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogUtil.debugLog(TAG, "Enter onCreate()")
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomDialog)
        LogUtil.debugLog(TAG, "Exit onCreate()")
    }


    private fun clickListeners() {
        LogUtil.debugLog(TAG, "Enter clickListeners()")
        mBinding!!.imgClose.setOnClickListener { closeDialog() }
        mBinding!!.layoutCross.setOnClickListener { closeDialog() }
        mBinding!!.btnDone.setOnClickListener {
            val model = ChatHistoryRequestModel()
            model.appId = "ANDROID"
            model.authToken = Provider.getStorage().chatAuthToken
            model.externalId = Provider.getStorage().chatRoomId
            model.roomId = Provider.getStorage().chatRoomId
            // Built from the user id plus one clock reading, while ts takes a second reading, so
            // the two times can differ by a millisecond.
            model.tId = candidate!!.getmUserId() + System.currentTimeMillis()
            model.ts = System.currentTimeMillis()
            model.uId = candidate.getmUserId()
            val list = ArrayList<String>()

            // All participants are sent as one comma-separated entry
            if(add_participants.size > 0) {
                list.add(add_participants.toString().replace("[","").replace("]",""))
                model.email = list
            }else{
                // With no addresses, the request still goes out with an empty e-mail list.
                model.email = list
            }
            mChatPresenter.shareChatHistory(model)
        }
        mBinding!!.tvAddParticipant.setOnClickListener { addParticipant() }
        LogUtil.debugLog(TAG, "Exit clickListeners()")
    }

    private fun addParticipant() {
        LogUtil.debugLog(TAG, "Enter addParticipant()")
        var value: String = mBinding!!.txtAddMoreParticipant.text.toString().toLowerCase()
        // Presence of "@" is the only validation; "@" alone is accepted.
        if (value.contains("@")) {

            if (!add_participants.contains(value)) {
                add_participants.add(value)
                // The same list object is passed back to the adapter after each addition; the
                // field is cleared only on success, so a rejected entry stays editable.
                adapter!!.updateList(add_participants)
                mBinding!!.txtAddMoreParticipant.setText("")
                mBinding!!.btnDone.isEnabled = true
                mBinding!!.btnDone.setTextColor(resources.getColor(R.color.white))
            } else {
                Toast.makeText(activity as Context, "Participant already added.", Toast.LENGTH_SHORT).show()
            }

        } else {
            Toast.makeText(activity as Context, "Invalid email address.", Toast.LENGTH_SHORT).show()
        }
        LogUtil.debugLog(TAG, "Exit addParticipant()")
    }

    private fun closeDialog() {
        LogUtil.debugLog(TAG, "Enter closeDialog()")
        // Dismisses through the current Dialog, and does nothing when the fragment has no dialog.
        val shareHistoryDialog = dialog
        shareHistoryDialog?.dismiss()
        LogUtil.debugLog(TAG, "Exit closeDialog()")
    }

    override fun getStringFromResId(int: Int): String {
        TODO("Not yet implemented")
    }

    /**
     * Presenter success path: the response text is shown as a toast, then the dialog closes.
     */
    override fun onChatHistorySuccess(shareChatHistoryResponse: String) {
        mActivity?.toastShort(shareChatHistoryResponse)
        closeDialog()
    }

    override fun getChatHistoryResponse(chatHistoryResponse: ChatHistoryResponse) {

    }

    /**
     * A null or empty message skips the toast, but the dialog closes on every string error.
     */
    override fun onError(errMessage: String?) {
        errMessage?.let {
            if(it.isNotEmpty()) {
                mActivity?.toastShort(it)
            }
        }
        closeDialog()
    }

    /**
     * Every network check here returns true regardless of actual connectivity.
     */
    override fun isNetworkAvailableWithDialog(errorResId: Int, buttonText: String?, animationOn: Boolean) = true

    override fun isNetworkAvailableWithToast(errorResId: Int) = true


    override fun isNetworkAvailableWithToast(error: String?) = true

    override fun isNetworkAvailable(): Boolean {
        return true
    }

    /**
     * Spinner display is delegated to the host activity, so it appears over the activity rather
     * than inside this dialog.
     */
    override fun startSpinner(shouldDisableBack: Boolean) {
        mActivity?.startSpinner(shouldDisableBack)
    }

    override fun stopSpinner() {
        mActivity?.stopSpinner()
    }

    /**
     * Always reports the screen as running.
     */
    override fun isActivityRunning(): Boolean {
        return true
    }

    override fun invalidToken() {

    }

    /**
     * Error models are reported as handled, and the dialog-showing methods return null, so nothing
     * is displayed through them.
     */
    override fun isErrorModelHandledByBaseScreen(errorModel: ErrorModel?) = true
    override fun showConfirmationDialog(dialogId: Int, strMsg: String?) = null
    override fun showConfirmationDialog(dialogId: Int, strMsg: String?, data: Parcelable?) = null
    override fun showAlertDialogFragment(title: String?, strMsg: String?) = null
    override fun showAlertDialogFragment(dialogId: Int, title: String?, strMsg: String?) = null
    override fun showAppCompatDialogFragment(tag: String?, isCancellable: Boolean, newFragment: AppCompatDialogFragment?, shouldAddToBackStack: Boolean) = null
    override fun toastShort(errorResId: Int) {

    }

    /**
     * Only this overload forwards to the activity; the resource-id toasts and both toastLong
     * variants do nothing.
     */
    override fun toastShort(message: String?) {
        mActivity?.toastShort(message)
    }

    override fun toastLong(errorResId: Int) {

    }

    override fun toastLong(message: String?) {

    }

    /**
     * No disposable container is supplied to callers.
     */
    override fun getCompositeDisposable(): CompositeDisposable? = null
    override fun showServerErrorDialog(requestCodes: IntArray?, errorMessage: String?, canRetry: Boolean) {

    }

    override fun showServerErrorDialog(requestCodes: IntArray?, errorMessage: String?, canRetry: Boolean, showNonRetry: Boolean, nonRetryText: String?) {

    }

    /**
     * The ErrorModel overload is empty; only the String onError above toasts and closes.
     */
    override fun onError(errorModel: ErrorModel?) {

    }

    override fun onSuccess() {

    }

    override fun onServerErrorDialogOkButtonClicked(event: ServerErrorDialogButtonClickedEvent?) {

    }



    companion object {
        /**
         * Tag passed to every LogUtil.debugLog call in this class.
         */
        val TAG: String? = ShareChatHistoryDialogFragment::class.java.canonicalName
    }
}
