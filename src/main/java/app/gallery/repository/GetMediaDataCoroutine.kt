/*
 * Passes a paged, sorted media query unchanged to the view model's repository.
 */
package app.gallery.repository

import android.content.Context

suspend fun GalleryViewModel.getMediaData(
    context: Context, selected: String, page: Int,
    pageSize: Int, sortOrder: String
) {
    repository.getMediaData(context, selected, page, pageSize, sortOrder)
}
