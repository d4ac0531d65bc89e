/*
 * Gives typed access to the header_live_poll layout: a RelativeLayout header, a LinearLayout and a
 * title TextView. Callers either inflate the layout with an inflate overload or wrap an already
 * inflated view with bind. Overloads without a component pass DataBindingUtil's default component
 * to the deprecated overloads that take one, so each route reaches inflateInternal or the base
 * bind. The views come from a subclass and are stored once in final fields.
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

public abstract class HeaderLivePollBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout headerLive;

  @NonNull
  public final LinearLayout layoutStopPoll;

  @NonNull
  public final TextView txtHeaderTitle;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks, passed on to
   * ViewDataBinding unchanged.
   */
  protected HeaderLivePollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout headerLive, LinearLayout layoutStopPoll, TextView txtHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLive = headerLive;
    this.layoutStopPoll = layoutStopPoll;
    this.txtHeaderTitle = txtHeaderTitle;
  }

  @NonNull
  public static HeaderLivePollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component here keeps all three-argument calls on a single inflation
    // path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderLivePollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller must add the
    // returned view itself.
    return (HeaderLivePollBinding)inflateInternal(inflater, R.layout.header_live_poll, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderLivePollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderLivePollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a container until it is
    // added somewhere.
    return (HeaderLivePollBinding)inflateInternal(inflater, R.layout.header_live_poll, null, false, component);
  }

  @NonNull
  public static HeaderLivePollBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderLivePollBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated header_live_poll layout for the result to have this
    // type.
    return (HeaderLivePollBinding)bind(component, view, R.layout.header_live_poll);
  }
}
