/*
 * Adds nothing to RecordingServerBase; it names that envelope for error replies.
 */
package com.elnelio.android.network.models.response

class RecordingServerErrorModel : RecordingServerBase() {}
