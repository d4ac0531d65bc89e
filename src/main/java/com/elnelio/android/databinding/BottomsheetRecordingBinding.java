package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

/**
 * Typed access to bottomsheet_recording, the recording sheet: one include with the pause,
 * resume and stop rows.
 */
public abstract class BottomsheetRecordingBinding extends ViewDataBinding {
  @NonNull
  public final BottomsheetRecordingOptionBinding recordingOption;

  protected BottomsheetRecordingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomsheetRecordingOptionBinding recordingOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordingOption = recordingOption;
    setContainedBinding(this.recordingOption);
  }

  /**
   * Uses the default binding component. root supplies layout params even when attachToRoot is
   * false.
   */
  @NonNull
  public static BottomsheetRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BottomsheetRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomsheetRecordingBinding>inflateInternal(inflater, R.layout.bottomsheet_recording, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes apply only once it is added to one.
   */
  @NonNull
  public static BottomsheetRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BottomsheetRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomsheetRecordingBinding>inflateInternal(inflater, R.layout.bottomsheet_recording, null, false, component);
  }

  /**
   * The view must have been inflated from bottomsheet_recording.
   */
  public static BottomsheetRecordingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BottomsheetRecordingBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomsheetRecordingBinding)bind(component, view, R.layout.bottomsheet_recording);
  }
}
