/*
 * Runs an in-call chat panel, shown as a bottom sheet over ConferenceActivity. It shows the shared
 * message list held by the ChatSocket singleton through a ChatAdapter, and it adds outgoing text,
 * image and file messages to that same list before passing them to the socket to send or upload.
 * The socket calls back through the ChatSocketImpl methods, and those methods move onto the UI
 * thread before touching the adapter. Setup must run in order: onAttach stores the activity,
 * onCreateView inflates the binding, and onActivityCreated gets the socket and then runs init. The
 * recipient is picked in a participants dialog, where a user id of "0" means everyone and any
 * other id makes the message personal.
 */
package com.elnelio.android.chat.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import basic.framework.utils.UiUtils

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elnelio.android.BuildConfig
import com.elnelio.android.Constants
import com.elnelio.android.R
import com.elnelio.android.chat.ChatFragmentCommunicator
import com.elnelio.android.chat.ChatSocketImpl
import com.elnelio.android.chat.UploadAsync
import com.elnelio.android.chat.models.response.ChatFileType
import com.elnelio.android.chat.models.response.ChatNotificationSettingModel
import com.elnelio.android.chat.presenters.ChatPresenter
import com.elnelio.android.chat.socket.ChatSocket
import com.elnelio.android.chat.utils.ChatUtils
import com.elnelio.android.databinding.FragmentChatScreenBinding
import com.elnelio.android.network.models.response.ChatResponseModel
import com.elnelio.android.ui.activities.ConferenceActivity
import com.elnelio.android.ui.adapters.ChatAdapter
import com.elnelio.android.ui.fragment.ChatParticipantsFragment
import com.elnelio.android.ui.fragment.FontSettingDialogFragment
import com.elnelio.android.ui.listeners.OnChatFragmentUpdateListener
import com.elnelio.android.ui.model.Candidate
import com.elnelio.android.ui.model.ChatFileShareModel
import com.elnelio.android.ui.model.ChatImageModel
import com.elnelio.android.ui.model.ChatTextModel
import com.elnelio.android.ui.preferences.Provider
import com.elnelio.android.ui.utils.LogUtil
import com.elnelio.android.ui.utils.RemoteCandidatesInfo
import com.elnelio.android.utils.FileUtils
import com.elnelio.android.utils.Utils
import com.vanniktech.emoji.EmojiPopup

import java.io.File
import java.io.IOException
import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Implements the listener interfaces of the socket and of each child dialog, so every one of them
 * can be given this fragment as its callback target.
 */
