/*
 * Holds waiting participants and newcomers; reading either before assignment throws.
 */
package com.elnelio.android.ui.utils.recording

import com.elnelio.android.network.models.response.UserData

class WaitingParticipantInfo {

    lateinit var waitingParticipantList: List<UserData>
    lateinit var mNewComers: List<UserData>

}
