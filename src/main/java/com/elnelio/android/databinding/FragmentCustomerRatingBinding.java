/*
 * Gives typed access to the eight views of the customer-rating layout: a header with a close
 * image, a body with four rating bars, and a save button. Callers get an instance by inflating
 * R.layout.fragment_customer_rating or by binding an inflated root. ViewDataBinding then supplies
 * a subclass that fills the final fields through the protected constructor. The fields never
 * change after construction.
 */
package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

public abstract class FragmentCustomerRatingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSavefeedback;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout layoutBody;

  @NonNull
  public final RelativeLayout layoutHeadertitle;

  /**
   * Each rating bar is a separate field, so callers read the four scores one at a time. Nothing
   * here combines them.
   */
  @NonNull
  public final RatingBar ratingBarAudioQuality;

  @NonNull
  public final RatingBar ratingBarConnectivity;

  @NonNull
  public final RatingBar ratingBarOverallExperience;

  @NonNull
  public final RatingBar ratingBarVideoquality;

  /**
   * Fields are assigned in parameter order, and a subclass must pass the views in this order,
   * whatever order they have in the layout.
   */
  protected FragmentCustomerRatingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSavefeedback, ImageView imgClose, LinearLayout layoutBody,
      RelativeLayout layoutHeadertitle, RatingBar ratingBarAudioQuality,
      RatingBar ratingBarConnectivity, RatingBar ratingBarOverallExperience,
      RatingBar ratingBarVideoquality) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSavefeedback = btnSavefeedback;
    this.imgClose = imgClose;
    this.layoutBody = layoutBody;
    this.layoutHeadertitle = layoutHeadertitle;
    this.ratingBarAudioQuality = ratingBarAudioQuality;
    this.ratingBarConnectivity = ratingBarConnectivity;
    this.ratingBarOverallExperience = ratingBarOverallExperience;
    this.ratingBarVideoquality = ratingBarVideoquality;
  }

  @NonNull
  public static FragmentCustomerRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomerRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the returned binding is always for fragment_customer_rating, and
    // the cast relies on that. attachToRoot decides whether the tree is added to root.
    return (FragmentCustomerRatingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_customer_rating, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomerRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shorthand that has no parent, and it routes through the two-argument deprecated
    // form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomerRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller receives an unattached tree and must
    // place it somewhere.
    return (FragmentCustomerRatingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_customer_rating, null, false, component);
  }

  public static FragmentCustomerRatingBinding bind(@NonNull View view) {
    // view should be the root of a fragment_customer_rating tree, and the default component is
    // supplied here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomerRatingBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind uses the layout id to decide which binding class to build for the view.
    return (FragmentCustomerRatingBinding)bind(component, view, R.layout.fragment_customer_rating);
  }
}
