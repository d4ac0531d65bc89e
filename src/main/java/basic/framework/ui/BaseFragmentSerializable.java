/*
 * Base fragment that owns a Serializable model of type M and can reach the host activity's model.
 * onCreate keeps a model set through setFragmentModel, instantiates one, or restores it from saved
 * state. onSaveInstanceState stores the model only when dontSaveInstanceState() is false, which
 * matches the restore branch.
 */
package basic.framework.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import basic.framework.SingletonProvider;

import java.io.Serializable;

public abstract class BaseFragmentSerializable<M extends Serializable> extends CommonBaseFragment {

    private M fragmentModel;

    protected abstract M instantiateFragmentModel();

    /**
     * Null while the fragment is detached. Otherwise the host must be a BaseActivitySerializable,
     * or the cast throws ClassCastException.
     */
    public Serializable getActivityModel() {
        if(getActivity() == null) {
            return null;
        }
        return ((BaseActivitySerializable) getActivity()).getActivityModel();
    }

    public M getFragmentModel() {
        return fragmentModel;
    }

    public void setFragmentModel(M fragmentModel) {
        this.fragmentModel = fragmentModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLogger = SingletonProvider.getLogger();
        baseLog("onCreate ########## called");

        if (getFragmentModelClass() != null) {
            if (savedInstanceState == null) {
                if (fragmentModel == null) {
                    fragmentModel = instantiateFragmentModel();
                }
            } else {
                // With saving off, the bundle holds no model, so the current one is kept or a new
                // one is built.
                if (dontSaveInstanceState() && fragmentModel == null) {
                    fragmentModel = instantiateFragmentModel();
                } else if (!dontSaveInstanceState()) {
                    // The restored value is cast to M without a check, and it overwrites any model
                    // set before onCreate.
                    fragmentModel = (M) savedInstanceState.getSerializable(getFragmentModelClass().getCanonicalName());
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        baseLog("onSaveInstanceState called");
        if (getFragmentModelClass() != null) {
            if (!dontSaveInstanceState()) {
                outState.putSerializable(getFragmentModelClass().getCanonicalName(), fragmentModel);
            }
        }
        super.onSaveInstanceState(outState);
    }

}
