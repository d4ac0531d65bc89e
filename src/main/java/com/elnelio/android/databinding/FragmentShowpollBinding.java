/*
 * Gives typed references to the seven views with IDs in the fragment_showpoll layout, plus static
 * ways to build them. Each overload without a component fetches DataBindingUtil's default
 * component and forwards to the overload that takes one. As a result, only two inflate bodies and
 * one bind body touch the layout ID. The class is abstract, so a subclass passes the found views
 * to the protected constructor, which only stores them.
 */
package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;
import com.elnelio.android.ui.fragment.ShowPollsQuestionView;

/**
 * Typed access to fragment_showpoll, where a participant answers a live poll question by
 * question.
 */
public abstract class FragmentShowpollBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as the app's own ShowPollsQuestionView rather than a framework widget, so its own
   * methods are reachable without a cast.
   */
  @NonNull
  public final ShowPollsQuestionView showPollsCardlayout;

  @NonNull
  public final TextView txtPollHostName;

  @NonNull
  public final TextView txtPollTitle;

  protected FragmentShowpollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, Button btnSubmit, LinearLayout container, ProgressBar progressBar,
      ShowPollsQuestionView showPollsCardlayout, TextView txtPollHostName, TextView txtPollTitle) {
    // Java requires the base constructor to run first, so the views are stored only after it
    // returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnSubmit = btnSubmit;
    this.container = container;
    this.progressBar = progressBar;
    this.showPollsCardlayout = showPollsCardlayout;
    this.txtPollHostName = txtPollHostName;
    this.txtPollTitle = txtPollTitle;
  }

  @NonNull
  public static FragmentShowpollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the inflated tree stays
    // detached; with true, the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentShowpollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShowpollBinding>inflateInternal(inflater, R.layout.fragment_showpoll, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShowpollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentShowpollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean no layout parameters come from a parent, so the caller must add
    // getRoot() to a container itself.
    return ViewDataBinding.<FragmentShowpollBinding>inflateInternal(inflater, R.layout.fragment_showpoll, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_showpoll.
   */
  public static FragmentShowpollBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentShowpollBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_showpoll; the layout ID here tells the
    // library which binding to create.
    return (FragmentShowpollBinding)bind(component, view, R.layout.fragment_showpoll);
  }
}
