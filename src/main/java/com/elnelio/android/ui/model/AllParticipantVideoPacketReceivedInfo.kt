/*
 * Tracks a received-packet counter per user id and averages its growth across users. addPacketInfo
 * stores each user's first reading as a baseline and later readings as the latest value, counting
 * those updates. avgReceivedDataPacket turns this into a per-update rate for each user and
 * averages those rates. resetPacketInfo clears every entry to start a new measuring window.
 */
package com.elnelio.android.ui.model

import android.util.Log
import com.elnelio.android.ui.utils.LogUtil

class AllParticipantVideoPacketReceivedInfo {

    var allReceivedData = HashMap<String, PacketReceivedInfo>()

    companion object {
        val TAG = AllParticipantVideoPacketReceivedInfo::class.java.canonicalName
    }

    fun resetPacketInfo() {
        allReceivedData.clear()
    }

    fun avgReceivedDataPacket(): Int {
        var totalReceivedValue = 0
        for (data in allReceivedData) {
            val diff = data.value.lastData - data.value.initialData
            // Only users whose packet counter advanced contribute to the total
            if (diff > 0) {
                // Example: initialData 100, lastData 160 and count 3 give 60 / 3 = 20.
                val avg = if (data.value.count != 0) diff / data.value.count else 0
                Log.d(TAG, "simulcast: avgReceivedDataPacket: avg for ${data.key} is $avg")
                totalReceivedValue += avg
            }
        }

        if (allReceivedData.entries.size != 0) {
            // Divides by every tracked user, including those skipped above, so users whose counter
            // did not advance pull the average down.
            totalReceivedValue /= allReceivedData.entries.size
        }
        Log.d(TAG, "simulcast: avgReceivedDataPacket: avg for all is $totalReceivedValue")
        return totalReceivedValue
    }

    fun getCalculatedUserCount(): Int {
        return allReceivedData.entries.size
    }

    fun addPacketInfo(receivedPacket: Int, userId: String) {
        LogUtil.debugLog(TAG, "simulcast: receivedPacket: $receivedPacket, details: $allReceivedData")
        if (allReceivedData[userId] != null) {
            val info = allReceivedData[userId]
            info?.lastData = receivedPacket
            info?.count = (info?.count ?: 0) + 1
        } else {
            // A user's first reading only sets the baseline, and count is not incremented.
            val info = PacketReceivedInfo()
            info.initialData = receivedPacket
            allReceivedData[userId] = info
        }
    }

}
