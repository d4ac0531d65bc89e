/*
 * Holds the fragment_help_and_support layout, whose one exposed view is a WebView. The inflate and
 * bind factories pass that layout id to ViewDataBinding, and the short forms supply
 * DataBindingUtil's default component.
 */
package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

public abstract class FragmentHelpAndSupportBinding extends ViewDataBinding {
  @NonNull
  public final WebView webViewHelpAndSupport;

  /**
   * Protected, so instances come only from the factories below; the concrete binding passes in the
   * WebView it found.
   */
  protected FragmentHelpAndSupportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView webViewHelpAndSupport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webViewHelpAndSupport = webViewHelpAndSupport;
  }

  @NonNull
  public static FragmentHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component to the full overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the result is added under root. Whenever root is not null, it
    // also supplies the layout params.
    return ViewDataBinding.<FragmentHelpAndSupportBinding>inflateInternal(inflater, R.layout.fragment_help_and_support, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: there is no parent, so no layout params from a parent are applied.
    return ViewDataBinding.<FragmentHelpAndSupportBinding>inflateInternal(inflater, R.layout.fragment_help_and_support, null, false, component);
  }

  public static FragmentHelpAndSupportBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHelpAndSupportBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The layout id selects the binding to build, and the
    // cast narrows the result.
    return (FragmentHelpAndSupportBinding)bind(component, view, R.layout.fragment_help_and_support);
  }
}
