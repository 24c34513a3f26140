package app.cleaner.res

/** Layouts of the media clean-up list. */
object LayoutIds {
    @JvmField val cleanup_item_media_child = R.layout.cleanup_item_media_child
}
