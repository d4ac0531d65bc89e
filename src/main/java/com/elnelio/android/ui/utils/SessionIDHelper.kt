/*
 * Builds session IDs that end in a millisecond timestamp, parses a JSON string map of them, and
 * checks whether an ID is at least a day old.
 */
package com.elnelio.android.ui.utils

import com.google.gson.Gson
import java.lang.reflect.Type
import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap

object SessionIDHelper {
     fun generateUniqueSessionId(meetingId:String):String{
        return meetingId + "_" +Calendar.getInstance().timeInMillis
    }

    fun getHashmapFromSessionIdJson(jsonValue: String?):ConcurrentHashMap<String, String>?{
        if (jsonValue == null)
            return null

         val type: Type = SessionIdMapTypeToken().type
         return Gson().fromJson(
            jsonValue,
            type
        )
    }
    /**
     * This method will check if the sessionid value will expire or not
     * */
    fun checkIfKeyNeedsToExpire(sessionIdValue:String):Boolean{
        // Taking the text after the last '_' lets meetingIds that contain underscores still parse;
        // a non-numeric tail throws NumberFormatException.
        val timeStamp = sessionIdValue.substringAfterLast("_").toLong()
        val currentTimeInTimeStamp = Calendar.getInstance().timeInMillis
        val timeDifferenceFromLongTime =  (currentTimeInTimeStamp - timeStamp);
        LogUtil.debugLog("Preference","timeStamp "+timeStamp);
        LogUtil.debugLog("Preference","timeStamp current= "+ currentTimeInTimeStamp);
        LogUtil.debugLog("Preference","time difference "+timeDifferenceFromLongTime);
        // 1000 * 60 * 60 * 24 is 86,400,000 ms, one day; an ID exactly that old counts as expired.
        return timeDifferenceFromLongTime >= (1000 * 60 * 60 * 24)
    }
}
