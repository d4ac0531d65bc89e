/*
 * Declares the public binding type for fragment_landscape_gallery_view, which gives callers eight
 * non-null view references and static ways to get an instance. Each inflate overload hands the
 * layout id to ViewDataBinding.inflateInternal, and each bind overload hands an existing view to
 * ViewDataBinding's bind. The library then chooses the concrete subclass that fills these fields.
 * The overloads without a component use DataBindingUtil's default component, and the
 * component-taking overloads are deprecated.
 */
package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;
import com.elnelio.android.ui.widget.GalleryVerticalViewPager;

/**
 * Abstract, so callers get instances only through the static factories, which pick the concrete
 * implementation.
 */
public abstract class FragmentLandscapeGalleryViewBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout containerActiveUserFragment;
    @NonNull
    public final ImageView galleryViewDownArrow;
    @NonNull
    public final LinearLayout galleryViewPageCountMainView;
    @NonNull
    public final TextView galleryViewPageCountText;
    @NonNull
    public final ImageView galleryViewUpArrow;
    @NonNull
    public final LinearLayout layoutActiveuser;
    @NonNull
    public final LinearLayout layoutViewpager;
    /**
     * Typed as the app's own GalleryVerticalViewPager widget rather than a platform class, so
     * callers can use that widget's methods directly.
     */
    @NonNull
    public final GalleryVerticalViewPager viewpager;

    protected FragmentLandscapeGalleryViewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout containerActiveUserFragment,
            ImageView galleryViewDownArrow, LinearLayout galleryViewPageCountMainView,
            TextView galleryViewPageCountText, ImageView galleryViewUpArrow,
            LinearLayout layoutActiveuser, LinearLayout layoutViewpager,
            GalleryVerticalViewPager viewpager) {
        // _localFieldCount tells the base class how many observable fields the subclass will
        // track. The field values come already cast from the subclass constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.containerActiveUserFragment = containerActiveUserFragment;
        this.galleryViewDownArrow = galleryViewDownArrow;
        this.galleryViewPageCountMainView = galleryViewPageCountMainView;
        this.galleryViewPageCountText = galleryViewPageCountText;
        this.galleryViewUpArrow = galleryViewUpArrow;
        this.layoutActiveuser = layoutActiveuser;
        this.layoutViewpager = layoutViewpager;
        this.viewpager = viewpager;
    }

    @NonNull
    public static FragmentLandscapeGalleryViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters for the inflated view. attachToRoot decides whether the
        // view is also added to root, which the null-root overload below never does.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLandscapeGalleryViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument makes inflateInternal return this binding type for the named layout,
        // so no cast is needed at the call site.
        return ViewDataBinding.<FragmentLandscapeGalleryViewBinding>inflateInternal(inflater, R.layout.fragment_landscape_gallery_view, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLandscapeGalleryViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container and stays
        // unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLandscapeGalleryViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes null for the parent and false for attaching, which the deprecated three-argument
        // path cannot express.
        return ViewDataBinding.<FragmentLandscapeGalleryViewBinding>inflateInternal(inflater, R.layout.fragment_landscape_gallery_view, null, false, component);
    }

    public static FragmentLandscapeGalleryViewBinding bind(@NonNull View view) {
        // Use this for a view that was already inflated from this layout, for example by a
        // fragment, rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLandscapeGalleryViewBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view came from fragment_landscape_gallery_view, because the layout
        // id passed here selects which binding class is built.
        return (FragmentLandscapeGalleryViewBinding)bind(component, view, R.layout.fragment_landscape_gallery_view);
    }
}
