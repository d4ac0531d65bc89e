/*
 * Maps one page from JSON: its number, url and annotation list. Each is null when its key is
 * absent.
 */
package com.elnelio.android.network.models.response

import com.google.gson.annotations.SerializedName

data class PptPageModel(

    @SerializedName("page")
    val page: Int? = null,

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("annotations")
    val annotations: List<AnnotatePPTResponse>? = null
)
