/*
 * Reacts to each MenuEntry change by reloading the holder's items from the selected sort option's
 * children. It then switches the cleanup view between an empty state and a list state. In the
 * empty state it reports an ad error and sets an image or video empty icon and title, chosen by
 * the holder's sortOrder, and it shows the action button. On both paths it ends by reapplying the
 * holder's first sort type.
 */
package app.media.clean

import android.view.View
import androidx.lifecycle.Observer
import common.text.StringDecoder
import app.media.res.DrawableIds
import app.context.getResources2
import app.media.MenuEntry
import app.ui.viewmodel.SortViewModel
import app.ads.tracking.AdEventTracker
import app.resources.databinding.CleanupFragmentCyleLorBinding as CleanItemBinding
import app.text.cipher.Base64Decoder

class CleanItemObserver<T>(@JvmField val holder: CyleLorFragment) : Observer<MenuEntry> {
    override fun onChanged(t: MenuEntry) {
        // The emitted MenuEntry is not read. Items come from selectedOption and become null when
        // no option is selected.
        holder.items = (holder.mModel as SortViewModel).selectedOption?.children
        // A null list and an empty list both take the empty-state path.
        if (holder.items.isNullOrEmpty()) {
            // empty state depends on the media type of this holder
            when (holder.sortOrder) {
                // If sortOrder matches neither key, the icon and title are left unchanged, but the
                // visibility switch below still runs.
                StringDecoder.decode(byteArrayOf(), 93) -> {
                    val index = (holder.mModel as SortViewModel).selectedIndex
                    AdEventTracker.reportAdError(
                        StringDecoder.decode(byteArrayOf(), 125),
                        when (index) {
                            4 -> Base64Decoder.decodeWithKey(byteArrayOf(), 223)
                            2 -> Base64Decoder.decodeWithKey(byteArrayOf(), 215)
                            else -> StringDecoder.decode(byteArrayOf(), 134)
                        },
                    )
                    var cleanupImagesRecycleEmpty = DrawableIds.cleanup_images_recycle_empty;
                    (holder.binding as CleanItemBinding).icon.background =
                        getResources2().getDrawable(cleanupImagesRecycleEmpty, null)
                    (holder.binding as CleanItemBinding).title.text =
                        Base64Decoder.decodeWithKey(byteArrayOf(), 106)
                }
                // Follows the same steps as the branch above, with its own event name, the video
                // empty drawable and a different title.
                StringDecoder.decode(byteArrayOf(), 156) -> {
                    val index = (holder.mModel as SortViewModel).selectedIndex
                    AdEventTracker.reportAdError(
                        Base64Decoder.decodeWithKey(byteArrayOf(), 109),
                        when (index) {
                            4 -> Base64Decoder.decodeWithKey(byteArrayOf(), 223)
                            2 -> Base64Decoder.decodeWithKey(byteArrayOf(), 215)
                            else -> StringDecoder.decode(byteArrayOf(), 134)
                        },
                    )
                    var cleanupVideoRecycleEmpty = DrawableIds.cleanup_video_recycle_empty;
                    (holder.binding as CleanItemBinding).icon.background =
                        getResources2().getDrawable(cleanupVideoRecycleEmpty, null)
                    (holder.binding as CleanItemBinding).title.text =
                        Base64Decoder.decodeWithKey(byteArrayOf(), 96)
                }
            }
            (holder.binding as CleanItemBinding).actionButton.visibility = View.VISIBLE
            (holder.binding as CleanItemBinding).hint.visibility = View.GONE
            (holder.binding as CleanItemBinding).info.visibility = View.GONE
        } else {
            (holder.binding as CleanItemBinding).actionButton.visibility = View.GONE
            (holder.binding as CleanItemBinding).hint.visibility = View.VISIBLE
            (holder.binding as CleanItemBinding).info.visibility = View.VISIBLE
        }
        // Runs on both paths. The !! throws if the first sort type is null.
        val position = holder.sortTypes[0]!!
        holder.applySort(position.toInt())
    }
}
