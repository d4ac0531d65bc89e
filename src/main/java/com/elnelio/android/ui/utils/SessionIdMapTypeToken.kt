/*
 * Subclassing TypeToken keeps the map's generic arguments at runtime for Gson.
 */
package com.elnelio.android.ui.utils

import com.google.gson.reflect.TypeToken
import java.util.concurrent.ConcurrentHashMap

internal class SessionIdMapTypeToken : TypeToken<ConcurrentHashMap<String, String>>() {

}
