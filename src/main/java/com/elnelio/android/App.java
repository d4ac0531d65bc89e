/*
 * Sets up the process on start and tracks whether any activity is in the foreground. onCreate
 * stores the instance, then sets up logging, encryption, the shared framework, config, storage,
 * the crash handler, networking, memory callbacks and timers, each after what it needs. Resumes
 * and pauses move a counter that isAppInForeground reads; each resume starts the log-sync timer,
 * and a stop with nothing resumed and no KurentoForegroundService running cancels it.
 */
package com.elnelio.android;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import androidx.multidex.MultiDexApplication;

import basic.framework.BasicFramework;
import basic.framework.logging.AppLogger;
import basic.framework.logging.LogLevel;
import basic.framework.network.UserAgent;
import basic.framework.storage.InstallationIdPreference;

import com.elnelio.android.config.ConfigImpl;
import com.elnelio.android.debug.HDVCUnCaughtExceptionHandler;
import com.elnelio.android.kurento.service.KurentoForegroundService;
import com.elnelio.android.logger.AppLoggerImpl;
import com.elnelio.android.network.NetworkManager;
import com.elnelio.android.timers.TimerManager;
import com.elnelio.android.ui.listeners.RxBus;
import com.elnelio.android.ui.preferences.IStorage;
import com.elnelio.android.ui.preferences.PreferenceImpl;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.utils.RSAEncrption;
import com.elnelio.android.utils.Utils;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.google.GoogleEmojiProvider;

import java.io.File;

import org.acra.annotation.AcraCore;

@AcraCore(buildConfigClass = BuildConfig.class)
public class App extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {
    public static final String FOREGROUND_TAG = "foregroundbackground";
    private final String TAG = App.class.getCanonicalName();
    /**
     * Null until onCreate runs, so getInstance returns null to anything that calls it earlier.
     */
    private static App sInstance;
    private RxBus bus;
    // Number of activities currently in the resumed state
    private int mNumOfResumedActivity = 0;

    public static App getInstance() {
        return sInstance;
    }

    private MemoryBoss mMemoryBoss;

    /**
     * Keep the super call; MultiDexApplication loads the secondary dex files there.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any other setup, so code reached from the initialisers below can already
        // use getInstance().
        sInstance = this;
        bus = new RxBus();
        InstallationIdPreference.getInstallationId(getApplicationContext());
        // Must come before the next call, which is handed AppLoggerImpl.getInstance().
        AppLoggerImpl.init(getApplicationContext());
        RSAEncrption.init(getApplicationContext());
        BasicFramework.init(getApplicationContext(), null, false, false, AppLoggerImpl.getInstance(), "com.example.meetingapp", new UserAgent.AppVersionInterface() {
            @Override
            public int getAppVersionCode() {
                return 600000;
            }

            @Override
            public String getAppVersion() {
                return "6.0.0";
            }
        });
        // This is the framework's own SingletonProvider, not the one in this package.
        AppLogger appLogger = basic.framework.SingletonProvider.getLogger();

        ConfigImpl.initialize(getApplicationContext());

        appLogger.log(LogLevel.DEBUG, TAG, "onCreate: SDK INT=" + Build.VERSION.SDK_INT);

        ((PreferenceImpl) IStorage.Factory.get()).init(getApplicationContext());
        // Depends on the storage init on the line above; convertLogFileToJsonLogFile writes this
        // identifier into each converted log's JSON.
        Provider.getStorage().saveDeviceIdentifier(Utils.createDeviceIdentifier(getApplicationContext()));
        // Logs and syncs a crash (through the storage above), then hands it on to the earlier handler.
        Thread.setDefaultUncaughtExceptionHandler(new HDVCUnCaughtExceptionHandler());
        NetworkManager.initialize(getApplicationContext());
        mMemoryBoss = new MemoryBoss();
        registerComponentCallbacks(mMemoryBoss);

        // Runs before the lifecycle callbacks are registered, because onActivityResumed and
        // onActivityStopped call TimerManager.getInstance().
        TimerManager.init();

        registerActivityLifecycleCallbacks(this);

        EmojiManager.install(new GoogleEmojiProvider());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        LogUtil.debugLog(TAG, "onActivityCreated activity : " + activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        LogUtil.debugLog(TAG, "onActivityStarted activity : " + activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LogUtil.debugLog(TAG, "onActivityResumed activity : " + activity);
        mNumOfResumedActivity++;
        TimerManager.getInstance().startLogSyncTimer();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LogUtil.debugLog(TAG, "onActivityPaused activity : " + activity);
        mNumOfResumedActivity--;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LogUtil.debugLog(TAG, "onActivityStopped activity : " + activity);
        // Checked at stop rather than pause because Android pauses the old activity, resumes the
        // new one, then stops the old one. Going from A to B the count goes 1, 0, 1, so A's stop
        // sees 1 and the timer keeps running. When the app is left, stop sees 0 and the timer is
        // cancelled unless the service is running.
        if (mNumOfResumedActivity == 0 && !Utils.isServiceRunning(getApplicationContext(), KurentoForegroundService.class)) {
            LogUtil.debugLog(TAG, "onActivityStopped no activity and no service is running, hence stopping logsync timer");
            TimerManager.getInstance().cancelLogSyncTimer();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        LogUtil.debugLog(TAG, "onActivitySaveInstanceState activity : " + activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LogUtil.debugLog(TAG, "onActivityDestroyed activity : " + activity);
    }

    /**
     * Memory callbacks registered in onCreate: it only logs low memory and sets a flag on trims at
     * UI_HIDDEN or above.
     */
    public class MemoryBoss implements ComponentCallbacks2 {
        private boolean isInBackground;

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            // don't care
        }

        @Override
        public void onLowMemory() {
            LogUtil.errorLog(TAG, "onLowMemory");
        }

        @Override
        public void onTrimMemory(int level) {
            // UI_HIDDEN and every larger level, such as BACKGROUND and COMPLETE, set the flag.
            if (level >= TRIM_MEMORY_UI_HIDDEN) {
                isInBackground = true;
            }
        }
    }

    public boolean isAppInForeground() {
        return mNumOfResumedActivity > 0;
    }

    public RxBus bus() {
        return bus;
    }

    /**
     * getDir creates the folder if needed; syncLogsAsJson copies the current log file from here
     * into the sync folder.
     */
    public File getLogsStorageDir() {
        return getDir("logs", MODE_PRIVATE);
    }

    /**
     * Converted JSON log files wait here until sendLogs posts them; a file is deleted only after a
     * successful response.
     */
    public File getLogForSyncStorageDir() {
        return getDir(Constants.DirName.LOGS_FOR_SYNC, MODE_PRIVATE);
    }
}
