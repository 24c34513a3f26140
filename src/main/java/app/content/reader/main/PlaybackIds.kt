package app.content.reader.main

import app.playback.ui.R

/** The view ids of the news pages, by the names the pages use. */
object PlaybackIds {
    @JvmField
    val container_layout = R.id.container_layout
}
