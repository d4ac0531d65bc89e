package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

/**
 * Typed access to meeting_dialog_fragment: the audio and video switches with their ON/OFF
 * labels, the virtual background row, and Cancel/Continue.
 */
public abstract class MeetingDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Switch switchAudio;

  @NonNull
  public final Switch switchVideo;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView txtSwitchAudio;

  @NonNull
  public final TextView txtSwitchVideo;

  @NonNull
  public final LinearLayout vbContainer;

  /**
   * Views arrive in field-name order; the concrete class casts its slots in that order.
   */
  protected MeetingDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch switchAudio, Switch switchVideo, TextView tvCancel, TextView tvContinue,
      TextView txtSwitchAudio, TextView txtSwitchVideo, LinearLayout vbContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchAudio = switchAudio;
    this.switchVideo = switchVideo;
    this.tvCancel = tvCancel;
    this.tvContinue = tvContinue;
    this.txtSwitchAudio = txtSwitchAudio;
    this.txtSwitchVideo = txtSwitchVideo;
    this.vbContainer = vbContainer;
  }

  /**
   * Uses the default binding component. root supplies layout params even when attachToRoot is
   * false.
   */
  @NonNull
  public static MeetingDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MeetingDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MeetingDialogFragmentBinding>inflateInternal(inflater, R.layout.meeting_dialog_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes apply only once it is added to one.
   */
  @NonNull
  public static MeetingDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MeetingDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MeetingDialogFragmentBinding>inflateInternal(inflater, R.layout.meeting_dialog_fragment, null, false, component);
  }

  /**
   * The view must have been inflated from meeting_dialog_fragment.
   */
  public static MeetingDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static MeetingDialogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MeetingDialogFragmentBinding)bind(component, view, R.layout.meeting_dialog_fragment);
  }
}
