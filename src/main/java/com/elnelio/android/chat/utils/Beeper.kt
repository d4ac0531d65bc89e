/*
 * Plays one loaded sound through a shared Beeper: getInstance creates it lazily, setBeeper must
 * run before play, and destroyBeeperObject releases the pool and clears the instance so
 * getInstance builds a new one.
 */
package com.elnelio.android.chat.utils

import android.content.Context
import android.media.SoundPool
import com.elnelio.android.R
import kotlin.math.ln

class Beeper {

    private lateinit var soundPool: SoundPool
    private var beepId: Int = 0
    private val maxVolume = 100f

    fun setBeeper(context: Context) {
        soundPool = SoundPool.Builder().build()
        beepId = soundPool.load(context, R.raw.chat_msg_sound, 1)
    }

    /**
     * For example, volume 90 gives 1 - ln(10)/ln(100) = 0.5, and volume 0 gives 0, which is
     * silent.
     */
    fun play(volume: Int) {
        // Map the 0..maxVolume volume onto a logarithmic 0..1 scale
        val scaledVolume = if (volume >= maxVolume) 1f else 1 - (ln(maxVolume - volume) / ln(maxVolume))
        soundPool.play(beepId, scaledVolume, scaledVolume, 1, 0, 1f)

    }

    fun destroyBeeperObject() {
        soundPool.release()
        beeper = null
    }

    companion object {
        private var beeper: Beeper? = null

        @JvmStatic
        fun getInstance(): Beeper {
            if (beeper == null) {
                beeper = Beeper()
            }
            return beeper!!
        }
    }
}
