package com.elnelio.android.network.models.response;

/**
 * Adds nothing; it fixes the MeetingServerBase body type to BodyModel.
 */
public class CancelMeetingBaseResponseModel extends MeetingServerBase<BodyModel> {
}
