/*
 * Abstract binding for fragment_end_meeting that keeps five final view references, set once by the
 * constructor, and static factories that inflate or bind the layout through the data binding
 * library. The overloads without a component fetch DataBindingUtil's default and forward it to
 * deprecated variants typed with Object, which make the library call with the layout id.
 */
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
 * Typed access to fragment_end_meeting, the end or leave meeting dialog.
 */
public abstract class FragmentEndMeetingBinding extends ViewDataBinding {
  @NonNull
  public final TextView Title;

  @NonNull
  public final Button btnEndMeeting;

  @NonNull
  public final Button btnLeaveMeeting;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView txteditMessage;

  /**
   * A subclass must pass views in exactly this parameter order; the two TextViews and the two
   * Buttons could be swapped without a compile error, wiring each field to the other view.
   */
  protected FragmentEndMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView Title, Button btnEndMeeting, Button btnLeaveMeeting, ImageView imgClose,
      TextView txteditMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Title = Title;
    this.btnEndMeeting = btnEndMeeting;
    this.btnLeaveMeeting = btnLeaveMeeting;
    this.imgClose = imgClose;
    this.txteditMessage = txteditMessage;
  }

  @NonNull
  public static FragmentEndMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentEndMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with root null the root element's
    // layout_ attributes get no parent to resolve against.
    return ViewDataBinding.<FragmentEndMeetingBinding>inflateInternal(inflater, R.layout.fragment_end_meeting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEndMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentEndMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false: the returned root view is detached, and the caller must add it to a
    // parent.
    return ViewDataBinding.<FragmentEndMeetingBinding>inflateInternal(inflater, R.layout.fragment_end_meeting, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_end_meeting.
   */
  public static FragmentEndMeetingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentEndMeetingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for this view; the cast narrows it to
    // this abstract type.
    return (FragmentEndMeetingBinding)bind(component, view, R.layout.fragment_end_meeting);
  }
}
