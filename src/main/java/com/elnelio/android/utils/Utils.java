/*
 * Static helpers for a meeting app: input validation, date and time conversion, file size and name
 * formatting, intents for picking documents and sending invitations, and upload of per-user call
 * statistics. Most methods stand alone and work only on their arguments and the clock. The
 * statistics path is different. sendClubbedDataToServer finds the local candidate in
 * RemoteCandidatesInfo by the stored connection id, builds a BitrateRequestModel from that
 * candidate's counters, and hands it to a new BitratePresenter. saveShareScreenInfo appends start
 * or end entries to the same candidate's screen share list and then triggers a regular upload.
 * Several date helpers parse text as UTC and format it in the device's default zone; parse
 * failures are logged and turned into null or an empty string.
 */
package com.elnelio.android.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.text.HtmlCompat;

import basic.framework.SingletonProvider;
import basic.framework.logging.AppLogger;
import basic.framework.logging.LogLevel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elnelio.android.App;
import com.elnelio.android.Constants;
import com.elnelio.android.R;
import com.elnelio.android.asyncTask.BackgroundAsyncTask;
import com.elnelio.android.network.CurrentTimeStampPresenter;
import com.elnelio.android.network.NetworkConstants;
import com.elnelio.android.network.models.request.BitrateModel;
import com.elnelio.android.network.models.request.BitrateRequestModel;
import com.elnelio.android.network.models.request.IRequestModel;
import com.elnelio.android.network.models.request.JitterModel;
import com.elnelio.android.network.models.request.PacketLostModel;
import com.elnelio.android.network.models.request.Resolutions;
import com.elnelio.android.network.models.request.ScreenShareInfo;
import com.elnelio.android.ui.model.Candidate;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.presenters.BitratePresenter;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;
import com.elnelio.android.ui.utils.UIUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.exception.ExceptionUtils;

/**
 * Every member is static. The methods declared synchronized all lock on the class object, so calls
 * to any of them from different threads run one at a time.
 */
public final class Utils {

    /**
     * Obtained once when the class loads and shared by every method that logs through it. The
     * later methods log through LogUtil instead.
     */
    private static final AppLogger logger = SingletonProvider.getLogger();
    private static final String TAG = Utils.class.getCanonicalName();
    /**
     * Powers of 1024 that getFileSize(Long) uses as unit thresholds. tera is 2^40, far inside the
     * long range. These fields are not final, so code in the same package can reassign them and
     * change every later size label.
     */
    static long kilo = 1024, mega = kilo * kilo, giga = mega * kilo, tera = giga * kilo;

    /**
     * Private debug helper that writes one line at DEBUG level under TAG through the shared
     * logger.
     */
    private static final void log(String log) {
        logger.log(LogLevel.DEBUG, TAG, log);
    }

