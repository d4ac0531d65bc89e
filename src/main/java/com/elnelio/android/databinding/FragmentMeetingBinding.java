/*
 * Declares the public binding type for fragment_meeting. It exposes nine non-null references: a
 * search field, two guidelines, a refresh icon, a header container, a pager with its tab layout, a
 * title text and a plain border view. The constructor stores the already-cast views after the base
 * class is set up. The static inflate and bind overloads pass the layout id to ViewDataBinding,
 * filling in DataBindingUtil's default component when none is given. The deprecated overloads take
 * an explicit component.
 */
package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.elnelio.android.R;

/**
 * Abstract, so callers get instances only through the static factories, which pick the concrete
 * class.
 */
public abstract class FragmentMeetingBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearch;
    /**
     * Guidelines are ConstraintLayout helper views, and they are exposed so callers can reach them
     * like any other view.
     */
    @NonNull
    public final Guideline guidelineLeft;
    @NonNull
    public final Guideline guidelineRight;
    @NonNull
    public final ImageView ivRefresh;
    @NonNull
    public final ConstraintLayout layoutHeader;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvMyMeetingText;
    /**
     * Typed as a plain View, so only base View methods are available without a cast.
     */
    @NonNull
    public final View viewBorder;

    protected FragmentMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etSearch, Guideline guidelineLeft, Guideline guidelineRight,
            ImageView ivRefresh, ConstraintLayout layoutHeader, ViewPager pager,
            TabLayout tabLayout, TextView tvMyMeetingText, View viewBorder) {
        // The subclass supplies the local field count, which sizes the base class's table of
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.ivRefresh = ivRefresh;
        this.layoutHeader = layoutHeader;
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.tvMyMeetingText = tvMyMeetingText;
        this.viewBorder = viewBorder;
    }

    @NonNull
    public static FragmentMeetingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters. attachToRoot decides whether the new view is also added
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMeetingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument makes inflateInternal return this binding type for fragment_meeting
        // directly.
        return ViewDataBinding.<FragmentMeetingBinding>inflateInternal(inflater, R.layout.fragment_meeting, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMeetingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMeetingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Equivalent to the three-argument form with a null parent and attachToRoot false.
        return ViewDataBinding.<FragmentMeetingBinding>inflateInternal(inflater, R.layout.fragment_meeting, null, false, component);
    }

    public static FragmentMeetingBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, this builds the binding around it instead
        // of inflating anew.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMeetingBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class, so the cast holds only for views inflated from
        // fragment_meeting.
        return (FragmentMeetingBinding)bind(component, view, R.layout.fragment_meeting);
    }
}
