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
 * Holds the message and the Done label of the password-set popup.
 */
public abstract class ShowSetPasswordsuccessPopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtDone;

  @NonNull
  public final TextView txtMessage;

  protected ShowSetPasswordsuccessPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtDone, TextView txtMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtDone = txtDone;
    this.txtMessage = txtMessage;
  }

  @NonNull
  public static ShowSetPasswordsuccessPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ShowSetPasswordsuccessPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShowSetPasswordsuccessPopupBinding>inflateInternal(inflater, R.layout.show_set_passwordsuccess_popup, root, attachToRoot, component);
  }

  @NonNull
  public static ShowSetPasswordsuccessPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ShowSetPasswordsuccessPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShowSetPasswordsuccessPopupBinding>inflateInternal(inflater, R.layout.show_set_passwordsuccess_popup, null, false, component);
  }

  /**
   * The view must have been inflated from show_set_passwordsuccess_popup.
   */
  public static ShowSetPasswordsuccessPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ShowSetPasswordsuccessPopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShowSetPasswordsuccessPopupBinding)bind(component, view, R.layout.show_set_passwordsuccess_popup);
  }
}
