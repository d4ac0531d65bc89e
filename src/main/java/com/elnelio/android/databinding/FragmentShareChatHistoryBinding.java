/*
 * Exposes six views of fragment_share_chat_history as final fields. A subclass fills them through
 * the protected constructor with views it finds in the inflated tree. Each non-deprecated overload
 * supplies DataBindingUtil's default component and delegates to a deprecated one. Those end in
 * inflateInternal or ViewDataBinding.bind with this layout's id.
 */
package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelio.android.R;

/**
 * Typed access to fragment_share_chat_history, where the chat history is mailed to the
 * addresses added to its list.
 */
public abstract class FragmentShareChatHistoryBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor, so callers read views here instead of
   * looking them up by id.
   */
  @NonNull
  public final Button btnDone;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout layoutCross;

  @NonNull
  public final RecyclerView recyclerViewParticipant;

  @NonNull
  public final TextView tvAddParticipant;

  @NonNull
  public final EditText txtAddMoreParticipant;

  /**
   * The views are stored exactly as given, so a subclass must pass them in this parameter order;
   * the local field count goes to the parent unchanged.
   */
  protected FragmentShareChatHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDone, ImageView imgClose, LinearLayout layoutCross,
      RecyclerView recyclerViewParticipant, TextView tvAddParticipant,
      EditText txtAddMoreParticipant) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.imgClose = imgClose;
    this.layoutCross = layoutCross;
    this.recyclerViewParticipant = recyclerViewParticipant;
    this.tvAddParticipant = tvAddParticipant;
    this.txtAddMoreParticipant = txtAddMoreParticipant;
  }

  @NonNull
  public static FragmentShareChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns the component set with setDefaultComponent, or
    // null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentShareChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, LayoutInflater uses root only for layout params and leaves the view
    // unattached.
    return ViewDataBinding.<FragmentShareChatHistoryBinding>inflateInternal(inflater, R.layout.fragment_share_chat_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShareChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the two-argument overload, which inflates with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentShareChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the view comes back with no parent and no parent
    // layout params.
    return ViewDataBinding.<FragmentShareChatHistoryBinding>inflateInternal(inflater, R.layout.fragment_share_chat_history, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_share_chat_history.
   */
  public static FragmentShareChatHistoryBinding bind(@NonNull View view) {
    // Supplies the default component and delegates to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentShareChatHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the lookup picks the binding class for this layout. The cast
    // relies on that lookup returning this type.
    return (FragmentShareChatHistoryBinding)bind(component, view, R.layout.fragment_share_chat_history);
  }
}
