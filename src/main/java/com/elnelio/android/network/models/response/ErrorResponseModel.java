package com.elnelio.android.network.models.response;

import basic.framework.models.BaseObjectErrorResponseModel;

/**
 * Error body for calls whose failures are not in the user-server or meeting-server format.
 * Both fields stay null when their keys are absent.
 */
public class ErrorResponseModel implements BaseObjectErrorResponseModel {

    private String message;
    private Integer httpStatusCode;

    public String getMessage() {
        return message;
    }

    public Integer getHttpStatusCode() {
        return httpStatusCode;
    }
}
