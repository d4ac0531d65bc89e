/*
 * Exposes the views of the conference_screen_recording_view layout as final fields and supplies
 * the usual static ways to get them. The inflate overloads build a new view tree from the layout
 * resource, and bind wraps a tree that was inflated elsewhere. Either way, ViewDataBinding creates
 * the concrete subclass, which resolves each view and passes it to the constructor here. The forms
 * that take a component are marked deprecated; the other forms supply DataBindingUtil's default
 * component and delegate to them.
 */
package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

public abstract class ConferenceScreenRecordingViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHostRecording;

  @NonNull
  public final ConstraintLayout clOtherRecording;

  @NonNull
  public final ConstraintLayout clRecording;

  @NonNull
  public final ConstraintLayout clRecordingBar;

  @NonNull
  public final ConstraintLayout clRecordingConsent;

  @NonNull
  public final ImageView ivCloseConsent;

  @NonNull
  public final ImageView ivRecordingIcon;

  @NonNull
  public final TextView tvConsentMsg;

  @NonNull
  public final TextView tvRec;

  @NonNull
  public final TextView tvRecordingText;

  @NonNull
  public final View viewRecIcon;

  /**
   * The subclass resolves all eleven views and hands them over in this fixed order; every field is
   * final and set only here. _localFieldCount is passed straight to ViewDataBinding.
   */
  protected ConferenceScreenRecordingViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clHostRecording, ConstraintLayout clOtherRecording,
      ConstraintLayout clRecording, ConstraintLayout clRecordingBar,
      ConstraintLayout clRecordingConsent, ImageView ivCloseConsent, ImageView ivRecordingIcon,
      TextView tvConsentMsg, TextView tvRec, TextView tvRecordingText, View viewRecIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHostRecording = clHostRecording;
    this.clOtherRecording = clOtherRecording;
    this.clRecording = clRecording;
    this.clRecordingBar = clRecordingBar;
    this.clRecordingConsent = clRecordingConsent;
    this.ivCloseConsent = ivCloseConsent;
    this.ivRecordingIcon = ivRecordingIcon;
    this.tvConsentMsg = tvConsentMsg;
    this.tvRec = tvRec;
    this.tvRecordingText = tvRecordingText;
    this.viewRecIcon = viewRecIcon;
  }

  @NonNull
  public static ConferenceScreenRecordingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The result is the same as calling the four-argument overload with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConferenceScreenRecordingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is only used as the parent for layout params unless attachToRoot is true, in which
    // case the recording view is also added to it.
    return ViewDataBinding.<ConferenceScreenRecordingViewBinding>inflateInternal(inflater, R.layout.conference_screen_recording_view, root, attachToRoot, component);
  }

  @NonNull
  public static ConferenceScreenRecordingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConferenceScreenRecordingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the recording view comes back unattached, and the
    // caller must place getRoot() in a container.
    return ViewDataBinding.<ConferenceScreenRecordingViewBinding>inflateInternal(inflater, R.layout.conference_screen_recording_view, null, false, component);
  }

  public static ConferenceScreenRecordingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConferenceScreenRecordingViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of a conference_screen_recording_view tree. The returned binding
    // is cast to this abstract type.
    return (ConferenceScreenRecordingViewBinding)bind(component, view, R.layout.conference_screen_recording_view);
  }
}
