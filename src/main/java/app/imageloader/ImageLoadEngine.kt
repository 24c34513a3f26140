/*
 * Contract for an image backend that loads any source into an ImageView at a size, with
 * placeholder and error resources.
 */
package app.imageloader

import android.widget.ImageView

interface ImageLoadEngine {
    fun loadImage(
        imageView: ImageView, source: Any, targetWidth: Int, targetHeight: Int,
        placeholderRes: Int, errorRes: Int
    ): Boolean

    fun loadFallback(
        imageView: ImageView, source: Any, targetWidth: Int, targetHeight: Int,
        placeholderRes: Int, errorRes: Int
    ): Boolean
}
