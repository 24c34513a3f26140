package app.feed.list.ui

import android.widget.ImageView

/** A cover image of a feed entry: binds itself into the image view of a row. */
abstract class CoverImage : ItemBinder() {
    fun load(imageView: ImageView) = bind(imageView)
}
