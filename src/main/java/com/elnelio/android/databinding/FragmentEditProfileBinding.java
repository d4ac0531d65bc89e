/*
 * Exposes each view of fragment_edit_profile as a final field and gets instances in two ways:
 * inflating the layout, or binding a view already inflated from it. Every factory funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_edit_profile, and
 * fills in DataBindingUtil.getDefaultComponent() when no component is passed. The concrete
 * subclass finds the views and hands them to the protected constructor, after which the fields
 * never change.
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
 * Holds the views of fragment_edit_profile. The root itself has an id and is the containerRl field.
 */
public abstract class FragmentEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEditProfile;

  @NonNull
  public final RelativeLayout containerRl;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtPhoneNumber;

  @NonNull
  public final EditText edtUsername;

  @NonNull
  public final ImageView imgAvtar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivEditIcon;

  @NonNull
  public final TextView txtCountryCode;

  @NonNull
  public final TextView txtCountryCodeError;

  @NonNull
  public final TextView txtNameError;

  /**
   * Views arrive in alphabetical order of field name, not layout order, so a subclass must match
   * each parameter to its slot. _localFieldCount sizes the base class's table of observed fields,
   * and the subclass passes zero since it observes nothing.
   */
  protected FragmentEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEditProfile, RelativeLayout containerRl, EditText edtEmail, EditText edtPhoneNumber,
      EditText edtUsername, ImageView imgAvtar, ImageView imgBack, ImageView ivEditIcon,
      TextView txtCountryCode, TextView txtCountryCodeError, TextView txtNameError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEditProfile = btnEditProfile;
    this.containerRl = containerRl;
    this.edtEmail = edtEmail;
    this.edtPhoneNumber = edtPhoneNumber;
    this.edtUsername = edtUsername;
    this.imgAvtar = imgAvtar;
    this.imgBack = imgBack;
    this.ivEditIcon = ivEditIcon;
    this.txtCountryCode = txtCountryCode;
    this.txtCountryCodeError = txtCountryCodeError;
    this.txtNameError = txtNameError;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last stored, or null
    // if nothing was stored.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil, so the result is the binding created for
    // this layout id rather than a plain view.
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add getRoot() to a container itself.
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_edit_profile.
   */
  public static FragmentEditProfileBinding bind(@NonNull View view) {
    // Nothing is inflated here; the existing hierarchy under view is mapped, so view must be the
    // root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper registered for R.layout.fragment_edit_profile builds this
    // class's subclass.
    return (FragmentEditProfileBinding)bind(component, view, R.layout.fragment_edit_profile);
  }
}
