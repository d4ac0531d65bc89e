/*
 * Declares an empty presenter class with no fields or methods.
 */
package com.elnelio.android.ui.presenters;

public class WebRTCPresenter {

}
