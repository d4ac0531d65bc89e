/*
 * Debug screen on BaseActivitySerializable that calls finish() straight after the base onCreate,
 * so it closes as soon as it is created. Its sendEmail method takes the app's logs directory and
 * passes its absolute path, the app name and a fixed list of recipients to HDVCSendLogsByEmail,
 * which compresses the logs and sends them by email. The base class receives an empty serializable
 * DebugModel, and null for the progress bar, content container and toolbar.
 */
package com.elnelio.android.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import basic.framework.ui.BaseActivitySerializable;

import com.elnelio.android.App;
import com.elnelio.android.R;
import com.elnelio.android.databinding.ActivityDebugBinding;
import com.elnelio.android.debug.HDVCSendLogsByEmail;

import java.io.File;
import java.io.Serializable;

public class DebugActivity extends BaseActivitySerializable {

    private ActivityDebugBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    private void sendEmailFromClick(View v) {

        sendEmail();
    }

    @Override
    protected void onStart() {
        super.onStart();
        setStatusBarColor();
    }

    /**
     * Reads the absolute path of App's logs directory directly, so that directory must be
     * non-null.
     */
    public void sendEmail() {
        File logsStorageDir = App.getInstance().getLogsStorageDir();
        // Fixed recipient list; change who receives the compressed logs here.
        String[] emailIds = {"logs.one@company.example", "logs.two@company.example", "logs.three@company.example"} ;
        final HDVCSendLogsByEmail mailInstance = new HDVCSendLogsByEmail();
        mailInstance.compressAndSendLogsViaEmail(this, getString(R.string.app_name),
                logsStorageDir.getAbsolutePath(), emailIds);

    }

    @Override
    protected Class<?> getActivityModelClass() {
        return DebugModel.class;
    }

    @Override
    protected void setContentViewAndPerformDataBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_debug);
    }

    @Override
    public ProgressBar getInlineProgressBar() {
        return null;
    }

    @Override
    public ViewGroup getMainContentContainer() {
        return null;
    }

    @Override
    protected Toolbar getToolBar() {
        return null;
    }

    @Override
    protected Serializable instantiateActivityModel() {
        return new DebugModel();
    }

    @Override
    public void invalidToken() {

    }

    /**
     * Clearing FLAG_TRANSLUCENT_STATUS and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are both
     * required for Window.setStatusBarColor to take effect.
     */
    private void setStatusBarColor() {
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(this.getResources().getColor(R.color.header_color));
    }

    /**
     * Empty model that exists only because the base class asks for a model class and instance.
     */
    public static class DebugModel implements Serializable {

    }
}
