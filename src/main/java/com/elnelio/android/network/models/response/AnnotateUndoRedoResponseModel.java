package com.elnelio.android.network.models.response;

/**
 * An annotate_undo or annotate_redo event; userId names whose strokes change.
 */
public class AnnotateUndoRedoResponseModel implements IResponseModel {

    private String rsp;
    private String userId;

    @Override
    public String getRsp() {
        return rsp;
    }

    public String getUserId() {
        return userId;
    }
}
