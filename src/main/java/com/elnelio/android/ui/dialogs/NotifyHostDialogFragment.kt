/*
 * Abstract AppCompatDialogFragment base with no members, extended by message dialogs.
 */
package com.elnelio.android.ui.dialogs

import androidx.appcompat.app.AppCompatDialogFragment

abstract class NotifyHostDialogFragment : AppCompatDialogFragment()
