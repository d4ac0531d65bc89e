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
 * Holds the message and the OK label of forgot_pwd_popup, shown once the reset link is sent.
 */
public abstract class ForgotPwdPopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView txtMessage;

  protected ForgotPwdPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnOk, TextView txtMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.txtMessage = txtMessage;
  }

  @NonNull
  public static ForgotPwdPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ForgotPwdPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ForgotPwdPopupBinding>inflateInternal(inflater, R.layout.forgot_pwd_popup, root, attachToRoot, component);
  }

  @NonNull
  public static ForgotPwdPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ForgotPwdPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ForgotPwdPopupBinding>inflateInternal(inflater, R.layout.forgot_pwd_popup, null, false, component);
  }

  /**
   * The view must have been inflated from forgot_pwd_popup.
   */
  public static ForgotPwdPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ForgotPwdPopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ForgotPwdPopupBinding)bind(component, view, R.layout.forgot_pwd_popup);
  }
}
