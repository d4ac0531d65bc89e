/*
 * Callback for passing on a fragment that should be added or replaced.
 */
package com.elnelio.android.ui.listeners

import androidx.fragment.app.Fragment

interface FragmentEventListener {

    fun onFragmentAddOrReplace(fragment: Fragment)
}
