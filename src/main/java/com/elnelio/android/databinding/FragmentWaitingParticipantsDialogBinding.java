package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

/**
 * Typed access to fragment_waiting_participants_dialog, the notice that participants wait
 * in the waiting room.
 */
public abstract class FragmentWaitingParticipantsDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnViewParticipants;

  @NonNull
  public final ImageView imgClose;

  protected FragmentWaitingParticipantsDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnViewParticipants, ImageView imgClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnViewParticipants = btnViewParticipants;
    this.imgClose = imgClose;
  }

  /**
   * Uses the default binding component. root supplies layout params even when attachToRoot is
   * false.
   */
  @NonNull
  public static FragmentWaitingParticipantsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWaitingParticipantsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWaitingParticipantsDialogBinding>inflateInternal(inflater, R.layout.fragment_waiting_participants_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes apply only once it is added to one.
   */
  @NonNull
  public static FragmentWaitingParticipantsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWaitingParticipantsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWaitingParticipantsDialogBinding>inflateInternal(inflater, R.layout.fragment_waiting_participants_dialog, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_waiting_participants_dialog.
   */
  public static FragmentWaitingParticipantsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentWaitingParticipantsDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWaitingParticipantsDialogBinding)bind(component, view, R.layout.fragment_waiting_participants_dialog);
  }
}
