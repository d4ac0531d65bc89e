package com.elnelio.android.asyncTask;

import android.os.AsyncTask;
import android.text.TextUtils;

import basic.framework.network.SingleOkHttpClient;

import com.elnelio.android.App;
import com.elnelio.android.Constants;
import com.elnelio.android.network.NetworkConstants;
import com.elnelio.android.network.models.response.ValidateMeetingResponse;
import com.elnelio.android.ui.model.Candidate;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;
import com.elnelio.android.utils.Utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Matcher;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.LineIterator;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.exception.ExceptionUtils;

public class BackgroundAsyncTask extends AsyncTask<Void, Void, Void> {
    private static final String TAG = BackgroundAsyncTask.class.getCanonicalName();
    private final int mBackgroundTaskConstant;
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public BackgroundAsyncTask(int BackgroundTaskConstant) {
        this.mBackgroundTaskConstant = BackgroundTaskConstant;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        callRequiredBackgroundTask();
        return null;
    }

    private void callRequiredBackgroundTask() {
        if (mBackgroundTaskConstant == Constants.BackgroundTask.LOG_SYNC) {
            LogUtil.debugLog(TAG, "callRequiredBackgroundTask");
            syncLogsAsJson();
        } else {
            LogUtil.debugLog(TAG, "callRequiredBackgroundTask mBackgroundTaskConstant : " + mBackgroundTaskConstant);
        }
    }

    private void syncLogsAsJson() {
        LogUtil.debugLog(TAG, "syncLogsAsJson");
        File logDir = App.getInstance().getLogsStorageDir();
        File logForSyncDir = App.getInstance().getLogForSyncStorageDir();
        if (!logForSyncDir.exists()) {
            logForSyncDir.mkdir();
        }
        File logFileToSync = new File(logDir, Constants.LOG_FILE_SYNCED);
        Utils.copyFileAndDeleteContent(logFileToSync, logForSyncDir, true);
        logFileToSync = new File(logForSyncDir, Constants.LOG_FILE_SYNCED);
        if (logFileToSync.exists()) {
            convertLogFileToJsonLogFile(logFileToSync);
        } else {
            LogUtil.errorLog(TAG, "syncLogsAsJson file : " + logFileToSync.getAbsolutePath() + " not exist");
        }

        for (File logFile : Arrays.asList(logForSyncDir.listFiles())) {
            sendLogs(logFile);
        }
    }

    public static void convertLogFileToJsonLogFile(File logFileToConvert) {
        long startTime;
        long endTime = 0l;
        if (logFileToConvert == null) {
            LogUtil.errorLog(TAG, "convertLogFileToJsonLogFile logFileToConvert = null");
            return;
        }

        String meetingId = null;
        String userId = null;
        String email = null;

        RemoteCandidatesInfo remoteCandidatesInfo = RemoteCandidatesInfo.getInstance();
        Candidate localCandidate = remoteCandidatesInfo.getCandidateForUserId(Provider.getStorage().getUserConnectionId());
        if (localCandidate != null) {
            userId = localCandidate.getmUserId();
            ValidateMeetingResponse meetingResponse = localCandidate.getValidateMeetingResponse();
            if (meetingResponse != null) {
                meetingId = meetingResponse.getMeetingId();
            } else {
                LogUtil.debugLog(TAG, "convertLogFileToJsonLogFile meetingResponse = null");
            }
        } else {
            LogUtil.debugLog(TAG, "convertLogFileToJsonLogFile localCandidate = null");
        }

        if (!TextUtils.isEmpty(Provider.getStorage().getUserName())) {
            email = Provider.getStorage().getUserName();
        }
        if (!TextUtils.isEmpty(Provider.getStorage().getUserId())) {
            userId = Provider.getStorage().getUserId();
        }
        startTime = logFileToConvert.lastModified();
        LogUtil.debugLog(TAG, "convertLogFileToJsonLogFile meetingId : " + meetingId + " userId : " + userId + " email : " + email);
        LineIterator cursor = null;
        BufferedWriter bw = null;
        File tempFile = null;
        try {
            cursor = FileUtils.lineIterator(logFileToConvert);
            tempFile = File.createTempFile(logFileToConvert.getName(), ".tmp", logFileToConvert.getParentFile());
            bw = new BufferedWriter(new FileWriter(tempFile));
            bw.write(Constants.PREFIX_JSON_STRING);
            while (cursor.hasNext()) {
                String line = cursor.next();
                line = line.replaceAll("\\u0000", "");
                if (endTime == 0) {
                    Matcher m = Constants.PATTERN_LOG_DATE_TIME.matcher(line);
                    if (m.find()) {
                        endTime = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS", Locale.getDefault()).parse(m.group(0)).getTime();
                    }
                }
                // the line as the file holds it, escaped for the JSON string
                bw.write(StringEscapeUtils.escapeJava(line));
                bw.write("\\n");
            }

            if (endTime == 0) {
                endTime = startTime;
            }

            // keep the earlier of both times as startTime
            long tempTime;
            if (startTime < endTime) {
                LogUtil.debugLog(TAG, "convertLogFileToJsonLogFile endTimeFromLog less than startTime hence swiping both times");
            } else {
                tempTime = endTime;
                endTime = startTime;
                startTime = tempTime;
            }
            String logFileName = startTime + "-" + endTime + ".log";
            bw.write(String.format(Constants.SUFFIX_JSON_STRING,
                    Provider.getStorage().getDeviceIdentifier(), meetingId, userId,
                    email, startTime, endTime, logFileName));
            FileUtils.deleteQuietly(logFileToConvert);
            FileUtils.moveFile(tempFile, new File(tempFile.getParentFile(), logFileName));
        } catch (IOException e) {
            LogUtil.errorLog(TAG, "convertLogFileToJsonLogFile file writing IOException: " + ExceptionUtils.getStackTrace(e));
        } catch (ParseException e) {
            LogUtil.errorLog(TAG, "convertLogFileToJsonLogFile dateParsing ParseException: " + ExceptionUtils.getStackTrace(e));
        } finally {
            try {
                if (bw != null) {
                    bw.close();
                }
                if (cursor != null) {
                    cursor.close();
                }
                LogUtil.debugLog(TAG, "convertLogFileToJsonLogFile cursor closed");
            } catch (IOException e) {
                LogUtil.errorLog(TAG, "convertLogFileToJsonLogFile cursor closing IOException: " + ExceptionUtils.getStackTrace(e));
            }
            if (tempFile != null && logFileToConvert.exists()) {
                FileUtils.deleteQuietly(tempFile);
            }
        }
    }

