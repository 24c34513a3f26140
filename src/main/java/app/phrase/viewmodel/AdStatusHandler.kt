/*
 * Reacts to ad status updates for the fragment held by an InterstitialAdObserver by branching on
 * the enum's ordinal position rather than on named constants. Ordinal 3 forwards to
 * SourceStatus.reportState(), ordinal 7 shows a tinted info-style toast, and every other ordinal
 * is ignored.
 */
package app.phrase.viewmodel

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import es.dmoral.toasty.Toasty
import app.base.component.holder.AppComponentHolder
import app.lottery.anim.SourceStatus
import app.phrase.R
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusHandler(val host: InterstitialAdObserver<*>) : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        val f = host.fragment
        status.apply {
            // Matching on ordinal ties behaviour to declaration order in AdStatus, so reordering
            // that enum changes which branch runs.
            when (ordinal) {
                3 ->
                    SourceStatus.reportState()

                // award error shown as an info toast
                7 -> {
                    val message = f.getString(R.string.get_award_err)
                    // The toast is built on the application context, and the fragment is used only
                    // to look up the message text.
                    val application = AppComponentHolder.baseAppComponent.application()
                    Toasty.custom(
                        application,
                        message,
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
