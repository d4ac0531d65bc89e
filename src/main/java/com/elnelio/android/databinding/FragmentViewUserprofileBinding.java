/*
 * Holds typed references to the views of the fragment_view_userprofile layout: a header with a
 * back image and title, an avatar, username, email and phone texts, three plain View separators
 * and an edit button. A subclass supplies those views through the protected constructor. The
 * static inflate and bind methods create the binding through ViewDataBinding for this layout id
 * and cast it to this type. The overloads without a component use DataBindingUtil's default
 * component.
 */
package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

public abstract class FragmentViewUserprofileBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEditProfile;

  @NonNull
  public final ImageView imgAvtar;

  @NonNull
  public final ImageView imgBack;

  /**
   * Typed as plain View, like txtEmailMargin and txtPhoneNumberMargin, so callers reach only View
   * methods on it.
   */
  @NonNull
  public final View myProfileMargin;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final View txtEmailMargin;

  @NonNull
  public final TextView txtPhoneNumber;

  @NonNull
  public final View txtPhoneNumberMargin;

  @NonNull
  public final TextView txtProfile;

  @NonNull
  public final TextView txtUsername;

  /**
   * Parameters arrive in alphabetical order of field name. Several share a type (five TextViews
   * and three Views), so a reordered call compiles but wires the wrong views.
   */
  protected FragmentViewUserprofileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnEditProfile, ImageView imgAvtar, ImageView imgBack,
      View myProfileMargin, RelativeLayout rlHeader, TextView txtEmail, View txtEmailMargin,
      TextView txtPhoneNumber, View txtPhoneNumberMargin, TextView txtProfile,
      TextView txtUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEditProfile = btnEditProfile;
    this.imgAvtar = imgAvtar;
    this.imgBack = imgBack;
    this.myProfileMargin = myProfileMargin;
    this.rlHeader = rlHeader;
    this.txtEmail = txtEmail;
    this.txtEmailMargin = txtEmailMargin;
    this.txtPhoneNumber = txtPhoneNumber;
    this.txtPhoneNumberMargin = txtPhoneNumberMargin;
    this.txtProfile = txtProfile;
    this.txtUsername = txtUsername;
  }

  @NonNull
  public static FragmentViewUserprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentViewUserprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because R.layout.fragment_view_userprofile maps to a subclass of this
    // type.
    return (FragmentViewUserprofileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_view_userprofile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewUserprofileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentViewUserprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the root element's layout parameters are not resolved against a parent.
    return (FragmentViewUserprofileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_view_userprofile, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_view_userprofile layout.
   */
  public static FragmentViewUserprofileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentViewUserprofileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets ViewDataBinding choose the matching binding class.
    return (FragmentViewUserprofileBinding)bind(component, view, R.layout.fragment_view_userprofile);
  }
}
