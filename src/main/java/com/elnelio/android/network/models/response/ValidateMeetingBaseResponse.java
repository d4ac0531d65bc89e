package com.elnelio.android.network.models.response;

/**
 * Adds nothing; it fixes the MeetingServerBase body type to ValidateMeetingResponse.
 */
public class ValidateMeetingBaseResponse extends MeetingServerBase<ValidateMeetingResponse> {
}
