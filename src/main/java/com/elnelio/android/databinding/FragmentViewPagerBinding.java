/*
 * Gives typed access to the views of the fragment_view_pager layout, including a child binding for
 * the conference_screen_header_view layout included in it. It also provides static inflate and
 * bind entry points. The inflate overloads all reach ViewDataBinding.inflateInternal with the
 * fragment_view_pager layout id, and bind attaches to a root that is already inflated. The
 * constructor sets each final field once and links the header binding to this one, so the header's
 * rebind requests are handled here.
 */
package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.elnelio.android.R;
import com.elnelio.android.ui.widget.ScrollingPagerIndicator;

public abstract class FragmentViewPagerBinding extends ViewDataBinding {
  @NonNull
  public final ConferenceScreenHeaderViewBinding conferenceScreenHeaderView;

  @NonNull
  public final FrameLayout containerActiveUserFragment;

  @NonNull
  public final LinearLayout layoutActiveUser;

  @NonNull
  public final LinearLayout layoutParticipants;

  @NonNull
  public final ScrollingPagerIndicator remoteParticipantBottomIndicator;

  @NonNull
  public final ViewPager viewpager;

  protected FragmentViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConferenceScreenHeaderViewBinding conferenceScreenHeaderView,
      FrameLayout containerActiveUserFragment, LinearLayout layoutActiveUser,
      LinearLayout layoutParticipants,
      ScrollingPagerIndicator remoteParticipantBottomIndicator, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conferenceScreenHeaderView = conferenceScreenHeaderView;
    // Registers the header as a contained binding, so a rebind it requests goes through this
    // binding instead of being scheduled on its own. It must follow the assignment above because
    // it reads the field.
    setContainedBinding(this.conferenceScreenHeaderView);
    this.containerActiveUserFragment = containerActiveUserFragment;
    this.layoutActiveUser = layoutActiveUser;
    this.layoutParticipants = layoutParticipants;
    this.remoteParticipantBottomIndicator = remoteParticipantBottomIndicator;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated hierarchy is added to root.
    return ViewDataBinding.<FragmentViewPagerBinding>inflateInternal(inflater, R.layout.fragment_view_pager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root is detached and its layout_
    // attributes are left unresolved.
    return ViewDataBinding.<FragmentViewPagerBinding>inflateInternal(inflater, R.layout.fragment_view_pager, null, false, component);
  }

  public static FragmentViewPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_view_pager layout.
    return (FragmentViewPagerBinding)bind(component, view, R.layout.fragment_view_pager);
  }
}
