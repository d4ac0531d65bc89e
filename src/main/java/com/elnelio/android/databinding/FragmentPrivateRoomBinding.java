/*
 * Holds typed references to the views of the fragment_private_room layout, and offers the
 * factories that inflate it or attach to an existing view. The fields cover relative layouts and
 * buttons, image views, a Spinner, many text views, three ConstraintLayout Guideline objects,
 * plain View dividers, and one nested binding for an included toolbar layout. The constructor
 * stores each reference once, and the fields stay final for the binding's life. The overloads
 * without a component fetch DataBindingUtil's default component and pass it to the deprecated
 * Object-typed overloads, which call ViewDataBinding. Locating the views and tracking dirty state
 * is left to a concrete subclass.
 */
package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

public abstract class FragmentPrivateRoomBinding extends ViewDataBinding {
  /**
   * The two fields named as copy buttons are typed as RelativeLayout, not Button, so a click
   * listener set here applies to the whole layout.
   */
  @NonNull
  public final RelativeLayout fPrivateRoomBtnCopyUrl;

  @NonNull
  public final RelativeLayout fPrivateRoomBtnCopyUrlAndPin;

  @NonNull
  public final Button fPrivateRoomBtnEnterRoom;

  @NonNull
  public final Button fPrivateRoomBtnRegeneratePin;

  @NonNull
  public final ImageView fPrivateRoomIvAudioOnOff;

  @NonNull
  public final ImageView fPrivateRoomIvLogo;

  @NonNull
  public final ImageView fPrivateRoomIvRoomOpenClosed;

  @NonNull
  public final ImageView fPrivateRoomIvVideoOnOff;

  /**
   * A Spinner, so its choices come from an adapter the caller sets. The binding stores only the
   * view.
   */
  @NonNull
  public final Spinner fPrivateRoomSpinnerWebLayout;

  /**
   * This is the nested binding for an included toolbar layout, not a view. The constructor
   * registers it as a contained binding, so it has its own rebind state.
   */
  @NonNull
  public final CustomToolbarBinding fPrivateRoomToolbar;

  @NonNull
  public final TextView fPrivateRoomTvAudioOnOffLabel;

  @NonNull
  public final TextView fPrivateRoomTvCumulativeTimeAlert;

  @NonNull
  public final TextView fPrivateRoomTvMeetingId;

  @NonNull
  public final TextView fPrivateRoomTvMeetingIdLabel;

  @NonNull
  public final TextView fPrivateRoomTvMeetingInvitationLabel;

  @NonNull
  public final TextView fPrivateRoomTvPin;

  @NonNull
  public final TextView fPrivateRoomTvPinLabel;

  @NonNull
  public final TextView fPrivateRoomTvRoomOpenClosedLabel;

  @NonNull
  public final TextView fPrivateRoomTvRoomSettingsLabel;

  @NonNull
  public final TextView fPrivateRoomTvVideoOnOffLabel;

  @NonNull
  public final TextView fPrivateRoomTvWebLayoutLabel;

  /**
   * These three Guideline references exist because the guidelines carry ids in the layout. Code
   * can move them at runtime through ConstraintLayout's guideline API.
   */
  @NonNull
  public final Guideline guidelineCenterVertical;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView imgCopyPrivateRoom;

  @NonNull
  public final ImageView imgCopyUrl;

  /**
   * These divider fields are plain View objects. They expose only generic View operations, such as
   * visibility or background changes.
   */
  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewDivider3;

  @NonNull
  public final View viewDivider4;

  @NonNull
  public final View viewDividerInvitation;

  @NonNull
  public final View viewDividerRoomSettings;

