package common.widget.style

import ad.slot.AdSlotInfo
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.R
import app.ui.builder.ViewBuilder

/**
 * The ad view used when a request names no builder: the ad's media with its title and text, and a close button.
 */
class DefaultAdViewBuilder : ViewBuilder {
    override fun buildView(context: Context, parent: ViewGroup, slotInfo: AdSlotInfo): View {
        val root = LayoutInflater.from(context).inflate(R.layout.ad_default_native, parent, false)
        val media = root.findViewById<FrameLayout>(R.id.ad_media)
        (slotInfo.adView.parent as? ViewGroup)?.removeView(slotInfo.adView)
        media.addView(slotInfo.adView)
        val title = root.findViewById<TextView>(R.id.ad_title)
        title.text = slotInfo.title
        val body = root.findViewById<TextView>(R.id.ad_body)
        body.text = slotInfo.url
        root.findViewById<View>(R.id.ad_close).setOnClickListener(slotInfo.clickListener)
        slotInfo.viewsByContainer?.onAttached(parent, listOf(media, title, body))
        return root
    }
}
