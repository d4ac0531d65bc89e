/*
 * Gives typed, final access to the sign-in screen's views and to the nested footer binding. A
 * subclass constructor fills these fields once from the mapped view array. The static inflate and
 * bind methods all end in inflateInternal or the base bind with R.layout.activity_login, so
 * callers get whichever implementation matches the layout variant that was inflated.
 */
package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

/**
 * Holds the views of activity_login, the sign-in screen, and the binding of its included footer.
 * The root itself has an id and is the rootLayout field.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtPassword;

  /**
   * This is a binding for the included footer layout, not a view, so the footer's own views are
   * reached through its fields.
   */
  @NonNull
  public final FooterAppInfoBinding footerAppInfo;

  @NonNull
  public final ImageView imgHelp;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView txtDisplayUserEmailError;

  @NonNull
  public final TextView txtDisplayUserPasswordError;

  @NonNull
  public final TextView txtForgotPassword;

  /**
   * The arguments arrive in alphabetical order of field name, and a subclass must cast its slots
   * to match. Because several arguments share a type (two EditTexts, two ImageViews, three
   * TextViews), a slot passed in the wrong position still compiles and fills the wrong field.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSignIn, EditText edtEmail, EditText edtPassword, FooterAppInfoBinding footerAppInfo,
      ImageView imgHelp, ImageView ivBack, RelativeLayout rootLayout,
      TextView txtDisplayUserEmailError, TextView txtDisplayUserPasswordError,
      TextView txtForgotPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignIn = btnSignIn;
    this.edtEmail = edtEmail;
    this.edtPassword = edtPassword;
    this.footerAppInfo = footerAppInfo;
    // Makes this binding the footer's container, so that rebind requests from the footer are
    // routed through this binding.
    setContainedBinding(this.footerAppInfo);
    this.imgHelp = imgHelp;
    this.ivBack = ivBack;
    this.rootLayout = rootLayout;
    this.txtDisplayUserEmailError = txtDisplayUserEmailError;
    this.txtDisplayUserPasswordError = txtDisplayUserPasswordError;
    this.txtForgotPassword = txtForgotPassword;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. With attachToRoot true the root view is added to root;
    // with false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to inflateInternal, which inflates R.layout.activity_login and wraps the result in
    // the binding class chosen for that layout.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes take effect only once the root is added
    // to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * The view must have been inflated from activity_login.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    // Binds an existing view tree instead of inflating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the precondition that view is the root of an activity_login layout.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
