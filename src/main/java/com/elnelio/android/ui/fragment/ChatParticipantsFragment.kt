/*
 * Shows the call's participants in a full dialog so the user can pick one to chat with. The
 * adapter is built in onViewCreated with the preselected candidate. A tap comes back through
 * onChatUserSelected, which hands the candidate to the optional listener and closes the dialog.
 * Between onStart and onStop the fragment listens on the app-wide event bus and asks the adapter
 * to reload its list whenever a remote candidate joins or leaves.
 */
package com.elnelio.android.ui.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elnelio.android.App
import com.elnelio.android.R
import com.elnelio.android.kurento.service.KurentoForegroundService.BaseData
import com.elnelio.android.kurento.util.CallbackConstants
import com.elnelio.android.ui.adapters.ChatParticipantAdapter
import com.elnelio.android.ui.model.Candidate
import com.elnelio.android.ui.utils.LogUtil.debugLog

import io.reactivex.disposables.Disposable

/*
        ChatParticipantsFragment is a fragment used to display call participants and select one of them for chat.

*/

class ChatParticipantsFragment(
    private val chatParticipantListener: ChatParticipantListener? = null,
    val selectedCandidate: Candidate? = null
) :
    DialogFragment(), ChatParticipantAdapter.ChatItemClick {
    /**
     * Subscription to the app bus. It is replaced on each onStart and disposed in onStop, so list
     * updates only arrive while the fragment is started.
     */
    private var mDisposable: Disposable? = null

    /**
     * Set in onAttach; onViewCreated relies on it being non-null when it reads the title colour.
     */
    var mActivity: AppCompatActivity? = null
    private var mChatParticipantAdapter: ChatParticipantAdapter? = null

    interface ChatParticipantListener {
        fun onParticipantUserSelected(participantUser: Candidate)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        debugLog(
            TAG,
            "Enter onCreateView()"
        )
        // Blocks cancelling by outside taps, but the dialog built in onCreateDialog still closes
        // on Back because its onBackPressed calls dismiss directly.
        isCancelable = false
        debugLog(
            TAG,
            "Exit onCreateView()"
        )
        return inflater.inflate(R.layout.fragment_chat_participants, container, false)
    }

    override fun onAttach(context: Context) {
        debugLog(TAG, "Enter onAttach()")
        super.onAttach(context)
        // Throws ClassCastException if the host is not an AppCompatActivity, since the toolbar is
        // installed as that activity's support action bar.
        mActivity = context as AppCompatActivity
        debugLog(TAG, "Exit onAttach()")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        debugLog(
            TAG,
            "Enter onViewCreated()"
        )
        mActivity?.setSupportActionBar(requireView().findViewById(R.id.toolbar))
        // Tapping anywhere on the toolbar closes the dialog.
        requireView().findViewById<Toolbar>(R.id.toolbar).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<Toolbar>(R.id.toolbar).setTitle("")
        requireView().findViewById<Toolbar>(R.id.toolbar).setTitleTextColor(
            ContextCompat.getColor(
                mActivity!!,
                R.color.view_participant_title_color
            )
        )
        bindChatParticipateAdapter()
        debugLog(
            TAG,
            "Exit onViewCreated()"
        )
    }

    private fun bindChatParticipateAdapter() {
        debugLog(
            TAG,
            "Enter bindChatParticipateAdapter()"
        )
        // The adapter gets this fragment as its click callback, so a row tap lands in
        // onChatUserSelected.
        mChatParticipantAdapter = ChatParticipantAdapter(this, selectedCandidate)
        requireView().findViewById<RecyclerView>(R.id.chat_participant_list).layoutManager =
            LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.chat_participant_list).adapter =
            mChatParticipantAdapter
        debugLog(
            TAG,
            "Exit bindChatParticipateAdapter()"
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the style returned by getTheme below.
        return object : Dialog(activity!!, theme) {
            override fun onBackPressed() {
                dismiss()
            }
        }
    }

    override fun onChatUserSelected(candidate: Candidate) {
        chatParticipantListener?.onParticipantUserSelected(candidate)
        // Dismisses even when no listener was passed, in which case the selection is dropped.
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if(mDisposable!=null)
            // Disposing again after onStop is harmless, because an RxJava Disposable ignores
            // repeated dispose calls.
            mDisposable?.dispose()
    }

    override fun onStop() {
        super.onStop()
        unSubscribeEvents()
    }
    override fun onStart() {
        super.onStart()
        subscribeEvents()
    }
    private fun unSubscribeEvents(){
        debugLog(TAG,"unSubscribeEvents: mDisposable: "+mDisposable)
        mDisposable?.dispose()
    }
    companion object {
        var TAG: String? = ChatParticipantsFragment::class.java.canonicalName
    }

    private fun subscribeEvents() {
        debugLog(TAG,"subscribeEvents: ")
        // Join and leave events both trigger the same full list refresh; all other event types are
        // logged and ignored.
        mDisposable = App.getInstance().bus().toObservable().subscribe { event ->
            event as BaseData<*>
            debugLog(TAG,"accept: event called for: "+event.dataType.name)
            when (event.dataType) {
                CallbackConstants.REMOTE_NEW_CANDIDATE_ADDED -> {
                    updateChatParticipateCandidate()
                }
                CallbackConstants.REMOTE_CANDIDATE_LEFT -> {
                    updateChatParticipateCandidate()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Does nothing before the adapter exists, for example if an event arrives before onViewCreated
     * has run.
     */
    private fun updateChatParticipateCandidate() {
        debugLog(TAG,"Enter updateChatParticipateCandidate: ")
        if(mChatParticipantAdapter!=null && mChatParticipantAdapter!=null)
            mChatParticipantAdapter?.updateParticipantList()
        debugLog(TAG,"Exit updateChatParticipateCandidate: ")
    }

    override fun getTheme(): Int {
        return R.style.DialogTheme
    }
}
