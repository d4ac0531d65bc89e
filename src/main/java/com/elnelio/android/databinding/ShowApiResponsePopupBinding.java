package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

/**
 * Holds the symbol, message and action label of show_api_response_popup.
 */
public abstract class ShowApiResponsePopupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView symbol;

  @NonNull
  public final TextView txtAction;

  @NonNull
  public final TextView txtMessage;

  protected ShowApiResponsePopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView symbol, TextView txtAction, TextView txtMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.symbol = symbol;
    this.txtAction = txtAction;
    this.txtMessage = txtMessage;
  }

  @NonNull
  public static ShowApiResponsePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ShowApiResponsePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShowApiResponsePopupBinding>inflateInternal(inflater, R.layout.show_api_response_popup, root, attachToRoot, component);
  }

  @NonNull
  public static ShowApiResponsePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ShowApiResponsePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShowApiResponsePopupBinding>inflateInternal(inflater, R.layout.show_api_response_popup, null, false, component);
  }

  /**
   * The view must have been inflated from show_api_response_popup.
   */
  public static ShowApiResponsePopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ShowApiResponsePopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShowApiResponsePopupBinding)bind(component, view, R.layout.show_api_response_popup);
  }
}
