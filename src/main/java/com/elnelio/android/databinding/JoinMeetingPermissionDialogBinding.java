/*
 * Gives typed access to the join_meeting_permission_dialog layout: two Buttons, a close ImageView,
 * a message TextView and three ConstraintLayout Guidelines. A binding comes from inflating the
 * layout through an inflate overload or from bind on a view that is already inflated. Overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads taking
 * one. A subclass locates the seven views, and this constructor stores each in a final public
 * field. The root view is not among these fields.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

public abstract class JoinMeetingPermissionDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAllow;

  @NonNull
  public final Button btnDeny;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final TextView tvMessage;

  /**
   * The views arrive in this parameter order, which a subclass must match; two Buttons or three
   * Guidelines of the same type can be swapped without a compile error.
   */
  protected JoinMeetingPermissionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAllow, Button btnDeny, Guideline centerGuideline,
      ImageView imgClose, Guideline leftGuideline, Guideline rightGuideline, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllow = btnAllow;
    this.btnDeny = btnDeny;
    this.centerGuideline = centerGuideline;
    this.imgClose = imgClose;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static JoinMeetingPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so all three-argument calls take one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JoinMeetingPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params and the returned view is not added
    // to it.
    return (JoinMeetingPermissionDialogBinding)inflateInternal(inflater, R.layout.join_meeting_permission_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static JoinMeetingPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JoinMeetingPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root view has no container layout params until the caller
    // adds it.
    return (JoinMeetingPermissionDialogBinding)inflateInternal(inflater, R.layout.join_meeting_permission_dialog, null, false, component);
  }

  @NonNull
  public static JoinMeetingPermissionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JoinMeetingPermissionDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of an inflated join_meeting_permission_dialog layout for
    // the result to have this type.
    return (JoinMeetingPermissionDialogBinding)bind(component, view, R.layout.join_meeting_permission_dialog);
  }
}
