package com.elnelio.android.network.models.response;

import basic.framework.models.BaseObjectResponseModel;

/**
 * The body of a meeting-server reply: the server's message, plus the errorMessage inherited from
 * BaseObjectResponseModel. Both stay null when their keys are absent.
 */
public class BodyModel extends BaseObjectResponseModel {

    private String message;

    public String getMessage() {
        return message;
    }
}
