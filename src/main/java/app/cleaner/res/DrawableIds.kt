package app.cleaner.res

/** Drawables of the media clean-up list. */
object DrawableIds {
    @JvmField val cleanup_box_recovery_selet = R.drawable.cleanup_box_recovery_selet
    @JvmField val cleanup_box_recovery_nor = R.drawable.cleanup_box_recovery_nor
}
