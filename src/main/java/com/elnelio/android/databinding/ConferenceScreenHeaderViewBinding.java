/*
 * Gives typed access to the views of the conference_screen_header_view layout and provides static
 * factories that create that access. A caller either inflates the layout through an inflate
 * overload or wraps an existing view tree through bind. Both paths go through ViewDataBinding,
 * which builds the concrete subclass, and that subclass fills these final fields once in its
 * constructor. The overloads without a component argument add DataBindingUtil's default component
 * and forward to the overload that takes one.
 */
package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;
import com.elnelio.android.ui.widget.SpeakerActionButton;

public abstract class ConferenceScreenHeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton allVideoOffon;

  @NonNull
  public final ConstraintLayout clNameId;

  @NonNull
  public final RelativeLayout clParent;

  @NonNull
  public final FrameLayout conferenceHeaderMainView;

  @NonNull
  public final TextView conferenceMeetingId;

  @NonNull
  public final TextView conferenceTimeDuration;

  @NonNull
  public final SpeakerActionButton fabOnSpeakerPhone;

  @NonNull
  public final AppCompatImageButton fabRaiseHand;

  @NonNull
  public final AppCompatImageButton imgShowMore;

  @NonNull
  public final View presenterLive;

  @NonNull
  public final TextView txtUsername;

  /**
   * Each view argument is stored in the field of the same name, and the fields are final, so a
   * subclass must resolve every view before it calls this. _localFieldCount goes unchanged to
   * ViewDataBinding as the number of observable local fields to track.
   */
  protected ConferenceScreenHeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton allVideoOffon, ConstraintLayout clNameId, RelativeLayout clParent,
      FrameLayout conferenceHeaderMainView, TextView conferenceMeetingId,
      TextView conferenceTimeDuration, SpeakerActionButton fabOnSpeakerPhone,
      AppCompatImageButton fabRaiseHand, AppCompatImageButton imgShowMore, View presenterLive,
      TextView txtUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allVideoOffon = allVideoOffon;
    this.clNameId = clNameId;
    this.clParent = clParent;
    this.conferenceHeaderMainView = conferenceHeaderMainView;
    this.conferenceMeetingId = conferenceMeetingId;
    this.conferenceTimeDuration = conferenceTimeDuration;
    this.fabOnSpeakerPhone = fabOnSpeakerPhone;
    this.fabRaiseHand = fabRaiseHand;
    this.imgShowMore = imgShowMore;
    this.presenterLive = presenterLive;
    this.txtUsername = txtUsername;
  }

  @NonNull
  public static ConferenceScreenHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is filled in here, so this returns the same kind of binding as the
    // four-argument overload called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConferenceScreenHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout params to the inflated header; when attachToRoot is true, the
    // header is also added to that parent.
    return ViewDataBinding.<ConferenceScreenHeaderViewBinding>inflateInternal(inflater, R.layout.conference_screen_header_view, root, attachToRoot, component);
  }

  @NonNull
  public static ConferenceScreenHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConferenceScreenHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false returns the header detached, so the caller
    // must add getRoot() to a container itself.
    return ViewDataBinding.<ConferenceScreenHeaderViewBinding>inflateInternal(inflater, R.layout.conference_screen_header_view, null, false, component);
  }

  public static ConferenceScreenHeaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConferenceScreenHeaderViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of a conference_screen_header_view tree, and whatever
    // ViewDataBinding.bind returns is cast to this type.
    return (ConferenceScreenHeaderViewBinding)bind(component, view, R.layout.conference_screen_header_view);
  }
}
