/*
 * Builds the active-user binding from an inflated view tree. mapBindings fills a 28-slot array,
 * and the private constructor hands the slots to the parent in its field order, including the
 * included screen_overlay binding at slot 5. No variables are declared; the only tracked state is
 * mDirtyFlags plus the nested drawOverlay binding. For that reason invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on both. A change reported by
 * drawOverlay sets bit 0x1 and triggers a rebind; executeBindings clears the flags and then runs
 * the overlay's pending bindings.
 */
package com.elnelio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.elnelio.android.R;

public class FragmentActiveuserBindingImpl extends FragmentActiveuserBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 28 matches the slot count passed to mapBindings.
    sIncludes = new IncludedLayouts(28);
    // The view at slot 1, rlInnerParentLayout, holds the screen_overlay include. Its binding lands
    // in slot 5, which the constructor passes on as drawOverlay.
    sIncludes.setIncludes(1, 
        new String[] {"screen_overlay"},
        new int[] {5},
        new int[] {R.layout.screen_overlay});
    // Slots 0, 1 and 2 are not listed here because the root, rlInnerParentLayout and
    // rlConferencePptLive are found by marker tags. Slot 5 is taken by the include.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_sync_btn, 3);
    sViewsWithIds.put(R.id.layout_ppt_action, 4);
    sViewsWithIds.put(R.id.rl_conference_parent_layout, 6);
    sViewsWithIds.put(R.id.call_status, 7);
    sViewsWithIds.put(R.id.mZoomLayout, 8);
    sViewsWithIds.put(R.id.gl_surface_webrtc, 9);
    sViewsWithIds.put(R.id.gl_surface_active, 10);
    sViewsWithIds.put(R.id.draw_view, 11);
    sViewsWithIds.put(R.id.view_initial, 12);
    sViewsWithIds.put(R.id.name_initial, 13);
    sViewsWithIds.put(R.id.txt_no_video_avialable, 14);
    sViewsWithIds.put(R.id.ll_conference_whiteboard, 15);
    sViewsWithIds.put(R.id.wv_conference_whiteboard, 16);
    sViewsWithIds.put(R.id.pptZoomLayout, 17);
    sViewsWithIds.put(R.id.wv_conference_ppt_live, 18);
    sViewsWithIds.put(R.id.ppt_draw_view, 19);
    sViewsWithIds.put(R.id.txt_video_message, 20);
    sViewsWithIds.put(R.id.ll_conference_video_sharing_off, 21);
    sViewsWithIds.put(R.id.single_user_video_off_on, 22);
    sViewsWithIds.put(R.id.animation_image_container, 23);
    sViewsWithIds.put(R.id.active_user_loader, 24);
    sViewsWithIds.put(R.id.view_participants, 25);
    sViewsWithIds.put(R.id.view_hand_raised, 26);
    sViewsWithIds.put(R.id.iv_unpin_participant, 27);
  }

  /**
   * All 64 bits are set until the constructor's invalidateAll replaces the value with 0x2. Bit 0x1
   * marks a drawOverlay change and bit 0x2 a full invalidate.
   */
  private long mDirtyFlags = -1L;

  public FragmentActiveuserBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }

  private FragmentActiveuserBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 is the local field count, with drawOverlay as local field 0, which is what onFieldChange
    // expects. Each cast takes one mapped slot; for example, slot 0, the root, becomes
    // rlParentLayout.
    super(bindingComponent, root, 1
        , (android.widget.ProgressBar) bindings[24]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.TextView) bindings[7]
        , (com.elnelio.android.databinding.ScreenOverlayBinding) bindings[5]
        , (com.elnelio.android.ui.DrawView) bindings[11]
        , (org.webrtc.SurfaceViewRenderer) bindings[10]
        , (org.webrtc.SurfaceViewRenderer) bindings[9]
        , (android.widget.ImageView) bindings[27]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[3]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.LinearLayout) bindings[15]
        , (com.elnelio.android.ui.widget.ZoomLayout) bindings[8]
        , (android.widget.TextView) bindings[13]
        , (com.elnelio.android.ui.DrawView) bindings[19]
        , (com.elnelio.android.ui.widget.ZoomLayout) bindings[17]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[20]
        , (android.widget.ImageView) bindings[26]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (android.widget.ImageView) bindings[25]
        , (android.webkit.WebView) bindings[18]
        , (android.webkit.WebView) bindings[16]
        );
    // Clears the marker tags that located these three views during mapping. setRootTag then stores
    // this binding on the root view.
    this.rlConferencePptLive.setTag(null);
    this.rlInnerParentLayout.setTag(null);
    this.rlParentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The overlay is invalidated as well, so a full rebind refreshes both layouts.
    drawOverlay.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the overlay counts as pending here even when this binding's own flags are
    // zero.
    if (drawOverlay.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the overlay observes under the same lifecycle owner as this binding.
    drawOverlay.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, drawOverlay, is handled. Any other id returns false and triggers no
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeDrawOverlay((com.elnelio.android.databinding.ScreenOverlayBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDrawOverlay(com.elnelio.android.databinding.ScreenOverlayBinding DrawOverlay, int fieldId) {
    // Only field id 0 is handled: it sets bit 0x1 and returns true, which tells the base class to
    // request a rebind. Other field ids change nothing and return false.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Runs after the flags are cleared, so the overlay's pending bindings execute in this same
    // pass.
    executeBindingsOn(drawOverlay);
  }
}
