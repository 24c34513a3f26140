/*
 * Carries a media item, a Context and an optional removal-status callback; data is widened to a
 * reassignable Any.
 */
package app.gallery.recycle.job

import android.content.Context
import app.gallery.model.MediaItem
import com.vellafen.gallery.bean.GalleryConstants.RemoveStatus

class CleanJobParams(
    data: MediaItem,
    val context: Context,
    var onResult: ((status: RemoveStatus) -> Unit)?
) {
    var data: Any = data
}
