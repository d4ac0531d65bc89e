/*
 * Gives typed, final references to two LinearLayout containers, two ImageButtons, three
 * ToggleButtons and three TextViews of the dialog_owner_rights layout, with static factories that
 * either inflate that layout or bind a view already inflated from it. Short factories supply
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads, which alone pass the
 * layout id to ViewDataBinding. Fields are set once in the constructor and stay fixed.
 */
package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

/**
 * Typed access to dialog_owner_rights, the host controls sheet: mute-all and video-all
 * toggles, the poll toggle and the done text.
 */
public abstract class DialogOwnerRightsBinding extends ViewDataBinding {
  /**
   * The mute and video controls each appear as three fields: an ImageButton, a ToggleButton and a
   * TextView.
   */
  @NonNull
  public final LinearLayout fDialogOrLlStartPollContainer;

  @NonNull
  public final LinearLayout grabPresenterLayoutLl;

  @NonNull
  public final ImageButton ibtnMuteUnumteAll;

  @NonNull
  public final ImageButton ibtnVideoOnoffAll;

  /**
   * A ToggleButton keeps its own checked state, so isChecked() gives the current on or off value
   * without a separate flag.
   */
  @NonNull
  public final ToggleButton tbtnMuteUnmuteAll;

  @NonNull
  public final ToggleButton tbtnPolling;

  @NonNull
  public final ToggleButton tbtnVideoOnOff;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvMuteUnmuteAll;

  @NonNull
  public final TextView tvVideoOnoffAll;

  /**
   * All ten views arrive in declaration order; because several share a type, a reordered call
   * compiles yet binds the wrong view.
   */
  protected DialogOwnerRightsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout fDialogOrLlStartPollContainer, LinearLayout grabPresenterLayoutLl,
      ImageButton ibtnMuteUnumteAll, ImageButton ibtnVideoOnoffAll, ToggleButton tbtnMuteUnmuteAll,
      ToggleButton tbtnPolling, ToggleButton tbtnVideoOnOff, TextView tvDone,
      TextView tvMuteUnmuteAll, TextView tvVideoOnoffAll) {
    // The superclass keeps the root and component, and the field count sizes its tracking of
    // observable values.
    super(_bindingComponent, _root, _localFieldCount);
    this.fDialogOrLlStartPollContainer = fDialogOrLlStartPollContainer;
    this.grabPresenterLayoutLl = grabPresenterLayoutLl;
    this.ibtnMuteUnumteAll = ibtnMuteUnumteAll;
    this.ibtnVideoOnoffAll = ibtnVideoOnoffAll;
    this.tbtnMuteUnmuteAll = tbtnMuteUnmuteAll;
    this.tbtnPolling = tbtnPolling;
    this.tbtnVideoOnOff = tbtnVideoOnOff;
    this.tvDone = tvDone;
    this.tvMuteUnmuteAll = tvMuteUnmuteAll;
    this.tvVideoOnoffAll = tvVideoOnoffAll;
  }

  @NonNull
  public static DialogOwnerRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app set one; the deprecated overload accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogOwnerRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This method and the other two deprecated ones are the only places that name the layout id,
    // so a layout rename touches just those three.
    return ViewDataBinding.<DialogOwnerRightsBinding>inflateInternal(inflater, R.layout.dialog_owner_rights, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOwnerRightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogOwnerRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the root detached; the caller must add it to a container
    // before it is shown.
    return ViewDataBinding.<DialogOwnerRightsBinding>inflateInternal(inflater, R.layout.dialog_owner_rights, null, false, component);
  }

  /**
   * The view must have been inflated from dialog_owner_rights.
   */
  public static DialogOwnerRightsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogOwnerRightsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding mapped to this layout id.
    return (DialogOwnerRightsBinding)bind(component, view, R.layout.dialog_owner_rights);
  }
}
