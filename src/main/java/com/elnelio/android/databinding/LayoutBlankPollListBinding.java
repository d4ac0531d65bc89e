/*
 * Gives typed access to the layout_blank_poll_list layout: a root RelativeLayout, a nested
 * RelativeLayout, three LinearLayouts, an ImageView and a TextView. A binding comes from an
 * inflate overload, which creates the views, or from bind, which wraps views already inflated.
 * Overloads without a component pass DataBindingUtil's default component to the deprecated forms
 * that take one. A subclass finds the seven views, and this constructor stores them in final
 * public fields. Among these fields is the root view, layoutBlankPoll.
 */
package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

public abstract class LayoutBlankPollListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLogout;

  @NonNull
  public final RelativeLayout layoutBlankPoll;

  @NonNull
  public final LinearLayout layoutCreatePoll;

  @NonNull
  public final LinearLayout layoutLogout;

  @NonNull
  public final LinearLayout layoutTextBottom;

  @NonNull
  public final RelativeLayout rlBlankPoll;

  @NonNull
  public final TextView txtLogout;

  /**
   * The subclass must pass views in this parameter order. The three LinearLayout parameters share
   * a type, so a swap among them still compiles.
   */
  protected LayoutBlankPollListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLogout, RelativeLayout layoutBlankPoll, LinearLayout layoutCreatePoll,
      LinearLayout layoutLogout, LinearLayout layoutTextBottom, RelativeLayout rlBlankPoll,
      TextView txtLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLogout = imgLogout;
    this.layoutBlankPoll = layoutBlankPoll;
    this.layoutCreatePoll = layoutCreatePoll;
    this.layoutLogout = layoutLogout;
    this.layoutTextBottom = layoutTextBottom;
    this.rlBlankPoll = rlBlankPoll;
    this.txtLogout = txtLogout;
  }

  @NonNull
  public static LayoutBlankPollListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so the three-argument form reuses the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBlankPollListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only lends layout params and the caller adds the view.
    return (LayoutBlankPollListBinding)inflateInternal(inflater, R.layout.layout_blank_poll_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBlankPollListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBlankPollListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params from a container come only once the caller
    // attaches the view.
    return (LayoutBlankPollListBinding)inflateInternal(inflater, R.layout.layout_blank_poll_list, null, false, component);
  }

  @NonNull
  public static LayoutBlankPollListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBlankPollListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an inflated layout_blank_poll_list layout for the
    // result to have this type.
    return (LayoutBlankPollListBinding)bind(component, view, R.layout.layout_blank_poll_list);
  }
}
