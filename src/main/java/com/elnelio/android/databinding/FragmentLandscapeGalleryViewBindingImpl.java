/*
 * Fills the landscape gallery binding's view fields from the inflated tree and keeps a one-bit
 * dirty flag. The layout includes no other layouts and nothing is observed. The constructor
 * therefore only maps 9 slots (root at 0, id views at 1–8), casts them into the superclass fields
 * and schedules one bind pass. That pass just clears the flag.
 */
package com.elnelio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;
import com.elnelio.android.ui.widget.GalleryVerticalViewPager;

public class FragmentLandscapeGalleryViewBindingImpl extends FragmentLandscapeGalleryViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings resolves only plain views.
        sIncludes = null;
        // Keys are view ids and values are slot indexes. For example, the view with id viewpager
        // goes to slot 2, which the constructor casts to GalleryVerticalViewPager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_viewpager, 1);
        sViewsWithIds.put(R.id.viewpager, 2);
        sViewsWithIds.put(R.id.gallery_view_page_count_main_view, 3);
        sViewsWithIds.put(R.id.gallery_view_up_arrow, 4);
        sViewsWithIds.put(R.id.gallery_view_page_count_text, 5);
        sViewsWithIds.put(R.id.gallery_view_down_arrow, 6);
        sViewsWithIds.put(R.id.layout_activeuser, 7);
        sViewsWithIds.put(R.id.container_active_user_fragment, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentLandscapeGalleryViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 covers the root in slot 0 plus the eight id views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentLandscapeGalleryViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange below has
        // no cases. The casts follow the superclass parameter order, starting with bindings[8].
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[8]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[5]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[1]
            , (GalleryVerticalViewPager) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the lookup marker left on the root so the tag is free after binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag, the general refresh bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is no change to react to, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since the layout has no expressions to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
