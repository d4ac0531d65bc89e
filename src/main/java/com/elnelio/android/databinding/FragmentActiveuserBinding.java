/*
 * Exposes the views of the fragment_activeuser layout as 28 final typed fields, so callers reach
 * them without lookups. They include two org.webrtc SurfaceViewRenderer surfaces, two WebViews,
 * two DrawViews inside ZoomLayouts, and a nested ScreenOverlayBinding. A concrete subclass
 * supplies every field through the protected constructor. The static inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_activeuser, and bind wraps a view already
 * inflated from that layout. Overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;
import com.elnelio.android.ui.DrawView;
import com.elnelio.android.ui.widget.ZoomLayout;

import org.webrtc.SurfaceViewRenderer;

public abstract class FragmentActiveuserBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar activeUserLoader;

  @NonNull
  public final LinearLayout animationImageContainer;

  @NonNull
  public final TextView callStatus;

  /**
   * This is the binding of an included layout, not a view. The constructor registers it as
   * contained, so its rebinds run as part of this binding's pass.
   */
  @NonNull
  public final ScreenOverlayBinding drawOverlay;

  @NonNull
  public final DrawView drawView;

  @NonNull
  public final SurfaceViewRenderer glSurfaceActive;

  @NonNull
  public final SurfaceViewRenderer glSurfaceWebrtc;

  @NonNull
  public final ImageView ivUnpinParticipant;

  /**
   * layoutPptAction and layoutSyncBtn are typed only as View, so callers need a cast to reach any
   * subclass methods.
   */
  @NonNull
  public final View layoutPptAction;

  @NonNull
  public final View layoutSyncBtn;

  @NonNull
  public final LinearLayout llConferenceVideoSharingOff;

  @NonNull
  public final LinearLayout llConferenceWhiteboard;

  @NonNull
  public final ZoomLayout mZoomLayout;

  @NonNull
  public final TextView nameInitial;

  @NonNull
  public final DrawView pptDrawView;

  @NonNull
  public final ZoomLayout pptZoomLayout;

  @NonNull
  public final RelativeLayout rlConferenceParentLayout;

  @NonNull
  public final RelativeLayout rlConferencePptLive;

  @NonNull
  public final RelativeLayout rlInnerParentLayout;

  @NonNull
  public final RelativeLayout rlParentLayout;

  @NonNull
  public final TextView singleUserVideoOffOn;

  @NonNull
  public final TextView txtNoVideoAvialable;

  @NonNull
  public final TextView txtVideoMessage;

  @NonNull
  public final ImageView viewHandRaised;

  @NonNull
  public final ConstraintLayout viewInitial;

  @NonNull
  public final ImageView viewParticipants;

  @NonNull
  public final WebView wvConferencePptLive;

  @NonNull
  public final WebView wvConferenceWhiteboard;

  /**
   * Fields are stored in the order given. The caller must pass each view already cast to its
   * declared type. _localFieldCount tells the base class how many observable fields the subclass
   * tracks.
   */
  protected FragmentActiveuserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar activeUserLoader, LinearLayout animationImageContainer, TextView callStatus,
      ScreenOverlayBinding drawOverlay, DrawView drawView, SurfaceViewRenderer glSurfaceActive,
      SurfaceViewRenderer glSurfaceWebrtc, ImageView ivUnpinParticipant, View layoutPptAction,
      View layoutSyncBtn, LinearLayout llConferenceVideoSharingOff,
      LinearLayout llConferenceWhiteboard, ZoomLayout mZoomLayout, TextView nameInitial,
      DrawView pptDrawView, ZoomLayout pptZoomLayout, RelativeLayout rlConferenceParentLayout,
      RelativeLayout rlConferencePptLive, RelativeLayout rlInnerParentLayout,
      RelativeLayout rlParentLayout, TextView singleUserVideoOffOn, TextView txtNoVideoAvialable,
      TextView txtVideoMessage, ImageView viewHandRaised, ConstraintLayout viewInitial,
      ImageView viewParticipants, WebView wvConferencePptLive, WebView wvConferenceWhiteboard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeUserLoader = activeUserLoader;
    this.animationImageContainer = animationImageContainer;
    this.callStatus = callStatus;
    this.drawOverlay = drawOverlay;
    // Makes this binding the parent of drawOverlay, so a rebind the overlay requests is routed
    // through this binding instead of being scheduled on its own.
    setContainedBinding(this.drawOverlay);
    this.drawView = drawView;
    this.glSurfaceActive = glSurfaceActive;
    this.glSurfaceWebrtc = glSurfaceWebrtc;
    this.ivUnpinParticipant = ivUnpinParticipant;
    this.layoutPptAction = layoutPptAction;
    this.layoutSyncBtn = layoutSyncBtn;
    this.llConferenceVideoSharingOff = llConferenceVideoSharingOff;
    this.llConferenceWhiteboard = llConferenceWhiteboard;
    this.mZoomLayout = mZoomLayout;
    this.nameInitial = nameInitial;
    this.pptDrawView = pptDrawView;
    this.pptZoomLayout = pptZoomLayout;
    this.rlConferenceParentLayout = rlConferenceParentLayout;
    this.rlConferencePptLive = rlConferencePptLive;
    this.rlInnerParentLayout = rlInnerParentLayout;
    this.rlParentLayout = rlParentLayout;
    this.singleUserVideoOffOn = singleUserVideoOffOn;
    this.txtNoVideoAvialable = txtNoVideoAvialable;
    this.txtVideoMessage = txtVideoMessage;
    this.viewHandRaised = viewHandRaised;
    this.viewInitial = viewInitial;
    this.viewParticipants = viewParticipants;
    this.wvConferencePptLive = wvConferencePptLive;
    this.wvConferenceWhiteboard = wvConferenceWhiteboard;
  }

  @NonNull
  public static FragmentActiveuserBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentActiveuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActiveuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout params and receives the inflated views only if
    // attachToRoot is true. inflateInternal returns the binding created for
    // R.layout.fragment_activeuser.
    return ViewDataBinding.<FragmentActiveuserBinding>inflateInternal(inflater, R.layout.fragment_activeuser, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentActiveuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated views detached and without parent
    // layout params.
    return ViewDataBinding.<FragmentActiveuserBinding>inflateInternal(inflater, R.layout.fragment_activeuser, null, false, component);
  }

  public static FragmentActiveuserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActiveuserBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the binding for a view of
    // R.layout.fragment_activeuser. The cast holds only for a view inflated from that layout.
    return (FragmentActiveuserBinding)bind(component, view, R.layout.fragment_activeuser);
  }
}
