/*
 * Holds typed references to the conference footer views: the call-end, mute-audio, mute-video,
 * share and chat buttons, the chat container, the unread-message icon and the root row. Instances
 * come only from the static inflate and bind methods, which use the default binding component when
 * none is passed. Inflation ends in ViewDataBinding.inflateInternal and binding in
 * ViewDataBinding.bind, both with the conference_screen_footer_view layout id. The constructor
 * only stores the views the subclass passes in.
 */
package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;
import com.elnelio.android.ui.widget.ConferenceButtonView;

public abstract class ConferenceScreenFooterViewBinding extends ViewDataBinding {
  @NonNull
  public final ConferenceButtonView btnCutCall;

  @NonNull
  public final ConferenceButtonView fabChat;

  @NonNull
  public final RelativeLayout fabChatView;

  @NonNull
  public final ConferenceButtonView fabMuteAudio;

  @NonNull
  public final ConferenceButtonView fabMuteVideo;

  @NonNull
  public final ConferenceButtonView fabShare;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final ImageView unreadMsgIcon;

  /**
   * Five parameters share the ConferenceButtonView type, so a swapped argument in the subclass
   * would still compile but wire the wrong button to a field.
   */
  protected ConferenceScreenFooterViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConferenceButtonView btnCutCall, ConferenceButtonView fabChat,
      RelativeLayout fabChatView, ConferenceButtonView fabMuteAudio,
      ConferenceButtonView fabMuteVideo, ConferenceButtonView fabShare,
      LinearLayout llBottomLayout, ImageView unreadMsgIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCutCall = btnCutCall;
    this.fabChat = fabChat;
    this.fabChatView = fabChatView;
    this.fabMuteAudio = fabMuteAudio;
    this.fabMuteVideo = fabMuteVideo;
    this.fabShare = fabShare;
    this.llBottomLayout = llBottomLayout;
    this.unreadMsgIcon = unreadMsgIcon;
  }

  /**
   * With attachToRoot true the footer is added to root; with false root only supplies layout
   * parameters.
   */
  @NonNull
  public static ConferenceScreenFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConferenceScreenFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConferenceScreenFooterViewBinding>inflateInternal(inflater, R.layout.conference_screen_footer_view, root, attachToRoot, component);
  }

  @NonNull
  public static ConferenceScreenFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConferenceScreenFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach set to false yields a detached view tree.
    return ViewDataBinding.<ConferenceScreenFooterViewBinding>inflateInternal(inflater, R.layout.conference_screen_footer_view, null, false, component);
  }

  /**
   * The view passed in should be the root of an inflated conference_screen_footer_view.
   */
  public static ConferenceScreenFooterViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConferenceScreenFooterViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ConferenceScreenFooterViewBinding)bind(component, view, R.layout.conference_screen_footer_view);
  }
}
