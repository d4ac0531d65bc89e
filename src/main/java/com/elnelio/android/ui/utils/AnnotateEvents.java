/*
 * Lists annotation event kinds, each mapped to the lowercase event string returned by
 * getAnnotateEvent.
 */
package com.elnelio.android.ui.utils;

public enum AnnotateEvents {

    ANNOTATE_START("annotate_start"),
    ANNOTATE_STOP("annotate_stop"),
    ANNOTATE_DRAW("annotate_draw"),
    ANNOTATE_ERASE("annotate_erase"),
    ANNOTATE_HIGHLIGHTER("annotate_highlighter"),
    ANNOTATE_UNDO("annotate_undo"),
    ANNOTATE_REDO("annotate_redo"),
    ANNOTATE_CLR("annotate_clr"),
    ANNOTATE_MYCLR("annotate_myclr"),
    PARTICIPANT_ANNOTATION_OPTION("participant_annotation_option"),
    ANNOTATE_SPOT("annotate_spot"),
    ANNOTATE_CIRCLE("annotate_circle"),
    ANNOTATE_RECTANGLE("annotate_rectangle"),
    ANNOTATE_LINE("annotate_line"),
    ANNOTATE_ALLDRAWING("annotate_alldrawing"),
    /**
     * Shares its string with ANNOTATE_DRAW, so the string alone does not tell these two constants
     * apart.
     */
    ANNOTATE_DRAW_ANNOTATE("annotate_draw"),
    ANNOTATE_SPOT_CANVAS_CLR("annotate_spot_canvas_clr"),
    ANNOTATE_TEXT("annotate_text");

    private final String annotateEvent;

    AnnotateEvents(String annotateEvent){
        this.annotateEvent = annotateEvent;
    }

    public String getAnnotateEvent() {
        return annotateEvent;
    }

}
