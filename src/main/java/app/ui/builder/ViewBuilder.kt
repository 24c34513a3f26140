package app.ui.builder

import ad.slot.AdSlotInfo
import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * Builds a concrete [View] for a slot.
 */
interface ViewBuilder {

    /**
     * Builds and binds a view into the given parent view group.
     *
     * @param context Android context
     * @param parent Parent container
     * @param slotInfo Underlying slot metadata
     * @return Bound [View]
     */
    fun buildView(context: Context, parent: ViewGroup, slotInfo: AdSlotInfo): View
}
