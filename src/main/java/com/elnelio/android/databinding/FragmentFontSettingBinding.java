package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

/**
 * Holds the two spinners, the save button and the close icon of fragment_font_setting.
 */
public abstract class FragmentFontSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final Button save;

  @NonNull
  public final AppCompatSpinner spinnerFontName;

  @NonNull
  public final AppCompatSpinner spinnerFontSize;

  protected FragmentFontSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClose, Button save, AppCompatSpinner spinnerFontName,
      AppCompatSpinner spinnerFontSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.save = save;
    this.spinnerFontName = spinnerFontName;
    this.spinnerFontSize = spinnerFontSize;
  }

  @NonNull
  public static FragmentFontSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentFontSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFontSettingBinding>inflateInternal(inflater, R.layout.fragment_font_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFontSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentFontSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFontSettingBinding>inflateInternal(inflater, R.layout.fragment_font_setting, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_font_setting.
   */
  public static FragmentFontSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentFontSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFontSettingBinding)bind(component, view, R.layout.fragment_font_setting);
  }
}
