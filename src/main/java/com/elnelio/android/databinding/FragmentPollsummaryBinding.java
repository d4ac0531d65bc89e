/*
 * Holds typed references to the views of the fragment_pollsummary layout: two buttons, several
 * layouts and text views, and two nested bindings for included layouts. Each field is set once by
 * the constructor. The static factories inflate fragment_pollsummary or attach to a view already
 * inflated from it. The overloads without a component pass DataBindingUtil's default component to
 * the deprecated Object-typed overloads, which call ViewDataBinding. A concrete subclass must
 * locate the views and manage the dirty flags.
 */
package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

public abstract class FragmentPollsummaryBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final LinearLayout coverImage;

  /**
   * This is the nested binding for the included header_stop_poll layout. It has its own pending
   * state, which is registered with this binding in the constructor.
   */
  @NonNull
  public final HeaderStopPollBinding headerStop;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout layoutBottomButton;

  /**
   * This is the nested binding for the included live_polls_cardlayout layout. Like headerStop, it
   * is a contained child, not a plain view.
   */
  @NonNull
  public final LivePollsCardlayoutBinding layoutPollDetails;

  @NonNull
  public final RelativeLayout layoutPollTitle;

  @NonNull
  public final RelativeLayout rlHeaderStop;

  @NonNull
  public final TextView txtPollHostName;

  @NonNull
  public final TextView txtPollTitle;

  /**
   * Views arrive already located, in this parameter order. _localFieldCount reserves one
   * observable slot for each nested binding.
   */
  protected FragmentPollsummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, Button btnPrevious, LinearLayout coverImage,
      HeaderStopPollBinding headerStop, ImageView imgBack, RelativeLayout layoutBottomButton,
      LivePollsCardlayoutBinding layoutPollDetails, RelativeLayout layoutPollTitle,
      RelativeLayout rlHeaderStop, TextView txtPollHostName, TextView txtPollTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.coverImage = coverImage;
    this.headerStop = headerStop;
    // Each included binding is registered as a child right after it is stored, so rebinds and the
    // lifecycle owner reach both nested layouts.
    setContainedBinding(this.headerStop);
    this.imgBack = imgBack;
    this.layoutBottomButton = layoutBottomButton;
    this.layoutPollDetails = layoutPollDetails;
    setContainedBinding(this.layoutPollDetails);
    this.layoutPollTitle = layoutPollTitle;
    this.rlHeaderStop = rlHeaderStop;
    this.txtPollHostName = txtPollHostName;
    this.txtPollTitle = txtPollTitle;
  }

  @NonNull
  public static FragmentPollsummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Looks up the default component before delegating, so this call matches the
    // explicit-component form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_pollsummary, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPollsummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view stays
    // detached.
    return ViewDataBinding.<FragmentPollsummaryBinding>inflateInternal(inflater, R.layout.fragment_pollsummary, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPollsummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_pollsummary, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPollsummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the layout standalone, without parent layout parameters.
    return ViewDataBinding.<FragmentPollsummaryBinding>inflateInternal(inflater, R.layout.fragment_pollsummary, null, false, component);
  }

  public static FragmentPollsummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentPollsummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing fragment_pollsummary's id makes the library build this layout's binding, which is
    // what the cast expects.
    return (FragmentPollsummaryBinding)bind(component, view, R.layout.fragment_pollsummary);
  }
}
