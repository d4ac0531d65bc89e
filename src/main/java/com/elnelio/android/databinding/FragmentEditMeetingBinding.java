package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

/**
 * Typed access to fragment_edit_meeting: the close icon, the message, and the edit-one,
 * edit-all and cancel buttons.
 */
public abstract class FragmentEditMeetingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnEditAll;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView txteditMessage;

  /**
   * Views arrive in field-name order; the concrete class casts its slots in that order.
   */
  protected FragmentEditMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnEdit, Button btnEditAll, ImageView imgClose,
      TextView txteditMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnEdit = btnEdit;
    this.btnEditAll = btnEditAll;
    this.imgClose = imgClose;
    this.txteditMessage = txteditMessage;
  }

  /**
   * Uses the default binding component. root supplies layout params even when attachToRoot is
   * false.
   */
  @NonNull
  public static FragmentEditMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentEditMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditMeetingBinding>inflateInternal(inflater, R.layout.fragment_edit_meeting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes apply only once it is added to one.
   */
  @NonNull
  public static FragmentEditMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentEditMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditMeetingBinding>inflateInternal(inflater, R.layout.fragment_edit_meeting, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_edit_meeting.
   */
  public static FragmentEditMeetingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentEditMeetingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEditMeetingBinding)bind(component, view, R.layout.fragment_edit_meeting);
  }
}
