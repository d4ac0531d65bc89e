/*
 * Marker view type for activities that adds nothing to the shared base view contract.
 */
package com.elnelio.android.ui.views;

public interface IActivityView extends IBaseUiView {

}
