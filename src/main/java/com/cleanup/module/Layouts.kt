package com.cleanup.module

/** Layouts of the media clean screen. */
object Layouts {
    @JvmField val cleanup_activity_media_clean = R.layout.cleanup_activity_media_clean
}
