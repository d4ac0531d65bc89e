/*
 * Holds typed references to the views of the conference bottom-sheet layout, and offers static
 * entry points that either inflate that layout or bind a view tree that is already inflated. The
 * constructor only stores the views it is handed and registers the nested recording-option
 * binding; the concrete subclass decides which view goes into which field. The inflate and bind
 * overloads that take no component argument fetch the default binding component from
 * DataBindingUtil and forward to the deprecated overloads that take one. So inflation ends in
 * ViewDataBinding.inflateInternal and binding ends in ViewDataBinding.bind, both with the
 * conference_bottom_sheet_layout resource id.
 */
package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

/**
 * Abstract, so callers obtain instances through inflate or bind, which return the concrete binding
 * that the data binding runtime builds for this layout resource; every view field is public, final
 * and set once in the constructor.
 */
public abstract class ConferenceBottomSheetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final RelativeLayout bottomSheetHeaderlayout;

  @NonNull
  public final LinearLayout bottomSheetStatistics;

  @NonNull
  public final LinearLayout bottomSheetlayoutBandwidth;

  @NonNull
  public final LinearLayout bottomSheetlayoutEnableDisableAnnotation;

  @NonNull
  public final LinearLayout bottomSheetlayoutHostMeetings;

  @NonNull
  public final LinearLayout bottomSheetlayoutLockMeetingRoom;

  @NonNull
  public final LinearLayout bottomSheetlayoutShareMeetingUrl;

  @NonNull
  public final LinearLayout bottomSheetlayoutSwitchCamera;

  @NonNull
  public final LinearLayout bottomSheetlayoutViewParticipants;

  @NonNull
  public final LinearLayout bottomSheetlayoutVirtualBackground;

  @NonNull
  public final TextView enableDisableAnnotationText;

  @NonNull
  public final FrameLayout flScrollContainer;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView imgAnnotationRightIcon;

  @NonNull
  public final ImageView imgBandwidth;

  @NonNull
  public final ImageView imgDeleteMeetings;

  @NonNull
  public final ImageView imgEditMeetings;

  @NonNull
  public final ImageView imgLockMeetingRoom;

  @NonNull
  public final ImageView imgShareMeetingUrl;

  @NonNull
  public final ImageView imgViewParticipants;

  @NonNull
  public final ImageView imgVirtualBackground;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final ImageView ivSwitchLayout;

  @NonNull
  public final LinearLayout llRecording;

  @NonNull
  public final LinearLayout llSwitchLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Unlike the other fields, this is a binding for an included layout rather than a View; the
   * views inside the include are reached through its own fields.
   */
  @NonNull
  public final BottomsheetRecordingOptionBinding recordingOption;

  @NonNull
  public final TextView textCancelBtn;

  @NonNull
  public final TextView tvSwitchCamera;

  @NonNull
  public final TextView tvSwitchLayout;

  @NonNull
  public final TextView txtHeaderMeetingTime;

  @NonNull
  public final TextView txtHeaderMeetingTitle;

  @NonNull
  public final TextView txtRecording;

  @NonNull
  public final TextView txtvwBandwidth;

  @NonNull
  public final TextView txtvwDeleteMeetings;

  @NonNull
  public final TextView txtvwEditMeetings;

  @NonNull
  public final TextView txtvwLockMeetingRoom;

  @NonNull
  public final TextView txtvwShareMeetingUrl;

  @NonNull
  public final TextView txtvwViewParticipants;

  @NonNull
  public final TextView txtvwVirtualBackground;

  /**
   * _localFieldCount tells ViewDataBinding how many observed slots to allocate. Many parameters
   * share a type, so the subclass must pass arguments in exactly this order: a swapped pair would
   * still compile but would wire the wrong view to a field.
   */
  protected ConferenceBottomSheetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomSheet, RelativeLayout bottomSheetHeaderlayout,
      LinearLayout bottomSheetStatistics, LinearLayout bottomSheetlayoutBandwidth,
      LinearLayout bottomSheetlayoutEnableDisableAnnotation,
      LinearLayout bottomSheetlayoutHostMeetings,
      LinearLayout bottomSheetlayoutLockMeetingRoom,
      LinearLayout bottomSheetlayoutShareMeetingUrl,
      LinearLayout bottomSheetlayoutSwitchCamera,
      LinearLayout bottomSheetlayoutViewParticipants,
      LinearLayout bottomSheetlayoutVirtualBackground, TextView enableDisableAnnotationText,
      FrameLayout flScrollContainer, ImageView headerImage, ImageView imgAnnotationRightIcon,
      ImageView imgBandwidth, ImageView imgDeleteMeetings, ImageView imgEditMeetings,
      ImageView imgLockMeetingRoom, ImageView imgShareMeetingUrl, ImageView imgViewParticipants,
      ImageView imgVirtualBackground, ImageView ivSwitchCamera, ImageView ivSwitchLayout,
      LinearLayout llRecording, LinearLayout llSwitchLayout, NestedScrollView nestedScrollView,
      BottomsheetRecordingOptionBinding recordingOption, TextView textCancelBtn,
      TextView tvSwitchCamera, TextView tvSwitchLayout, TextView txtHeaderMeetingTime,
      TextView txtHeaderMeetingTitle, TextView txtRecording, TextView txtvwBandwidth,
      TextView txtvwDeleteMeetings, TextView txtvwEditMeetings, TextView txtvwLockMeetingRoom,
      TextView txtvwShareMeetingUrl, TextView txtvwViewParticipants,
      TextView txtvwVirtualBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.bottomSheetHeaderlayout = bottomSheetHeaderlayout;
    this.bottomSheetStatistics = bottomSheetStatistics;
    this.bottomSheetlayoutBandwidth = bottomSheetlayoutBandwidth;
    this.bottomSheetlayoutEnableDisableAnnotation = bottomSheetlayoutEnableDisableAnnotation;
    this.bottomSheetlayoutHostMeetings = bottomSheetlayoutHostMeetings;
    this.bottomSheetlayoutLockMeetingRoom = bottomSheetlayoutLockMeetingRoom;
    this.bottomSheetlayoutShareMeetingUrl = bottomSheetlayoutShareMeetingUrl;
    this.bottomSheetlayoutSwitchCamera = bottomSheetlayoutSwitchCamera;
    this.bottomSheetlayoutViewParticipants = bottomSheetlayoutViewParticipants;
    this.bottomSheetlayoutVirtualBackground = bottomSheetlayoutVirtualBackground;
    this.enableDisableAnnotationText = enableDisableAnnotationText;
    this.flScrollContainer = flScrollContainer;
    this.headerImage = headerImage;
    this.imgAnnotationRightIcon = imgAnnotationRightIcon;
    this.imgBandwidth = imgBandwidth;
    this.imgDeleteMeetings = imgDeleteMeetings;
    this.imgEditMeetings = imgEditMeetings;
    this.imgLockMeetingRoom = imgLockMeetingRoom;
    this.imgShareMeetingUrl = imgShareMeetingUrl;
    this.imgViewParticipants = imgViewParticipants;
    this.imgVirtualBackground = imgVirtualBackground;
    this.ivSwitchCamera = ivSwitchCamera;
    this.ivSwitchLayout = ivSwitchLayout;
    this.llRecording = llRecording;
    this.llSwitchLayout = llSwitchLayout;
    this.nestedScrollView = nestedScrollView;
    this.recordingOption = recordingOption;
    // Registers the included binding as a child of this one, so the library treats it as contained
    // rather than standalone; it comes after the assignment because it reads the field.
    setContainedBinding(this.recordingOption);
    this.textCancelBtn = textCancelBtn;
    this.tvSwitchCamera = tvSwitchCamera;
    this.tvSwitchLayout = tvSwitchLayout;
    this.txtHeaderMeetingTime = txtHeaderMeetingTime;
    this.txtHeaderMeetingTitle = txtHeaderMeetingTitle;
    this.txtRecording = txtRecording;
    this.txtvwBandwidth = txtvwBandwidth;
    this.txtvwDeleteMeetings = txtvwDeleteMeetings;
    this.txtvwEditMeetings = txtvwEditMeetings;
    this.txtvwLockMeetingRoom = txtvwLockMeetingRoom;
    this.txtvwShareMeetingUrl = txtvwShareMeetingUrl;
    this.txtvwViewParticipants = txtvwViewParticipants;
    this.txtvwVirtualBackground = txtvwVirtualBackground;
  }

  /**
   * Passes the default component so callers need not supply one; with attachToRoot true the
   * inflated tree is added to root, and with false root only supplies layout parameters.
   */
  @NonNull
  public static ConferenceBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the three-argument overload above routes here, and this overload is the one
   * that calls inflateInternal with the layout id.
   */
  @Deprecated
  @NonNull
  public static ConferenceBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConferenceBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.conference_bottom_sheet_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the resulting tree is detached and its root gets no layout
   * parameters from a container.
   */
  @NonNull
  public static ConferenceBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConferenceBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach set to false is what the single-argument inflate relies on to get a
    // detached tree.
    return ViewDataBinding.<ConferenceBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.conference_bottom_sheet_layout, null, false, component);
  }

  /**
   * For a view tree inflated elsewhere; the view passed in should be the root of an inflated
   * conference_bottom_sheet_layout.
   */
  public static ConferenceBottomSheetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConferenceBottomSheetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base binding type; it holds as
    // long as this layout id maps to this class.
    return (ConferenceBottomSheetLayoutBinding)bind(component, view, R.layout.conference_bottom_sheet_layout);
  }
}
