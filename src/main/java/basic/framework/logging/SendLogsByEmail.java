/*
 * Packs the app's log files into a tar.gz archive on a background thread. Then, on the main
 * thread, it passes the archive to an email chooser through a FileProvider URI. The host
 * activity's spinner is started before the work and stopped on every outcome the observer handles.
 * A failure to compress, or to send the email, is shown as a short toast. The application id read
 * from preferences names both the archive and the FileProvider authority.
 */
package basic.framework.logging;

import android.widget.Toast;

import androidx.core.content.FileProvider;

import basic.framework.R;
import basic.framework.SingletonProvider;
import basic.framework.storage.ApplicationIdPreference;
import basic.framework.ui.CommonBaseActivity;
import basic.framework.utils.EmailUtil;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

public final class SendLogsByEmail {

    private static final AppLogger logger = SingletonProvider.getLogger();
    private static final String TAG = SendLogsByEmail.class.getCanonicalName();

    /**
     * Shortcut for DEBUG-level entries under this class's tag.
     */
    private final static void log(String msg) {
        logger.log(LogLevel.DEBUG, TAG, msg);
    }

    /**
     * Compresses the log files off the main thread and offers them as an
     * email attachment.
     */
    public final void compressAndSendLogsViaEmail(
            final CommonBaseActivity activitySubClass,
            final String applicationName,
            final String[] emailAddresses) {
        activitySubClass.startSpinner(false);
        // Read on the calling thread before the chain starts. For example, an id of "my.app" gives
        // the archive name "my.app.logs.tar.gz" and the authority "my.app.provider".
        final String applicationId = ApplicationIdPreference.getApplicationId
                (activitySubClass.getApplicationContext());

        // The emitted 1 is ignored and only triggers the map step on the computation scheduler.
        // observeOn then moves the result back to the main thread, where Toast and the spinner
        // calls must run.
        Single.just(1)
                .subscribeOn(Schedulers.computation())
                .map(integer -> {
                    LogFileCompressor logFileCompressor = new LogFileCompressor(
                            applicationId, applicationId + ".logs.tar.gz");
                    File compressedFile = null;
                    try {

                        compressedFile = logFileCompressor.compress
                                (activitySubClass.getApplicationContext());

                        log("compressedFile " + compressedFile);


                    } catch (IOException e) {
                        // On an IOException the error is logged and compressedFile stays null, so
                        // null is what the map step returns.
                        logger.log(LogLevel.ERROR, TAG, "IOException " + e);
                        e.printStackTrace();
                    }
                    return compressedFile;

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<File>() {
                    @Override
                    public void onSuccess(File compressedFile) {
                        // A null file means compression produced nothing, so it shows the
                        // compress-error toast and stops the spinner before returning, which skips
                        // the email step.
                        if (compressedFile == null) {
                            Toast.makeText(activitySubClass.getApplicationContext(),
                                    activitySubClass
                                            .getResources().
                                            getString(R.string
                                                    .send_log_by_email_toast_there_was_error_compressing_logs),
                                    Toast.LENGTH_SHORT).show();
                            activitySubClass.stopSpinner();
                            return;
                        }
                        EmailUtil emailUtil = new EmailUtil();
                        // The authority passed to getUriForFile must match the FileProvider
                        // declared for the app, applicationId + ".provider". getUriForFile throws
                        // if the file lies outside that provider's configured paths.
                        boolean isEmailSent = emailUtil.sendEmail
                                (activitySubClass.getApplicationContext(),
                                        emailAddresses,
                                        R.string.logs_email_subject,
                                        R.string.logs_email_body,
                                        FileProvider.getUriForFile(activitySubClass,
                                                        applicationId + ".provider",
                                                compressedFile),
                                        R.string.email_intent_chooser_dialog_title,
                                        applicationName);
                        // A false result shows the no-email-app toast. The spinner is stopped
                        // either way on the next step.
                        if (!isEmailSent) {
                            Toast.makeText(activitySubClass.getApplicationContext(),
                                    activitySubClass
                                            .getResources().
                                            getString(R.string
                                                    .send_log_by_email_toast_no_email_app_installed),
                                    Toast.LENGTH_SHORT).show();
                        }
                        activitySubClass.stopSpinner();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached when the map step fails with an error rather than returning. It
                        // shows the same toast as a null file and also stops the spinner.
                        logger.log(LogLevel.ERROR, TAG,
                                "there was an error compressing logs");
                        Toast.makeText(activitySubClass.getApplicationContext(),
                                activitySubClass
                                        .getResources().
                                        getString(R.string
                                                .send_log_by_email_toast_there_was_error_compressing_logs),
                                Toast.LENGTH_SHORT).show();
                        activitySubClass.stopSpinner();
                    }
                });
    }


}