  /**
   * Receives every located view in this fixed parameter order, and a subclass must pass them in
   * the same order. _localFieldCount tells ViewDataBinding how many observable slots to reserve,
   * and the toolbar binding is the only contained child stored here.
   */
  protected FragmentPrivateRoomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout fPrivateRoomBtnCopyUrl,
      RelativeLayout fPrivateRoomBtnCopyUrlAndPin, Button fPrivateRoomBtnEnterRoom,
      Button fPrivateRoomBtnRegeneratePin, ImageView fPrivateRoomIvAudioOnOff,
      ImageView fPrivateRoomIvLogo, ImageView fPrivateRoomIvRoomOpenClosed,
      ImageView fPrivateRoomIvVideoOnOff, Spinner fPrivateRoomSpinnerWebLayout,
      CustomToolbarBinding fPrivateRoomToolbar, TextView fPrivateRoomTvAudioOnOffLabel,
      TextView fPrivateRoomTvCumulativeTimeAlert, TextView fPrivateRoomTvMeetingId,
      TextView fPrivateRoomTvMeetingIdLabel, TextView fPrivateRoomTvMeetingInvitationLabel,
      TextView fPrivateRoomTvPin, TextView fPrivateRoomTvPinLabel,
      TextView fPrivateRoomTvRoomOpenClosedLabel, TextView fPrivateRoomTvRoomSettingsLabel,
      TextView fPrivateRoomTvVideoOnOffLabel, TextView fPrivateRoomTvWebLayoutLabel,
      Guideline guidelineCenterVertical, Guideline guidelineEnd, Guideline guidelineStart,
      ImageView imgCopyPrivateRoom, ImageView imgCopyUrl, View viewDivider2, View viewDivider3,
      View viewDivider4, View viewDividerInvitation, View viewDividerRoomSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fPrivateRoomBtnCopyUrl = fPrivateRoomBtnCopyUrl;
    this.fPrivateRoomBtnCopyUrlAndPin = fPrivateRoomBtnCopyUrlAndPin;
    this.fPrivateRoomBtnEnterRoom = fPrivateRoomBtnEnterRoom;
    this.fPrivateRoomBtnRegeneratePin = fPrivateRoomBtnRegeneratePin;
    this.fPrivateRoomIvAudioOnOff = fPrivateRoomIvAudioOnOff;
    this.fPrivateRoomIvLogo = fPrivateRoomIvLogo;
    this.fPrivateRoomIvRoomOpenClosed = fPrivateRoomIvRoomOpenClosed;
    this.fPrivateRoomIvVideoOnOff = fPrivateRoomIvVideoOnOff;
    this.fPrivateRoomSpinnerWebLayout = fPrivateRoomSpinnerWebLayout;
    this.fPrivateRoomToolbar = fPrivateRoomToolbar;
    // Registering the toolbar binding right after storing it lets this binding's lifecycle owner
    // and rebinds reach the included layout.
    setContainedBinding(this.fPrivateRoomToolbar);
    this.fPrivateRoomTvAudioOnOffLabel = fPrivateRoomTvAudioOnOffLabel;
    this.fPrivateRoomTvCumulativeTimeAlert = fPrivateRoomTvCumulativeTimeAlert;
    this.fPrivateRoomTvMeetingId = fPrivateRoomTvMeetingId;
    this.fPrivateRoomTvMeetingIdLabel = fPrivateRoomTvMeetingIdLabel;
    this.fPrivateRoomTvMeetingInvitationLabel = fPrivateRoomTvMeetingInvitationLabel;
    this.fPrivateRoomTvPin = fPrivateRoomTvPin;
    this.fPrivateRoomTvPinLabel = fPrivateRoomTvPinLabel;
    this.fPrivateRoomTvRoomOpenClosedLabel = fPrivateRoomTvRoomOpenClosedLabel;
    this.fPrivateRoomTvRoomSettingsLabel = fPrivateRoomTvRoomSettingsLabel;
    this.fPrivateRoomTvVideoOnOffLabel = fPrivateRoomTvVideoOnOffLabel;
    this.fPrivateRoomTvWebLayoutLabel = fPrivateRoomTvWebLayoutLabel;
    this.guidelineCenterVertical = guidelineCenterVertical;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imgCopyPrivateRoom = imgCopyPrivateRoom;
    this.imgCopyUrl = imgCopyUrl;
    this.viewDivider2 = viewDivider2;
    this.viewDivider3 = viewDivider3;
    this.viewDivider4 = viewDivider4;
    this.viewDividerInvitation = viewDividerInvitation;
    this.viewDividerRoomSettings = viewDividerRoomSettings;
  }

  @NonNull
  public static FragmentPrivateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Looks up the default component before delegating, so this call matches the
    // explicit-component form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_private_room, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPrivateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_private_room under root. With attachToRoot false, root only supplies
    // layout parameters and the view comes back detached.
    return ViewDataBinding.<FragmentPrivateRoomBinding>inflateInternal(inflater, R.layout.fragment_private_room, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrivateRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so this form returns the same binding as the deprecated overload
    // given that component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_private_room, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPrivateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates standalone, so the root view gets no layout parameters
    // from a parent.
    return ViewDataBinding.<FragmentPrivateRoomBinding>inflateInternal(inflater, R.layout.fragment_private_room, null, false, component);
  }

  public static FragmentPrivateRoomBinding bind(@NonNull View view) {
    // Delegates with the default component, so binding an existing view needs no component from
    // the caller.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentPrivateRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing fragment_private_room's id makes the library build this layout's binding, which is
    // the type the cast expects.
    return (FragmentPrivateRoomBinding)bind(component, view, R.layout.fragment_private_room);
  }
}
