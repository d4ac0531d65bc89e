/*
 * Gives typed, final references to the five row containers and six text views of the
 * bottomsheet_sharescreen_whiteboard layout, plus static factories that build a binding either by
 * inflating that layout or by wrapping a view already inflated from it. Each short factory fills
 * in DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, and only those
 * twins pass the layout id to ViewDataBinding. The view fields are set once in the constructor and
 * never change, so callers can hold them for the life of the binding.
 */
package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

/**
 * Typed access to bottomsheet_sharescreen_whiteboard, the share sheet: screen, whiteboard and
 * presentation rows, each with its label, and the cancel text.
 */
public abstract class BottomsheetSharescreenWhiteboardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSheetlayoutPptDisable;

  @NonNull
  public final LinearLayout bottomSheetlayoutPptLive;

  @NonNull
  public final LinearLayout bottomSheetlayoutPptLiveStop;

  @NonNull
  public final LinearLayout bottomSheetlayoutShareScreen;

  @NonNull
  public final LinearLayout bottomSheetlayoutWhiteboard;

  @NonNull
  public final TextView disablePptLiveTxt;

  @NonNull
  public final TextView shareScreenTextview;

  @NonNull
  public final TextView startPptLiveTxt;

  @NonNull
  public final TextView stopPptLiveTxt;

  @NonNull
  public final TextView textCancelBtn;

  @NonNull
  public final TextView whiteBoardText;

  /**
   * Views arrive in the same order the fields are declared; since five arguments share
   * LinearLayout and six share TextView, a swapped pair still compiles but binds the wrong view.
   */
  protected BottomsheetSharescreenWhiteboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomSheetlayoutPptDisable,
      LinearLayout bottomSheetlayoutPptLive, LinearLayout bottomSheetlayoutPptLiveStop,
      LinearLayout bottomSheetlayoutShareScreen, LinearLayout bottomSheetlayoutWhiteboard,
      TextView disablePptLiveTxt, TextView shareScreenTextview, TextView startPptLiveTxt,
      TextView stopPptLiveTxt, TextView textCancelBtn, TextView whiteBoardText) {
    // The superclass keeps the root view and the binding component; the field count tells it how
    // many observable values to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetlayoutPptDisable = bottomSheetlayoutPptDisable;
    this.bottomSheetlayoutPptLive = bottomSheetlayoutPptLive;
    this.bottomSheetlayoutPptLiveStop = bottomSheetlayoutPptLiveStop;
    this.bottomSheetlayoutShareScreen = bottomSheetlayoutShareScreen;
    this.bottomSheetlayoutWhiteboard = bottomSheetlayoutWhiteboard;
    this.disablePptLiveTxt = disablePptLiveTxt;
    this.shareScreenTextview = shareScreenTextview;
    this.startPptLiveTxt = startPptLiveTxt;
    this.stopPptLiveTxt = stopPptLiveTxt;
    this.textCancelBtn = textCancelBtn;
    this.whiteBoardText = whiteBoardText;
  }

  @NonNull
  public static BottomsheetSharescreenWhiteboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has set one, and the four-argument overload
    // accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BottomsheetSharescreenWhiteboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root is added to root; with false, root only supplies layout
    // params and the caller adds the view itself.
    return ViewDataBinding.<BottomsheetSharescreenWhiteboardBinding>inflateInternal(inflater, R.layout.bottomsheet_sharescreen_whiteboard, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetSharescreenWhiteboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BottomsheetSharescreenWhiteboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root whose parent-dependent layout attributes
    // are not applied until it is added to a container.
    return ViewDataBinding.<BottomsheetSharescreenWhiteboardBinding>inflateInternal(inflater, R.layout.bottomsheet_sharescreen_whiteboard, null, false, component);
  }

  /**
   * The view must have been inflated from bottomsheet_sharescreen_whiteboard.
   */
  public static BottomsheetSharescreenWhiteboardBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads, so bound and inflated bindings get
    // the same setup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BottomsheetSharescreenWhiteboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is to this abstract type; the object returned is whatever concrete binding the
    // library maps to this layout id.
    return (BottomsheetSharescreenWhiteboardBinding)bind(component, view, R.layout.bottomsheet_sharescreen_whiteboard);
  }
}
