/*
 * Pairs a user's name with their id, and data-class equality compares both.
 */
package com.elnelio.android.network.models.request

data class User(var userName: String,
                var userId: String)
