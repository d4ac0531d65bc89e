/*
 * Shorthand extensions that each set a View to one fixed visibility.
 */
package com.elnelio.android.ui.utils

import android.view.View

fun View.visible() { this.visibility = View.VISIBLE}

fun View.gone() { this.visibility = View.GONE }

fun View.invisible() { this.visibility = View.INVISIBLE }
