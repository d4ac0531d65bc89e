/*
 * Exposes the set-password screen's eight views as final typed fields that a subclass constructor
 * assigns once. Every inflate and bind entry point resolves against
 * R.layout.activity_set_password. None of the fields is a nested binding, so nothing is registered
 * as contained.
 */
package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

/**
 * Holds the views of activity_set_password: the two password fields, the strength bar and the
 * terms row.
 */
public abstract class ActivitySetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSavePassword;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout layoutPwdStrength;

  @NonNull
  public final TextView lbltermOfuse;

  @NonNull
  public final LinearLayout linTermsNpolicy;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText txtConfpassword;

  @NonNull
  public final EditText txtNewpassword;

  /**
   * The parameters follow the alphabetical order of the fields, and a subclass must pass each view
   * in that position. Several share a type (three LinearLayouts and two EditTexts), so swapping
   * two of them at the call site still compiles.
   */
  protected ActivitySetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSavePassword, LinearLayout layoutBack, LinearLayout layoutPwdStrength,
      TextView lbltermOfuse, LinearLayout linTermsNpolicy, ProgressBar progressBar,
      EditText txtConfpassword, EditText txtNewpassword) {
    // _localFieldCount is the number of observable field slots the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSavePassword = btnSavePassword;
    this.layoutBack = layoutBack;
    this.layoutPwdStrength = layoutPwdStrength;
    this.lbltermOfuse = lbltermOfuse;
    this.linTermsNpolicy = linTermsNpolicy;
    this.progressBar = progressBar;
    this.txtConfpassword = txtConfpassword;
    this.txtNewpassword = txtNewpassword;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding class registered for it.
    return ViewDataBinding.<ActivitySetPasswordBinding>inflateInternal(inflater, R.layout.activity_set_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as the parent and false for attach, so the returned root is detached.
    return ViewDataBinding.<ActivitySetPasswordBinding>inflateInternal(inflater, R.layout.activity_set_password, null, false, component);
  }

  /**
   * The view must have been inflated from activity_set_password.
   */
  public static ActivitySetPasswordBinding bind(@NonNull View view) {
    // Binds an already inflated tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of activity_set_password.
    return (ActivitySetPasswordBinding)bind(component, view, R.layout.activity_set_password);
  }
}
