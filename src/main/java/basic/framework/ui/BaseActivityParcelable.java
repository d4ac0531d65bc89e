/*
 * Base activity that keeps one Parcelable model of type M across recreation. onCreate sets up the
 * shared logger, connectivity manager and phone flag, and lets the subclass set its content view.
 * It then installs the subclass toolbar as the action bar, titled with the app name, and finally
 * creates or restores the model. onSaveInstanceState writes the model back under the same key.
 * When getActivityModelClass() returns null, no model is created, restored or saved.
 */
package basic.framework.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import basic.framework.R;
import basic.framework.SingletonProvider;
import basic.framework.logging.LogLevel;
import basic.framework.utils.DeviceUtils;

public abstract class BaseActivityParcelable<M extends Parcelable> extends CommonBaseActivity {
    private final String TAG = BaseActivityParcelable.class.getCanonicalName();

    /**
     * Stays null until the end of onCreate, so it is not yet available during
     * setContentViewAndPerformDataBinding.
     */
    private M activityModel;

    protected abstract M instantiateActivityModel();

    @Override
    protected abstract Toolbar getToolBar();

    public M getActivityModel() {
        return activityModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLogger = SingletonProvider.getLogger();
        mConnectivityManager = (ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        mLogger.log(LogLevel.DEBUG, "activitylifecycle", toString() + " onCreate");
        mIsPhone = DeviceUtils.isPhone(getApplicationContext());
        setContentViewAndPerformDataBinding();
        Toolbar toolbar = getToolBar();
        // When the subclass returns no toolbar, no support action bar is set up.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar ab = getSupportActionBar();
            if (ab != null ) {
                ab.setDisplayShowTitleEnabled(true);
                ab.setDisplayUseLogoEnabled(false);
                ab.setTitle(getString(R.string.app_name));
            }
        }

        if (getActivityModelClass() != null) {
            if (savedInstanceState == null) {
                activityModel = instantiateActivityModel();
            } else {
                // The bundle key is the model class's canonical name, the same key
                // onSaveInstanceState writes, so both methods must see the same class.
                activityModel = savedInstanceState.getParcelable(getActivityModelClass().getCanonicalName());
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        mLogger.log(LogLevel.DEBUG, "activitylifecycle", toString() + " onSaveInstanceState");
        if (getActivityModelClass() != null) {
            outState.putParcelable(getActivityModelClass().getCanonicalName(), activityModel);
        }
        dLog("isrunning", "onSaveInstanceState - setting mActive to false - " + this);
        // Marks the activity as inactive once its state is being saved, before the bundle is
        // handed to super.
        mActive = false;
        super.onSaveInstanceState(outState);
    }

}
