/*
 * Provides typed handles to the views of the conference_speaker_bottom_sheet_layout and the static
 * factories that produce them. The layout holds three option rows, each a ConstraintLayout with an
 * icon and a check image, plus a cancel text view, all inside a LinearLayout bottom sheet. Callers
 * obtain an instance through inflate or bind, and ViewDataBinding constructs the concrete subclass
 * that supplies every view to the constructor. The overloads without a component add
 * DataBindingUtil's default component and forward to the ones that take it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

public abstract class ConferenceSpeakerBottomSheetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ConstraintLayout bottomSheetlayoutHeadphones;

  @NonNull
  public final ConstraintLayout bottomSheetlayoutSpeakerOff;

  @NonNull
  public final ConstraintLayout bottomSheetlayoutSpeakerOn;

  @NonNull
  public final ImageView imgHeadphones;

  @NonNull
  public final ImageView imgHeadphonesOnCheck;

  @NonNull
  public final ImageView imgSpeakerOff;

  @NonNull
  public final ImageView imgSpeakerOffCheck;

  @NonNull
  public final ImageView imgSpeakerOn;

  @NonNull
  public final ImageView imgSpeakerOnCheck;

  @NonNull
  public final TextView textCancelBtn;

  /**
   * The arguments arrive in this order and are stored once in final fields of the same name, so
   * the subclass must have cast every view before calling super. _localFieldCount is forwarded to
   * ViewDataBinding.
   */
  protected ConferenceSpeakerBottomSheetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomSheet,
      ConstraintLayout bottomSheetlayoutHeadphones, ConstraintLayout bottomSheetlayoutSpeakerOff,
      ConstraintLayout bottomSheetlayoutSpeakerOn, ImageView imgHeadphones,
      ImageView imgHeadphonesOnCheck, ImageView imgSpeakerOff, ImageView imgSpeakerOffCheck,
      ImageView imgSpeakerOn, ImageView imgSpeakerOnCheck, TextView textCancelBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.bottomSheetlayoutHeadphones = bottomSheetlayoutHeadphones;
    this.bottomSheetlayoutSpeakerOff = bottomSheetlayoutSpeakerOff;
    this.bottomSheetlayoutSpeakerOn = bottomSheetlayoutSpeakerOn;
    this.imgHeadphones = imgHeadphones;
    this.imgHeadphonesOnCheck = imgHeadphonesOnCheck;
    this.imgSpeakerOff = imgSpeakerOff;
    this.imgSpeakerOffCheck = imgSpeakerOffCheck;
    this.imgSpeakerOn = imgSpeakerOn;
    this.imgSpeakerOnCheck = imgSpeakerOnCheck;
    this.textCancelBtn = textCancelBtn;
  }

  @NonNull
  public static ConferenceSpeakerBottomSheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This adds the default component, so the call matches the four-argument form given
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConferenceSpeakerBottomSheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true, the inflated sheet is added to the parent; otherwise the parent
    // only provides layout params.
    return ViewDataBinding.<ConferenceSpeakerBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.conference_speaker_bottom_sheet_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ConferenceSpeakerBottomSheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This is the parentless form: it adds the default component and lets the next overload
    // inflate without a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConferenceSpeakerBottomSheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false attach flag leave the sheet detached, so the caller is responsible
    // for adding getRoot() to the hierarchy.
    return ViewDataBinding.<ConferenceSpeakerBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.conference_speaker_bottom_sheet_layout, null, false, component);
  }

  public static ConferenceSpeakerBottomSheetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConferenceSpeakerBottomSheetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a conference_speaker_bottom_sheet_layout tree, and the binding
    // returned by ViewDataBinding.bind is cast to this type.
    return (ConferenceSpeakerBottomSheetLayoutBinding)bind(component, view, R.layout.conference_speaker_bottom_sheet_layout);
  }
}
