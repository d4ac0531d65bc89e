package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelio.android.R;

/**
 * Typed access to fragment_remote_participant: the tiles list, its loader and the empty text.
 */
public abstract class FragmentRemoteParticipantBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtNoParticipant;

  protected FragmentRemoteParticipantBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar loader, RecyclerView recyclerView,
      TextView txtNoParticipant) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loader = loader;
    this.recyclerView = recyclerView;
    this.txtNoParticipant = txtNoParticipant;
  }

  /**
   * Uses the default binding component. root supplies layout params even when attachToRoot is
   * false.
   */
  @NonNull
  public static FragmentRemoteParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentRemoteParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRemoteParticipantBinding>inflateInternal(inflater, R.layout.fragment_remote_participant, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes apply only once it is added to one.
   */
  @NonNull
  public static FragmentRemoteParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentRemoteParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRemoteParticipantBinding>inflateInternal(inflater, R.layout.fragment_remote_participant, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_remote_participant.
   */
  public static FragmentRemoteParticipantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentRemoteParticipantBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRemoteParticipantBinding)bind(component, view, R.layout.fragment_remote_participant);
  }
}
