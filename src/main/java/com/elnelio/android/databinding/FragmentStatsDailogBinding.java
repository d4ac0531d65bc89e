/*
 * Exposes the seven ID-bearing views of fragment_stats_dailog as final fields and offers static
 * inflate and bind entry points. Every overload that omits a component looks up DataBindingUtil's
 * default one and forwards. As a result, R.layout.fragment_stats_dailog appears in just three
 * places: two inflate bodies and one bind body. Nothing here sets text or list content. The fields
 * only hold references that the protected constructor receives from a subclass.
 */
package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelio.android.R;

/**
 * Typed access to fragment_stats_dailog: the call statistics values, the per-participant list
 * and the close icon.
 */
public abstract class FragmentStatsDailogBinding extends ViewDataBinding {
  @NonNull
  public final TextView framecountTitle;

  /**
   * Only a reference; no click listener is attached in this class.
   */
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView receivedBitrateTitle;

  @NonNull
  public final TextView resolutionTitle;

  @NonNull
  public final TextView sendBitrateTitle;

  @NonNull
  public final TextView videocodecTitle;

  /**
   * A RecyclerView, so it shows nothing until an adapter is set on it.
   */
  @NonNull
  public final RecyclerView vpStatsData;

  protected FragmentStatsDailogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView framecountTitle, ImageView imgClose, TextView receivedBitrateTitle,
      TextView resolutionTitle, TextView sendBitrateTitle, TextView videocodecTitle,
      RecyclerView vpStatsData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.framecountTitle = framecountTitle;
    this.imgClose = imgClose;
    this.receivedBitrateTitle = receivedBitrateTitle;
    this.resolutionTitle = resolutionTitle;
    this.sendBitrateTitle = sendBitrateTitle;
    this.videocodecTitle = videocodecTitle;
    this.vpStatsData = vpStatsData;
  }

  @NonNull
  public static FragmentStatsDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot decides whether the new tree is added to
    // root or only sized by its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentStatsDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStatsDailogBinding>inflateInternal(inflater, R.layout.fragment_stats_dailog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStatsDailogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentStatsDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root has no parent layout parameters until the
    // caller adds it somewhere.
    return ViewDataBinding.<FragmentStatsDailogBinding>inflateInternal(inflater, R.layout.fragment_stats_dailog, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_stats_dailog.
   */
  public static FragmentStatsDailogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentStatsDailogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding a view from a different layout does not give this type, so the cast is only sound
    // for fragment_stats_dailog roots.
    return (FragmentStatsDailogBinding)bind(component, view, R.layout.fragment_stats_dailog);
  }
}
