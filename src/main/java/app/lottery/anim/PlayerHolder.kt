/*
 * Process-wide holder for one shared MediaPlayer, null until a caller assigns it.
 */
package app.lottery.anim

import android.media.MediaPlayer

object PlayerHolder {
    @JvmField
    var player: MediaPlayer? = null
}
