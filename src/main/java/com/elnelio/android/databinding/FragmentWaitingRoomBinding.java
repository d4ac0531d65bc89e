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
 * Typed access to fragment_waiting_room, which has no views with IDs.
 */
public abstract class FragmentWaitingRoomBinding extends ViewDataBinding {
  protected FragmentWaitingRoomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default binding component. root supplies layout params even when attachToRoot is
   * false.
   */
  @NonNull
  public static FragmentWaitingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWaitingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWaitingRoomBinding>inflateInternal(inflater, R.layout.fragment_waiting_room, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes apply only once it is added to one.
   */
  @NonNull
  public static FragmentWaitingRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWaitingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWaitingRoomBinding>inflateInternal(inflater, R.layout.fragment_waiting_room, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_waiting_room.
   */
  public static FragmentWaitingRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentWaitingRoomBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWaitingRoomBinding)bind(component, view, R.layout.fragment_waiting_room);
  }
}
