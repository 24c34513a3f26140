/*
 * Immutable value holding one media entry's text, url, size, icon, update time and path.
 */
package app.ads.model

import android.graphics.drawable.Drawable

data class MediaItem(
    val title: String,
    val subtitle: String,
    val url: String,
    val sizeBytes: Long,
    val icon: Drawable?,
    val updatedAt: Long,
    val path: String
)
