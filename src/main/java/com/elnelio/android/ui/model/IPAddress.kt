package com.elnelio.android.ui.model

/**
 * A room system's address, with its type; equal when both are equal.
 */
data class IPAddress(val value: String, val type: String)
