/*
 * Logs an uncaught exception's stack trace and calls Utils.syncLogs. It then passes the exception
 * to the default handler that was set when this object was created.
 */
package com.elnelio.android.debug;

import android.app.Activity;

import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.utils.Utils;

import java.lang.ref.WeakReference;

import org.apache.commons.lang.exception.ExceptionUtils;

public class HDVCUnCaughtExceptionHandler
        implements Thread.UncaughtExceptionHandler {

    private final static String TAG = HDVCUnCaughtExceptionHandler.class.getCanonicalName();

    private Thread.UncaughtExceptionHandler uncaughtExceptionHandler;

    private WeakReference<Activity> mActivity;

    public HDVCUnCaughtExceptionHandler() {
        // Must run before this instance is installed as the default handler; otherwise it captures
        // itself and calls itself recursively.
        uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {

        LogUtil.errorLog(TAG, "uncaughtException e : " + ExceptionUtils.getStackTrace(e));
        Utils.syncLogs();

        uncaughtExceptionHandler.uncaughtException(thread, e);
    }
}
