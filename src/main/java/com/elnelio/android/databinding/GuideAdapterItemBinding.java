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

import com.elnelio.android.R;

/**
 * Holds the picture, headline and text of one page of the guide pager.
 */
public abstract class GuideAdapterItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final TextView tvGuideDesc;

  @NonNull
  public final TextView tvGuideSummary;

  protected GuideAdapterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGuide, TextView tvGuideDesc, TextView tvGuideSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGuide = ivGuide;
    this.tvGuideDesc = tvGuideDesc;
    this.tvGuideSummary = tvGuideSummary;
  }

  @NonNull
  public static GuideAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static GuideAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GuideAdapterItemBinding>inflateInternal(inflater, R.layout.guide_adapter_item, root, attachToRoot, component);
  }

  @NonNull
  public static GuideAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static GuideAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GuideAdapterItemBinding>inflateInternal(inflater, R.layout.guide_adapter_item, null, false, component);
  }

  /**
   * The view must have been inflated from guide_adapter_item.
   */
  public static GuideAdapterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static GuideAdapterItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (GuideAdapterItemBinding)bind(component, view, R.layout.guide_adapter_item);
  }
}