    private Long getDateTimeFromLog(File file) {
        LogUtil.debugLog(TAG, "getDateTimeFromLog file: " + file.getAbsolutePath());
        String line;
        Long logTimeStamp = null;
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            while ((line = reader.readLine()) != null) {
                Matcher m = Constants.PATTERN_LOG_DATE_TIME.matcher(line);
                if (m.find()) {
                    logTimeStamp = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS", Locale.getDefault()).parse(m.group(0)).getTime();
                    return logTimeStamp;
                }
            }
            if (logTimeStamp == null) {
                logTimeStamp = System.currentTimeMillis();
            }
        } catch (IOException e) {
            LogUtil.errorLog(TAG, "getDateTimeFromLog IOException: " + ExceptionUtils.getStackTrace(e));
        } catch (ParseException e) {
            LogUtil.errorLog(TAG, "getDateTimeFromLog ParseException: " + ExceptionUtils.getStackTrace(e));
        }
        return logTimeStamp;
    }

    private void sendLogs(final File logFileToSend) {
        try {
            if (logFileToSend == null || !logFileToSend.exists()) {
                LogUtil.errorLog(TAG, "sendLogs return since logFileToSend : " + logFileToSend + " || !exists");
                return;
            }
            LogUtil.debugLog(TAG, "sendLogs file : " + logFileToSend);
            RequestBody body = RequestBody.create(JSON, logFileToSend);
            Request request = new Request.Builder().url(NetworkConstants.BASE_URL_MEETING + "device-logs").post(body).build();
            Response response = null;
            try {
                response = SingleOkHttpClient.getOkHttpClient().newCall(request).execute();
                if (response != null) {
                    if (response.isSuccessful()) {
                        LogUtil.debugLog(TAG, "sendLogs successful, hence deleting file");
                        logFileToSend.delete();
                    } else {
                        LogUtil.errorLog(TAG, "sendLogs not successful : " + response.body().string());
                    }
                } else {
                    LogUtil.debugLog(TAG, "sendLogs response = null");
                }
            } catch (IOException e) {
                LogUtil.errorLog(TAG, "sendLogs logFileToSend : " + logFileToSend + " IOException: " + ExceptionUtils.getStackTrace(e));
            } finally {
                if (response != null) {
                    response.close();
                }
            }

        } catch (Exception e) {
            LogUtil.errorLog(TAG, "sendLogs: " + ExceptionUtils.getStackTrace(e));
        }
    }

}
