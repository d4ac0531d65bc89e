package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnelio.android.R;

/**
 * Typed access to fragment_my_meetings: the refreshable list, the loader, and the empty-list
 * message. The message is an include of the plain layout layout_no_meeting_message, so its field
 * is a View, and its buttons are found with findViewById.
 */
public abstract class FragmentMyMeetingsBinding extends ViewDataBinding {
  @NonNull
  public final View layoutNoMeetingMessage;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RecyclerView myMeetingsRecycleView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Views arrive in field-name order; the concrete class casts its slots in that order.
   */
  protected FragmentMyMeetingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View layoutNoMeetingMessage, ProgressBar loader, RecyclerView myMeetingsRecycleView,
      SwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNoMeetingMessage = layoutNoMeetingMessage;
    this.loader = loader;
    this.myMeetingsRecycleView = myMeetingsRecycleView;
    this.swipeContainer = swipeContainer;
  }

  /**
   * Uses the default binding component. root supplies layout params even when attachToRoot is
   * false.
   */
  @NonNull
  public static FragmentMyMeetingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMyMeetingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyMeetingsBinding>inflateInternal(inflater, R.layout.fragment_my_meetings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes apply only once it is added to one.
   */
  @NonNull
  public static FragmentMyMeetingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMyMeetingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyMeetingsBinding>inflateInternal(inflater, R.layout.fragment_my_meetings, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_my_meetings.
   */
  public static FragmentMyMeetingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMyMeetingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyMeetingsBinding)bind(component, view, R.layout.fragment_my_meetings);
  }
}
