package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelio.android.R;

/**
 * Typed access to live_polls_cardlayout, the current question of a live poll or its summary.
 */
public abstract class LivePollsCardlayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewLivepollsAnswer;

  @NonNull
  public final TextView txtPollQuestion;

  @NonNull
  public final TextView txtPollQuestionSerial;

  protected LivePollsCardlayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewLivepollsAnswer, TextView txtPollQuestion,
      TextView txtPollQuestionSerial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewLivepollsAnswer = recyclerViewLivepollsAnswer;
    this.txtPollQuestion = txtPollQuestion;
    this.txtPollQuestionSerial = txtPollQuestionSerial;
  }

  /**
   * Uses the default binding component. root supplies layout params even when attachToRoot is
   * false.
   */
  @NonNull
  public static LivePollsCardlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LivePollsCardlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LivePollsCardlayoutBinding>inflateInternal(inflater, R.layout.live_polls_cardlayout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes apply only once it is added to one.
   */
  @NonNull
  public static LivePollsCardlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LivePollsCardlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LivePollsCardlayoutBinding>inflateInternal(inflater, R.layout.live_polls_cardlayout, null, false, component);
  }

  /**
   * The view must have been inflated from live_polls_cardlayout.
   */
  public static LivePollsCardlayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LivePollsCardlayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (LivePollsCardlayoutBinding)bind(component, view, R.layout.live_polls_cardlayout);
  }
}
