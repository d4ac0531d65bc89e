/*
 * Keeps a single Socket.IO chat connection for one room, along with the in-memory list of chat
 * entries that the UI shows. createChatSocket connects, and onConnect then emits a room-join
 * request. The message, push and ping handlers are registered only after that join is
 * acknowledged. Incoming pushes are parsed with Gson into text, file or image entries, appended to
 * the shared list, and the listener is told to refresh. Outgoing messages, upload-URL requests and
 * deletes are built from the stored auth token, the room id and the local candidate. A disconnect
 * rebuilds the socket with the reconnect flag set, and disposeSocket ends everything and drops the
 * singleton.
 */
package com.elnelio.android.chat.socket;

import android.content.Context;
import android.util.Log;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elnelio.android.Constants;
import com.elnelio.android.R;
import com.elnelio.android.chat.ChatSocketImpl;
import com.elnelio.android.chat.DownloadAsync;
import com.elnelio.android.chat.UploadAsync;
import com.elnelio.android.chat.models.request.Attachment;
import com.elnelio.android.chat.models.request.DeleteFileRequest;
import com.elnelio.android.chat.models.request.RoomJoinRequest;
import com.elnelio.android.chat.models.request.SendMessage;
import com.elnelio.android.chat.models.response.ChatFileType;
import com.elnelio.android.chat.models.response.ChatNotificationSettingModel;
import com.elnelio.android.chat.models.response.FileUploadRsp;
import com.elnelio.android.chat.models.response.RoomJoinedResp;
import com.elnelio.android.chat.models.response.RoomMessagesResp;
import com.elnelio.android.chat.utils.Beeper;
import com.elnelio.android.chat.utils.ChatUtils;
import com.elnelio.android.network.NetworkConstants;
import com.elnelio.android.network.models.response.ChatResponseModel;
import com.elnelio.android.ui.model.Candidate;
import com.elnelio.android.ui.model.ChatFileShareModel;
import com.elnelio.android.ui.model.ChatImageModel;
import com.elnelio.android.ui.model.ChatModel;
import com.elnelio.android.ui.model.ChatTextModel;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;
import com.elnelio.android.utils.Utils;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class ChatSocket {

    public final String TAG = ChatSocket.class.getCanonicalName();

    /**
     * The shared instance. It is created lazily by getInstance and set back to null by
     * disposeSocket, so the next getInstance call builds a fresh object.
     */
    private static ChatSocket chatSocket;
    /**
     * This is the context given on the first getInstance call only. Later calls with another
     * context reuse this one for string lookups, image downloads and WorkManager.
     */
    private final Context mContext;

    /**
     * This is null before createChatSocket succeeds, after a disconnect until it is rebuilt, and
     * after disposeSocket. Most senders check it, and the requests they build are dropped while it
     * is null.
     */
    private Socket mSocket;
    /**
     * The Beeper is set up once, when the first instance is created, and destroyed in
     * disposeSocket.
     */
    private static Beeper mChatSound;
    private ChatSocketImpl listener;
    /**
     * The mute settings read by isChatNotificationWillVisible. That method resets this field to
     * null once a timed mute has run out.
     */
    private ChatNotificationSettingModel mChatNotificationSettingModel;

    /**
     * These are the Socket.IO event names. The first three are emitted with an acknowledgement
     * callback, and the push names are listened to after a successful room join.
     */
    private final String ROOM_JOIN = "roomJoin";
    private final String SEND_MESSAGE = "sendMessage";
    private final String DELETE_FILE_MESSAGE = "fileDelete";
    private final String MESSAGE = "message";
    private final String USER_MESSAGE_PUSH = "userMsgPush";
    private final String FILE_DELETE_MESSAGE_PUSH = "fileDeleteMsgPush";
    private final String FILE_UPLOAD_MESSAGE_PUSH = "fileUploadPush";

    /**
     * This single Gson instance both parses every incoming JSONObject (through its toString form)
     * and serializes every outgoing request model to a JSON string.
     */
    private final Gson mGson = new GsonBuilder().create();

    /**
     * Only the first call creates the instance and sets up the beeper with the given context.
     * Later calls ignore their argument and return the existing object until disposeSocket clears
     * it.
     */
    public static ChatSocket getInstance(Context context) {
        if (chatSocket == null) {
            chatSocket = new ChatSocket(context);
            mChatSound = Beeper.getInstance();
            mChatSound.setBeeper(context);
        }
        return chatSocket;
    }

    private ChatSocket(Context context) {
        this.mContext = context;
    }

    public void setListener(ChatSocketImpl listener) {
        this.listener = listener;
    }

    /**
     * This is set true only inside the room-join acknowledgement, and set false on disconnect or
     * dispose. It stops onConnect from joining the room twice on one live connection.
     */
    private boolean isConnected = false;
    /**
     * The shared chat list. The UI adapter, the uploader (through positions) and the push handlers
     * all index into this same object. disposeSocket sets it to null.
     */
    private ArrayList<ChatResponseModel> list = new ArrayList<>();

    /**
     * Unlike getList, this recreates an empty list if disposeSocket has set the field to null.
     * That way a caller holding this instance never gets null back.
     */
    public ArrayList<ChatResponseModel> getChatList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * The local candidate is read once, when the instance is constructed. If it was null at that
     * time, onConnect never joins, and the request builders that dereference it throw.
     */
    private final Candidate localCandidate = RemoteCandidatesInfo.getInstance().getLocalCandidate();

    /**
     * This starts false and is set true by onDisconnect. It is sent in every later room-join
     * request so the server can tell a rejoin from a first join.
     */
    private boolean isReconnect = false;

    /**
     * This does nothing if a socket already exists. When IO.socket throws, the exception is only
     * printed and the method returns with no socket. The connect and lifecycle handlers are
     * registered right after connect is called.
     */
    public void createChatSocket() {
        Log.d(TAG, "Enter createChatSocket()");
        if (mSocket == null) {
            try {
                IO.Options mOptions = new IO.Options();
                mOptions.path = "/chat";
                mSocket = IO.socket(NetworkConstants.CHAT_URL, mOptions);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mSocket == null) {
                return;
            }
            mSocket.connect();
            mSocket.on(Socket.EVENT_DISCONNECT, onDisconnect);
            mSocket.on(Socket.EVENT_CONNECT_ERROR, onConnectError);
            mSocket.on(Socket.EVENT_CONNECT, onConnect);
        }
        Log.d(TAG, "Exit createChatSocket()");
    }

    /**
     * Handles the generic "message" event. It forwards only the text field of the parsed payload
     * to the listener.
     */
    private final Emitter.Listener participantJoinedRoom = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (args != null && args.length > 0) {
                Log.d(TAG, "participantJoinedRoom " + args[0].toString());
                JSONObject data = (JSONObject) args[0];
                RoomMessagesResp messagesResp = mGson.fromJson(data.toString(), RoomMessagesResp.class);
                if (listener != null && messagesResp != null && messagesResp.getText() != null) {
                    // Messages that carry no text are skipped.
                    listener.participantJoined(messagesResp.getText());
                }
            }
        }
    };

    /**
     * Handles user message pushes. Text from other users becomes a text entry and plays a sound.
     * The local user's own text echo is not added. Attachment messages are handled by the branches
     * below. The listener is notified after every push, even when the list did not change.
     */
    private final Emitter.Listener messageReceived = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (args != null && args.length > 0) {
                Log.d(TAG, "messageReceived " + args[0].toString());
                JSONObject data = (JSONObject) args[0];
                RoomMessagesResp resp = mGson.fromJson(data.toString(), RoomMessagesResp.class);
                // The parsed response is dereferenced here and below without a null check, so a
                // payload that Gson maps to null would throw inside this handler.
                String userName = resp.getuName();
                if (list != null) {
                    if (resp.getText() != null && resp.getText().length() > 0) {
                        ChatTextModel textModel = new ChatTextModel(userName, resp.getTs(), ChatUtils.Companion.getInputChatDataWithFormatting(resp.getText()), resp.ismPrivate(), resp.getMsgId(), ChatUtils.Companion.getIS_CHAT_SCREEN_VISIBLE());
                        // Entries are skipped when the sender id equals the local user id. For
                        // example, a push with uId equal to the local id leaves the list size
                        // unchanged and plays no sound.
                        if (!resp.getuId().equals(localCandidate.getmUserId())) {
                            playChatSound();
                            list.add(new ChatResponseModel(textModel, Constants.ChatViewType.VIEW_TYPE_TEXT_RESPONSE));
                        }
                    } else if (resp.getAttachment() != null && resp.getAttachment().size() > 0) {
                        if (resp.getuId().equals(localCandidate.getmUserId())) {
                            // Own upload echoed back: attach the server message id to the pending file entry
                            Log.d(TAG, String.valueOf(list.size()));
                            for (int index = 0; index < list.size(); index++) {
                                ChatResponseModel responseModel = list.get(index);
                                if (responseModel.getModel() instanceof ChatFileType) {
                                    ChatFileType model = ((ChatFileType) responseModel.getModel());
                                    // The match is on the transaction id that the local upload
                                    // sent with fileUploadUrl. For example, an entry created with
                                    // tId "abc" receives the server msgId when a push with tId
                                    // "abc" arrives. Later deletes compare against that msgId.
                                    if (model.getTId() != null && model.getTId().equals(resp.gettId())) {
                                        model.setMsgId(resp.getMsgId());
                                    }
                                }
                            }
                        } else {
                            Log.e(TAG, "resp: " + resp.getAttachment().get(0));
                            playChatSound();
                            // Only the first attachment of a push is turned into an entry. Its
                            // trimmed type string picks either a file entry or an image entry, and
                            // any other type adds nothing.
                            Attachment attachment = resp.getAttachment().get(0);
                            if (attachment.getType() != null && attachment.getType().trim().equals(ChatUtils.Companion.getFILE_TYPE())) {
                                if (attachment.getFileName() != null && attachment.getUrl() != null) {
                                    // A file entry starts with an empty local path, zero sizes and
                                    // the "Download" state, holding only the remote URL. Its icon
                                    // is derived from the trimmed file name's extension.
                                    ChatFileShareModel model = new ChatFileShareModel(userName, resp.getTs(), attachment.getFileName().trim(), "", 0L, 0L, "Download", attachment.getUrl().trim(), null, null, resp.ismPrivate(), ChatUtils.Companion.getFILE_TYPE(), resp.getMsgId(), ChatUtils.Companion.getIS_CHAT_SCREEN_VISIBLE(), ChatUtils.Companion.getFileIconFromExtension(attachment.getFileName().trim(), true), resp.gettId());
                                    list.add(new ChatResponseModel(model, Constants.ChatViewType.VIEW_TYPE_FILE_RESPONSE));
                                }
                            } else if (attachment.getType() != null && attachment.getType().trim().equals(ChatUtils.Companion.getIMAGE_TYPE())) {
                                if (attachment.getFileName() != null && attachment.getUrl() != null) {
                                    ChatImageModel model = new ChatImageModel(userName, resp.getTs(), attachment.getFileName().trim(), "", 0L, 0L, "Download", attachment.getUrl(), null, null, resp.ismPrivate(), ChatUtils.Companion.getIMAGE_TYPE(), resp.getMsgId(), ChatUtils.Companion.getIS_CHAT_SCREEN_VISIBLE(), resp.gettId());
                                    list.add(new ChatResponseModel(model, Constants.ChatViewType.VIEW_TYPE_IMAGE_RESPONSE));
                                    // The image entry's index is passed as list.size() - 1, since
                                    // it was just appended. The download task uses that index to
                                    // find the entry, so removing earlier entries before it
                                    // finishes would change which entry the index points to.
                                    new DownloadAsync(list.size() - 1, mContext).execute();
                                }
                            }
                        }
                    }
                }

                if (listener != null) {
                    listener.notifyDataOfListChanged();
                }
            }
        }
    };

    /**
     * Runs on every (re)connect. It joins the room only when not yet joined, a socket exists, a
     * local candidate exists and a room id is stored. With no room id, the listener gets a fixed
     * notice instead.
     */
    private final Emitter.Listener onConnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (!isConnected && mSocket != null && localCandidate != null) {
                if (Provider.getStorage().getChatRoomId() != null) {
                    // The join is sent with an acknowledgement. Everything that depends on being
                    // in the room, including the isConnected flag and the push handlers, happens
                    // inside this callback and not on connect itself.
                    mSocket.emit(ROOM_JOIN, roomJoinRequest(), (Ack) args1 -> {
                        // This default text reaches the listener only when the acknowledgement is
                        // empty. With a non-empty acknowledgement, msg becomes the server's
                        // response message, or null when the response lacks it, and null means the
                        // listener hears nothing.
                        String msg = "Unable to Connect chat server";
                        if (args1 != null && args1.length > 0) {
                            isConnected = true;
                            Log.d(TAG, "onConnect" + args1[0].toString());
                            JSONObject data = (JSONObject) args1[0];
                            RoomJoinedResp resp = mGson.fromJson(data.toString(), RoomJoinedResp.class);
                            msg = resp != null && resp.getRoomMessagesResp() != null
                                    ? resp.getRoomMessagesResp().getResponseMsg() : null;

                            // These handlers are attached only after a join. onDisconnect calls
                            // off(), which removes all handlers, so each successful rejoin on a
                            // new socket registers them again.
                            mSocket.on(MESSAGE, participantJoinedRoom);
                            mSocket.on(USER_MESSAGE_PUSH, messageReceived);
                            mSocket.on(FILE_DELETE_MESSAGE_PUSH, deleteFileMsgPush);
                            mSocket.on(Socket.EVENT_PING, onPing);
                        } else {
                            Log.e(TAG, "Unable to Connect chat server");
                        }

                        if (listener != null && msg != null) {
                            listener.participantJoined(msg);
                        }
                    });
                } else {
                    if (listener != null) {
                        listener.participantJoined("Default Room Id is null");
                    }
                }
            }
        }
    };

    /**
     * Builds the join payload from stored credentials and the local candidate. The external id
     * repeats the room id. The transaction id is the user id followed by the current milliseconds
     * as decimal text, so user "u7" at 1234 ms gives "u71234".
     */
    private String roomJoinRequest() {
        final RoomJoinRequest.RoomJoinModelBuilder builder = RoomJoinRequest.RoomJoinModelBuilder.Companion.aRoomJoinRequest()
                .withAuthToken(Provider.getStorage().getChatAuthToken())
                .withuName(localCandidate.getmName())
                .withRoomId(Provider.getStorage().getChatRoomId())
                .withuId(localCandidate.getmUserId())
                .withtId(localCandidate.getmUserId().concat(System.currentTimeMillis() + ""))
                .withappId("ANDROID")
                .withExternalId(Provider.getStorage().getChatRoomId())
                .withReconnect(isReconnect)
                .withts(System.currentTimeMillis());
        final RoomJoinRequest model = builder.build();
        String json = mGson.toJson(model);
        Log.d(TAG, "roomJoinRequest prepared");
        return json;
    }

    /**
     * Asks the server to delete the file message with this id. The local list is not touched here.
     * The matching entry is removed only when the server's fileDeleteMsgPush arrives and
     * deleteFileMsgPush handles it.
     */
    public void deleteFileRequest(Integer msgId) {
        final DeleteFileRequest.DeleteFileRequestBuilder builder = DeleteFileRequest.DeleteFileRequestBuilder.Companion.aDeleteFileRequest()
                .withAuthToken(Provider.getStorage().getChatAuthToken())
                .withuName(localCandidate.getmName())
                .withRoomId(Provider.getStorage().getChatRoomId())
                .withuId(localCandidate.getmUserId())
                .withtId(localCandidate.getmUserId().concat(System.currentTimeMillis() + ""))
                .withappId("ANDROID")
                .withExternalId(Provider.getStorage().getChatRoomId())
                .withMsgId(msgId)
                .withts(System.currentTimeMillis());
        final DeleteFileRequest model = builder.build();
        String json = mGson.toJson(model);
        Log.d(TAG, "deleteFileRequest prepared");
        if (mSocket != null) {
            mSocket.emit(DELETE_FILE_MESSAGE, json, (Ack) args -> {
                if (args != null && args.length > 0) {
                    Log.d(TAG, "deleteFileRequest " + args[0].toString());
                }
            });
        }
    }

    private final Emitter.Listener onPing = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // Replies to each ping event by emitting a pong event on the same socket.
            mSocket.emit(Socket.EVENT_PONG);
        }
    };

    /**
     * Removes file or image entries whose server msgId equals the pushed msgId, notifying the
     * listener after each removal. Entries that never received a msgId (a null getMsgId) are never
     * matched.
     */
    private final Emitter.Listener deleteFileMsgPush = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.d(TAG, "deleteFileMsgPush " + args[0].toString());
            JSONObject data = (JSONObject) args[0];
            RoomMessagesResp messagesResp = mGson.fromJson(data.toString(), RoomMessagesResp.class);
            if (messagesResp != null) {
                for (int index = 0; index < list.size(); index++) {
                    ChatResponseModel responseModel = list.get(index);
                    ChatModel model = (ChatModel) responseModel.getModel();
                    if (model instanceof ChatFileType) {
                        ChatFileType fModel = ((ChatFileType) model);
                        // The stored msgId is unboxed with intValue and compared to the pushed id.
                        // For example, a stored 42 matches a pushed 42, and a null stored id is
                        // skipped before unboxing.
                        if (fModel.getMsgId() != null && fModel.getMsgId().intValue() == messagesResp.getMsgId()) {
                            list.remove(responseModel);
                            if (listener != null) {
                                listener.notifyDataOfListChanged();
                            }
                        }
                    }
                }
            }
        }
    };

    private final Emitter.Listener onConnectError = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.e(TAG, "Error connecting");
        }
    };

    /**
     * Tears down the old socket completely and clears the join flag. It then calls
     * createChatSocket, which builds a new socket because mSocket is now null. The next join
     * request carries reconnect true.
     */
    private final Emitter.Listener onDisconnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.e(TAG, "Error disconnect");
            mSocket.off();
            mSocket.close();
            isReconnect = true;
            mSocket = null;
            isConnected = false;
            createChatSocket();
        }
    };

    /**
     * This is the first step of an upload. It sends the file name and transaction id to get a
     * pre-signed URL. When the acknowledgement carries one, it schedules an UploadAsync job for
     * the list entry at the given position. That entry's tId is later matched against the server's
     * echo in messageReceived.
     */
    public void fileUpload(ChatFileType model, File mFile, int position) {
        SendMessage.SendMessageBuilder builder = SendMessage.SendMessageBuilder.Companion.aSendMessage()
                .withAuthToken(Provider.getStorage().getChatAuthToken())
                .withuName(localCandidate.getmName())
                .withRoomId(Provider.getStorage().getChatRoomId())
                .withuId(localCandidate.getmUserId())
                .withtId(model.getTId())
                .withappId("ANDROID")
                .withExternalId(Provider.getStorage().getChatRoomId())
                .withFileName(model.getFileName())
                .withts(System.currentTimeMillis());
        SendMessage sendMessage = builder.build();
        String json = mGson.toJson(sendMessage);
        Log.d(TAG, "fileUpload request prepared");
        if (mSocket != null) {
            mSocket.emit("fileUploadUrl", json, (Ack) args -> {
                if (args != null && args.length > 0) {
                    JSONObject data = (JSONObject) args[0];
                    FileUploadRsp resp = mGson.fromJson(data.toString(), FileUploadRsp.class);
                    Log.d(TAG, "fileUploadUrl " + data.toString());
                    // No job is scheduled when the local file is null or the response has no
                    // fileUpload block. The entry at that position then stays as it was.
                    if (mFile != null && resp != null && resp.getFileUpload() != null) {
                        Log.d(TAG, "fileUploadUrl begin");
                        final Data.Builder builder1 = new Data.Builder();
                        builder1.putInt("position", position);
                        builder1.putString("url", resp.getFileUpload().getPreSignedUploadUrl());

                        final Constraints.Builder constraintBuilder = new Constraints.Builder();
                        // The upload waits until the device reports a connected network, so it may
                        // start later than this callback.
                        constraintBuilder.setRequiredNetworkType(NetworkType.CONNECTED);

                        final OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(UploadAsync.class)
                                .setInputData(builder1.build())
                                .setConstraints(constraintBuilder.build())
                                .build();

                        // Each upload has its own unique work name (by list position), so a new
                        // upload leaves earlier ones queued or running.
                        WorkManager
                                .getInstance(mContext.getApplicationContext())
                                .beginUniqueWork("UploadAsync" + position, ExistingWorkPolicy.REPLACE, oneTimeWorkRequest)
                                .enqueue();
                    }
                }
            });
        }
    }

    /**
     * Sends a room message. A null member is sent as an empty string, and any other value is sent
     * as given. Apart from that, both builders set the same fields. The caller supplies the
     * transaction id, and the file argument is not used here.
     */
    public void sendMessageRequest(String msg, String member, ArrayList<Attachment> attachmentArrayList, String tId, File mFile) {
        final SendMessage.SendMessageBuilder builder;
        if (member == null) {
            builder = SendMessage.SendMessageBuilder.Companion.aSendMessage()
                    .withAuthToken(Provider.getStorage().getChatAuthToken())
                    .withuName(localCandidate.getmName())
                    .withRoomId(Provider.getStorage().getChatRoomId())
                    .withuId(localCandidate.getmUserId())
                    .withtId(tId)
                    .withappId("ANDROID")
                    .withExternalId(Provider.getStorage().getChatRoomId())
                    .withText(msg)
                    .withMember("")
                    .withAttachment(attachmentArrayList)
                    .withts(System.currentTimeMillis());
        } else {
            builder = SendMessage.SendMessageBuilder.Companion.aSendMessage()
                    .withAuthToken(Provider.getStorage().getChatAuthToken())
                    .withuName(localCandidate.getmName())
                    .withRoomId(Provider.getStorage().getChatRoomId())
                    .withuId(localCandidate.getmUserId())
                    .withMember(member)
                    .withtId(tId)
                    .withappId("ANDROID")
                    .withExternalId(Provider.getStorage().getChatRoomId())
                    .withText(msg)
                    .withAttachment(attachmentArrayList)
                    .withts(System.currentTimeMillis());
        }

        SendMessage sendMessage = builder.build();
        String json = mGson.toJson(sendMessage);
        Log.d(TAG, "sendMessageRequest prepared");
        if (mSocket != null) {
            mSocket.emit(SEND_MESSAGE, json, (Ack) args -> {
                if (args != null && args.length > 0) {
                    Log.d(TAG, "sendMessageRequest " + args[0].toString());
                }
            });
        }
    }

    /**
     * Returns the field as is, so this can be null after disposeSocket, unlike getChatList.
     */
    public ArrayList<ChatResponseModel> getList() {
        return list;
    }

    /**
     * Lets the upload worker refresh one row, given by its list position, instead of the whole
     * list.
     */
    public void updateListFromUploader(int pos) {
        if (listener != null) {
            listener.notifyDataOfListChangedWithPos(pos);
        }
    }

    public void updateList() {
        if (listener != null) {
            listener.notifyDataOfListChanged();
        }
    }

    /**
     * Clears the list and the join flag, shuts the socket down, tells the listener it closed,
     * drops the singleton and releases the beeper. The socket is dereferenced without a check, so
     * this assumes createChatSocket produced one.
     */
    public void disposeSocket() {
        isConnected = false;
        list = null;
        mSocket.off();
        mSocket.disconnect();
        mSocket.close();
        mSocket = null;

        if (listener != null) {
            listener.chatSocketClosed();
        }
        chatSocket = null;

        if (mChatSound != null) {
            mChatSound.destroyBeeperObject();
        }
    }

    public void setNotificationSettings(ChatNotificationSettingModel model) {
        mChatNotificationSettingModel = model;
    }

    public ChatNotificationSettingModel getNotificationSettings() {
        return mChatNotificationSettingModel;
    }

    /**
     * Returns false while notifications are muted outright or a timed mute is still running. For
     * example, with a 10-minute mute, getting here 7 minutes after the stored start gives 420000 <
     * 600000 and returns false. After 10 minutes it drops the settings and returns true. No
     * settings also returns true.
     */
    public boolean isChatNotificationWillVisible() {
        Log.d(TAG, "Enter isChatNotificationWillVisible()");
        if (mChatNotificationSettingModel != null) {
            if (mChatNotificationSettingModel.isMuteNotification()) {
                return false;
            }
            long timeInMilliSec = TimeUnit.MILLISECONDS.convert(mChatNotificationSettingModel.getMuteNotificationTimeInMinute().intValue(), TimeUnit.MINUTES);
            long diff = System.currentTimeMillis() - mChatNotificationSettingModel.getMuteNotificationCurrentTimeInMillSec();
            if (diff >= timeInMilliSec) {
                mChatNotificationSettingModel = null;
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Collects the entries whose isUnReadMsg flag reads false. Because reSetAllUnReadMsgStatus
     * sets that flag true on every entry, calling it leaves this method returning an empty list
     * until new entries arrive.
     */
    public ArrayList getUnReadMsgList() {
        Log.d(TAG, "Enter getUnReadMsgList()");
        ArrayList unReadMsgList = new ArrayList();
        if (list != null) {
            for (Object object : list) {
                if (!((ChatModel) ((ChatResponseModel) object).getModel()).isUnReadMsg()) {
                    unReadMsgList.add(object);
                }
            }
        }
        Log.d(TAG, "Exit getUnReadMsgList()");
        return unReadMsgList;
    }

    public void reSetAllUnReadMsgStatus() {
        Log.d(TAG, "Enter reSetAllUnReadMsgStatus()");
        if (list != null) {
            for (Object object : list) {
                ((ChatModel) ((ChatResponseModel) object).getModel()).setUnReadMsg(true);
            }
        }
        Log.d(TAG, "Exit reSetAllUnReadMsgStatus()");
    }

    /**
     * The passed list is reversed in place, so the caller's list order changes. At most the first
     * five entries after reversing (the last five of the original order) become lines of the form
     * "label: text". File and image entries use a generic notification string. When notifications
     * are muted, an empty builder is returned.
     */
    public StringBuilder getUnReadMsgChat(ArrayList list) {
        Log.d(TAG, "Enter getUnReadMsgChat()");
        StringBuilder msg = new StringBuilder();
        if (isChatNotificationWillVisible()) {
            Log.d(TAG, "isChatNotificationWillVisible true");
            Collections.reverse(list);
            int i = list.size();

            // Show at most the five most recent messages
            if (list.size() > 5) {
                i = 5;
            }
            for (int index = 0; index < i; index++) {
                ChatResponseModel responseModel = (ChatResponseModel) list.get(index);
                ChatModel chatModel = (ChatModel) responseModel.getModel();
                String privateMsg = mContext.getString(R.string.chat_received_everyone_msg_notification);
                if (chatModel.isPrivate()) {
                    privateMsg = mContext.getString(R.string.chat_received_private_msg_notification);
                }
                // The label template takes the sender name as its format argument. The result is
                // passed through HTML parsing and back to plain text before it is appended.
                privateMsg = String.format(privateMsg, chatModel.getUserName());
                privateMsg = Utils.getHtmlText(privateMsg).toString();

                if (responseModel.getModel() instanceof ChatTextModel) {
                    ChatTextModel model = ((ChatTextModel) responseModel.getModel());
                    msg.append(privateMsg).append(": ").append(model.getTextMsg());
                } else if (responseModel.getModel() instanceof ChatFileShareModel) {
                    msg.append(privateMsg).append(": ").append(mContext.getString(R.string.chat_file_notification_msg));
                } else if (responseModel.getModel() instanceof ChatImageModel) {
                    msg.append(privateMsg).append(": ").append(mContext.getString(R.string.chat_file_notification_msg));
                }
                msg.append("\n");
            }
        } else {
            Log.d(TAG, "isChatNotificationWillVisible false");
        }
        Log.d(TAG, "Exit getUnReadMsgChat()");
        return msg;
    }

    /**
     * Plays nothing when there is no beeper or notifications are muted. Otherwise it passes 30
     * when the chat screen is flagged visible and 60 when it is not.
     */
    public void playChatSound() {
        Log.d(TAG, "Enter playChatSound()");
        if (mChatSound != null && isChatNotificationWillVisible()) {
            if (ChatUtils.Companion.getIS_CHAT_SCREEN_VISIBLE()) {
                mChatSound.play(30);
            } else {
                mChatSound.play(60);
            }
        }
        Log.d(TAG, "Exit playChatSound()");
    }
}
