/*
 * Fixes the meeting envelope's body type to Any, so a reply parses without a typed body class.
 */
package com.elnelio.android.network.models.response

class MeetingServerErrorModel : MeetingServerBase<Any>()
