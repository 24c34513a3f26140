/*
 * Collects the placeholder and check box drawable ids used by the gallery lists; @JvmField makes
 * each one a static field for Java callers.
 */
package app.cleanup.gallery

import app.cleanup.R

/** Drawables of the gallery's lists. */
object DrawableIds {
    @JvmField
    val cleanup_gallery_images_placeholder = R.drawable.cleanup_gallery_images_placeholder

    @JvmField
    val cleanupx_checkbox_selected = R.drawable.cleanupx_checkbox_selected

    @JvmField
    val cleanupx_checkbox_unselected = R.drawable.cleanupx_checkbox_unselected
}
