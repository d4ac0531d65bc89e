/*
 * Exposes the seven views of row_layout_poll_list as non-null final fields that a concrete
 * subclass fills once through the protected constructor. Callers get an instance in one of two
 * ways: by inflating the layout through ViewDataBinding.inflateInternal with this layout id, or by
 * binding an already inflated view through ViewDataBinding's bind. The shorter overloads supply
 * DataBindingUtil's default component, and the deprecated ones take it as a plain Object.
 */
package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

/**
 * Typed access to row_layout_poll_list, one poll of the poll list with its actions.
 */
public abstract class RowLayoutPollListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnLaunch;

  @NonNull
  public final Button btnViewResult;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final TextView txtPoll;

  @NonNull
  public final TextView txtPollTitle;

  @NonNull
  public final TextView txtQuestionCount;

  /**
   * Parameters follow the fields in alphabetical order. A subclass must pass its views in exactly
   * that order, since each one is assigned by position.
   */
  protected RowLayoutPollListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEdit, Button btnLaunch, Button btnViewResult, ImageView imgDelete, TextView txtPoll,
      TextView txtPollTitle, TextView txtQuestionCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.btnLaunch = btnLaunch;
    this.btnViewResult = btnViewResult;
    this.imgDelete = imgDelete;
    this.txtPoll = txtPoll;
    this.txtPollTitle = txtPollTitle;
    this.txtQuestionCount = txtQuestionCount;
  }

  @NonNull
  public static RowLayoutPollListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns null unless the app registered one, and the
    // deprecated overload forwards it either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RowLayoutPollListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root only supplies layout parameters, and
    // the row is not added to it.
    return ViewDataBinding.<RowLayoutPollListBinding>inflateInternal(inflater, R.layout.row_layout_poll_list, root, attachToRoot, component);
  }

  @NonNull
  public static RowLayoutPollListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RowLayoutPollListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root means the layout's own root layout_ attributes are not resolved against
    // any parent.
    return ViewDataBinding.<RowLayoutPollListBinding>inflateInternal(inflater, R.layout.row_layout_poll_list, null, false, component);
  }

  /**
   * The view must have been inflated from row_layout_poll_list.
   */
  public static RowLayoutPollListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RowLayoutPollListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type, and the component is forwarded unchanged, null
    // included.
    return (RowLayoutPollListBinding)bind(component, view, R.layout.row_layout_poll_list);
  }
}
