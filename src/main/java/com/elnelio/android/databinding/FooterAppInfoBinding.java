package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

/**
 * Holds the two policy links and the version label of footer_app_info, the footer included by the
 * start and account screens.
 */
public abstract class FooterAppInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView lblprivacyPolicy;

  @NonNull
  public final TextView lbltermOfuse;

  @NonNull
  public final TextView txtAppVersion;

  protected FooterAppInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lblprivacyPolicy, TextView lbltermOfuse, TextView txtAppVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lblprivacyPolicy = lblprivacyPolicy;
    this.lbltermOfuse = lbltermOfuse;
    this.txtAppVersion = txtAppVersion;
  }

  @NonNull
  public static FooterAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FooterAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FooterAppInfoBinding>inflateInternal(inflater, R.layout.footer_app_info, root, attachToRoot, component);
  }

  @NonNull
  public static FooterAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FooterAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FooterAppInfoBinding>inflateInternal(inflater, R.layout.footer_app_info, null, false, component);
  }

  /**
   * The view must have been inflated from footer_app_info.
   */
  public static FooterAppInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FooterAppInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FooterAppInfoBinding)bind(component, view, R.layout.footer_app_info);
  }
}
