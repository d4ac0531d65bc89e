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
 * Holds the Done label of the password-changed popup.
 */
public abstract class ShowChangePasswordsuccessPopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtDone;

  protected ShowChangePasswordsuccessPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtDone = txtDone;
  }

  @NonNull
  public static ShowChangePasswordsuccessPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ShowChangePasswordsuccessPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShowChangePasswordsuccessPopupBinding>inflateInternal(inflater, R.layout.show_change_passwordsuccess_popup, root, attachToRoot, component);
  }

  @NonNull
  public static ShowChangePasswordsuccessPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ShowChangePasswordsuccessPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShowChangePasswordsuccessPopupBinding>inflateInternal(inflater, R.layout.show_change_passwordsuccess_popup, null, false, component);
  }

  /**
   * The view must have been inflated from show_change_passwordsuccess_popup.
   */
  public static ShowChangePasswordsuccessPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ShowChangePasswordsuccessPopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShowChangePasswordsuccessPopupBinding)bind(component, view, R.layout.show_change_passwordsuccess_popup);
  }
}
