/*
 * Holds typed references to the twelve views of the create-poll layout and provides the static
 * entry points that produce them. Callers either inflate R.layout.fragment_create_poll through an
 * inflate overload or attach to an already inflated root with bind. Both routes go through
 * ViewDataBinding, which returns an instance of a subclass whose constructor hands each view to
 * the protected constructor here. Because every field is final and set once, code reads the views
 * directly instead of looking them up by id.
 */
package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.elnelio.android.R;
import com.elnelio.android.ui.widget.PollingCustomViewPager;

public abstract class FragmentCreatePollBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddMore;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final LinearLayout layoutSaveButton;

  @NonNull
  public final RelativeLayout layoutheader;

  @NonNull
  public final LinearLayout llTxtPollTitle;

  @NonNull
  public final TabLayout pollQuestionTabPager;

  /**
   * The layout must hold this exact pager class at this id, or the cast fails when the binding is
   * built.
   */
  @NonNull
  public final PollingCustomViewPager pollQuestionViewPager;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtHeaderTitle;

  @NonNull
  public final EditText txtPollTitle;

  /**
   * Parameters arrive in field-name order, not layout order, so each subclass picks them out of
   * its own slot table. _localFieldCount goes straight to ViewDataBinding, which sizes its
   * tracking of observable fields from it.
   */
  protected FragmentCreatePollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddMore, Button btnSave, ImageView imgBack, ImageView imgDelete,
      LinearLayout layoutSaveButton, RelativeLayout layoutheader, LinearLayout llTxtPollTitle,
      TabLayout pollQuestionTabPager, PollingCustomViewPager pollQuestionViewPager,
      ScrollView scrollView, TextView txtHeaderTitle, EditText txtPollTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddMore = btnAddMore;
    this.btnSave = btnSave;
    this.imgBack = imgBack;
    this.imgDelete = imgDelete;
    this.layoutSaveButton = layoutSaveButton;
    this.layoutheader = layoutheader;
    this.llTxtPollTitle = llTxtPollTitle;
    this.pollQuestionTabPager = pollQuestionTabPager;
    this.pollQuestionViewPager = pollQuestionViewPager;
    this.scrollView = scrollView;
    this.txtHeaderTitle = txtHeaderTitle;
    this.txtPollTitle = txtPollTitle;
  }

  @NonNull
  public static FragmentCreatePollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil, so this call equals the four-argument
    // form given that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreatePollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root and attaches it only when attachToRoot is
    // true. It returns the binding for the new tree, and the cast holds because the layout id is
    // fixed to fragment_create_poll.
    return (FragmentCreatePollBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_create_poll, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreatePollBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the root's layout parameters are not resolved against any
    // ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreatePollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached tree, which the caller must add to a
    // hierarchy.
    return (FragmentCreatePollBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_create_poll, null, false, component);
  }

  public static FragmentCreatePollBinding bind(@NonNull View view) {
    // view must be the root of an inflated fragment_create_poll layout, and the default component
    // is used just as in inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreatePollBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets ViewDataBinding choose the binding class for this layout, and the
    // cast narrows its general result.
    return (FragmentCreatePollBinding)bind(component, view, R.layout.fragment_create_poll);
  }
}
