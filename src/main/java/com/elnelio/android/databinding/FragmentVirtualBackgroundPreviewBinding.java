package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelio.android.R;

/**
 * Typed access to fragment_virtual_background_preview: the root ConstraintLayout, the header,
 * the camera preview with the surface drawn over it, the picker panel (title, Apply, list) and
 * the progress overlay.
 */
public abstract class FragmentVirtualBackgroundPreviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnApply;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final ConstraintLayout parentContainer;

  @NonNull
  public final PreviewView previewFrame;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvSelectBg;

  @NonNull
  public final ConstraintLayout vbBottom;

  @NonNull
  public final LinearLayout vbHeader;

  /**
   * Views arrive in field-name order; the concrete class casts its slots in that order.
   */
  protected FragmentVirtualBackgroundPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnApply, FrameLayout flProgress, ImageView ivSwitchCamera,
      ConstraintLayout parentContainer, PreviewView previewFrame, RecyclerView recyclerView,
      SurfaceView surfaceView, TextView tvClose, TextView tvSelectBg, ConstraintLayout vbBottom,
      LinearLayout vbHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.flProgress = flProgress;
    this.ivSwitchCamera = ivSwitchCamera;
    this.parentContainer = parentContainer;
    this.previewFrame = previewFrame;
    this.recyclerView = recyclerView;
    this.surfaceView = surfaceView;
    this.tvClose = tvClose;
    this.tvSelectBg = tvSelectBg;
    this.vbBottom = vbBottom;
    this.vbHeader = vbHeader;
  }

  /**
   * Uses the default binding component. root supplies layout params even when attachToRoot is
   * false.
   */
  @NonNull
  public static FragmentVirtualBackgroundPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentVirtualBackgroundPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVirtualBackgroundPreviewBinding>inflateInternal(inflater, R.layout.fragment_virtual_background_preview, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes apply only once it is added to one.
   */
  @NonNull
  public static FragmentVirtualBackgroundPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentVirtualBackgroundPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVirtualBackgroundPreviewBinding>inflateInternal(inflater, R.layout.fragment_virtual_background_preview, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_virtual_background_preview.
   */
  public static FragmentVirtualBackgroundPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentVirtualBackgroundPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVirtualBackgroundPreviewBinding)bind(component, view, R.layout.fragment_virtual_background_preview);
  }
}
