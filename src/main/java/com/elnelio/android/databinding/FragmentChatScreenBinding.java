/*
 * Declares the typed view fields of the chat screen layout and the static entry points that
 * inflate that layout or bind an existing view to it. The overloads without a component argument
 * fill in DataBindingUtil's default component. Every path names R.layout.fragment_chat_screen, and
 * the library returns the concrete binding for that layout. There is no included layout, so unlike
 * the other bindings with includes this constructor links no nested binding. The protected
 * constructor copies its nineteen view arguments into final fields.
 */
package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelio.android.R;
import com.vanniktech.emoji.EmojiEditText;

public abstract class FragmentChatScreenBinding extends ViewDataBinding {
  /**
   * The root view of the layout; the concrete binding passes slot 0 here.
   */
  @NonNull
  public final RelativeLayout chatMainContainer;

  /**
   * The message input is an EmojiEditText rather than a plain EditText.
   */
  @NonNull
  public final EmojiEditText edtSendMessage;

  @NonNull
  public final ImageView imgAttach;

  @NonNull
  public final ImageView imgEmoji;

  @NonNull
  public final ImageView imgSend;

  @NonNull
  public final ImageView ivChatSettings;

  @NonNull
  public final ConstraintLayout layoutChatStartTime;

  /**
   * The dividers are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View leftDivider;

  @NonNull
  public final RecyclerView recyclerViewChat;

  @NonNull
  public final View rightDivider;

  @NonNull
  public final RelativeLayout rlChatType;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout sendMessageView;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView txtChatStartTime;

  @NonNull
  public final TextView txtChatTypeDescrpt;

  @NonNull
  public final TextView txtClose;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTo;

  /**
   * The parameters must arrive in the same order as the fields they fill. The concrete subclass
   * passes views cast from its slot array in this order.
   */
  protected FragmentChatScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout chatMainContainer, EmojiEditText edtSendMessage, ImageView imgAttach,
      ImageView imgEmoji, ImageView imgSend, ImageView ivChatSettings,
      ConstraintLayout layoutChatStartTime, View leftDivider, RecyclerView recyclerViewChat,
      View rightDivider, RelativeLayout rlChatType, RelativeLayout rlHeader,
      RelativeLayout sendMessageView, TextView tvUsername, TextView txtChatStartTime,
      TextView txtChatTypeDescrpt, TextView txtClose, TextView txtTitle, TextView txtTo) {
    // The base class receives the component, the root view and the count of observed fields before
    // any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.chatMainContainer = chatMainContainer;
    this.edtSendMessage = edtSendMessage;
    this.imgAttach = imgAttach;
    this.imgEmoji = imgEmoji;
    this.imgSend = imgSend;
    this.ivChatSettings = ivChatSettings;
    this.layoutChatStartTime = layoutChatStartTime;
    this.leftDivider = leftDivider;
    this.recyclerViewChat = recyclerViewChat;
    this.rightDivider = rightDivider;
    this.rlChatType = rlChatType;
    this.rlHeader = rlHeader;
    this.sendMessageView = sendMessageView;
    this.tvUsername = tvUsername;
    this.txtChatStartTime = txtChatStartTime;
    this.txtChatTypeDescrpt = txtChatTypeDescrpt;
    this.txtClose = txtClose;
    this.txtTitle = txtTitle;
    this.txtTo = txtTo;
  }

  @NonNull
  public static FragmentChatScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the parent and attachToRoot behave as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_chat_screen; if attachToRoot is true, the view is added to root.
    return ViewDataBinding.<FragmentChatScreenBinding>inflateInternal(inflater, R.layout.fragment_chat_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the inflated view detached, and the root gets no layout
    // params from a parent.
    return ViewDataBinding.<FragmentChatScreenBinding>inflateInternal(inflater, R.layout.fragment_chat_screen, null, false, component);
  }

  public static FragmentChatScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_chat_screen layout, or the cast of the returned binding
    // will not hold.
    return (FragmentChatScreenBinding)bind(component, view, R.layout.fragment_chat_screen);
  }
}
