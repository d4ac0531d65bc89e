package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

/**
 * Binding for fragment_recuring_weekly. No view in it has an ID, so there are no fields.
 */
public abstract class FragmentRecuringWeeklyBinding extends ViewDataBinding {
  /**
   * The layout has no views with ids, so the binding holds only its root.
   */
  protected FragmentRecuringWeeklyBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default binding component. root supplies layout params even when attachToRoot is
   * false.
   */
  @NonNull
  public static FragmentRecuringWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentRecuringWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecuringWeeklyBinding>inflateInternal(inflater, R.layout.fragment_recuring_weekly, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes apply only once it is added to one.
   */
  @NonNull
  public static FragmentRecuringWeeklyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentRecuringWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRecuringWeeklyBinding>inflateInternal(inflater, R.layout.fragment_recuring_weekly, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_recuring_weekly.
   */
  public static FragmentRecuringWeeklyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentRecuringWeeklyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRecuringWeeklyBinding)bind(component, view, R.layout.fragment_recuring_weekly);
  }
}
