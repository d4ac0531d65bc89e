package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelio.android.R;

/**
 * Typed access to screen_overlay, the annotation bar over the shared screen, included in
 * fragment_activeuser.
 */
public abstract class ScreenOverlayBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView drawOptionsLv;

  @NonNull
  public final ImageButton drawStartStopIb;

  @NonNull
  public final RelativeLayout mainParentLayout;

  @NonNull
  public final RelativeLayout rlDrawBg;

  @NonNull
  public final RelativeLayout rlParentDrawBg;

  protected ScreenOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView drawOptionsLv, ImageButton drawStartStopIb, RelativeLayout mainParentLayout,
      RelativeLayout rlDrawBg, RelativeLayout rlParentDrawBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawOptionsLv = drawOptionsLv;
    this.drawStartStopIb = drawStartStopIb;
    this.mainParentLayout = mainParentLayout;
    this.rlDrawBg = rlDrawBg;
    this.rlParentDrawBg = rlParentDrawBg;
  }

  /**
   * Uses the default binding component. root supplies layout params even when attachToRoot is
   * false.
   */
  @NonNull
  public static ScreenOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ScreenOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScreenOverlayBinding>inflateInternal(inflater, R.layout.screen_overlay, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes apply only once it is added to one.
   */
  @NonNull
  public static ScreenOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ScreenOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScreenOverlayBinding>inflateInternal(inflater, R.layout.screen_overlay, null, false, component);
  }

  /**
   * The view must have been inflated from screen_overlay.
   */
  public static ScreenOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ScreenOverlayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScreenOverlayBinding)bind(component, view, R.layout.screen_overlay);
  }
}
