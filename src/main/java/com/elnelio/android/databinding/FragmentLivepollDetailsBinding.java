/*
 * Declares the public binding type for fragment_livepoll_details: nine view references plus three
 * nested bindings for included layouts (the live header, the stop header and the poll details
 * card). The constructor stores each field. For the three nested ones it also calls
 * setContainedBinding, which ties the child to this binding. The static inflate and bind overloads
 * pass the layout id to ViewDataBinding, and the overloads without a component fill in
 * DataBindingUtil's default component.
 */
package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

/**
 * Abstract, so instances come only from the static factories, which choose the concrete class.
 */
public abstract class FragmentLivepollDetailsBinding extends ViewDataBinding {
    @NonNull
    public final Button btnNext;
    @NonNull
    public final Button btnPrevious;
    @NonNull
    public final LinearLayout coverImage;
    /**
     * A nested binding rather than a view: it owns the views of the included header layout.
     */
    @NonNull
    public final HeaderLivePollBinding headerLive;
    @NonNull
    public final HeaderStopPollBinding headerStop;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final RelativeLayout layoutBottomButton;
    @NonNull
    public final RelativeLayout layoutHeader;
    @NonNull
    public final LivePollsCardlayoutBinding layoutPollDetails;
    @NonNull
    public final RelativeLayout layoutPollTitle;
    @NonNull
    public final TextView txtPollHostName;
    @NonNull
    public final TextView txtPollTitle;

    protected FragmentLivepollDetailsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button btnNext, Button btnPrevious, LinearLayout coverImage,
            HeaderLivePollBinding headerLive, HeaderStopPollBinding headerStop,
            ImageView imgBack, RelativeLayout layoutBottomButton, RelativeLayout layoutHeader,
            LivePollsCardlayoutBinding layoutPollDetails, RelativeLayout layoutPollTitle,
            TextView txtPollHostName, TextView txtPollTitle) {
        // The local field count from the subclass sizes the base class's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.btnPrevious = btnPrevious;
        this.coverImage = coverImage;
        this.headerLive = headerLive;
        // Registers this binding as the child's container, so the child's rebind requests are
        // routed through this binding. Each of the three nested bindings needs this call.
        setContainedBinding(this.headerLive);
        this.headerStop = headerStop;
        setContainedBinding(this.headerStop);
        this.imgBack = imgBack;
        this.layoutBottomButton = layoutBottomButton;
        this.layoutHeader = layoutHeader;
        this.layoutPollDetails = layoutPollDetails;
        // The card layout is nested the same way as the two headers, so its rebinds also go
        // through this binding.
        setContainedBinding(this.layoutPollDetails);
        this.layoutPollTitle = layoutPollTitle;
        this.txtPollHostName = txtPollHostName;
        this.txtPollTitle = txtPollTitle;
    }

    @NonNull
    public static FragmentLivepollDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root only supplies layout parameters unless attachToRoot is true, in which case the
        // inflated view is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLivepollDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument lets inflateInternal return this binding type for the named layout
        // without a cast by the caller.
        return ViewDataBinding.<FragmentLivepollDetailsBinding>inflateInternal(inflater, R.layout.fragment_livepoll_details, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLivepollDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLivepollDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the three-argument form with a null parent and attachToRoot false.
        return ViewDataBinding.<FragmentLivepollDetailsBinding>inflateInternal(inflater, R.layout.fragment_livepoll_details, null, false, component);
    }

    public static FragmentLivepollDetailsBinding bind(@NonNull View view) {
        // Binds an already-inflated view instead of creating a new view tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLivepollDetailsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id picks the binding class, so the cast holds only for views inflated from
        // fragment_livepoll_details.
        return (FragmentLivepollDetailsBinding)bind(component, view, R.layout.fragment_livepoll_details);
    }
}
