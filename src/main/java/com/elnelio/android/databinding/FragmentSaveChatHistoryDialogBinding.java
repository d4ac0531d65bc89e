package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

/**
 * Typed access to fragment_save_chat_history_dialog, shown once the chat history is saved.
 */
public abstract class FragmentSaveChatHistoryDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button cancel;

  @NonNull
  public final Button open;

  protected FragmentSaveChatHistoryDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cancel, Button open) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.open = open;
  }

  /**
   * Uses the default binding component. root supplies layout params even when attachToRoot is
   * false.
   */
  @NonNull
  public static FragmentSaveChatHistoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSaveChatHistoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSaveChatHistoryDialogBinding>inflateInternal(inflater, R.layout.fragment_save_chat_history_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes apply only once it is added to one.
   */
  @NonNull
  public static FragmentSaveChatHistoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSaveChatHistoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSaveChatHistoryDialogBinding>inflateInternal(inflater, R.layout.fragment_save_chat_history_dialog, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_save_chat_history_dialog.
   */
  public static FragmentSaveChatHistoryDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSaveChatHistoryDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSaveChatHistoryDialogBinding)bind(component, view, R.layout.fragment_save_chat_history_dialog);
  }
}
