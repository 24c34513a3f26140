/*
 * Builds the view for a recycle bin ad slot: inflateLayout inflates the template and keeps its
 * root, then createMediaContainer finds the ad container inside that root.
 */
package app.gallery.ui

import ad.slot.AdSlotInfo
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cleanup.R
import app.gallery.grid.LayoutIds
import app.ui.builder.AbstractViewBuilder

/** The recycle bin's native ad template: the ad's view in the template's container. */
class NativeGalleryViewHolder : AbstractViewBuilder() {
    /**
     * Set only by inflateLayout, so calling createMediaContainer first throws, because the
     * lateinit property is still unset.
     */
    private lateinit var root: View

    override fun inflateLayout(context: Context, parent: ViewGroup, slotInfo: AdSlotInfo): View {
        root = LayoutInflater.from(context).inflate(LayoutIds.cleanupx_gallery_native_render, parent, false)
        return root
    }

    override fun createMediaContainer(): ViewGroup = root.findViewById(R.id.adContainer)
}
