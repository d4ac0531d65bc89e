/*
 * Gives typed access to the header_stop_poll layout: a RelativeLayout header, a LinearLayout and a
 * title TextView. A binding comes from an inflate overload, which creates the views, or from bind,
 * which wraps views already inflated. Overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones taking it. A subclass finds the views, and this class keeps
 * them in final fields set only in the constructor.
 */
package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

public abstract class HeaderStopPollBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout headerStop;

  @NonNull
  public final LinearLayout layoutDonePoll;

  @NonNull
  public final TextView txtHeaderTitle;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields the subclass registers.
   */
  protected HeaderStopPollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout headerStop, LinearLayout layoutDonePoll, TextView txtHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerStop = headerStop;
    this.layoutDonePoll = layoutDonePoll;
    this.txtHeaderTitle = txtHeaderTitle;
  }

  @NonNull
  public static HeaderStopPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so the three-argument form and the four-argument form share
    // one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderStopPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the new view is added to root; otherwise root only lends layout
    // params.
    return (HeaderStopPollBinding)inflateInternal(inflater, R.layout.header_stop_poll, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderStopPollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderStopPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root view and its layout params
    // come later.
    return (HeaderStopPollBinding)inflateInternal(inflater, R.layout.header_stop_poll, null, false, component);
  }

  @NonNull
  public static HeaderStopPollBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderStopPollBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an inflated header_stop_poll layout for the result to
    // have this type.
    return (HeaderStopPollBinding)bind(component, view, R.layout.header_stop_poll);
  }
}
