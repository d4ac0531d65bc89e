/*
 * Carries one server-reported error: a numeric code, its source, a message and a detail string.
 */
package com.elnelio.android.network.models.response

data class Error(
    val code: Int,
    val source: String,
    val message: String,
    val detail: String
)
