/*
 * Handles a tap on the red packet's draw button. It logs an event, disables the button, and asks
 * AdDisplayHelper to show an ad in the fragment's child fragment manager. The ad callback reacts
 * to the status by its position in AdStatus. One position triggers SourceStatus reporting. Another
 * sets result -1 and dismisses the fragment. A third shows an info toast with the award-error
 * text.
 */
package app.gift.dialog

import android.app.Application
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.base.component.AppComponentHolder as AppComponents
import app.debug.cache.EventDispatcher
import app.gift.R
import app.ad.callback.AdDisplayHelper
import app.gift.databinding.FragmentLotteryRedPacketBinding
import app.lottery.anim.SourceStatus
import app.text.cipher.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import es.dmoral.toasty.Toasty

class DrawClickListener : View.OnClickListener {

    private val fragment: RedPacketFragment

    constructor(fragment: RedPacketFragment) {
        this.fragment = fragment
    }

    override fun onClick(v: View?) {
        EventDispatcher.onMessage(StringDecoder.decode(byteArrayOf(), 51))
        val draw: ImageView = (fragment.binding as FragmentLotteryRedPacketBinding).drawButton
        // Disabling first means further taps are ignored while the ad request is in flight.
        draw.setEnabled(false)
        val slot = StringDecoder.decode(byteArrayOf(), 246)
        val manager = fragment.getChildFragmentManager()
        // The callback can run for several statuses. Only ordinals 3, 6 and 7 act, and every other
        // status is ignored.
        AdDisplayHelper.showAd(slot, manager) { status: AdStatus ->
            // branches are keyed on the position of the status in AdStatus
            when (status.ordinal) {
                3 -> {
                    SourceStatus.reportState()
                }
                6 -> {
                    // Uses -1, which the caller can tell apart from the -2 that the close
                    // listeners set.
                    fragment.setResultCode(-1)
                    fragment.dismissAllowingStateLoss()
                }
                7 -> {
                    val tip = fragment.getString(R.string.get_award_err)
                    val closeButton: AppCompatTextView =
                        (fragment.binding as FragmentLotteryRedPacketBinding).closeButton
                    // The toast is built from the application context rather than from the
                    // fragment.
                    val application: Application = AppComponents.baseAppComponent.application()
                    // The trailing arguments are duration 0 (short), then show the icon, then tint
                    // the background with infoColor.
                    Toasty.custom(
                        application,
                        tip,
                        AppCompatResources.getDrawable(
                            application,
                            es.dmoral.toasty.R.drawable.ic_info_outline_white_24dp
                        ),
                        ContextCompat.getColor(application, es.dmoral.toasty.R.color.infoColor),
                        ContextCompat.getColor(application, es.dmoral.toasty.R.color.defaultTextColor),
                        0,
                        true,
                        true
                    ).show()
                }
            }
        }
    }
}
