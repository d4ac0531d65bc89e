/*
 * Exposes the views of the fragment_add_participant layout as final typed fields. Among them are
 * TextViews, a Button, an ImageView, an AutoCompleteTextView and a RecyclerView. A concrete
 * subclass supplies every field through the protected constructor. The static inflate overloads
 * all end in ViewDataBinding.inflateInternal with R.layout.fragment_add_participant, and bind
 * wraps a view already inflated from that layout. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelio.android.R;

public abstract class FragmentAddParticipantBinding extends ViewDataBinding {
  @NonNull
  public final TextView addParticipantTitle;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout layoutCross;

  @NonNull
  public final RelativeLayout layoutHeadertitle;

  @NonNull
  public final LinearLayout linAddParticipant;

  @NonNull
  public final RecyclerView recyclerViewParticipant;

  @NonNull
  public final TextView tvAddParticipant;

  @NonNull
  public final AutoCompleteTextView txtAddMoreParticipant;

  /**
   * There is no nested binding, so the constructor only stores the views. Each argument must
   * already be cast to its declared type.
   */
  protected FragmentAddParticipantBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addParticipantTitle, Button btnDone, ImageView imgClose,
      LinearLayout layoutCross, RelativeLayout layoutHeadertitle, LinearLayout linAddParticipant,
      RecyclerView recyclerViewParticipant, TextView tvAddParticipant,
      AutoCompleteTextView txtAddMoreParticipant) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addParticipantTitle = addParticipantTitle;
    this.btnDone = btnDone;
    this.imgClose = imgClose;
    this.layoutCross = layoutCross;
    this.layoutHeadertitle = layoutHeadertitle;
    this.linAddParticipant = linAddParticipant;
    this.recyclerViewParticipant = recyclerViewParticipant;
    this.tvAddParticipant = tvAddParticipant;
    this.txtAddMoreParticipant = txtAddMoreParticipant;
  }

  @NonNull
  public static FragmentAddParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout params and receives the inflated views only if
    // attachToRoot is true.
    return ViewDataBinding.<FragmentAddParticipantBinding>inflateInternal(inflater, R.layout.fragment_add_participant, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAddParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated views detached.
    return ViewDataBinding.<FragmentAddParticipantBinding>inflateInternal(inflater, R.layout.fragment_add_participant, null, false, component);
  }

  public static FragmentAddParticipantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddParticipantBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the binding for a view of
    // R.layout.fragment_add_participant. The cast holds only for a view inflated from that layout.
    return (FragmentAddParticipantBinding)bind(component, view, R.layout.fragment_add_participant);
  }
}
