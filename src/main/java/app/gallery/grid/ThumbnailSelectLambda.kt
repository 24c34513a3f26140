/*
 * Selects the host item at the given index; an out-of-range index throws.
 */
package app.gallery.grid

import app.ui.GalleryHost

internal class ThumbnailSelectLambda(private val host: GalleryHost) :
    Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        host.selectItem(host.items[p1])
    }
}
