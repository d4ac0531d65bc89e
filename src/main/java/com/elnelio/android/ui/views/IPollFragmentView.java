/*
 * Base for poll views that adds only a network error callback to the framework view.
 */
package com.elnelio.android.ui.views;

import basic.framework.ui.IView;

public interface IPollFragmentView extends IView {

    void networkError();

}
