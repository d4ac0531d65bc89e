package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

/**
 * Typed access to live_poll_answer_row_layout, one option of a live poll with its votes.
 */
public abstract class LivePollAnswerRowLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pollProgressBar;

  @NonNull
  public final TextView txtNoOfVotes;

  @NonNull
  public final TextView txtPercentage;

  @NonNull
  public final TextView txtPollOption;

  protected LivePollAnswerRowLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar pollProgressBar, TextView txtNoOfVotes,
      TextView txtPercentage, TextView txtPollOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pollProgressBar = pollProgressBar;
    this.txtNoOfVotes = txtNoOfVotes;
    this.txtPercentage = txtPercentage;
    this.txtPollOption = txtPollOption;
  }

  /**
   * Uses the default binding component. root supplies layout params even when attachToRoot is
   * false.
   */
  @NonNull
  public static LivePollAnswerRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LivePollAnswerRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LivePollAnswerRowLayoutBinding>inflateInternal(inflater, R.layout.live_poll_answer_row_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes apply only once it is added to one.
   */
  @NonNull
  public static LivePollAnswerRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LivePollAnswerRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LivePollAnswerRowLayoutBinding>inflateInternal(inflater, R.layout.live_poll_answer_row_layout, null, false, component);
  }

  /**
   * The view must have been inflated from live_poll_answer_row_layout.
   */
  public static LivePollAnswerRowLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LivePollAnswerRowLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (LivePollAnswerRowLayoutBinding)bind(component, view, R.layout.live_poll_answer_row_layout);
  }
}
