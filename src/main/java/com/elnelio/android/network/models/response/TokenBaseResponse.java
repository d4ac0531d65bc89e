package com.elnelio.android.network.models.response;

/**
 * Adds nothing; the token reply's body is read as one string.
 */
public class TokenBaseResponse extends MeetingServerBase<String> {
}