class ChatFragment : BottomSheetDialogFragment(), View.OnClickListener, FontSettingDialogFragment.OnFontSettingClickListener,
    ChatParticipantsFragment.ChatParticipantListener, ChatSocketImpl, ChatSettingBottomSheet.ChatSettingDialogListener,
    ChatAdapter.ChatAdapterListener, MuteNotificationDialogFragment.OnMuteNotificationDialogListener, OnChatFragmentUpdateListener,
    SaveChatHistoryDialog.OpenChatHistoryDialogListener {
    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding : FragmentChatScreenBinding
    /**
     * Set by a plain cast in onAttach, so attaching this fragment to any activity other than
     * ConferenceActivity throws ClassCastException.
     */
    private lateinit var mActivity : ConferenceActivity
    private var mChatAdapter : ChatAdapter? = null
    private var mDialogFragment : ChatParticipantsFragment? = null
    private var mEmojiPopUp: EmojiPopup? = null
    /**
     * Current recipient. A user id of "0", as in EVERYONE_CHAT_USER, means a broadcast; any other
     * id turns outgoing messages into personal ones. It stays null until init runs.
     */
    private var mselectedChatParticipantUser : Candidate? = null
    /**
     * Only set when the host activity implements ChatFragmentCommunicator; it is told about
     * creation, detach and each change of recipient.
     */
    private var mChatFragmentCommunicator : ChatFragmentCommunicator? = null
    internal var mChatPresenter: ChatPresenter? = null
    /**
     * Read once when the fragment object is built; it supplies the sender name and the prefix of
     * client ids.
     */
    private  val localCandidate = RemoteCandidatesInfo.getInstance().localCandidate
    private var uploadAsyncTask : UploadAsync? = null
    private var list: ArrayList<ChatResponseModel>? = null
    /**
     * Singleton obtained in onActivityCreated. Its chatList is the list the adapter displays, so
     * adding to that list and then notifying the adapter is how a new message appears on screen.
     */
    internal var chatSocket: ChatSocket? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        LogUtil.debugLog(TAG, "Enter onAttach()")
        // Keeps the host as ConferenceActivity; most later handlers depend on it for
        // runOnUiThread, fragment managers and the selected participant.
        mActivity = context as ConferenceActivity
        LogUtil.debugLog(TAG, "Exit onAttach(), mActivity: $mActivity")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        LogUtil.debugLog(TAG, "Enter onCreateView()")
        // attachToParent is false because the fragment manager adds the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat_screen, container, false)
        LogUtil.debugLog(TAG, "Exit onCreateView()")
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The host is told the fragment exists before the socket listener is registered.
        if (mActivity is ChatFragmentCommunicator){
            mChatFragmentCommunicator = mActivity as ChatFragmentCommunicator
            mChatFragmentCommunicator?.onChatFragmentCreated(this)
        }

        // chatSocket must be assigned before init, because init binds the adapter from
        // chatSocket.chatList; if init ran first, the panel would start empty.
        chatSocket = ChatSocket.getInstance(mActivity)
        chatSocket?.setListener(this)
        init()
    }

    /**
     * Builds a new adapter over the socket's own list, not a copy, so later additions show up
     * after a notify. Binding also marks every message on the socket as read. The font is applied
     * before the adapter is attached, so the first layout already uses the stored typeface and
     * size.
     */
    private fun bindChatAdapter(chatList : ArrayList<ChatResponseModel>) {
        reSetAllUnReadMsg()
        mChatAdapter = ChatAdapter(chatList, requireContext(), this)
        setChatTextTypeFace()
        mBinding.recyclerViewChat.adapter = mChatAdapter
        val linearLayoutManager = LinearLayoutManager(mActivity)
        // Rows are laid out from the top; chatViewAutoScrollUp is what moves the view to the
        // newest row.
        linearLayoutManager.stackFromEnd = false
        mBinding.recyclerViewChat.layoutManager = linearLayoutManager
        mBinding.recyclerViewChat.itemAnimator = DefaultItemAnimator()
    }

    private fun reSetAllUnReadMsg(){
        LogUtil.debugLog(TAG, "Enter reSetAllUnReadMsg()")
        chatSocket?.reSetAllUnReadMsgStatus()
        LogUtil.debugLog(TAG, "Exit reSetAllUnReadMsg()")
    }

    /**
     * Returns a new list holding only the entries whose text, image or file model has a userName
     * equal to name, in their original order. Models of any other type are dropped. For example,
     * [text from "A", image from "B", file from "A"] with name "A" gives the first and third
     * entries.
     */
    private fun listSetup(list: ArrayList<ChatResponseModel>, name: String): ArrayList<ChatResponseModel>{
        val iterator = list.listIterator()
        val apiListingModel = ArrayList<ChatResponseModel>()

        while (iterator.hasNext()) {
            val modelType = iterator.next()
            if (modelType.model is ChatTextModel) {
                val chatTextModel = modelType.model as ChatTextModel
                if (chatTextModel.userName == name) {
                    apiListingModel.add(modelType)
                }
            } else if (modelType.model is ChatImageModel) {
                val chatImageModel = modelType.model as ChatImageModel
                if (chatImageModel.userName == name) {
                    apiListingModel.add(modelType)
                }
            } else if(modelType.model is ChatFileShareModel){
                val chatFileShareModel = modelType.model as ChatFileShareModel
                if (chatFileShareModel.userName == name){
                    apiListingModel.add(modelType)
                }
            }
        }
        return apiListingModel
    }

    /**
     * Setting the same adapter again makes the RecyclerView drop and rebind its rows, so a font
     * changed by setChatTextTypeFace shows at once.
     */
    private fun setChatAdapterForFontSetting() {
        LogUtil.debugLog(TAG, "Enter setChatAdapterForFontSetting()")
        if (mChatAdapter != null) {
            mBinding.recyclerViewChat.adapter = mChatAdapter
        }
        LogUtil.debugLog(TAG, "Exit setChatAdapterForFontSetting()")
    }

    /**
     * Chooses the recipient, wires the click handlers and binds the list. It uses requireView, so
     * it must run after onCreateView.
     */
    private fun init() {
        LogUtil.debugLog(TAG, "Enter init()")
        mChatPresenter = ChatPresenter(null, mActivity)
        ChatUtils.IS_CHAT_SCREEN_VISIBLE = true
        list = ArrayList()
        // An id passed under SELECTED_CHAT_USER_ID wins when the candidate registry knows it;
        // otherwise the selection stored on the activity is used.
        val userId = arguments?.get(SELECTED_CHAT_USER_ID)
        val currentCandidate = if (userId != null) {
            // The argument must be stored as a String, or this cast throws ClassCastException.
            RemoteCandidatesInfo.getInstance().getCandidateForUserId(userId as String)
        } else {
            null
        }
        mselectedChatParticipantUser = if (currentCandidate != null) {
            currentCandidate
        } else{
            mActivity.selectedChatParticipantUser
        }

        setSelectedParticipantUserName()

        // The emoji popup is anchored to the main chat container and types into the message field.
        mEmojiPopUp = EmojiPopup.Builder.fromRootView(mBinding.chatMainContainer).build(mBinding.edtSendMessage)
        mBinding.imgSend.setOnClickListener(this)
        mBinding.imgEmoji.setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_chat_settings).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.txt_close).setOnClickListener(this)
        mBinding.imgAttach.setOnClickListener(this)
        mBinding.rlChatType.setOnClickListener(this)

        // The adapter is only bound here when the socket already has a list; otherwise the first
        // notifyDataOfListChanged call binds it.
        if (chatSocket?.chatList != null) {
            bindChatAdapter(chatList = chatSocket?.chatList!!)
        }

        // The header shows the chat start time formatted from the stored chatTS value.
        mBinding.txtChatStartTime.text = String.format(resources.getString(R.string.meeting_start_time), ChatUtils.getStartChatDateTimeFormate(Provider.getStorage().chatTS))
        mBinding.edtSendMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
            // Dims the send button to 0.5 while the field is empty and raises its alpha once it
            // has text. A tap on the dimmed button still reaches sendMessage, which then shows its
            // empty-message toast.
            override fun afterTextChanged(s: Editable?) {
                s.isNullOrEmpty().also {
                    if (!it) {
                        mBinding.imgSend.alpha = 1.5f
                    } else {
                        mBinding.imgSend.alpha = 0.5f
                    }
                }

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
        })

        LogUtil.debugLog(TAG, "Exit init()")
    }

    private fun setSelectedParticipantUserName() {
        requireView().findViewById<TextView>(R.id.tv_username).text = mselectedChatParticipantUser?.getmName()
    }

    /**
     * Dispatches taps by view id; an id not listed here, or a null view, does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.img_send -> sendMessage()
            R.id.img_emoji -> mEmojiPopUp?.toggle()
            com.elnelio.android.R.id.iv_chat_settings -> openChatSettingBottomDialog()
            // Request code REQUEST_CODE_BROWSE_DOC must match the check in onActivityResult. Both
            // read and write storage permission are required before the picker opens.
            R.id.img_attach -> if(checkPermission()){
                val intent = Utils.browseDocuments()
                startActivityForResult(intent, Constants.REQUEST_CODE_BROWSE_DOC)
            }else{
                Toast.makeText(requireContext(), "Please allow permission to READ/WRITE Storage", Toast.LENGTH_LONG).show()
            }
            R.id.rl_chat_type -> {
                // A new participants dialog is created on each tap, preselected with the current
                // recipient; the choice comes back through onParticipantUserSelected.
                mDialogFragment = ChatParticipantsFragment(this, mselectedChatParticipantUser)
                mDialogFragment?.show(mActivity.supportFragmentManager, ChatParticipantsFragment.TAG)
            }
            // Closing goes through the activity's back handling, not a dismiss of this sheet.
            com.elnelio.android.R.id.txt_close -> mActivity.onBackPressed()
        }
    }

    /**
     * Returns true only when both WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE are granted. No
     * runtime request is made here; the caller only shows a toast when it returns false.
     */
    private fun checkPermission() : Boolean{
        val writeExternalStoragePermission = ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val readExternalStoragePermission = ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
        )

        return (writeExternalStoragePermission == PackageManager.PERMISSION_GRANTED) && (readExternalStoragePermission == PackageManager.PERMISSION_GRANTED)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intentData: Intent?) {
        // Only results for request REQUEST_CODE_BROWSE_DOC that carry a content URI are handled. A
        // cancelled pick does nothing.
        if (resultCode == Activity.RESULT_OK && intentData != null && intentData.data != null && requestCode == Constants.REQUEST_CODE_BROWSE_DOC) {
            val uri: Uri = intentData.data!!
            // context!! throws if the fragment has already been detached when the result arrives.
            val cursor = context!!.contentResolver.query(uri, null, null, null, null)
                // A null cursor is handled like an oversized file: a toast is shown and nothing is
                // sent.
                if (cursor == null || Utils.isFileSizeExceeded(cursor)){
                    Toast.makeText(context, getString(R.string.file_size_exceeded_msg), Toast.LENGTH_LONG).show()
                    cursor?.close()
                }else{
                    // The name and size are read before the cursor is closed, since the cursor
                    // cannot be read after close.
                    val fileName = Utils.getSelectedFileName(cursor)
                    val fileSize = Utils.getFileSize(cursor)
                    cursor.close()
                    // If the URI cannot be resolved to a local path, the pick is dropped without a
                    // message.
                    val filePath = FileUtils.getPath(uri, mActivity) ?: return
                    val chatTS: Long = System.currentTimeMillis()
                    var senderName: String? = localCandidate?.getmName()
                    var reciverUserId: String? = null
                    var isPersonalChat = false
                    // For a personal chat the receiver id is set and the shown name becomes the
                    // recipient's name. With recipient "0" the local user's name is used and the
                    // receiver stays null.
                    if (mselectedChatParticipantUser?.getmUserId() != "0") {
                        reciverUserId = mselectedChatParticipantUser?.getmUserId()
                        senderName = mselectedChatParticipantUser?.getmName()
                        isPersonalChat = true
                    }

                    // index takes the value of whichever branch runs, which is the position
                    // addChatData returns for the new row, or 0 when the socket or its list is
                    // absent.
                    val index =
                    if (Utils.isImageFile(mActivity, uri)) {
                        // The local id joins the user id and the current millis as strings; for
                        // example, "17" and 1234567890123 give "171234567890123".
                        val fileLocalId = localCandidate.getmUserId() + System.currentTimeMillis()
                        // Image rows keep the resolved file path; file rows below get a null path
                        // and an icon resource instead. Both rows start with status "Cancel".
                        val model = ChatImageModel(senderName!!, chatTS, fileName, fileSize, null, null, "Cancel", filePath, uri, reciverUserId, isPersonalChat, ChatUtils.IMAGE_TYPE, null, true, fileLocalId)
                        addChatData(ChatResponseModel(model, Constants.ChatViewType.VIEW_TYPE_IMAGE_INPUT))
                    } else {
                        val fileExtension: String? = ChatUtils.getFileExtension(fileName.trim())
                        // Executable and script files are not allowed to be shared
                        if (fileExtension != null && arrayOf(".py", ".bat", ".bin", ".cgi", ".com", ".exe", ".jar", ".wsf").contains(fileExtension)){
                            Toast.makeText(requireContext(), "File format not supported", Toast.LENGTH_SHORT).show()
                            return
                        }
                        val fileType: String = ChatUtils.FILE_TYPE
                        // The icon is looked up from the trimmed file name's extension and may be
                        // null.
                        val resId: Int? = ChatUtils.getFileIconFromExtension(fileName.trim(), false)
                        val fileLocalId = localCandidate.getmUserId() + System.currentTimeMillis()
                        val model = ChatFileShareModel(senderName!!, chatTS, fileName, fileSize, null, null, "Cancel", null, uri, reciverUserId, isPersonalChat, fileType, null, true, resId, fileLocalId)
                        addChatData(ChatResponseModel(model, Constants.ChatViewType.VIEW_TYPE_FILE_INPUT))
                    }

                    if (chatSocket != null && chatSocket?.chatList != null && (chatSocket?.chatList?.size!!) > 0) {
                        // The upload starts with status "Cancel", zero bytes sent and the file
                        // length as the total.
                        val model = chatSocket?.chatList?.get(index)?.model as ChatFileType?
                        val file = File(filePath)
                        // The cast result may be null, so each of these assignments is skipped
                        // when the row at index is not a ChatFileType.
                        model?.let {
                            it.status = "Cancel"
                        }
                        model?.let {
                            it.byteSend = 0
                        }
                        model?.let {
                            it.byteTotal = file.length()
                        }
                        // The row index is passed along so the socket can refer to the same list
                        // entry during the upload.
                        chatSocket?.fileUpload(model, file, index)
                    }

                }

        }

    }

    /**
     * Sends the trimmed text over the socket first, then adds a local row built from the formatted
     * field text. The field is cleared whether or not anything was sent.
     */
    private fun sendMessage() {
        LogUtil.debugLog(TAG, "Enter sendMessage()")
        var senderName: String? = localCandidate.getmName()
        var reciverUserId: String? = null
        var isPersonalChat = false
        if (mselectedChatParticipantUser?.getmUserId() != "0") {
            reciverUserId = mselectedChatParticipantUser?.getmUserId()
            senderName = mselectedChatParticipantUser?.getmName()
            isPersonalChat = true
        }

        mBinding.edtSendMessage.text?.trim()!!
        val chatTS = System.currentTimeMillis()

        // Text that is only whitespace counts as empty and gets a toast instead of being sent.
        if (mBinding.edtSendMessage.text!!.trim().isNotEmpty()) {
            val message : String = mBinding.edtSendMessage.text!!.trim().toString()
            // Uses the same client id scheme as file uploads: user id followed by the current
            // millis.
            val clientId = localCandidate.getmUserId() + System.currentTimeMillis()
            chatSocket?.sendMessageRequest(message, reciverUserId, null, clientId, null)

            // Formatting is applied to the raw field text, not to the trimmed message that was
            // sent.
            val inputMessage = ChatUtils.getInputChatDataWithFormatting(mBinding.edtSendMessage.text.toString())
            val chatModel = ChatTextModel(senderName!!, chatTS, inputMessage, isPersonalChat, null, true)
            addChatData(ChatResponseModel(chatModel, Constants.ChatViewType.VIEW_TYPE_TEXT_INPUT))
        } else {
            Toast.makeText(mActivity, "Can not send empty message", Toast.LENGTH_SHORT).show()
        }

        mBinding.edtSendMessage.setText(null)
        LogUtil.debugLog(TAG, "Exit sendMessage()")
    }

    /**
     * Scrolls to the last position; with no adapter, pos is null and nothing happens.
     */
    private fun chatViewAutoScrollUp() {
        LogUtil.debugLog(TAG, "Enter chatViewScrollDown()")
        val pos :  Int? = mChatAdapter?.itemCount?.minus(1)
        if (pos != null) {
            mBinding.recyclerViewChat.scrollToPosition(pos)
        }
        LogUtil.debugLog(TAG, "Exit chatViewScrollDown()")
    }

    /**
     * The typeface comes from the stored font resource id and the size from the stored text size;
     * nothing happens until an adapter exists.
     */
    private fun setChatTextTypeFace() {
        LogUtil.debugLog(TAG, "Enter setChatTextTypeFace()")
        if (mChatAdapter != null) {
            // context!! throws if this runs while the fragment is detached.
            val typeface = ResourcesCompat.getFont(context!!, Provider.getStorage().chatTextFontType)
            mChatAdapter?.setTextSizeAndFontStyle(typeface, Provider.getStorage().chatTextSize)
        }
        LogUtil.debugLog(TAG, "Enxit setChatTextTypeFace()")
    }

    /**
     * Appends to the socket's shared list, refreshes and scrolls, then returns the new element's
     * index; for example, a list of 4 grows to 5 and 4 is returned. When the socket or list is
     * missing, nothing is added and 0 is returned.
     */
    private fun addChatData(chatResponseModel: ChatResponseModel) : Int{
        LogUtil.debugLog(TAG, "Enter addChatData()")
        if (chatSocket != null && chatSocket?.chatList != null){
            chatSocket?.chatList?.add(chatResponseModel)
            notifyDataOfListChanged()
            chatViewAutoScrollUp()
            return chatSocket?.chatList?.size!!.minus(1)
        }

        return 0
    }

    /**
     * TAG is used for logging. SELECTED_CHAT_USER_ID is the argument key read in init.
     * EVERYONE_CHAT_USER, with user id "0", is the broadcast target used when the selected
     * participant is removed.
     */
    companion object {
        var TAG: String? = ChatFragment::class.java.canonicalName
        var SELECTED_CHAT_USER_ID = "selected_chat_user_id"
        var EVERYONE_CHAT_USER = Candidate(Candidate.CandidateType.LOCAL, "Everyone", "0")
    }

    /**
     * Applies the stored font to the adapter and then reattaches it, so the visible rows are
     * redrawn.
     */
    override fun OnFontSettingSave() {
        LogUtil.debugLog(TAG, "Enter OnFontSettingSave()")
        setChatTextTypeFace()
        setChatAdapterForFontSetting()
        LogUtil.debugLog(TAG, "Exit OnFontSettingSave()")
    }

    /**
     * Rebinding builds a new adapter over the same list, which also resets the unread status on
     * the socket again.
     */
    override fun onParticipantUserSelected(participantUser: Candidate) {
        LogUtil.debugLog(TAG, "Enter onParticipantUserSelected()")
        mselectedChatParticipantUser = participantUser
        setSelectedParticipantUserName()
        mChatFragmentCommunicator?.onSelectedChatParticipantUser(participantUser)
        if (chatSocket?.chatList != null) {
            bindChatAdapter(chatList = chatSocket?.chatList!!)
        }
        LogUtil.debugLog(TAG, "Exit onParticipantUserSelected()")
    }

    /**
     * Socket callbacks can arrive from any thread, so the work is posted to the UI thread. The
     * first notice binds an adapter if none exists; later notices refresh every row and scroll to
     * the bottom.
     */
    override fun notifyDataOfListChanged() {
        LogUtil.debugLog(TAG, "Enter notifyDataChanged()")
        mActivity.runOnUiThread(Runnable {
            if (mChatAdapter == null) {
                if (chatSocket != null && chatSocket?.chatList != null) {
                    bindChatAdapter(chatList = chatSocket?.chatList!!)
                }
            } else {
                mChatAdapter?.notifyDataSetChanged()
                chatViewAutoScrollUp()
            }
        })
        LogUtil.debugLog(TAG, "Exit notifyDataChanged()")
    }

    override fun participantJoined(message: String) {
        mActivity.runOnUiThread(Runnable { Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show() })
    }

    /**
     * A closed socket finishes the whole activity, not just this panel.
     */
    override fun chatSocketClosed() {
        mActivity.runOnUiThread(Runnable { mActivity.finish() })
    }

    /**
     * Positions at or beyond the size of chatSocket.list are ignored; only the one row is redrawn.
     */
    override fun notifyDataOfListChangedWithPos(position: Int) {
        LogUtil.debugLog(TAG, "Enter notifyDataOfListChangedWithPos() position=$position")
        mActivity.runOnUiThread(Runnable {

            if (chatSocket != null && (chatSocket?.list?.size ?: 0) > position) {
                mChatAdapter?.notifyItemChanged(position)
            }
        })
        LogUtil.debugLog(TAG, "Exit notifyDataOfListChangedWithPos()")
    }

    private fun openChatSettingBottomDialog() {
        LogUtil.debugLog(TAG, "Enter openChatSettingBottomDialog()")
        val fragment = ChatSettingBottomSheet()
        fragment.isCancelable = true
        fragment.setChatSettingDialogListener(this)
        fragment.show(childFragmentManager, ChatSettingBottomSheet.TAG)
        LogUtil.debugLog(TAG, "Exit openChatSettingBottomDialog()")
    }

    override fun onFontSettings() {
        LogUtil.debugLog(TAG, "Enter onFontSettings()")
        val fontSettingsFragment = FontSettingDialogFragment()
        fontSettingsFragment.setOnFontSettingClickListener(this)
        val fragmentManager = mActivity.supportFragmentManager
        fontSettingsFragment.show(fragmentManager, FontSettingDialogFragment.TAG)
        LogUtil.debugLog(TAG, "Exit onFontSettings()")
    }

    /**
     * Saves the history on the IO dispatcher and waits for the path on the main dispatcher. A null
     * or empty path shows nothing, while an empty or missing list shows a toast instead.
     */
    override fun onSaveChatHistory() {
        LogUtil.debugLog(TAG, "Enter onSaveChatHistory()")
        if((chatSocket?.list?.size ?: 0) > 0 && chatSocket != null){
            GlobalScope.launch(Dispatchers.Main) {
                val filePath = async(Dispatchers.IO){
                    mChatPresenter?.saveChatHistory(chatSocket?.list!!)
                }
                val chatHistoryFilePath: String? = filePath.await()
                if (!chatHistoryFilePath.isNullOrEmpty()) {
                    showChatHistorySaveDialog(chatHistoryFilePath)
                }
            }
        } else {
            Toast.makeText(mActivity, resources.getString(R.string.not_any_chat_history_msg), Toast.LENGTH_LONG).show()
        }
        LogUtil.debugLog(TAG, "Exit onSaveChatHistory()")
    }

    /**
     * The path reaches the dialog as the argument "chat_history_path"; the dialog is made
     * non-cancelable only after show has been called.
     */
    private fun showChatHistorySaveDialog(chatHistoryFilePath: String) {
        LogUtil.debugLog(TAG, "Enter showChatHistorySaveDialog()")
        val saveChatHistoryDialog: DialogFragment = SaveChatHistoryDialog(this)
        val bundle = Bundle()
        bundle.putString("chat_history_path", chatHistoryFilePath)

        saveChatHistoryDialog.arguments = bundle
        saveChatHistoryDialog.show(mActivity.supportFragmentManager, SaveChatHistoryDialog.TAG)
        saveChatHistoryDialog.isCancelable = false
        LogUtil.debugLog(TAG, "Exit showChatHistorySaveDialog()")
    }

    /**
     * Opens the share dialog only when chatSocket.list has at least one entry; otherwise the same
     * no-history toast is shown.
     */
    override fun onShareChatHistory() {
        LogUtil.debugLog(TAG, "Enter onShareChatHistory()")
        if((chatSocket?.list?.size ?: 0) > 0) {
            val shareChatHistoryDialogFragment = ShareChatHistoryDialogFragment()
            shareChatHistoryDialogFragment.isCancelable = false
            shareChatHistoryDialogFragment.show(mActivity.supportFragmentManager, ShareChatHistoryDialogFragment.TAG)
        } else {
            Toast.makeText(mActivity, resources.getString(R.string.not_any_chat_history_msg), Toast.LENGTH_LONG).show()
        }
        LogUtil.debugLog(TAG, "Exit onShareChatHistory()")
    }

    override fun onMuteNotificationDialogOpen() {
        LogUtil.debugLog(TAG, "Enter onMuteNotificationDialogOpen()")
        val fragment = MuteNotificationDialogFragment(this)
        val fragmentManager = mActivity.supportFragmentManager
        fragment.show(fragmentManager, MuteNotificationDialogFragment.TAG)
        LogUtil.debugLog(TAG, "Exit onMuteNotificationDialogOpen()")
    }

    /**
     * Replaces R.id.container and adds a back stack entry, so back returns to the chat.
     */
    override fun openFullImageScreen(bundle: Bundle) {
        LogUtil.debugLog(TAG, "Enter openFullImageScreen()")
        mActivity.replaceFragmentWithBackStackEntry(R.id.container, ChatImageDetailFragment(), ChatImageDetailFragment.TAG, bundle)
        LogUtil.debugLog(TAG, "Exit openFullImageScreen()")
    }

    /**
     * The FileProvider authority is the application id plus ".provider" and must match the
     * provider declared for the app. The MIME type comes from the file's extension and may be
     * null. Any failure, including no app able to view the file, ends in a toast.
     */
    override fun openDownloadedFile(file : File) {
        LogUtil.debugLog(TAG, "Enter openDownloadedFile() file: $file")
        try {
            val fileUri : Uri = FileProvider.getUriForFile(mActivity, BuildConfig.APPLICATION_ID + ".provider", file.absoluteFile)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val filePath  = Uri.fromFile(file).toString()
            val extension =  MimeTypeMap.getFileExtensionFromUrl(filePath)
            val mime = MimeTypeMap.getSingleton()
            val type = mime.getMimeTypeFromExtension(extension)
            intent.setDataAndType(fileUri, type)
            mActivity.startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(mActivity, getString(R.string.viewer_app_must_install), Toast.LENGTH_LONG).show()
            LogUtil.errorLog(TAG, "Exception: ${e.message}")
        }
        LogUtil.debugLog(TAG, "Exit openDownloadedFile()")
    }

    override fun openUploadedFile(fileUri : Uri, fileName: String) {
        LogUtil.debugLog(TAG, "Enter openUploadedFile()")
        try {
            // The copy goes into the chat directory for the current room under the same name;
            // org.apache.commons.io.FileUtils.copyFile overwrites an existing file of that name.
            val userUploadedFilePath = ("${ChatUtils.getChatFileDir(mActivity, Provider.getStorage().chatRoomId)}/$fileName")
            val pathHolder = FileUtils.getPath(fileUri, mActivity) ?: throw IOException("No file path for $fileUri")
            org.apache.commons.io.FileUtils.copyFile(File(pathHolder), File(userUploadedFilePath))
            openDownloadedFile(File(userUploadedFilePath))
        } catch  (ex: IOException) {
            LogUtil.errorLog(TAG, ex.message.toString())
        }
        LogUtil.debugLog(TAG, "Exit openUploadedFile()")
    }

    override fun onMuteNotificationSelection(chatNotificationSettingModel: ChatNotificationSettingModel) {
        LogUtil.debugLog(TAG, "Enter onMuteNotificationSelection() chatNotificationSettingModel: $chatNotificationSettingModel")
        chatSocket?.setNotificationSettings(chatNotificationSettingModel)
        LogUtil.debugLog(TAG, "Exit onMuteNotificationSelection()")
    }

    /**
     * Hides the keyboard and tells the host before the base detach runs, while mActivity is still
     * usable.
     */
    override fun onDetach() {
        LogUtil.debugLog(TAG, "Enter onDetach()")
        UiUtils.dismissSoftKeyboard(mActivity)
        mChatFragmentCommunicator?.onChatFragmentDetach()
        super.onDetach()
        LogUtil.debugLog(TAG, "Exit onDetach()")
    }

    /**
     * When the removed participant is the current recipient, the chat falls back to everyone and
     * the host and header are updated; removing anyone else changes nothing.
     */
    override fun onRemoveParticipant(candidate: Candidate) {
        LogUtil.debugLog(TAG, "Enter onRemoveParticipant()")
        if( mselectedChatParticipantUser?.getmUserId() == candidate?.getmUserId()){
            mselectedChatParticipantUser = EVERYONE_CHAT_USER
            mChatFragmentCommunicator?.onSelectedChatParticipantUser(EVERYONE_CHAT_USER)
            setSelectedParticipantUserName()
        }
        LogUtil.debugLog(TAG, "Exit onRemoveParticipant()")
    }



    /**
     * Opens a saved history file through the same FileProvider viewer path as downloaded files.
     */
    override fun openChatHistoryFile(filePath: String) {
        openDownloadedFile(File(filePath))
    }
}
