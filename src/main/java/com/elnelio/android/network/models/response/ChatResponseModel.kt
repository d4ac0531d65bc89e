/*
 * Pairs an untyped chat payload with its integer view type.
 */
package com.elnelio.android.network.models.response

data class ChatResponseModel(
    val model: Any? = null,
    val viewType: Int,
)
