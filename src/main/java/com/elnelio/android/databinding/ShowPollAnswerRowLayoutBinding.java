package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

/**
 * Typed access to show_poll_answer_row_layout, one option of a poll question.
 */
public abstract class ShowPollAnswerRowLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton optionRbtn;

  protected ShowPollAnswerRowLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton optionRbtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionRbtn = optionRbtn;
  }

  /**
   * Uses the default binding component. root supplies layout params even when attachToRoot is
   * false.
   */
  @NonNull
  public static ShowPollAnswerRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ShowPollAnswerRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShowPollAnswerRowLayoutBinding>inflateInternal(inflater, R.layout.show_poll_answer_row_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes apply only once it is added to one.
   */
  @NonNull
  public static ShowPollAnswerRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ShowPollAnswerRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShowPollAnswerRowLayoutBinding>inflateInternal(inflater, R.layout.show_poll_answer_row_layout, null, false, component);
  }

  /**
   * The view must have been inflated from show_poll_answer_row_layout.
   */
  public static ShowPollAnswerRowLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ShowPollAnswerRowLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShowPollAnswerRowLayoutBinding)bind(component, view, R.layout.show_poll_answer_row_layout);
  }
}
