/*
 * Gives typed access to the views of the fragment_view_pager_speakerview layout, including a child
 * binding for the included conference_screen_header_view layout. It also provides static inflate
 * and bind entry points tied to that layout id. The constructor sets each final field once and
 * links the header as a contained binding, so the header's rebind requests are handled by this
 * binding. Unlike FragmentViewPagerBinding, the pager field here is typed as the app's
 * CustomViewPager.
 */
package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;
import com.elnelio.android.ui.widget.CustomViewPager;
import com.elnelio.android.ui.widget.ScrollingPagerIndicator;

public abstract class FragmentViewPagerSpeakerviewBinding extends ViewDataBinding {
  @NonNull
  public final ConferenceScreenHeaderViewBinding conferenceScreenHeaderView;

  @NonNull
  public final ScrollingPagerIndicator remoteParticipantBottomIndicator;

  @NonNull
  public final RelativeLayout rlViewPagerSpeakerview;

  @NonNull
  public final CustomViewPager viewpager;

  protected FragmentViewPagerSpeakerviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConferenceScreenHeaderViewBinding conferenceScreenHeaderView,
      ScrollingPagerIndicator remoteParticipantBottomIndicator,
      RelativeLayout rlViewPagerSpeakerview, CustomViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conferenceScreenHeaderView = conferenceScreenHeaderView;
    // Must come after the assignment above because it reads the field. From then on, the header's
    // rebind requests are handled by this binding.
    setContainedBinding(this.conferenceScreenHeaderView);
    this.remoteParticipantBottomIndicator = remoteParticipantBottomIndicator;
    this.rlViewPagerSpeakerview = rlViewPagerSpeakerview;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentViewPagerSpeakerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewPagerSpeakerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_view_pager_speakerview and adds it to root when attachToRoot is true.
    return ViewDataBinding.<FragmentViewPagerSpeakerviewBinding>inflateInternal(inflater, R.layout.fragment_view_pager_speakerview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewPagerSpeakerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewPagerSpeakerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<FragmentViewPagerSpeakerviewBinding>inflateInternal(inflater, R.layout.fragment_view_pager_speakerview, null, false, component);
  }

  public static FragmentViewPagerSpeakerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewPagerSpeakerviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a fragment_view_pager_speakerview layout.
    return (FragmentViewPagerSpeakerviewBinding)bind(component, view, R.layout.fragment_view_pager_speakerview);
  }
}
