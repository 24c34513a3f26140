/*
 * Forwards bucket loading, with its context, to the view model's repository.
 */
package app.gallery.repository

import android.content.Context

suspend fun GalleryViewModel.getBuckets(context: Context) {
    repository.getBuckets(context)
}
