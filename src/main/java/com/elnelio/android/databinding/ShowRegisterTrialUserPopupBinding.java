package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

/**
 * Holds the Done label of the trial sign-up popup.
 */
public abstract class ShowRegisterTrialUserPopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtDone;

  protected ShowRegisterTrialUserPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtDone = txtDone;
  }

  @NonNull
  public static ShowRegisterTrialUserPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ShowRegisterTrialUserPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShowRegisterTrialUserPopupBinding>inflateInternal(inflater, R.layout.show_register_trial_user_popup, root, attachToRoot, component);
  }

  @NonNull
  public static ShowRegisterTrialUserPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ShowRegisterTrialUserPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShowRegisterTrialUserPopupBinding>inflateInternal(inflater, R.layout.show_register_trial_user_popup, null, false, component);
  }

  /**
   * The view must have been inflated from show_register_trial_user_popup.
   */
  public static ShowRegisterTrialUserPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ShowRegisterTrialUserPopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShowRegisterTrialUserPopupBinding)bind(component, view, R.layout.show_register_trial_user_popup);
  }
}
