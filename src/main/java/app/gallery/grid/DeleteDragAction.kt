/*
 * When invoked as a plain function, it puts the gallery host into delete drag mode, writing the
 * mode only when it differs.
 */
package app.gallery.grid

import app.ui.GalleryHost

class DeleteDragAction(
    private val galleryView: GalleryHost,
) : () -> Unit {

    override fun invoke() {
        val current = galleryView.dragMode
        if (current != GalleryHost.GalleryDrag.DELETE) {
            galleryView.dragMode = GalleryHost.GalleryDrag.DELETE
        }
    }
}
