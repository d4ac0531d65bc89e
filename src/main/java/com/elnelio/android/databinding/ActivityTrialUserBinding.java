package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

/**
 * Holds the root of activity_trial_user, the container of the trial sign-up form.
 */
public abstract class ActivityTrialUserBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout trailUserContainer;

  protected ActivityTrialUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout trailUserContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trailUserContainer = trailUserContainer;
  }

  @NonNull
  public static ActivityTrialUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTrialUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTrialUserBinding>inflateInternal(inflater, R.layout.activity_trial_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrialUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTrialUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTrialUserBinding>inflateInternal(inflater, R.layout.activity_trial_user, null, false, component);
  }

  /**
   * The view must have been inflated from activity_trial_user.
   */
  public static ActivityTrialUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityTrialUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTrialUserBinding)bind(component, view, R.layout.activity_trial_user);
  }
}
