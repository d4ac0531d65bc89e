/*
 * Gives typed access to the single root LinearLayout of the fragment_view_pager_main layout,
 * together with static inflate and bind entry points. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with that layout id, and bind attaches to a root that is already
 * inflated.
 */
package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

public abstract class FragmentViewPagerMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dettaglioEventoRoot;

  /**
   * dettaglioEventoRoot is the layout root itself, taken from bindings[0], so it is the same view
   * that getRoot() returns.
   */
  protected FragmentViewPagerMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout dettaglioEventoRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dettaglioEventoRoot = dettaglioEventoRoot;
  }

  @NonNull
  public static FragmentViewPagerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewPagerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated hierarchy is added to root.
    return ViewDataBinding.<FragmentViewPagerMainBinding>inflateInternal(inflater, R.layout.fragment_view_pager_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewPagerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewPagerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the root comes back detached and its layout
    // parameters stay unresolved.
    return ViewDataBinding.<FragmentViewPagerMainBinding>inflateInternal(inflater, R.layout.fragment_view_pager_main, null, false, component);
  }

  public static FragmentViewPagerMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewPagerMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_view_pager_main layout.
    return (FragmentViewPagerMainBinding)bind(component, view, R.layout.fragment_view_pager_main);
  }
}
