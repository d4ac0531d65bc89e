/*
 * Exposes the eleven views of the dashboard home layout as final typed fields. These include three
 * image buttons with their two captions, logos, a header, a guideline and an image for the
 * no-connection state. Instances come from the inflate overloads for
 * R.layout.fragment_dashboard_home or from bind on an existing root. In both cases ViewDataBinding
 * returns a subclass that passes each view to the protected constructor.
 */
package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

public abstract class FragmentDashboardHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnJoinMeeting;

  @NonNull
  public final ImageButton btnPrivateRoom;

  @NonNull
  public final ImageButton btnScheduleMeeting;

  /**
   * The guideline is a ConstraintLayout helper. It is still a view held under its own id, so the
   * binding keeps a reference to it like any other view.
   */
  @NonNull
  public final Guideline centerGuide;

  @NonNull
  public final ConstraintLayout clDashboardOption;

  @NonNull
  public final ImageView ivDashboardLogo;

  @NonNull
  public final ImageView ivGuideLogo;

  @NonNull
  public final RelativeLayout layoutHeader;

  /**
   * This is an ImageView, so showing or hiding the no-connection state is left to whatever code
   * holds the binding.
   */
  @NonNull
  public final ImageView noInternetConnectionView;

  @NonNull
  public final TextView tvJoinMeeting;

  @NonNull
  public final TextView tvPrivateRoom;

  /**
   * The views are taken in field-name order, which differs from their layout order, and each is
   * stored once.
   */
  protected FragmentDashboardHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnJoinMeeting, ImageButton btnPrivateRoom,
      ImageButton btnScheduleMeeting, Guideline centerGuide, ConstraintLayout clDashboardOption,
      ImageView ivDashboardLogo, ImageView ivGuideLogo, RelativeLayout layoutHeader,
      ImageView noInternetConnectionView, TextView tvJoinMeeting, TextView tvPrivateRoom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnJoinMeeting = btnJoinMeeting;
    this.btnPrivateRoom = btnPrivateRoom;
    this.btnScheduleMeeting = btnScheduleMeeting;
    this.centerGuide = centerGuide;
    this.clDashboardOption = clDashboardOption;
    this.ivDashboardLogo = ivDashboardLogo;
    this.ivGuideLogo = ivGuideLogo;
    this.layoutHeader = layoutHeader;
    this.noInternetConnectionView = noInternetConnectionView;
    this.tvJoinMeeting = tvJoinMeeting;
    this.tvPrivateRoom = tvPrivateRoom;
  }

  @NonNull
  public static FragmentDashboardHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Picks up the default component, so it behaves like the deprecated overload called with that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_dashboard_home, attaching it to root only if attachToRoot is set. The cast
    // depends on the fixed layout id.
    return (FragmentDashboardHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDashboardHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless variant, which forwards through the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false gives a tree that is not attached to any parent.
    return (FragmentDashboardHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard_home, null, false, component);
  }

  public static FragmentDashboardHomeBinding bind(@NonNull View view) {
    // Expects the root view of an inflated dashboard home layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding type to create for view.
    return (FragmentDashboardHomeBinding)bind(component, view, R.layout.fragment_dashboard_home);
  }
}
