/*
 * Holds typed references to the views of the fragment_viewmeeting_participant layout: a header
 * title row with a close image inside layoutCross, and a RecyclerView for participants. A subclass
 * supplies the views through the protected constructor. The static inflate and bind methods obtain
 * that subclass from ViewDataBinding for this layout id and cast it to this type. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated Object-typed
 * overloads.
 */
package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class FragmentViewmeetingParticipantBinding extends ViewDataBinding {
  @NonNull
  public final TextView addParticipantTitle;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout layoutCross;

  @NonNull
  public final RelativeLayout layoutHeadertitle;

  @NonNull
  public final RecyclerView recyclerViewParticipant;

  /**
   * Each view is stored once in a final field; the subclass must pass them in this parameter
   * order.
   */
  protected FragmentViewmeetingParticipantBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addParticipantTitle, ImageView imgClose,
      LinearLayout layoutCross, RelativeLayout layoutHeadertitle,
      RecyclerView recyclerViewParticipant) {
    // The super call registers component, root and observed-field count before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addParticipantTitle = addParticipantTitle;
    this.imgClose = imgClose;
    this.layoutCross = layoutCross;
    this.layoutHeadertitle = layoutHeadertitle;
    this.recyclerViewParticipant = recyclerViewParticipant;
  }

  @NonNull
  public static FragmentViewmeetingParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentViewmeetingParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; the cast relies on this layout id mapping to a
    // subclass of this type.
    return (FragmentViewmeetingParticipantBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_viewmeeting_participant, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewmeetingParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload below, which inflates detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentViewmeetingParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the tree is returned unattached.
    return (FragmentViewmeetingParticipantBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_viewmeeting_participant, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_viewmeeting_participant layout.
   */
  public static FragmentViewmeetingParticipantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentViewmeetingParticipantBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to create for the view.
    return (FragmentViewmeetingParticipantBinding)bind(component, view, R.layout.fragment_viewmeeting_participant);
  }
}
