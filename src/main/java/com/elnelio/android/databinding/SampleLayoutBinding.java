/*
 * Exposes nine views of sample_layout, including a WebRTC SurfaceViewRenderer, as non-null final
 * fields that a concrete subclass fills once through the protected constructor. Instances come
 * from inflating the layout via ViewDataBinding.inflateInternal or from binding an already
 * inflated view via ViewDataBinding's bind. The shorter overloads use DataBindingUtil's default
 * component.
 */
package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

import org.webrtc.SurfaceViewRenderer;

/**
 * Typed access to sample_layout, the floating picture-in-picture window of the active speaker.
 */
public abstract class SampleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnExpand;

  @NonNull
  public final TextView floatingActiveUserName;

  @NonNull
  public final ImageView floatingAudio;

  @NonNull
  public final ImageView floatingEnd;

  @NonNull
  public final ImageView floatingVideo;

  @NonNull
  public final TextView nameInitial;

  /**
   * A WebRTC video view that draws frames only after init is called on it with an EGL context,
   * which this binding leaves to its callers.
   */
  @NonNull
  public final SurfaceViewRenderer pipSurfaceView;

  @NonNull
  public final ConstraintLayout viewInitial;

  /**
   * The nine views are taken by position in alphabetical field order. A subclass that swaps two
   * arguments of the same type, such as btnClose and btnExpand, still compiles but binds the wrong
   * view.
   */
  protected SampleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, ImageView btnExpand, TextView floatingActiveUserName,
      ImageView floatingAudio, ImageView floatingEnd, ImageView floatingVideo, TextView nameInitial,
      SurfaceViewRenderer pipSurfaceView, ConstraintLayout viewInitial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnExpand = btnExpand;
    this.floatingActiveUserName = floatingActiveUserName;
    this.floatingAudio = floatingAudio;
    this.floatingEnd = floatingEnd;
    this.floatingVideo = floatingVideo;
    this.nameInitial = nameInitial;
    this.pipSurfaceView = pipSurfaceView;
    this.viewInitial = viewInitial;
  }

  @NonNull
  public static SampleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reads the app-wide default component at each call, so a component registered later applies
    // to later inflations.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SampleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SampleLayoutBinding>inflateInternal(inflater, R.layout.sample_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SampleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SampleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SampleLayoutBinding>inflateInternal(inflater, R.layout.sample_layout, null, false, component);
  }

  /**
   * The view must have been inflated from sample_layout.
   */
  public static SampleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SampleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base bind look up the matching binding class, and the cast assumes
    // the view came from sample_layout.
    return (SampleLayoutBinding)bind(component, view, R.layout.sample_layout);
  }
}
