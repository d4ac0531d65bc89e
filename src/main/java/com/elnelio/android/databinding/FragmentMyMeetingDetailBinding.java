/*
 * Abstract binding for fragment_my_meeting_detail: twenty-one final view fields, set once by the
 * protected constructor, plus static factories that inflate the layout or bind an already inflated
 * view through the data binding library. Each non-deprecated factory looks up DataBindingUtil's
 * default component and forwards it to a deprecated overload typed with Object, which passes
 * R.layout.fragment_my_meeting_detail to the library. Callers read and change the screen only
 * through these fields; nothing here holds data or listeners.
 */
package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

/**
 * Typed access to fragment_my_meeting_detail: the meeting's texts, the edit, delete, copy and
 * share controls, the join button, and the group of upcoming-only actions.
 */
public abstract class FragmentMyMeetingDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnYetToStart;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCopyPin;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Three duration-named views exist: this icon, tvDuration and txtDuration. The two TextViews
   * share a type, so choosing the wrong one compiles fine but updates the other view.
   */
  @NonNull
  public final ImageView ivDuration;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvCopyInvitation;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMeetingDesc;

  @NonNull
  public final TextView tvMeetingId;

  @NonNull
  public final TextView tvMeetingTime;

  @NonNull
  public final TextView tvMeetingTitle;

  /**
   * tvPin and txtPin are two separate TextViews; writing the PIN to the wrong one raises no error.
   */
  @NonNull
  public final TextView tvPin;

  @NonNull
  public final TextView tvTimeUntil;

  @NonNull
  public final TextView tvUserType;

  @NonNull
  public final TextView tvViewParticipant;

  @NonNull
  public final TextView tvViewParticipantForPastMeeting;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtPin;

  @NonNull
  public final TextView txtShareMeeting;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so
   * hiding it can also hide views that have their own fields here, overriding visibility set on
   * them directly.
   */
  @NonNull
  public final Group upcommingMeetingGroup;

  /**
   * Views arrive in field-name order; the concrete class casts its slots in that order.
   */
  protected FragmentMyMeetingDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnYetToStart, ImageView ivBack, ImageView ivCopyPin,
      ImageView ivDelete, ImageView ivDuration, ImageView ivEdit, TextView tvCopyInvitation,
      TextView tvDuration, TextView tvMeetingDesc, TextView tvMeetingId, TextView tvMeetingTime,
      TextView tvMeetingTitle, TextView tvPin, TextView tvTimeUntil, TextView tvUserType,
      TextView tvViewParticipant, TextView tvViewParticipantForPastMeeting, TextView txtDuration,
      TextView txtPin, TextView txtShareMeeting, Group upcommingMeetingGroup) {
    // With fourteen TextView and five ImageView parameters, a subclass that passes two same-typed
    // views in the wrong order still compiles and runs but binds fields to the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnYetToStart = btnYetToStart;
    this.ivBack = ivBack;
    this.ivCopyPin = ivCopyPin;
    this.ivDelete = ivDelete;
    this.ivDuration = ivDuration;
    this.ivEdit = ivEdit;
    this.tvCopyInvitation = tvCopyInvitation;
    this.tvDuration = tvDuration;
    this.tvMeetingDesc = tvMeetingDesc;
    this.tvMeetingId = tvMeetingId;
    this.tvMeetingTime = tvMeetingTime;
    this.tvMeetingTitle = tvMeetingTitle;
    this.tvPin = tvPin;
    this.tvTimeUntil = tvTimeUntil;
    this.tvUserType = tvUserType;
    this.tvViewParticipant = tvViewParticipant;
    this.tvViewParticipantForPastMeeting = tvViewParticipantForPastMeeting;
    this.txtDuration = txtDuration;
    this.txtPin = txtPin;
    this.txtShareMeeting = txtShareMeeting;
    this.upcommingMeetingGroup = upcommingMeetingGroup;
  }

  @NonNull
  public static FragmentMyMeetingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMyMeetingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree is added to root only when attachToRoot is true; otherwise root still supplies
    // layout params.
    return ViewDataBinding.<FragmentMyMeetingDetailBinding>inflateInternal(inflater, R.layout.fragment_my_meeting_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyMeetingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMyMeetingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: with no parent, the root element's layout_ attributes are not applied
    // until the caller adds the view somewhere.
    return ViewDataBinding.<FragmentMyMeetingDetailBinding>inflateInternal(inflater, R.layout.fragment_my_meeting_detail, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_my_meeting_detail.
   */
  public static FragmentMyMeetingDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMyMeetingDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding for this view; the cast narrows it to this
    // abstract type.
    return (FragmentMyMeetingDetailBinding)bind(component, view, R.layout.fragment_my_meeting_detail);
  }
}
