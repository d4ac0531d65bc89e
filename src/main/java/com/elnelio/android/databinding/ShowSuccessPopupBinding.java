package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

/**
 * Holds the views of show_success_popup: the message, the meeting URL row, the PIN and its copy
 * labels, and the Done button.
 */
public abstract class ShowSuccessPopupBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDone;

  @NonNull
  public final TextView btncopyPin;

  @NonNull
  public final TextView btncopyUrl;

  @NonNull
  public final EditText edtMeetingUrl;

  @NonNull
  public final LinearLayout layoutMeetingurl;

  @NonNull
  public final TextView pin;

  @NonNull
  public final TextView txtMessage;

  protected ShowSuccessPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDone, TextView btncopyPin, TextView btncopyUrl, EditText edtMeetingUrl,
      LinearLayout layoutMeetingurl, TextView pin, TextView txtMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.btncopyPin = btncopyPin;
    this.btncopyUrl = btncopyUrl;
    this.edtMeetingUrl = edtMeetingUrl;
    this.layoutMeetingurl = layoutMeetingurl;
    this.pin = pin;
    this.txtMessage = txtMessage;
  }

  @NonNull
  public static ShowSuccessPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ShowSuccessPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShowSuccessPopupBinding>inflateInternal(inflater, R.layout.show_success_popup, root, attachToRoot, component);
  }

  @NonNull
  public static ShowSuccessPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ShowSuccessPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShowSuccessPopupBinding>inflateInternal(inflater, R.layout.show_success_popup, null, false, component);
  }

  /**
   * The view must have been inflated from show_success_popup.
   */
  public static ShowSuccessPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ShowSuccessPopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShowSuccessPopupBinding)bind(component, view, R.layout.show_success_popup);
  }
}
