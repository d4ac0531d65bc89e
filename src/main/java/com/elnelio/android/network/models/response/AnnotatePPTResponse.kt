/*
 * Holds one annotation message from the server and exposes it through IAnnotationData. Gson fills
 * the private fields, reading the showSpot key into isShowSpot, and the interface getters return
 * them. getFontSize always returns 0, and the color starts as a fixed green. getEvent rewrites the
 * stored event name, and updateUserId lets callers replace the parsed user id.
 */
package com.elnelio.android.network.models.response

import com.google.gson.annotations.SerializedName
import com.elnelio.android.network.models.IAnnotationData
import com.elnelio.android.network.models.request.CoordinateData
import com.elnelio.android.ui.utils.AnnotateEvents

class AnnotatePPTResponse : IAnnotationData {
    private var path: List<CoordinateData>? = null
    override fun getPath(): List<CoordinateData>? = path
    @SerializedName("showSpot")
    private var isShowSpot: Boolean = false
    override fun isShowSpot(): Boolean = isShowSpot
    override fun getFontSize(): Int = 0
    private var strokeWidth: Int = 0
    override fun getStrokeWidth(): Int = strokeWidth
    private val color: String = "#00D504"
    override fun getColor(): String = color
    private var userId: String? = null
    override fun getUserId(): String? = userId
    private var event: String? = null
    // Short event names from the server are mapped to annotate events on read
    override fun getEvent(): String? {
        // The mapping overwrites the field, so later calls return the mapped value directly. For
        // example, "draw" becomes "annotate_draw". Names not listed here are returned unchanged,
        // and null stays null.
        if (event == "draw") event = "annotate_draw"
        if (event == "erase") event = "annotate_erase"
        if (event == "highlighter") event = AnnotateEvents.ANNOTATE_HIGHLIGHTER.annotateEvent
        if (event == "text") event = AnnotateEvents.ANNOTATE_TEXT.annotateEvent
        return event
    }
    private var text: String? = null
    override fun getText(): String? = text
    private var annotationid: String? = null
    override fun getAnnotationid(): String? = annotationid

    override fun updateUserId(userId: String?) {
        this.userId = userId
    }
}
