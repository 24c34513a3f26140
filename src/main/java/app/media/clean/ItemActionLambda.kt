/*
 * A single do-nothing callback: invoking it with any MediaItem has no effect.
 */
package app.media.clean

import app.media.MediaItem

object ItemActionLambda : Function1<MediaItem, Unit> {
    override fun invoke(item: MediaItem) {}
}
