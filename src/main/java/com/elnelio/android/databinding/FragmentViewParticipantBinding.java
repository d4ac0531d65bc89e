/*
 * Holds typed references to the views of the fragment_view_participant layout: a toolbar, the
 * participant RecyclerView, a row of top controls and a bottom container of host actions. A
 * subclass maps the view tree and passes every view to the protected constructor. The static
 * inflate and bind methods create that subclass through ViewDataBinding for this layout id and
 * cast it to this type. The overloads without a component fetch DataBindingUtil's default
 * component and delegate to the deprecated overloads that take an Object.
 */
package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelio.android.R;

public abstract class FragmentViewParticipantBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final TextView closeView;

  @NonNull
  public final LinearLayout dialRoomSystemView;

  @NonNull
  public final LinearLayout dialView;

  @NonNull
  public final ConstraintLayout fDialogOrLlStartPollContainer;

  @NonNull
  public final ConstraintLayout hostSettingView;

  /**
   * The bottom-container copy of the lower-all-hands button; ibtnLowerAllHandTop is its
   * counterpart in the top controls.
   */
  @NonNull
  public final ImageButton ibtnLowerAllHand;

  @NonNull
  public final ImageButton ibtnLowerAllHandTop;

  @NonNull
  public final ImageButton ibtnMuteUnumteAll;

  @NonNull
  public final ImageButton ibtnPoll;

  @NonNull
  public final ImageButton ibtnVideoOnoffAll;

  @NonNull
  public final ImageView icDialRoom;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final RecyclerView participantList;

  /**
   * The bottom share row; shareViewTop is the image in the top controls.
   */
  @NonNull
  public final LinearLayout shareView;

  @NonNull
  public final ImageView shareViewTop;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final LinearLayout topControls;

  @NonNull
  public final TextView tvDialRoomSystem;

  @NonNull
  public final TextView tvLowerAllHand;

  @NonNull
  public final TextView tvLowerAllHandTop;

  @NonNull
  public final TextView tvMuteUnmuteAll;

  @NonNull
  public final TextView tvVideoOnoffAll;

  @NonNull
  public final TextView txtInvite;

  @NonNull
  public final ConstraintLayout viewLowerAllHands;

  @NonNull
  public final ConstraintLayout viewLowerAllHandsTop;

  @NonNull
  public final ConstraintLayout viewMuteUnmute;

  @NonNull
  public final ConstraintLayout viewVideoOnOff;

  /**
   * Parameters arrive in alphabetical order of field name. Many share a type, for example 9
   * TextViews, so a subclass that passes them in the wrong order still compiles but wires the
   * wrong views.
   */
  protected FragmentViewParticipantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomContainer, TextView closeView, LinearLayout dialRoomSystemView,
      LinearLayout dialView, ConstraintLayout fDialogOrLlStartPollContainer,
      ConstraintLayout hostSettingView, ImageButton ibtnLowerAllHand,
      ImageButton ibtnLowerAllHandTop, ImageButton ibtnMuteUnumteAll, ImageButton ibtnPoll,
      ImageButton ibtnVideoOnoffAll, ImageView icDialRoom, ImageView ivProgress,
      RecyclerView participantList, LinearLayout shareView, ImageView shareViewTop, Toolbar toolbar,
      TextView toolbarTitle, LinearLayout topControls, TextView tvDialRoomSystem,
      TextView tvLowerAllHand, TextView tvLowerAllHandTop, TextView tvMuteUnmuteAll,
      TextView tvVideoOnoffAll, TextView txtInvite, ConstraintLayout viewLowerAllHands,
      ConstraintLayout viewLowerAllHandsTop, ConstraintLayout viewMuteUnmute,
      ConstraintLayout viewVideoOnOff) {
    // The super call records the component, root and observed-field count before any field is set;
    // the fields are final and assigned exactly once below.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.closeView = closeView;
    this.dialRoomSystemView = dialRoomSystemView;
    this.dialView = dialView;
    this.fDialogOrLlStartPollContainer = fDialogOrLlStartPollContainer;
    this.hostSettingView = hostSettingView;
    this.ibtnLowerAllHand = ibtnLowerAllHand;
    this.ibtnLowerAllHandTop = ibtnLowerAllHandTop;
    this.ibtnMuteUnumteAll = ibtnMuteUnumteAll;
    this.ibtnPoll = ibtnPoll;
    this.ibtnVideoOnoffAll = ibtnVideoOnoffAll;
    this.icDialRoom = icDialRoom;
    this.ivProgress = ivProgress;
    this.participantList = participantList;
    this.shareView = shareView;
    this.shareViewTop = shareViewTop;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.topControls = topControls;
    this.tvDialRoomSystem = tvDialRoomSystem;
    this.tvLowerAllHand = tvLowerAllHand;
    this.tvLowerAllHandTop = tvLowerAllHandTop;
    this.tvMuteUnmuteAll = tvMuteUnmuteAll;
    this.tvVideoOnoffAll = tvVideoOnoffAll;
    this.txtInvite = txtInvite;
    this.viewLowerAllHands = viewLowerAllHands;
    this.viewLowerAllHandsTop = viewLowerAllHandsTop;
    this.viewMuteUnmute = viewMuteUnmute;
    this.viewVideoOnOff = viewVideoOnOff;
  }

  /**
   * As with LayoutInflater, attachToRoot true adds the inflated tree to root, while false uses
   * root only for layout parameters.
   */
  @NonNull
  public static FragmentViewParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil, so callers that never set one still get a
    // binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentViewParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_view_participant and returns its binding. The
    // cast holds only because that layout id maps to a subclass of this type.
    return (FragmentViewParticipantBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_view_participant, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated tree is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentViewParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false give a detached tree whose root layout parameters are not
    // resolved against any parent.
    return (FragmentViewParticipantBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_view_participant, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_view_participant layout, otherwise the cast
   * in the overload below cannot produce this type.
   */
  public static FragmentViewParticipantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentViewParticipantBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets ViewDataBinding choose the binding class for this layout.
    return (FragmentViewParticipantBinding)bind(component, view, R.layout.fragment_view_participant);
  }
}
