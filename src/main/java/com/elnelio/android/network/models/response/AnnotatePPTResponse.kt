package com.elnelio.android.network.models.response

import com.google.gson.annotations.SerializedName
import com.elnelio.android.network.models.IAnnotationData
import com.elnelio.android.network.models.request.CoordinateData
import com.elnelio.android.ui.utils.AnnotateEvents

/**
 * Filled from JSON. The setters are private, so after parsing only updateUserId changes a value.
 */
class AnnotatePPTResponse : IAnnotationData {
    override var path: List<CoordinateData>? = null
        private set
    @SerializedName("showSpot")
    override var isShowSpot: Boolean = false
        private set
    /**
     * This has no backing field, so it is always 0 whatever the payload holds.
     */
    override val fontSize: Int
        get() = 0
    override var strokeWidth: Int = 0
        private set
    override val color: String = "#00D504"
    override var userId: String? = null
        private set
    override var event: String? = null
        // Short event names from the server are mapped to annotate events on read
        get() {
            // The mapped name is written back into the field, so later reads return it directly.
            // Names not listed here pass through unchanged.
            if (field == "draw") field = "annotate_draw"
            if (field == "erase") field = "annotate_erase"
            if (field == "highlighter") field = AnnotateEvents.ANNOTATE_HIGHLIGHTER.annotateEvent
            if (field == "text") field = AnnotateEvents.ANNOTATE_TEXT.annotateEvent
            return field
        }
        private set
    override var text: String? = null
        private set
    override var annotationid: String? = null
        private set

    /**
     * userId may be null, which clears it.
     */
    override fun updateUserId(userId: String?) {
        this.userId = userId
    }
}