    /*
    fetch user device id
     */
    public static synchronized String createDeviceIdentifier(Context context) {
        // A null context yields null rather than an exception, so callers must handle a null
        // identifier.
        if (context == null)
            return null;
        // The value is read from the secure settings provider, so it stays stable across app
        // restarts but is not generated by this code.
        return Settings.Secure.getString(
                context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /*
    validate input against regular expression.
     */
    public static synchronized boolean isValidEmail(final String input, final String regex) {
        logger.log(LogLevel.DEBUG, TAG, "entering isValidEmail with: " + input);
        // Null or empty input returns false before any regex work. String.matches needs the whole
        // input to match the pattern; a match on only part of the input is not enough.
        if (TextUtils.isEmpty(input))
            return false;
        boolean isValidEmail = input.matches(regex);
        logger.log(LogLevel.DEBUG, TAG, "exiting isValidEmail with: " + isValidEmail);
        return isValidEmail;
    }

    public static synchronized boolean isValidStringAgainstRegexStr(final String input, final String regex) {
        logger.log(LogLevel.DEBUG, TAG, "entering isValidStringAgainstRegexStr with: " + input);
        // There is no null or empty check here, unlike isValidEmail. A null input throws
        // NullPointerException, and an empty input is judged by the regex alone.
        boolean isValidation = input.matches(regex);
        logger.log(LogLevel.DEBUG, TAG, "exiting isValidStringAgainstRegexStr with: " + isValidation);
        return isValidation;
    }

    /**
     * month follows Calendar's zero-based numbering (0 is January), because it is passed straight
     * to Calendar.set below.
     */
    public static synchronized int getAge(int year, int month, int dayOfMonth) {
        logger.log(LogLevel.DEBUG, TAG, "entering getAge with: "
                + "year = " + year + ", month = " + month + ", day = " + dayOfMonth);
        GregorianCalendar cal = new GregorianCalendar();
        int y, m, d, a;
        // Today's fields must be read before cal.set overwrites the same calendar with the birth
        // date; after that call only the birth fields remain.
        y = cal.get(Calendar.YEAR);
        m = cal.get(Calendar.MONTH);
        d = cal.get(Calendar.DAY_OF_MONTH);
        cal.set(year, month, dayOfMonth);
        // The age starts as the plain year difference and is then lowered by one if this year's
        // birthday is still ahead.
        a = y - cal.get(Calendar.YEAR);
        // birthday not reached yet this year
        if ((m < cal.get(Calendar.MONTH))
                || ((m == cal.get(Calendar.MONTH)) && (d < cal
                .get(Calendar.DAY_OF_MONTH)))) {
            // Example: if today is month 3, day 10 and the birth date is month 3, day 12, the
            // month check ties, the day check 10 < 12 holds, and the year difference drops by one.
            --a;
        }
        // A birth date later than today gives a negative result, which is rejected with an
        // exception instead of being returned.
        if (a < 0)
            throw new IllegalArgumentException("Age < 0");
        logger.log(LogLevel.DEBUG, TAG, "exiting getAge with: " + "age = " + a);
        return a;
    }

    /*
    Returns [Month of Date dd, yyyy]
     */
    public static synchronized String getStringDateIn_DD_MMM_YYYY_FormatFromIntArrayDate(String month_dateSpecifier, int[] dateInInteger) throws IllegalArgumentException {
        logger.log(LogLevel.DEBUG, TAG, "entering getStringDateIn_DD_MMM_YYYY_FormatFromIntArrayDate with: "
                + " separator = " + month_dateSpecifier
                + ", date[] = " + dateInInteger);
        // The array is read as {year, month, day}. The month bounds allow 0 to 12, but the lookup
        // below only accepts 0 to 11, so a month of 12 still ends in IllegalArgumentException.
        if (dateInInteger == null || dateInInteger.length != 3 || dateInInteger[1] < 0 || dateInInteger[1] > 12 || dateInInteger[2] < 0 || dateInInteger[2] > 31) {
            throw new IllegalArgumentException();
        }
        // Output is short month name, separator, day, a comma with no space, then year. Example:
        // {y, 0, 5} with separator " " gives "Jan 5,y". The day is not zero-padded.
        StringBuilder dateInString = new StringBuilder()
                .append(get3CharacterStringMonthFromIntegerMonth(dateInInteger[1]))
                .append(month_dateSpecifier)
                .append(dateInInteger[2])
                .append(",")
                .append(dateInInteger[0]);
        logger.log(LogLevel.DEBUG, TAG, "exiting getStringDateIn_DD_MMM_YYYY_FormatFromIntArrayDate with "
                + "dateInString = " + dateInString);
        return dateInString.toString();
    }

    /**
     * Maps Calendar-style month indexes 0 to 11 to three-letter English names. Any other value
     * throws IllegalArgumentException.
     */
    public static synchronized String get3CharacterStringMonthFromIntegerMonth(int month) throws IllegalArgumentException {
        String monthInString = null;
        switch (month) {
            case 0:
                monthInString = "Jan";
                break;
            case 1:
                monthInString = "Feb";
                break;
            case 2:
                monthInString = "Mar";
                break;
            case 3:
                monthInString = "Apr";
                break;
            case 4:
                monthInString = "May";
                break;
            case 5:
                monthInString = "Jun";
                break;
            case 6:
                monthInString = "Jul";
                break;
            case 7:
                monthInString = "Aug";
                break;
            case 8:
                monthInString = "Sep";
                break;
            case 9:
                monthInString = "Oct";
                break;
            case 10:
                monthInString = "Nov";
                break;
            case 11:
                monthInString = "Dec";
                break;
            default:
                throw new IllegalArgumentException();
        }
        return monthInString;
    }

    /**
     * Same mapping as the three-letter version, but it returns full English month names. Indexes
     * outside 0 to 11 throw.
     */
    public static synchronized String getMonthInStringMonthFromIntegerMonth(int month) throws IllegalArgumentException {
        String monthInString = null;
        switch (month) {
            case 0:
                monthInString = "January";
                break;
            case 1:
                monthInString = "February";
                break;
            case 2:
                monthInString = "March";
                break;
            case 3:
                monthInString = "April";
                break;
            case 4:
                monthInString = "May";
                break;
            case 5:
                monthInString = "June";
                break;
            case 6:
                monthInString = "July";
                break;
            case 7:
                monthInString = "August";
                break;
            case 8:
                monthInString = "September";
                break;
            case 9:
                monthInString = "October";
                break;
            case 10:
                monthInString = "November";
                break;
            case 11:
                monthInString = "December";
                break;
            default:
                throw new IllegalArgumentException();
        }
        return monthInString;
    }

    public static synchronized Long getTimestampFromDateWhichIsInUTC(String date) {
        logger.log(LogLevel.DEBUG, TAG, "entering getTimestampFromDateWhichIsInUTC, dateString: " + date);
        if (date != null) {
            // The pattern is month/day/year. The parser is put in UTC, so the result is the
            // instant of midnight UTC on that day, whatever the device zone is.
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

            Date mDate;
            try {
                mDate = sdf.parse(date);
                long timeInMilliSeconds = mDate.getTime();
                logger.log(LogLevel.DEBUG, TAG, "exiting getTimestampFromDateWhichIsInUTC, timestamp: " + timeInMilliSeconds);
                return timeInMilliSeconds;
            } catch (ParseException e) {
                e.printStackTrace();
                logger.log(LogLevel.ERROR, TAG, "exiting getTimestampFromDateWhichIsInUTC, ParseException: " + ExceptionUtils.getStackTrace(e));
                // A parse failure is logged with its stack trace and returned as null, the same as
                // a null input, so callers cannot tell the two cases apart.
                return null;
            }
        } else
            return null;

    }

    public static String pojoToJsonString(IRequestModel iRequestModel) {
        LogUtil.debugLog(TAG, "Enter pojoToJsonString(), requestModel: " + iRequestModel);
        // A new Gson with default settings is built on every call. Gson's default output leaves
        // out fields whose value is null.
        GsonBuilder builder = new GsonBuilder();
        Gson gson = builder.create();
        String jsonStr = gson.toJson(iRequestModel);
        LogUtil.debugLog(TAG, "Exit pojoToJsonString(), jsonStr: " + jsonStr);
        return jsonStr;
    }

    public static Long getRandomNumber(long start, long end) {
        LogUtil.debugLog(TAG, "Enter createRandomInteger(), start: "
                + start);

        if (start > end) {
            throw new IllegalArgumentException("Start cannot exceed End.");
        }

        // The +1 makes end inclusive. start equal to end gives a range of 1, so start itself is
        // always returned.
        long range = end - start + 1;

        LogUtil.debugLog(TAG, "getRandomNumber(), range: " + range);

        // nextDouble lies in [0, 1), and the product is truncated toward zero. Example: start 10,
        // end 19, range 10, draw 0.57 gives 5.7, then 5, then 15. The result stays within start to
        // end.
        long randomNumber = (long) (range * new Random().nextDouble()) + start;

        LogUtil.debugLog(TAG, "Exit getRandomNumber(), randomNumber: " + randomNumber);
        return randomNumber;
    }

    public static void sendClubbedDataToServer(Context context, boolean isRegularUpload) {
        LogUtil.debugLog(TAG, "Enter in sendClubbedDataToServer()");
        // Statistics are always gathered for the local user, found by the connection id held in
        // preference storage. Without that candidate there is nothing to send and nothing to
        // reset.
        Candidate candidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(Provider.getStorage().getUserConnectionId());
        if (candidate == null) {
            LogUtil.errorLog(TAG, "mlocalCandidate == null");
            return;
        }

        // getBitrateRequestModel() is dereferenced without a check, so every candidate reached
        // here must already carry a request model.
        BitrateModel bitrateModel = candidate.getBitrateRequestModel().getBitrate();
        // If either the bitrate counters or the meeting validation response is missing, no request
        // is built or sent. The counter reset further down still runs when bitrateModel is not
        // null.
        if (bitrateModel == null || candidate.getValidateMeetingResponse() == null) {
            LogUtil.debugLog(TAG, "bitrateModel == null || mlocalCandidate.getValidateMeetingResponse() == null");
        } else {
            if (!isRegularUpload) {
                // Only on a non-regular upload are the 30-second byte totals turned into
                // per-second bit figures: multiplied by 8, then divided by 30. Example: 3000 in
                // the window gives 8 * 3000 / 30 = 800. The long math truncates, and the send
                // figure is stored as a string.
                bitrateModel.setSentPerSec(String.valueOf(((8L * bitrateModel.getTotalSendBitrateFor30Sec()) / 30)));
                bitrateModel.setRecvPerSec((8L * bitrateModel.getTotalReceiveBitrateFor30Sec()) / 30);
                // The running totals are scaled by 8 in the same way, but the source counters that
                // feed them are not cleared here.
                bitrateModel.setTotalSent(8L * bitrateModel.getSendBitrateBeforeReport());
                bitrateModel.setTotalRecv(8L * bitrateModel.getReceiveBitrateBeforeReport());
            }

            LogUtil.debugLog(TAG, "" + bitrateModel.getSentPerSec());
            LogUtil.debugLog(TAG, "" + bitrateModel.getTotalSent());
            LogUtil.debugLog(TAG, "" + bitrateModel.getRecvPerSec());

            Resolutions resolutions = new Resolutions();

            if (bitrateModel.getResolutionMin() != null)
                resolutions.setMin(bitrateModel.getResolutionMin().getHeight() + " X " + bitrateModel.getResolutionMin().getWidth());

            if (bitrateModel.getResolutionMax() != null)
                resolutions.setMax(bitrateModel.getResolutionMax().getHeight() + " X " + bitrateModel.getResolutionMax().getWidth());

            JitterModel jitterModel = new JitterModel();
            // Jitter maximum and average are stored as their decimal string forms.
            jitterModel.setMax(String.valueOf(bitrateModel.getTotalJitterMax()));
            jitterModel.setAvg(String.valueOf(bitrateModel.getAvgJitter()));

            int layoutType = RemoteCandidatesInfo.getInstance().getLayoutType();

            // get version name runtime
            String versionName = "ANDROID";
            // The version text is "ANDROID" joined directly to versionName with no space. Without
            // a context, or if the package lookup fails, it stays plain "ANDROID".
            try {
                if (context != null)
                    versionName = "ANDROID" + context.getPackageManager()
                            .getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // Combines the device model and the numeric API level, for example "ANDROID (<model>:
            // 34)".
            String platformType = "ANDROID" + " (" + Build.MODEL + ": " + Build.VERSION.SDK_INT + ")";

            String joinMode = RemoteCandidatesInfo.getInstance().getJoinMode();

            ArrayList selectedBitrateArray = candidate.getBitrateRequestModel().getSelectedBitrateArray();
            LogUtil.debugLog(TAG, "sendClubbedDataToServer(), SelectedBitrateArray: " + selectedBitrateArray);

            PacketLostModel packetLostModel = new PacketLostModel();
            packetLostModel.setRemoteUsers(bitrateModel.getRemoteCandidateTotalPacketLoss());


            // The request bundles the meeting id from the validation response, the user id, the
            // counters and every derived field above. The screen share list is passed as held on
            // the candidate, including entries added by saveShareScreenInfo.
            BitrateRequestModel requestModel = BitrateRequestModel.BitrateRequestModelBuilder.bitrateRequestModelBuilder()
                    .withMeetingId(candidate.getValidateMeetingResponse().getMeetingId())
                    .withUserId(candidate.getmUserId())
                    .withBitrate(bitrateModel)
                    .withPacketLoss(bitrateModel.getRemoteCandidateTotalPacketLoss())
                    .withResolution(resolutions)
                    .withJitter(jitterModel)
                    .withAppVersion(versionName)
                    .withJoinMode(joinMode)
                    .withLayoutType(layoutType)
                    .withPlatformType(platformType)
                    .withSelectedBandwidths(selectedBitrateArray)
                    .withShareScreenInfoList(candidate.getBitrateRequestModel().getScreenShareInfoList())
                    .build();
            LogUtil.debugLog(TAG, ObjectUtils.deserializeObjectToString(requestModel));
            LogUtil.debugLog(TAG, requestModel.toString());

            // A new presenter is created for each upload and given the caller's context, which may
            // be null.
            BitratePresenter presenter = new BitratePresenter(context);
            presenter.uploadBitrateToServerUsingDisposableObserver(requestModel);
        }

        // After a non-regular upload, the 30-second window counters and the jitter maximum go back
        // to zero so the next window starts fresh. Regular uploads leave them untouched.
        if (!isRegularUpload && bitrateModel != null) {
            bitrateModel.setTotalSendBitrateFor30Sec(0);
            bitrateModel.setTotalReceiveBitrateFor30Sec(0);
            bitrateModel.setJitterMax(0);
        }

        LogUtil.debugLog(TAG, "Exit sendClubbedDataToServer()");
    }

    /*
    Fetch the current timestamp from the server to record screen sharing details
     */
    public static void getCurrentTimeStampFromServerAndSendSharingDetail(boolean isMine, boolean isNeedToSaveScreenSharingStartTime) {
        LogUtil.debugLog(TAG, "Enter getCurrentTimeStampFromServer()");
        // Each call builds a new presenter and passes both flags through unchanged; this method
        // itself stores nothing.
        CurrentTimeStampPresenter currentTimeStampPresenter = new CurrentTimeStampPresenter();
        currentTimeStampPresenter.getCurrentTimeStamp(isMine, isNeedToSaveScreenSharingStartTime);
    }

    /*
    Save screen sharing details in ScreenShare model in request model.
     */
    public static void saveShareScreenInfo(boolean isNeedToSaveScreenSharingStartTime, Long timeStamp, boolean isMine) {
        LogUtil.debugLog(TAG, "Enter saveShareScreenInfo() "
                + "isNeedToSaveScreenSharingStartTime: " + isNeedToSaveScreenSharingStartTime
                + "timeStamp: " + timeStamp);
        // The entry is always recorded on the local candidate's request model, even when the
        // sharer is a remote user.
        Candidate candidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(Provider.getStorage().getUserConnectionId());
        if (candidate == null) {
            LogUtil.debugLog(TAG, "saveShareScreenInfo() candidate == null");
            return;
        }
        String sharedUserName;
        // For local sharing, the name comes from the current sharer's initiator name. Otherwise it
        // is the last remote sharer's name that RemoteCandidatesInfo remembers.
        if (isMine) {
            Candidate sharer = RemoteCandidatesInfo.getInstance().getCurrentScreenSharedUser();
            sharedUserName = sharer != null ? sharer.getScreenShareInitiatorName() : null;
        } else
            sharedUserName = RemoteCandidatesInfo.getInstance().getmLastScreenSharedUserName();

        // Without a name, nothing is recorded and no upload happens.
        if (sharedUserName == null) {
            LogUtil.errorLog(TAG, "saveShareScreenInfo: not able to share info, presenter is null");
            return;
        }
        LogUtil.debugLog(TAG, "saveShareScreenInfo():sharedusername:" + sharedUserName);
        ScreenShareInfo screenShareInfo = new ScreenShareInfo();
        screenShareInfo.setStartedBy(sharedUserName);
        // A start entry stores the timestamp on the candidate first and then copies it back into
        // the entry. The candidate field is what a later end call reads.
        if (isNeedToSaveScreenSharingStartTime) {
            candidate.setScreenSharingStartTime(timeStamp);
            screenShareInfo.setStartTime(candidate.getScreenSharingStartTime());
        } else {
            // An end with no recorded start (start time 0) is dropped, so a stray end never
            // produces an entry with start 0.
            if (candidate.getScreenSharingStartTime() == 0)
                return;
            screenShareInfo.setEndTime(timeStamp);
            screenShareInfo.setStartTime(candidate.getScreenSharingStartTime());
            // The start time is cleared after an end entry, so a second end call for the same
            // share is ignored by the check above.
            candidate.setScreenSharingStartTime(0L);
        }
        // Each accepted call appends one entry, and nothing here clears the list. The upload that
        // follows is a regular one (true), so the 30-second counters are neither converted nor
        // reset.
        candidate.getBitrateRequestModel().getScreenShareInfoList().add(screenShareInfo);
        LogUtil.debugLog("shareInfo", "saveShareScreenInfo():ScreenShareInfoList:" + GsonUtils.getInstance().
                toJson(candidate.getBitrateRequestModel().getScreenShareInfoList()));
        // upload the updated screen share info
        sendClubbedDataToServer(App.getInstance(), true);
        LogUtil.debugLog(TAG, "Exit saveShareScreenInfo()");
    }

    public static void copyFileAndDeleteContent(File fileToBeCopied, File destinationDirectory, boolean isClearFileContent) {
        LogUtil.debugLog(TAG, "copyFileAndDeleteContent "
                + "fileToBeCopied :" + fileToBeCopied
                + " destDir :" + destinationDirectory
                + "isClearFileContent : " + isClearFileContent);
        // A null or missing source returns quietly, without copying or truncating anything.
        if (fileToBeCopied == null || !fileToBeCopied.exists()) {
            LogUtil.debugLog(TAG, "copyFileAndDeleteContent fileToBeCopied null or not exist");
            return;
        }

        FileOutputStream fileOutputStream = null;
        try {
            // The copy keeps the source file's name inside destinationDirectory and replaces any
            // file already there with that name.
            File inputFile = new File(destinationDirectory, fileToBeCopied.getName());
            org.apache.commons.io.FileUtils.copyInputStreamToFile(new FileInputStream(fileToBeCopied), inputFile);
            // The stream opens in append mode unless isClearFileContent is set, so only then is the
            // source truncated to zero bytes. Writing an empty array adds
            // nothing. The copy above must finish before this line, or its content is lost.
            fileOutputStream = new FileOutputStream(fileToBeCopied, !isClearFileContent);
            if (isClearFileContent)
                fileOutputStream.write("".getBytes());
        } catch (IOException e) {
            // Any I/O failure during the copy or the truncation is only logged. The caller cannot
            // tell whether the copy happened or whether the source was cleared.
            LogUtil.errorLog(TAG, "copyFileAndDeleteContent fileOutputStream IOException: " + ExceptionUtils.getStackTrace(e));
        } finally {

            LogUtil.debugLog(TAG, "copyFileAndDeleteContent finally block: ");

            // The output stream is null if the copy failed before it was opened, so only a stream
            // that was actually opened gets closed.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    LogUtil.errorLog(TAG, "copyFileAndDeleteContent finally block IOException: " + ExceptionUtils.getStackTrace(e));
                }
            }
        }
    }

    public static void syncLogs() {
        LogUtil.debugLog(TAG, "syncLogs ENABLE_LOG_SYNC_BY_API : true");
        // Each call creates and starts a new task with the LOG_SYNC kind; nothing is awaited or
        // returned.
        BackgroundAsyncTask backgroundAsyncTask = new BackgroundAsyncTask(Constants.BackgroundTask.LOG_SYNC);
        backgroundAsyncTask.execute();
    }

    /*
    To check whether service is running or not
     */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        LogUtil.debugLog(TAG, "isServiceRunning: context: " + context);

        if (context != null) {
            // A null context makes the method report false without a lookup.
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                LogUtil.debugLog(TAG, "isServiceRunning: is InForeground: " + service.foreground);
                // A service counts as running only if its class name matches and it is in the
                // foreground; a matching background service still gives false.
                if (serviceClass.getName().equals(service.service.getClassName()) && service.foreground) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void setPortraitOrientation(Activity activity) {
        LogUtil.debugLog(TAG, "Enter setPortraitOrientation()");

        if (activity != null) {
            // Both orientation helpers ignore a null activity, so they can be called during
            // teardown without a check.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        LogUtil.debugLog(TAG, "Exit setPortraitOrientation()");
    }

    public static void setFullSensorOrientation(Activity activity) {
        LogUtil.debugLog(TAG, "Enter setFullSensorOrientation()");
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
        LogUtil.debugLog(TAG, "Exit setFullSensorOrientation()");
    }

    public static String fixedUserNameLength(String mUserName) {
        // Names longer than 15 characters become their first 12 characters plus "...", exactly 15
        // in all. Example: a 20-character name becomes 12 + 3 = 15 characters. Null and short
        // names come back unchanged.
        if (mUserName != null && mUserName.length() > 15)
            mUserName = mUserName.substring(0, 12) + "...";

        return mUserName;
    }

    public static String getEllipsedParticipantName(String name) {
        // Names longer than 10 characters become their first 9 plus "...", 12 in all. Example:
        // "abcdefghijk" (11) gives "abcdefghi...".
        if (name != null && name.length() > 10)
            name = name.substring(0, 9) + "...";

        return name;
    }

    public static int getTimeZoneOffset() {
        GregorianCalendar calobj = new GregorianCalendar();
        TimeZone tz = calobj.getTimeZone();
        // Only the raw offset is used, so daylight saving is not counted. Conversion truncates to
        // whole minutes and the sign is flipped. Example: UTC+5:30 is 19800000 ms, 330 minutes,
        // and -330 is returned.
        int timeZoneOffset = (int) TimeUnit.MINUTES.convert(tz.getRawOffset(), TimeUnit.MILLISECONDS);
        LogUtil.debugLog("kkkkk1 timezone offset in minutes", "" + timeZoneOffset * -1);
        return timeZoneOffset * -1;
    }

    public static File getBlackStreamCacheFile(Context context) throws IOException {
        // The same cache file is overwritten on every call, so concurrent callers share one path.
        File file = new File(context.getCacheDir(), "temp.y4m");
        try {
            InputStream Y4MStream = context.getAssets().open("black.y4m");
            try {
                FileOutputStream Y4MOut = new FileOutputStream(file);
                try {
                    byte[] buf = new byte[1024];
                    int len;
                    // read returns -1 at end of stream, which ends the loop. Each pass writes
                    // exactly the bytes just read.
                    while ((len = Y4MStream.read(buf)) > 0) {
                        Y4MOut.write(buf, 0, len);
                    }
                } finally {
                    Y4MOut.close();
                }
            } finally {
                Y4MStream.close();
            }
        } catch (IOException e) {
            // Any failure while opening, copying or closing comes back as one IOException with the
            // original as its cause.
            throw new IOException("Could not open black y4m", e);
        }
        return file;
    }

    public static Spannable getSpannableText(String name, String url) {
        Spanned spanned = null;
        // Both branches build the same anchor markup with a leading space. They differ only in
        // which fromHtml overload the API level allows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String htmlString = " <a href='" + url + "'>" + name + "</a>";
            spanned = Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY);
            return removeUnderlines(Spannable.Factory.getInstance().newSpannable(spanned));
        } else {
            String htmlString = " <a href='" + url + "'>" + name + "</a>";
            spanned = Html.fromHtml(htmlString);
            return removeUnderlines(Spannable.Factory.getInstance().newSpannable(spanned));
        }
    }

    private static Spannable removeUnderlines(Spannable s) {
        // Every URLSpan over the whole text is swapped for a URLSpanNoUnderline with the same URL
        // and the same range.
        URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);

        for (URLSpan span : spans) {
            // The span bounds must be read before removeSpan, because a detached span no longer
            // reports its start and end.
            int start = s.getSpanStart(span);
            int end = s.getSpanEnd(span);
            s.removeSpan(span);
            span = new URLSpanNoUnderline(span.getURL());
            // Flag 0 is passed when the replacement span is set.
            s.setSpan(span, start, end, 0);
        }
        return s;
    }


