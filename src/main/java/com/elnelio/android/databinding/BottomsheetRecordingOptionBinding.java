package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

/**
 * Typed access to bottomsheet_recording_option, the pause, resume and stop rows included by the
 * recording sheets; the owner shows or hides the whole block through getRoot().
 */
public abstract class BottomsheetRecordingOptionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomSheetlayoutPauseRecording;

  @NonNull
  public final ConstraintLayout bottomSheetlayoutResumeRecording;

  @NonNull
  public final ConstraintLayout bottomSheetlayoutStopRecording;

  protected BottomsheetRecordingOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomSheetlayoutPauseRecording,
      ConstraintLayout bottomSheetlayoutResumeRecording,
      ConstraintLayout bottomSheetlayoutStopRecording) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetlayoutPauseRecording = bottomSheetlayoutPauseRecording;
    this.bottomSheetlayoutResumeRecording = bottomSheetlayoutResumeRecording;
    this.bottomSheetlayoutStopRecording = bottomSheetlayoutStopRecording;
  }

  /**
   * Uses the default binding component. root supplies layout params even when attachToRoot is
   * false.
   */
  @NonNull
  public static BottomsheetRecordingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BottomsheetRecordingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomsheetRecordingOptionBinding>inflateInternal(inflater, R.layout.bottomsheet_recording_option, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes apply only once it is added to one.
   */
  @NonNull
  public static BottomsheetRecordingOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BottomsheetRecordingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomsheetRecordingOptionBinding>inflateInternal(inflater, R.layout.bottomsheet_recording_option, null, false, component);
  }

  /**
   * The view must have been inflated from bottomsheet_recording_option.
   */
  public static BottomsheetRecordingOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BottomsheetRecordingOptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomsheetRecordingOptionBinding)bind(component, view, R.layout.bottomsheet_recording_option);
  }
}
