package app.media.res

import app.resources.R

/** Drawables of the media clean pages' empty states. */
object DrawableIds {
    @JvmField val cleanup_images_recycle_empty = R.drawable.cleanup_images_recycle_empty
    @JvmField val cleanup_video_recycle_empty = R.drawable.cleanup_video_recycle_empty
}
