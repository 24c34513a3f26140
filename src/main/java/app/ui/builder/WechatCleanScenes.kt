package app.ui.builder

import ad.slot.AdSlotInfo
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * The spacing around an ad among the news items: the ad's view in a frame padded by [margins].
 */
class WechatCleanScenes(private val margins: Rect) : ViewBuilder {
    override fun buildView(context: Context, parent: ViewGroup, slotInfo: AdSlotInfo): View {
        val frame = FrameLayout(context)
        frame.setPadding(margins.left, margins.top, margins.right, margins.bottom)
        (slotInfo.adView.parent as? ViewGroup)?.removeView(slotInfo.adView)
        frame.addView(slotInfo.adView)
        return frame
    }
}