    public static String getAppVersion(Context context) {
        try {
            // Returns the versionName of this app's own package, which is looked up by its own
            // name.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null; // should never happen
        }
    }

    /*
    returns date in local device timezone
     */
    public static String convertToDateTime(String date, String time, String format) throws ParseException {
        LogUtil.debugLog(TAG, "Enter convertToDateTime() [dates, time]: " + date + "," + time);
        // date and time are joined with no separator, and the combined text must match
        // yyyy-MM-dd'T'HH:mm:ss'Z'. A ParseException reaches the caller.
        String dateTimeString = date + time;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The literal Z is only text in the pattern. UTC comes from the parser's time zone, so the
        // parsed instant is UTC.
        Date dateObj = sdf.parse(dateTimeString);
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getDefault());
        cal.setTime(dateObj);
        // The output formatter uses the device's default zone, and that is what moves the time
        // into local time. Example: 10:00:00 UTC on a device at UTC+2 prints as 12:00 in a pattern
        // that shows hours.
        SimpleDateFormat sdf1 = new SimpleDateFormat(format);
        LogUtil.debugLog(TAG, "Exit convertToDateTime() returned: " + sdf1.format(cal.getTime()));
        return sdf1.format(cal.getTime());
    }

    public static String convertDurationToEndTime(String date, String time, String duration, String format) {
        LogUtil.debugLog(TAG, "Enter ConvertDurationToEndTime() [dates, time, duration]: " + date + "," + time + "," + duration);
        String dateTimeString;

        try {
            // Duration is "hours:minutes" turned into total minutes. Example: "1:30" gives 60 + 30
            // = 90. Non-numeric parts or a missing colon throw unchecked exceptions, which the
            // ParseException catch does not handle.
            int meetingDuration = Integer.parseInt(duration.split(":")[0]) * 60 + Integer.parseInt(duration.split(":")[1]);
            dateTimeString = date + time;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date dateObj = sdf.parse(dateTimeString);
            Calendar cal = Calendar.getInstance();
            cal.setTimeZone(TimeZone.getDefault());
            cal.setTime(dateObj);
            // Adding minutes to the calendar also rolls the date forward if the end crosses
            // midnight.
            cal.add(Calendar.MINUTE, meetingDuration);
            SimpleDateFormat sdf1 = new SimpleDateFormat(format);
            LogUtil.debugLog(TAG, "Exit ConvertDurationToEndTime() returned: " + sdf1.format(cal.getTime()));
            return sdf1.format(cal.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Only a date-time parse failure ends up here, giving an empty string.
        return "";
    }

    public static long getTimeDiffrence(String date, String time) throws ParseException {
        long toatlSecond = 0;
        try {
            // Both Dates come from UTC wall-clock text parsed in the device's default zone, so the
            // zone shift is the same on both sides except across a daylight-saving change.
            Date a = getUTCdatetimeAsDate();
            Date b = convertToDateWithTime(date, time);
            long diff = b.getTime() - a.getTime();
            long diffDays = diff / (24 * 60 * 60 * 1000);
            long diffSeconds = diff / 1000 % 60;
            // The result is target minus now in milliseconds: positive for a future time and
            // negative once it has passed.
            toatlSecond = b.getTime() - a.getTime();
            LogUtil.debugLog(TAG, "Enter getTimeDiffrence() diff" + toatlSecond);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return toatlSecond;
    }

    public static Date convertToDateWithTime(String date, String time) throws ParseException {
        LogUtil.debugLog(TAG, "Enter convertToDateTime() [dates, time]: " + date + "," + time);
        String dateTimeString = date + time;
        // This parser keeps the default zone, so the text is read as local wall-clock time.
        // convertToDateTime reads the same text as UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        Date dateObj = sdf.parse(dateTimeString);
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("UTC"));
        cal.setTime(dateObj);
        Date newDate = cal.getTime();
        // The second format is only printed to standard output; the returned Date does not depend
        // on it.
        sdf = new SimpleDateFormat("MMM dd, yyy h:mm a zz");

        String date_ = sdf.format(newDate);
        System.out.println(date_);
        return newDate;
    }

    public static Date getUTCdatetimeAsDate() {
        // note: doesn't check for null
        return stringDateToDate(getUTCdatetimeAsString());
    }

    public static Date stringDateToDate(String StrDate) {
        Date dateToReturn = null;
        // Parsed in the default zone, matching the layout getUTCdatetimeAsString writes.
        // Unparseable text gives null after the stack trace is printed.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            dateToReturn = dateFormat.parse(StrDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dateToReturn;
    }

    public static String getUTCdatetimeAsString() {
        // The current instant is written as UTC wall-clock time with no zone marker, so a reader
        // needs to know it is UTC.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(new Date());
    }

    public static Spanned getHtmlText(String textToBeSpanned) {
        // HtmlCompat picks the right fromHtml variant for the running API level, so no version
        // check is needed here.
        return HtmlCompat.fromHtml(textToBeSpanned, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    public static Intent browseDocuments() {
        String[] mimeTypes =
                {"application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // .doc & .docx
                        "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", // .xls & .xlsx
                        "text/plain",
                        "image/jpeg", "image/png", "image/jpg"};

        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        return intent;
    }

    /*
    Validate selected file size according to maximum allowed file upload size
     */
    public static boolean isFileSizeExceeded(Cursor cursor) {
        LogUtil.debugLog(TAG, "Enter isFileSizeExceeded()");
        // The boxed size is unboxed for the comparison. The limit is 50 * 1024 * 1024 bytes, and
        // the check is strict, so a file of exactly that size passes.
        Long size = getFileSizeInBytes(cursor);
        LogUtil.debugLog(TAG, "Exit isFileSizeExceeded()");
        // 50 MB
        return size > 52428800L;
    }

    /*
    Get size of selected file in bytes
     */
    public static Long getFileSizeInBytes(Cursor cursor) {
        int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
        // The cursor is moved to its first row before reading, so these helpers expect a
        // single-row query result, such as one for the picked document.
        cursor.moveToFirst();
        return cursor.getLong(sizeIndex);
    }

    /*
    Get file name of the selected file
     */
    public static String getSelectedFileName(Cursor cursor) {
        // Reads the display name column from the first row in the same way the size helper reads
        // the size column.
        int displayNameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        cursor.moveToFirst();
        return cursor.getString(displayNameIndex);
    }

    public static boolean isImageFile(Context context, Uri uri) throws Exception {
        ContentResolver cR = context.getContentResolver();
        // The content resolver gives the MIME type. If it has none, a generic Exception is thrown
        // instead of returning false.
        String mimeType = cR.getType(uri);
        if (mimeType == null) {
            throw (new Exception("Exception message"));
        } else {
            return mimeType.startsWith("image/");
        }
    }

    public static String getFileSize(Cursor cursor) {
        // The byte count is divided by 1024 first, then by 1024 again above the threshold. 2097152 bytes
        // gives 2048, and then "2.00MB". No space separates the number from the unit.
        double d = (double) getFileSizeInBytes(cursor) / 1024;
        // 1024 bytes=1KB
        if (d >= 1024) {
            d = d / 1024;
            // 1024KB=1MB
            return getFileSizeFormate((float) (d)) + "MB";
        } else {
            return getFileSizeFormate((float) d) + "KB";
        }
    }

    public static String getFileSize(Long fsize) {
        // Example: 1536 bytes gives KB = 1.5, and because 1024 <= 1536 < mega, the result is "1.50
        // KB". Below 1024 the raw count is shown with " Bytes".
        double KB = (double) fsize / kilo;
        double MB = KB / kilo;
        double GB = MB / kilo;
        double TB = GB / kilo;

        String dec = "";
        if (fsize < kilo) {
            dec = fsize + " Bytes";
        } else if (fsize >= kilo && fsize < mega) {
            // String.format uses the default locale, so the decimal separator may be a comma on
            // some devices. A null argument throws on unboxing.
            dec = String.format("%.2f", KB) + " KB";
        } else if (fsize >= mega && fsize < giga) {
            dec = String.format("%.2f", MB) + " MB";
        } else if (fsize >= giga && fsize < tera) {
            dec = String.format("%.2f", GB) + " GB";
        } else if (fsize >= tera) {
            dec = String.format("%.2f", TB) + " TB";
        }
        return dec;
    }

    public static String getFileSizeFormate(float value) {
        // Two decimal places, rounded, in the default locale; there is no unit suffix.
        return String.format("%.02f", (value));
    }

    public static String getFixedMeetingIdToNineDigit(long meetingId) {
        // US symbols fix the grouping separator as a comma, which is then swapped for a space.
        // Example: 1234567 gives "1,234,567", then "1 234 567", then zero-padding to "001 234
        // 567".
        DecimalFormat df = new DecimalFormat("###,###,###", DecimalFormatSymbols.getInstance(Locale.US));
        String result = df.format(meetingId);
        String fixedMeetingId = result.replaceAll(",", " ");
        // Padding adds zeros on the left until the text is 11 characters long. A nine-digit id
        // already has 11 characters with its two spaces, and longer ids are never cut.
        while (fixedMeetingId.length() < 11) {
            fixedMeetingId = "0" + fixedMeetingId;
        }
        return fixedMeetingId;
    }

    public static void setPrivacyPolicyTermConditionUrl(Context context, TextView privacyPolicyTextView, TextView termOfUseTextView) {

        termOfUseTextView.setClickable(true);
        // LinkMovementMethod is what makes the URL spans respond to taps; setText alone would show
        // the links without opening them.
        termOfUseTextView.setMovementMethod(LinkMovementMethod.getInstance());
        privacyPolicyTextView.setClickable(true);
        privacyPolicyTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // Each view gets its localized label as link text, pointing at the fixed URL constant,
        // through getSpannableText.
        termOfUseTextView.setText(Utils.getSpannableText(context.getResources().getString(R.string.login_term_of_uses), NetworkConstants.TERMS_OF_USE));
        privacyPolicyTextView.setText(Utils.getSpannableText(context.getResources().getString(R.string.login_privacy_policy), NetworkConstants.PRIVACY_POLICY));

    }

    public static String getFormatdDate(String dateStr, String previousFormate) {
        // The input is parsed with the caller's pattern in the default zone. Setting UTC on the
        // calendar does not change the instant it returns.
        SimpleDateFormat sdf = new SimpleDateFormat(previousFormate);

        String dateString = null;

        try {
            Date date = sdf.parse(dateStr);
            Calendar cal = Calendar.getInstance();
            cal.setTimeZone(TimeZone.getTimeZone("UTC"));
            cal.setTime(date);
            Date newDate = cal.getTime();
            // The output shows the full weekday, the full month name, the day without padding and
            // the year, in the default locale and zone. null is returned on parse failure.
            SimpleDateFormat sdf2 = new SimpleDateFormat("EEEE, MMMM d, yyyy");
            dateString = sdf2.format(newDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dateString;
    }

    /*
    Get time slot for entire day in format HH:mm
     */
    public static List<String> getScheduleMeetingTimeSlot() {
        LogUtil.debugLog(TAG, "Enter getScheduleMeetingTimeSlot()");
        List<String> timeSlotList = new ArrayList<>();
        String formattedDate = "";
        DateFormat df = new SimpleDateFormat("HH:mm");

        // The start is today at 00:00:00 local time. Milliseconds are left as they are, which has
        // no effect on the HH:mm output.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        int currentDate = c.get(Calendar.DATE);

        // Steps of 15 minutes continue until the date changes, which gives 96 slots from "00:00"
        // to "23:45" on a day without a clock change.
        while (c.get(Calendar.DATE) == currentDate) {
            formattedDate = df.format(c.getTime());
            timeSlotList.add(formattedDate);
            c.add(Calendar.MINUTE, 15);
        }

        LogUtil.debugLog(TAG, "Exit getScheduleMeetingTimeSlot()");
        return timeSlotList;
    }

    /*
    Get the next start time slot, 15 minutes ahead and rounded to the nearest quarter hour
     */
    public static String getCurrentStartTimeSlot() {
        LogUtil.debugLog(TAG, "Enter getCurrentStartTimeSlot()");
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // 15 minutes are added first, then the minute is rounded to the nearest quarter:
        // remainders under 8 round down and the rest round up. Example: 10:07 becomes 10:22,
        // remainder 7, so 10:15. 10:08 becomes 10:23, remainder 8, so +7 gives 10:30.
        cal.add(Calendar.MINUTE, 15);
        int unroundedMinutes = cal.get(Calendar.MINUTE) % 15;
        int mod = unroundedMinutes < 8 ? -unroundedMinutes : 15 - unroundedMinutes;
        cal.add(Calendar.MINUTE, mod);

        DateFormat df = new SimpleDateFormat("HH:mm");
        LogUtil.debugLog(TAG, "Exit getCurrentStartTimeSlot()");
        return df.format(cal.getTime());
    }

    /*
    get recurring day text from the week index and day flags
     */
    public static String getRecuringDay(String recuringDays, String weeklyDays) {
        LogUtil.debugLog(TAG, "Enter getRecuringDay() [recuringDays]: " + recuringDays);
        String days = "";
        if (weeklyDays != null) {
            // weeklyDays must be numeric, or parseInt throws NumberFormatException. Values 1 to 5
            // produce an ordinal followed by a space, for example "Second ", and any other number
            // leaves the prefix empty.
            int weeklyDaysIndex = Integer.parseInt(weeklyDays);
            if (weeklyDaysIndex == 1) {
                days = "First Week".replace("Week", "");
            } else if (weeklyDaysIndex == 2) {
                days = "Second Week".replace("Week", "");
            } else if (weeklyDaysIndex == 3) {
                days = "Third Week".replace("Week", "");
            } else if (weeklyDaysIndex == 4) {
                days = "Fourth Week".replace("Week", "");
            } else if (weeklyDaysIndex == 5) {
                days = "Fifth Week".replace("Week", "");
            } else
                days = "";
        }

        if (recuringDays != null) {
            // Expects up to seven flags in Sunday-to-Saturday order, each matching "true" exactly.
            // Entries past the seventh are ignored. Days are separated by ", " and the trailing
            // separator is removed below. With weeklyDays null, "true,true" gives "Sun, Mon".
            String[] arrRecuringDays = recuringDays.split(",");
            // Example: weeklyDays "2" with flags "true,false,true" builds "Second Sun, Tue, ",
            // which the trim below turns into "Second Sun, Tue".
            if (arrRecuringDays.length > 0) {
                for (int i = 0; i < arrRecuringDays.length; i++) {
                    if ((i == 0 && arrRecuringDays[i].equals("true"))) {
                        days = days + ((days.equals("") && weeklyDays != null) ? "Sun" : "Sun, ");
                    }
                    if ((i == 1 && arrRecuringDays[i].equals("true"))) {
                        days = days + ((days.equals("") && weeklyDays != null) ? "Mon" : "Mon, ");
                    }

                    if ((i == 2 && arrRecuringDays[i].equals("true"))) {
                        days = days + ((days.equals("") && weeklyDays != null) ? "Tue" : "Tue, ");
                    }

                    if ((i == 3 && arrRecuringDays[i].equals("true"))) {
                        days = days + ((days.equals("") && weeklyDays != null) ? "Wed" : "Wed, ");
                    }

                    if ((i == 4 && arrRecuringDays[i].equals("true"))) {
                        days = days + ((days.equals("") && weeklyDays != null) ? "Thu" : "Thu, ");
                    }

                    if ((i == 5 && arrRecuringDays[i].equals("true"))) {
                        days = days + ((days.equals("") && weeklyDays != null) ? "Fri" : "Fri, ");
                    }

                    if ((i == 6 && arrRecuringDays[i].equals("true"))) {
                        days = days + ((days.equals("") && weeklyDays != null) ? "Sat" : "Sat, ");
                    }
                }
            }
        }
        // Removes only the final ", " left after the last selected day; separators between days
        // stay.
        if (days.endsWith(", ")) {
            days = days.substring(0, days.length() - 2);
        }

        LogUtil.debugLog(TAG, "Exit getRecuringDay() returned: " + days);
        return days;
    }

    /*
    Get meeting date from string date formate in another format
     */
    public static String getDateforTitleText(String meetingDate) {
        LogUtil.debugLog(TAG, "Enter getDateforTitleText() [Date]: " + meetingDate);
        String titleMsg = "";
        try {
            // The input must be yyyy-MM-dd. Output is the full weekday, the abbreviated month, a
            // zero-padded day and the year, for example "Monday, Mar 04, " followed by the year.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date date = formatter.parse(meetingDate);
            SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMM dd, yyyy");
            return sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a parse failure, because success returns from inside the try; the
        // result is then an empty string.
        LogUtil.debugLog(TAG, "Exit getDateforTitleText() returned: " + titleMsg);
        return titleMsg;
    }

    /*
    Validate entered IP address using regex.
     */
    public static boolean isValidIPAddress(String ip) {

        // Each of the four octets accepts one or two digits, 0 or 1 followed by two digits, 200 to
        // 249, or 250 to 255. So "01" and "099" pass and "256" fails.
        String PATTERN = "(\\d{1,2}|(0|1)\\" + "d{2}|2[0-4]\\d|25[0-5])" + "\\." + "(\\d{1,2}|(0|1)\\"
                + "d{2}|2[0-4]\\d|25[0-5])" + "\\." + "(\\d{1,2}|(0|1)\\" + "d{2}|2[0-4]\\d|25[0-5])" + "\\."
                + "(\\d{1,2}|(0|1)\\" + "d{2}|2[0-4]\\d|25[0-5])";

        Pattern pattern = Pattern.compile(PATTERN);

        Matcher matcher = pattern.matcher(ip);

        // matches() needs the entire string to be the dotted quad, with no surrounding text. A
        // null ip throws.
        return matcher.matches();
    }


    public static Intent getSendMessageContent(Context context, String date, String time, String meetingId, String passwd) {
        LogUtil.debugLog(TAG, "Enter getSendMessageContent()");
        String meetingDate = null;
        // The meeting time is included only when both parts are present and parse. Otherwise the
        // message template without a time is used.
        if (date != null && time != null) {
            try {
                meetingDate = Utils.convertToDateTime(date, time, "EEE, d MMM yyyy HH:mm");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        String sms;
        // A missing password is shown as "NA" in both templates. The join link is the base URL
        // with the meeting id added to the end.
        if (meetingDate == null)
            sms = context.getString(R.string.invitation_msg_without_time, NetworkConstants.BASE_URL_TO_GENERATE_TRURING_MEETING_URL + meetingId, meetingId
                    , (passwd == null) ? "NA" : passwd);
        else
            sms = context.getString(R.string.invitation_msg_body, NetworkConstants.BASE_URL_TO_GENERATE_TRURING_MEETING_URL + meetingId,
                    meetingDate, meetingId, (passwd == null) ? "NA" : passwd);

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, sms);
        sendIntent.setType("text/plain");
        LogUtil.debugLog(TAG, "Exit getSendMessageContent()");
        // Wrapping the intent in a chooser makes the user pick a target app each time, with the
        // given title.
        return Intent.createChooser(sendIntent, "Send invitation");
    }

    public static Intent getSendEmailContent(Context context, String receiver, String date, String time,
                                             String meetingId, String meetingTitle, String meetingPasswd) {
        LogUtil.debugLog(TAG, "Enter getSendEmailContent()");
        String[] receipents = {receiver};

        // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. The recipient
        // goes in EXTRA_EMAIL as a one-element array.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, receipents);
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.invitation_email_subject, meetingTitle));
        intent.putExtra(Intent.EXTRA_TEXT, getMeetingInvitationText(context, date, time, meetingId, meetingTitle, meetingPasswd));
        LogUtil.debugLog(TAG, "Exit getSendEmailContent()");
        return Intent.createChooser(intent, "Choose to Email");
    }

    private static String getMeetingInvitationText(Context context, String date, String time,
                                                   String meetingId, String meetingTitle, String meetingPasswd) {

        LogUtil.debugLog(TAG, "Enter getMeetingInvitationText()");
        String meetingDate = null;
        // Same time handling as the message intent: a parse failure is printed and the body
        // without a time is used.
        if (date != null && time != null) {
            try {
                meetingDate = Utils.convertToDateTime(date, time, "EEE, d MMM yyyy HH:mm");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        LogUtil.debugLog(TAG, "Exit getMeetingInvitationText()");

        // The organiser name comes from the stored user profile, not from a parameter, so it
        // reflects whoever is signed in when the text is built.
        if (meetingDate != null)
            return context.getString(R.string.invitation_email_body, Provider.getStorage().getFullName(), meetingTitle, meetingDate,
                    NetworkConstants.BASE_URL_TO_GENERATE_TRURING_MEETING_URL + meetingId,
                    meetingId, (meetingPasswd == null) ? "NA" : meetingPasswd);
        else
            return context.getString(R.string.invitation_email_without_time, Provider.getStorage().getFullName(), meetingTitle,
                    NetworkConstants.BASE_URL_TO_GENERATE_TRURING_MEETING_URL + meetingId, meetingId, (meetingPasswd == null) ? "NA" : meetingPasswd);
    }


    public static void copyMeetingInvitation(Context context, String date, String time,
                                             String meetingId, String meetingTitle, String meetingPasswd) {
        LogUtil.debugLog(TAG, "Enter copyMeetingInvitation()");
        // The clipboard gets the same text as the email body, and a short toast confirms the copy.
        UIUtil.setClipboard(context, getMeetingInvitationText(context, date, time, meetingId, meetingTitle, meetingPasswd));
        Toast.makeText(context, context.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();
        LogUtil.debugLog(TAG, "Exit copyMeetingInvitation()");
    }
}
