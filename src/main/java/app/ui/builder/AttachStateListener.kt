/*
 * Defers the slot's attach callback until a view reaches a window. The first attach unregisters
 * this listener, so it fires at most once, then passes the group and tracked views to
 * viewsByContainer if that is set.
 */
package app.ui.builder

import ad.slot.AdSlotInfo
import android.view.View
import android.view.ViewGroup
import app.media.FragmentCallback

/**
 * Listens for view attach state changes and notifies the associated [FragmentCallback].
 */
class AttachStateListener(
    private val targetView: View,
    private val adSlotInfo: AdSlotInfo,
    private val group: ViewGroup,
    private val views: List<View>
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        targetView.removeOnAttachStateChangeListener(this)
        val fragmentCallback = adSlotInfo.viewsByContainer ?: return
        fragmentCallback.onAttached(group, views)
    }

    override fun onViewDetachedFromWindow(view: View) {
    }
}
