/*
 * Base activity for the app's screens that sets the status bar colour and runs fragment
 * transactions on a given container. The four public fragment methods differ only in the two flags
 * they pass to commit: replace or add, and whether a back-stack entry is recorded. commit sets any
 * arguments, commits the transaction, then tells the optional listener about the fragment.
 */
package com.elnelio.android.ui.activities;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import basic.framework.ui.BaseActivityParcelable;

import com.elnelio.android.R;
import com.elnelio.android.ui.listeners.FragmentEventListener;

/**
 * Base of the app's screens: the status bar colour and the fragment transactions every screen
 * uses on its container. A FragmentEventListener, when set, is told of each fragment added or
 * replaced.
 */
public abstract class HDVCBaseActivity<M extends Parcelable> extends BaseActivityParcelable<M> {

    @Nullable
    private FragmentEventListener mFragmentEventListener;

    public void setFragmentEventListener(@Nullable FragmentEventListener fragmentEventListener) {
        mFragmentEventListener = fragmentEventListener;
    }

    public void setStatusBarColor() {
        Window window = getWindow();
        // The translucent flag must be cleared and the system-bar-background flag set, or
        // Window.setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.header_color));
    }

    public void addFragment(int containerId, Fragment fragment, String tag, @Nullable Bundle args) {
        commit(containerId, fragment, tag, args, false, false);
    }

    public void replaceFragment(int containerId, Fragment fragment, String tag, @Nullable Bundle args) {
        commit(containerId, fragment, tag, args, true, false);
    }

    public void addFragmentWithBackStackEntry(int containerId, Fragment fragment, String tag, @Nullable Bundle args) {
        commit(containerId, fragment, tag, args, false, true);
    }

    public void replaceFragmentWithBackStackEntry(int containerId, Fragment fragment, String tag, @Nullable Bundle args) {
        commit(containerId, fragment, tag, args, true, true);
    }

    private void commit(int containerId, Fragment fragment, String tag, @Nullable Bundle args, boolean replace,
                        boolean addToBackStack) {
        if (args != null) {
            // Null args leave any arguments the fragment already has in place rather than clearing
            // them.
            fragment.setArguments(args);
        }
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (replace) {
            transaction.replace(containerId, fragment, tag);
        } else {
            transaction.add(containerId, fragment, tag);
        }
        if (addToBackStack) {
            // The entry is named by the fragment tag, so a back press undoes this transaction and
            // the tag can be used to pop back to it.
            transaction.addToBackStack(tag);
        }
        // Allowing state loss keeps this from throwing after the activity has saved its state, but
        // such a transaction is not restored if the activity is recreated.
        transaction.commitAllowingStateLoss();
        // The commit is only scheduled, so the listener hears of the fragment before the
        // transaction has run.
        if (mFragmentEventListener != null) {
            mFragmentEventListener.onFragmentAddOrReplace(fragment);
        }
    }
}
