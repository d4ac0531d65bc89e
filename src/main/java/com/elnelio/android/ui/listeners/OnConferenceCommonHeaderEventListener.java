package com.elnelio.android.ui.listeners;

/**
 * What the in-call fragments tell the conference screen that owns the header and footer.
 */
public interface OnConferenceCommonHeaderEventListener {
    void onHeaderEnableDisable();

    boolean isSpeakerViewWithLandscape();

    void onCameraEnableDisable(boolean isCameraEnabled);

    void onViewPagerSelectionIndexChange(int index);

    void onViewPagerScrollStateChangeTo(int index);
}
