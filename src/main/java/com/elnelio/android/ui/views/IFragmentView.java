/*
 * Marker view type for fragments that is identical to the base UI view contract.
 */
package com.elnelio.android.ui.views;

public interface IFragmentView extends IBaseUiView {

}
