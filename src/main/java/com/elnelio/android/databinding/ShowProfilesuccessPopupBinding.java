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
 * Holds the Done label of the profile-updated popup.
 */
public abstract class ShowProfilesuccessPopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtDone;

  protected ShowProfilesuccessPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtDone = txtDone;
  }

  @NonNull
  public static ShowProfilesuccessPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ShowProfilesuccessPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShowProfilesuccessPopupBinding>inflateInternal(inflater, R.layout.show_profilesuccess_popup, root, attachToRoot, component);
  }

  @NonNull
  public static ShowProfilesuccessPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ShowProfilesuccessPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShowProfilesuccessPopupBinding>inflateInternal(inflater, R.layout.show_profilesuccess_popup, null, false, component);
  }

  /**
   * The view must have been inflated from show_profilesuccess_popup.
   */
  public static ShowProfilesuccessPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ShowProfilesuccessPopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShowProfilesuccessPopupBinding)bind(component, view, R.layout.show_profilesuccess_popup);
  }
}
