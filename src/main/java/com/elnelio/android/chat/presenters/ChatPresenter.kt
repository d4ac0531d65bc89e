/*
 * Writes the current chat room's non-private messages to a plain-text transcript file, and asks
 * the meeting server to share chat history, reporting the outcome to an optional view.
 * saveChatHistory does blocking file writes and returns the file path. shareChatHistory checks
 * connectivity, shows a spinner, builds success and error callbacks, wraps them in a
 * SimpleApiSingleObserver and subscribes it to a Retrofit call. The view can be null, so every
 * callback checks it before use. An unauthorized response clears the stored token and tells the
 * view the session is invalid.
 */
package com.elnelio.android.chat.presenters

import android.content.Context

import basic.framework.SingletonProvider
import basic.framework.models.ErrorModel
import basic.framework.network.NetworkConstants.HttpStatusCodes
import basic.framework.network.ObserverOnErrorFunctionalInterface
import basic.framework.network.ObserverOnNextFunctionalInterface
import basic.framework.network.RetrofitHelper
import basic.framework.network.SimpleApiSingleObserver

import com.elnelio.android.R
import com.elnelio.android.chat.models.request.ChatHistoryRequestModel
import com.elnelio.android.chat.models.response.ChatHistoryResponse
import com.elnelio.android.chat.utils.ChatUtils
import com.elnelio.android.chat.views.IChatView
import com.elnelio.android.network.NetworkConstants
import com.elnelio.android.network.models.response.ChatResponseModel
import com.elnelio.android.network.models.response.UserServerSingleErrorModel
import com.elnelio.android.network.models.services.ChatService
import com.elnelio.android.network.utils.NetworkUtil
import com.elnelio.android.ui.model.ChatFileShareModel
import com.elnelio.android.ui.model.ChatImageModel
import com.elnelio.android.ui.model.ChatModel
import com.elnelio.android.ui.model.ChatTextModel
import com.elnelio.android.ui.preferences.Provider
import com.elnelio.android.ui.utils.LogUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.FileWriter

class ChatPresenter(private var view: IChatView? = null, private val context: Context) {

    private val TAG = ChatPresenter::class.java.canonicalName

    /**
     * Returns null when ChatUtils gives no file for the stored chat room id; otherwise it
     * overwrites that file and returns its path. Each public entry becomes a time line, then a
     * "user: message" line, so text "hi" from user A becomes "<time>\nA: hi\n". Images and files
     * are written by name only, for example "Shared image(x.png)". Every chat.model must be a
     * ChatModel, or the cast throws ClassCastException.
     */
    suspend fun saveChatHistory(chatlist: ArrayList<ChatResponseModel>): String? {
        val chatRoomId = Provider.getStorage().chatRoomId
        val chatHistoryFile = ChatUtils.getChatHistoryFilePath(context, chatRoomId) ?: return null
        val chatHistory = FileWriter(chatHistoryFile)
        var message = ""
        for (chat in chatlist) {
            if (!(chat.model as ChatModel).isPrivate) {
                val chatModel = (chat.model as ChatModel)
                val sentTime = ChatUtils.getDateTimeInHoursAndMinFormate(chatModel.time)

                if (chat.model is ChatTextModel) {
                    message = (chat.model as ChatTextModel).textMsg
                } else if (chat.model is ChatImageModel) {
                    message = "Shared image(" + (chat.model as ChatImageModel).fileName + ")"
                } else if (chat.model is ChatFileShareModel) {
                    message = "Shared file(" + (chat.model as ChatFileShareModel).fileName + ")"
                }
                chatHistory.write("$sentTime\n${chatModel.userName}: $message\n")
                // Flushing after each entry means every entry written so far is already in the
                // file before the next one is formatted.
                chatHistory.flush()
            }
        }
        chatHistory.close()
        return chatHistoryFile?.path
    }

    /**
     * Returns at once. The result arrives later through the observer callbacks, and only when the
     * device is online.
     */
    fun shareChatHistory(chatHistoryRequestModel: ChatHistoryRequestModel) {
        LogUtil.debugLog(
            TAG, "Enter shareChatHistory(), chatHistoryRequestModel: " + chatHistoryRequestModel
        )

        if (NetworkUtil.isNetworkAvailable(context)) {
            if (view != null) {
                // Stopping before starting leaves a single spinner, even if one was still showing
                // from an earlier request.
                view?.stopSpinner()
                view?.startSpinner(false)
            }

            val observerOnNextFunctionalInterface =
                ObserverOnNextFunctionalInterface { response: ChatHistoryResponse ->
                    if (view != null) {
                        view?.stopSpinner()

                        LogUtil.debugLog(TAG, "shareChatHistory(), response :" + response)

                        // A missing body or an empty message is treated as a failure and shows the
                        // generic error text.
                        if (response.body?.message.isNullOrEmpty()) {
                            view?.onError(
                                context.getString(R.string.api_error_generic)
                            )
                        } else {
                            // The isNullOrEmpty check above guarantees that message is non-null
                            // here.
                            view?.onChatHistorySuccess(response.body?.message!!)
                        }
                    }
                }

            val observerOnErrorFunctionalInterface =
                ObserverOnErrorFunctionalInterface { errorModel: ErrorModel ->
                    view?.stopSpinner()

                    LogUtil.debugLog(TAG, "shareChatHistory(), error :" + errorModel)

                    if (view != null) {
                        // An HTTP 401 clears the stored token, shows a toast, passes the whole
                        // ErrorModel to the view and then calls invalidToken, in that order.
                        if (errorModel.httpStatusCode == HttpStatusCodes.UNAUTHORIZED) {
                            Provider.getStorage().setValidToken(null)
                            view!!.toastShort("Session expired! \nYou have been logged out.")
                            view?.onError(errorModel)
                            view?.invalidToken()
                        } else if (errorModel.errorResponseModel != null) {
                            // The parsed error body is cast to UserServerSingleErrorModel, the
                            // same class handed to the observer below.
                            view?.onError(
                                (errorModel.errorResponseModel as UserServerSingleErrorModel).message
                            )
                            (errorModel.errorResponseModel as UserServerSingleErrorModel).message
                        } else {
                            view?.onError(
                                context.getString(R.string.api_error_generic)
                            )
                        }
                    }
                }

            // This observer routes each result to exactly one of the two callbacks above, and it
            // is given the view as well.
            val disposableObserver = SimpleApiSingleObserver<ChatHistoryResponse>(
                true,
                UserServerSingleErrorModel::class.java,
                observerOnNextFunctionalInterface,
                observerOnErrorFunctionalInterface, view,
                SingletonProvider.getLogger(),
                intArrayOf(1)
            )
            val retrofitHelper: RetrofitHelper<ChatService>
            try {
                // If building the helper or the request throws, the exception is only logged and
                // neither callback runs.
                retrofitHelper = RetrofitHelper(
                    NetworkConstants.BASE_URL_MEETING, RetrofitHelper.WITH_GSON_AND_RX
                )
                // The request runs on the IO scheduler and its result is delivered on the Android
                // main thread, so the callbacks can touch the view.
                retrofitHelper.getService(ChatService::class.java).shareChatHistory(
                    chatHistoryRequestModel
                )?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(disposableObserver)
            } catch (e: Exception) {
                LogUtil.debugLog(TAG, e.toString())
            }
        } else {
            if (view != null) {
                view?.toastShort(context.resources.getString(R.string.msg_internet_not_available));

            }
        }
        LogUtil.debugLog(TAG, "Exit getLicenseDetails()")
    }

}
