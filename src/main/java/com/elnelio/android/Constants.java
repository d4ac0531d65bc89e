/*
 * Shared compile-time values: bundle and broadcast keys, stream, share and poll codes, the
 * log-sync JSON template and timestamp pattern, bandwidth and reconnect limits, debug switches,
 * chat view types and server addresses.
 */
package com.elnelio.android;

import java.util.regex.Pattern;

public interface Constants {

    String MEETING_DATA_TYPE = "MEETING_DATA_TYPE";
    String MEETING_DATA_LIST = "meetingDataList";
    String MY_MEETING_DATA = "MyMeetingData";
    int STREAM_TYPE_AUDIO = 1;
    int STREAM_TYPE_VIDEO = 2;
    String SHARE_TYPE_ARTBOARD ="artboard";
    String SHARE_TYPE_PPT ="ppt";
    String SHARE_TYPE_SCREEN ="screen";
    String BROADCAST_REMOTE_CONNECTION ="REMOTE_PEER_ICE_CONNECTED";
    String BROADCAST_SELF_CONNECTION ="SELF_ICE_CONNECTED";
    String BROADCAST_SELF_DISCONNECTION ="remoteUserLeft";
    String POLLING_RESPONSE_MODEL ="polling_response_model";
    String ACTIVE_POLL_INFO ="active_poll_info";
    String POLL_STATUS_PUBLISHED ="published";
    String START_POLL_STATUS ="start";
    String END_POLL_STATUS ="end";
    String POLLING_ID ="polling_ID";
    String OWNER_ID ="owner_id";
    String BACKGROUND_LAUNCH_POLL = "background_launch_poll";

    String JOIN_MODE_NORMAL ="Join";
    String JOIN_MODE_RECONNECT ="Rejoin";
    /**
     * Opens the JSON object and its data string; the log lines are written escaped after it, each
     * followed by a literal backslash-n.
     */
    String PREFIX_JSON_STRING = "{\"data\":\"";
    /**
     * Closes the data string and fills seven fields in order. For device id d, meeting m, user u,
     * email e, times 1000 and 2000, it ends with "logFileStartTime":1000, "logFileEndTime":2000,
     * "logFileName":"1000-2000.log"}. A null meeting id is written as the text null inside quotes.
     */
    String SUFFIX_JSON_STRING = "\", \"deviceUniqueId\":\"%1$s\", \"meetingId\":\"%2$s\", \"userId\":\"%3$s\", \"email\":\"%4$s\", \"logFileStartTime\":%5$d, \"logFileEndTime\":%6$d, \"logFileName\":\"%7$s\"}";
    /**
     * Finds the first timestamp shaped yyyy.MM.dd HH:mm:ss.SSS in a log line; it must match the
     * SimpleDateFormat used to parse it.
     */
    Pattern PATTERN_LOG_DATE_TIME = Pattern.compile("\\d{4}\\.\\d{2}\\.\\d{2} \\d{2}\\:\\d{2}\\:\\d{2}\\.\\d{3}");

    int MAX_CONNECTIONS = 30;

    int MINIMUM_BANDWIDTH_INTERVAL = 50;

    int STREAM_RECONNECT_COUNTER = 10;
    int MINIMUM_BANDWIDTH = 80;
    int LOW_BANDWIDTH_COUNTER = 2 * 60;
    int RETRYING_BANDWIDTH_COUNTER = 1 * 30;
    int PACKET_LOSS_TIME_INTERVAL = 30;
    String SIMULCAST_ENABLE = "simulcast_enable";

    boolean ENABLE_STETHO = false;
    boolean ENABLE_WEBVIEW_DEBUG = false;
    boolean ENABLE_THREAD_UNCAUGHT_EXCEPTION_HANDLER = true;
    boolean ENABLE_CRASHLYTICS = true;
    boolean ENABLE_LEAK_CANARY = false;
    boolean ENABLE_LOG_SYNC_BY_API = true;

    /**
     * Name of the live log file that syncLogsAsJson copies into the sync folder and converts.
     */
    String LOG_FILE_SYNCED = "app.0.0.log";

    int ORIENTATION_LANDSCAPE = 0;
    int ORIENTATION_PORTRAIT = 1;

    interface BackgroundTask {
        /**
         * Selects syncLogsAsJson in BackgroundAsyncTask; any other value is only logged.
         */
        int LOG_SYNC = 1;
    }
    interface DirName {
        /**
         * Folder name used by App.getLogForSyncStorageDir.
         */
        String LOGS_FOR_SYNC = "LogsForSync";
    }

    int REQUEST_CODE_BROWSE_DOC = 101;

    interface VADValue {
        String UNMUTE = "0.00";
        String MUTE = "-1";
    }

    interface ChatTextFormatting {
        String BOLD = "*";
        String UNDERLINE = "-";
        String ITALIC = "_";
    }

    interface ChatViewType {
        int VIEW_TYPE_TEXT_INPUT = 1;
        int VIEW_TYPE_TEXT_RESPONSE = 2;
        int VIEW_TYPE_FILE_INPUT = 3;
        int VIEW_TYPE_FILE_RESPONSE = 4;
        int VIEW_TYPE_IMAGE_INPUT = 5;
        int VIEW_TYPE_IMAGE_RESPONSE = 6;
    }

    // server urls
    String SSL_TRURING_SERVER_URL = "wss://conf-a.example:5501/groupcall";
    String SSL_TEST_TRURING_SERVER_URL = "wss://test.conf-a.example/groupcall";
    String SSL_IMPRESSICO_SERVER_URL = "wss://conf-b.example:5501/groupcall";
    String SSL_PANSONIC_SERVER_URL = "wss://conf-c.example:5501/groupcall";

    String CHAT_SERVER_URL = "http://203.0.113.10:3000/";
}
