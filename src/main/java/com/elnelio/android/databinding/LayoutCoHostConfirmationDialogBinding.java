/*
 * Gives typed access to the layout_co_host_confirmation_dialog layout: a no Button, a yes Button,
 * a close ImageView and a message TextView. A binding is made by inflating the layout with an
 * inflate overload or by calling bind on a view that is already inflated. Overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones that take it, and
 * those reach inflateInternal or the base bind. A subclass finds the four views, and this
 * constructor stores them in final public fields.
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

public abstract class LayoutCoHostConfirmationDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvMessage;

  /**
   * btnNo comes before btnYes. Both are Buttons, so a subclass that swaps them still compiles but
   * wires the wrong views.
   */
  protected LayoutCoHostConfirmationDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNo, Button btnYes, ImageView imgClose, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.imgClose = imgClose;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static LayoutCoHostConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component so every three-argument call takes one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCoHostConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller attaches the view.
    return (LayoutCoHostConfirmationDialogBinding)inflateInternal(inflater, R.layout.layout_co_host_confirmation_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCoHostConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCoHostConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view has no container layout params until it is added.
    return (LayoutCoHostConfirmationDialogBinding)inflateInternal(inflater, R.layout.layout_co_host_confirmation_dialog, null, false, component);
  }

  @NonNull
  public static LayoutCoHostConfirmationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCoHostConfirmationDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated layout_co_host_confirmation_dialog layout for the
    // result to have this type.
    return (LayoutCoHostConfirmationDialogBinding)bind(component, view, R.layout.layout_co_host_confirmation_dialog);
  }
}
