/*
 * Gives typed access to the views of the create_poll_question_layout_fragment layout: an EditText
 * for the poll description, a RecyclerView for answer options, and an add-option row with its
 * label. Instances come only through the static inflate and bind methods, which hand the work to
 * ViewDataBinding. ViewDataBinding creates the concrete subclass, and that subclass passes each
 * resolved view to the constructor here. The overloads without a component insert
 * DataBindingUtil's default component before forwarding.
 */
package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelio.android.R;

public abstract class CreatePollQuestionLayoutFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutAddOption;

  @NonNull
  public final LinearLayout layoutPollquestionBody;

  @NonNull
  public final RecyclerView recyclerViewCreatePollAnswer;

  @NonNull
  public final TextView txtAddOptions;

  @NonNull
  public final EditText txtPolldescription;

  /**
   * All five views must be resolved by the subclass before this runs. Each is stored once in the
   * final field of the same name, and _localFieldCount is passed to ViewDataBinding.
   */
  protected CreatePollQuestionLayoutFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutAddOption, LinearLayout layoutPollquestionBody,
      RecyclerView recyclerViewCreatePollAnswer, TextView txtAddOptions,
      EditText txtPolldescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAddOption = layoutAddOption;
    this.layoutPollquestionBody = layoutPollquestionBody;
    this.recyclerViewCreatePollAnswer = recyclerViewCreatePollAnswer;
    this.txtAddOptions = txtAddOptions;
    this.txtPolldescription = txtPolldescription;
  }

  @NonNull
  public static CreatePollQuestionLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This adds the default component, giving the same result as the four-argument overload called
    // with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreatePollQuestionLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to the parent; with false, the parent
    // only supplies layout params.
    return ViewDataBinding.<CreatePollQuestionLayoutFragmentBinding>inflateInternal(inflater, R.layout.create_poll_question_layout_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CreatePollQuestionLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreatePollQuestionLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null and attach is false, the layout is returned detached, and the
    // caller must add getRoot() to a container.
    return ViewDataBinding.<CreatePollQuestionLayoutFragmentBinding>inflateInternal(inflater, R.layout.create_poll_question_layout_fragment, null, false, component);
  }

  public static CreatePollQuestionLayoutFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreatePollQuestionLayoutFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of a create_poll_question_layout_fragment tree. The
    // binding ViewDataBinding.bind returns is cast to this type.
    return (CreatePollQuestionLayoutFragmentBinding)bind(component, view, R.layout.create_poll_question_layout_fragment);
  }
}
