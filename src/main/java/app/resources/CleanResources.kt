package app.resources

/** Resources of the media clean pages, by kind. */
object CleanResources {
    object LayoutIds {
        @JvmField val cleanup_fragment_media_clean = R.layout.cleanup_fragment_media_clean
    }

    object DrawableIds {
        @JvmField val cleanup_box_select_all_selet = R.drawable.cleanup_box_select_all_selet
        @JvmField val cleanup_box_select_all_nor = R.drawable.cleanup_box_select_all_nor
    }
}
