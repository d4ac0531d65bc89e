package com.elnelio.android.network.models.response;

/**
 * Body of the create-meeting reply. Nothing reads it; the caller uses the meeting_refid and pin
 * of CreateMeetingResponseModel instead.
 */
public class CreateMeetingResponse {
}
