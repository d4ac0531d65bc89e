/*
 * Declares the typed view fields of the chat/recording layout, plus the static entry points that
 * inflate that layout or bind an existing view to it. Each overload without a component argument
 * forwards DataBindingUtil's default component. All of them reach the library with
 * R.layout.fragment_chat_recording, and the library returns the concrete binding for that layout.
 * The fields are final and are set once by the protected constructor that subclasses call.
 */
package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

public abstract class FragmentChatRecordingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llRecording;

  /**
   * Holds the binding of the included bottomsheet_recording_option layout, not a view.
   */
  @NonNull
  public final BottomsheetRecordingOptionBinding recordingOption;

  @NonNull
  public final TextView tvUnreadMsg;

  @NonNull
  public final TextView txtChat;

  @NonNull
  public final TextView txtRecording;

  @NonNull
  public final ImageView unreadMsgIcon;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks. The
   * constructor arguments must arrive in the order of the fields they fill.
   */
  protected FragmentChatRecordingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivChat, LinearLayout llChat, LinearLayout llRecording,
      BottomsheetRecordingOptionBinding recordingOption, TextView tvUnreadMsg, TextView txtChat,
      TextView txtRecording, ImageView unreadMsgIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChat = ivChat;
    this.llChat = llChat;
    this.llRecording = llRecording;
    this.recordingOption = recordingOption;
    // Links the included binding to this one as its containing binding, right after the field is
    // assigned.
    setContainedBinding(this.recordingOption);
    this.tvUnreadMsg = tvUnreadMsg;
    this.txtChat = txtChat;
    this.txtRecording = txtRecording;
    this.unreadMsgIcon = unreadMsgIcon;
  }

  @NonNull
  public static FragmentChatRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The parent and attachToRoot behave as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_chat_recording and returns its binding. If attachToRoot is true, the new
    // view is added to root.
    return ViewDataBinding.<FragmentChatRecordingBinding>inflateInternal(inflater, R.layout.fragment_chat_recording, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is attached to nothing and gets no
    // layout params from a parent.
    return ViewDataBinding.<FragmentChatRecordingBinding>inflateInternal(inflater, R.layout.fragment_chat_recording, null, false, component);
  }

  public static FragmentChatRecordingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatRecordingBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of a fragment_chat_recording layout; the cast assumes the
    // library returns that layout's binding.
    return (FragmentChatRecordingBinding)bind(component, view, R.layout.fragment_chat_recording);
  }
}
