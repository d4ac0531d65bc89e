/*
 * Typed binding for the activity_conference layout. Besides plain views such as the progress bar,
 * its wrapper, the header background and the content container, it holds three child bindings for
 * the included header, footer and recording layouts, plus the root rlTop. Each inflate and bind
 * overload resolves to R.layout.activity_conference, with the default component unless one is
 * given.
 */
package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;
import com.elnelio.android.ui.widget.KeyboardSensitiveRelativeLayout;

public abstract class ActivityConferenceBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar conferenceProgressBar;

  @NonNull
  public final RelativeLayout conferenceProgressBarRl;

  /**
   * This is a child binding for the included footer layout, not a view; its root view is reached
   * through the binding.
   */
  @NonNull
  public final ConferenceScreenFooterViewBinding conferenceScreenFooterView;

  @NonNull
  public final FrameLayout conferenceScreenHeaderBackground;

  @NonNull
  public final ConferenceScreenHeaderViewBinding conferenceScreenHeaderView;

  @NonNull
  public final ConferenceScreenRecordingViewBinding conferenceScreenRecordingView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout rlContainerFramelayout;

  /**
   * Root of the layout, typed as KeyboardSensitiveRelativeLayout.
   */
  @NonNull
  public final KeyboardSensitiveRelativeLayout rlTop;

  protected ActivityConferenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar conferenceProgressBar, RelativeLayout conferenceProgressBarRl,
      ConferenceScreenFooterViewBinding conferenceScreenFooterView,
      FrameLayout conferenceScreenHeaderBackground,
      ConferenceScreenHeaderViewBinding conferenceScreenHeaderView,
      ConferenceScreenRecordingViewBinding conferenceScreenRecordingView, FrameLayout container,
      RelativeLayout rlContainerFramelayout, KeyboardSensitiveRelativeLayout rlTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conferenceProgressBar = conferenceProgressBar;
    this.conferenceProgressBarRl = conferenceProgressBarRl;
    this.conferenceScreenFooterView = conferenceScreenFooterView;
    // Registering each child as contained links it to this binding, so its rebind requests go
    // through this one; each call comes after the matching field assignment.
    setContainedBinding(this.conferenceScreenFooterView);
    this.conferenceScreenHeaderBackground = conferenceScreenHeaderBackground;
    this.conferenceScreenHeaderView = conferenceScreenHeaderView;
    setContainedBinding(this.conferenceScreenHeaderView);
    this.conferenceScreenRecordingView = conferenceScreenRecordingView;
    setContainedBinding(this.conferenceScreenRecordingView);
    this.container = container;
    this.rlContainerFramelayout = rlContainerFramelayout;
    this.rlTop = rlTop;
  }

  @NonNull
  public static ActivityConferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot controls whether the inflated view is added to root; passing false with a
    // non-null root still takes root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityConferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConferenceBinding>inflateInternal(inflater, R.layout.activity_conference, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the detached inflate with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityConferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<ActivityConferenceBinding>inflateInternal(inflater, R.layout.activity_conference, null, false, component);
  }

  public static ActivityConferenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityConferenceBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_conference; the layout id passed here is what
    // makes the cast hold.
    return (ActivityConferenceBinding)bind(component, view, R.layout.activity_conference);
  }
}
