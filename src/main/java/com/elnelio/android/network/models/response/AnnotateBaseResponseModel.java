package com.elnelio.android.network.models.response;

/**
 * An annotation base response model, can be used as base class for all ingoing annotation messages models.
 *
 * */
public class AnnotateBaseResponseModel implements IResponseModel {
    /**
     * Starts as an empty string rather than null.
     */
    String event = ""; // draw, erase, stop, start, text
    @Override
    public String getRsp() {
        // Always null, because this base carries only the event name.
        return null;
    }

    String getEvent() {
        return event;
    }
}
