/*
 * Packs the app's log files on a background thread and hands the archive to an email app chooser.
 * compressAndSendLogsViaEmail shows the activity's spinner and builds a Single that runs
 * HDVCFileCompressor.compressLogs on the computation scheduler. It observes the outcome on the
 * main thread, where it either shows an error toast or shares the archive through a FileProvider
 * URI. Each branch of the observer stops the spinner started at the beginning.
 */
package com.elnelio.android.debug;

import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import basic.framework.SingletonProvider;
import basic.framework.logging.AppLogger;
import basic.framework.logging.LogLevel;
import basic.framework.storage.ApplicationIdPreference;
import basic.framework.ui.CommonBaseActivity;
import basic.framework.utils.EmailUtil;

import com.elnelio.android.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;

import org.apache.commons.lang.exception.ExceptionUtils;

public class HDVCSendLogsByEmail {

    private final static String TAG = HDVCSendLogsByEmail.class.getCanonicalName();

    private final static AppLogger logger = SingletonProvider.getLogger();

    private final static String LOGS_ZIP_DIR_NAME = "HDVC_LOGS";

    private static final void log(final String message) {
        logger.log(LogLevel.DEBUG,
                TAG, message);
    }

    /**
     * Compresses the logs in the background and offers the archive through an email app chooser.
     */
    public final void compressAndSendLogsViaEmail(final CommonBaseActivity context,
                                                    final String appName,
                                                    final String logDir,
                                                    final String[] emailIDs) {

        context.startSpinner(false);

        // Read up front on the calling thread; it forms the FileProvider authority used when the
        // archive is shared.
        final String applicationId =
                ApplicationIdPreference.getApplicationId(context.getApplicationContext());

        // The value 1 only starts the chain and the mapper ignores it; subscribeOn moves the
        // compression work off the calling thread.
        final Single<File> compressSingle = Single.just(1)
                .subscribeOn(Schedulers.computation())
                .map(count -> {
                    // Formats the current time in the default time zone, giving names of the form
                    // yyyyMMdd-HH-mm-ss-prod.logs.tar.gz; two requests in the same second produce
                    // the same name.
                    final String fileName = new SimpleDateFormat("yyyyMMdd-HH-mm-ss").format(
                            Long.valueOf(System.currentTimeMillis()))
                            + "-prod.logs.tar.gz";
                    // The archive goes to an HDVC_LOGS folder on external storage. compressLogs
                    // first copies files out of logDir into a TEMP folder there and deletes the
                    // unlocked originals, so running this changes the source directory.
                    HDVCFileCompressor fileCompressor = new HDVCFileCompressor(logDir,
                            Environment.getExternalStorageDirectory().getAbsolutePath()
                                    + File.separator
                                    + LOGS_ZIP_DIR_NAME,
                            fileName);

                    File compressedFile = null;
                    // An IOException is logged and becomes a null result rather than an error
                    // signal.
                    try {
                        compressedFile = fileCompressor.compressLogs(context.getApplicationContext());
                        log("compressedFile " + compressedFile);
                    } catch (final IOException e) {
                        logger.log(LogLevel.ERROR,
                                TAG,
                                "IOException " + ExceptionUtils.getStackTrace(e));
                    }

                    // compressLogs also returns null when logDir has no files, the temp folder
                    // cannot be made, nothing was copied, or no output file could be created.
                    return compressedFile;
                });

        compressSingle
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<File>() {

                    @Override public void onSuccess(final File compressedFile) {
                        // The Single delivers at most one result, so the observer disposes itself
                        // before acting on it.
                        if (!isDisposed()) {
                            dispose();
                        }
                        if (compressedFile == null) {
                            Toast.makeText(context.getApplicationContext(),
                                    context.getResources()
                                            .getString(
                                                    R.string.send_log_by_email_toast_there_was_error_compressing_logs),
                                    Toast.LENGTH_SHORT)
                                    .show();
                            context.stopSpinner();
                            return;
                        }

                        EmailUtil emailUtil = new EmailUtil();
                        // The archive is shared as a content URI; the authority applicationId +
                        // ".provider" must match a FileProvider the app declares, and
                        // getUriForFile throws IllegalArgumentException for a file outside that
                        // provider's configured paths.
                        boolean emailSentResult = emailUtil.sendEmail(context.getApplicationContext(),
                                emailIDs,
                                R.string.logs_email_subject,
                                R.string.logs_email_body,
                                FileProvider.getUriForFile(context,
                                        applicationId + ".provider",
                                        compressedFile),
                                R.string.email_intent_chooser_dialog_title,
                                appName);

                        // A false result from sendEmail shows the no-email-app message, and the
                        // spinner still stops.
                        if (!emailSentResult) {
                            Toast.makeText(context.getApplicationContext(),
                                    context.getResources()
                                            .getString(R.string.send_log_by_email_toast_no_email_app_installed),
                                    Toast.LENGTH_SHORT)
                                    .show();
                        }
                        context.stopSpinner();
                    }

                    @Override public void onError(final Throwable e) {
                        if (!isDisposed()) {
                            dispose();
                        }

                        // Any error from the chain, including one thrown inside the mapper, gets
                        // the same compression-failed toast as a null archive.
                        logger.log(LogLevel.ERROR,
                                TAG,
                                "there was an error compressing logs : "
                                        + ExceptionUtils.getStackTrace(e));
                        Toast.makeText(context.getApplicationContext(),
                                context.getResources()
                                        .getString(R.string.send_log_by_email_toast_there_was_error_compressing_logs),
                                Toast.LENGTH_SHORT)
                                .show();
                        context.stopSpinner();
                    }
                });
    }
}
