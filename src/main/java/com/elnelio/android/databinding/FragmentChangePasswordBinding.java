/*
 * Exposes the views of the fragment_change_password layout as final typed fields. They are three
 * EditTexts, a Button, a ProgressBar, a ScrollView, three ImageViews, two TextViews, a
 * LinearLayout, a RelativeLayout, and a nested FooterAppInfoBinding. A concrete subclass supplies
 * every field through the protected constructor, which also registers the footer binding as
 * contained. The static inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.fragment_change_password, and bind wraps a view already inflated from that layout.
 * Overloads without a component argument pass DataBindingUtil's default component.
 */
package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

public abstract class FragmentChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final RelativeLayout containerRl;

  @NonNull
  public final EditText edtConfirmPassword;

  @NonNull
  public final EditText edtNewPassword;

  @NonNull
  public final EditText edtOldPassword;

  /**
   * This is the binding of an included footer layout rather than a view.
   */
  @NonNull
  public final FooterAppInfoBinding footerAppInfo;

  @NonNull
  public final ImageView icTutorialLogin;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivGuideLogo;

  @NonNull
  public final LinearLayout layoutPwdStrength;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvValidationMsg;

  @NonNull
  public final TextView txtChangePasswordTitle;

  /**
   * Each argument must already be cast to its declared type. _localFieldCount tells the base class
   * how many observable fields the subclass tracks.
   */
  protected FragmentChangePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, RelativeLayout containerRl, EditText edtConfirmPassword,
      EditText edtNewPassword, EditText edtOldPassword, FooterAppInfoBinding footerAppInfo,
      ImageView icTutorialLogin, ImageView imgBack, ImageView ivGuideLogo,
      LinearLayout layoutPwdStrength, ProgressBar progressBar, ScrollView scrollView,
      TextView tvValidationMsg, TextView txtChangePasswordTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.containerRl = containerRl;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtNewPassword = edtNewPassword;
    this.edtOldPassword = edtOldPassword;
    this.footerAppInfo = footerAppInfo;
    // Makes this binding the footer's container, so a rebind the footer requests is routed through
    // this binding's pass instead of being scheduled on its own.
    setContainedBinding(this.footerAppInfo);
    this.icTutorialLogin = icTutorialLogin;
    this.imgBack = imgBack;
    this.ivGuideLogo = ivGuideLogo;
    this.layoutPwdStrength = layoutPwdStrength;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.tvValidationMsg = tvValidationMsg;
    this.txtChangePasswordTitle = txtChangePasswordTitle;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout params and receives the inflated views only if
    // attachToRoot is true.
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated views detached.
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, null, false, component);
  }

  public static FragmentChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the binding for a view of
    // R.layout.fragment_change_password. The cast holds only for a view inflated from that layout.
    return (FragmentChangePasswordBinding)bind(component, view, R.layout.fragment_change_password);
  }
}
