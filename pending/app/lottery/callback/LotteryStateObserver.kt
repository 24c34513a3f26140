/*
 * Watches reward states for the lottery fragment and turns finished spins into prizes. A loading
 * state logs and raises the fragment's pendingSpins counter. A complete state either hands the
 * stored lottery result straight to handlePrizeClick or, when the counter reads 5, resets it and
 * shows an ad first. The status that ad reports then decides the outcome. The counter lives on the
 * fragment, so it persists across notifications.
 */
package app.lottery.callback

import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.ad.callback.AdDisplayHelper
import app.base.component.EnvContext
import app.lottery.anim.SourceStatus
import app.progress.control.ProgressController
import app.text.cipher.StringDecoder
import app.ui.animation.tween.RewardState
import com.mc.cpyr.module_lottery.R
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import es.dmoral.toasty.Toasty

class LotteryStateObserver<T>(val owner: ViewModelInitializer) : Observer<T> {
    override fun onChanged(value: T) {
        // The cast assumes every emitted value is a RewardState; any other type throws
        // ClassCastException.
        val state = value as RewardState
        val fragment = owner.fragment

        when {
            state.isLoading() -> {
                LotteryFragment.getLoggerFor(fragment).log(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 208))
                // The counter is only ever reset in the complete branch, and only when it reads 5.
                fragment.pendingSpins++
            }
            state.isComplete() -> {
                LotteryFragment.getLoggerFor(fragment).log(StringDecoder.decode(byteArrayOf(), 178))
                // Exactly 5 is required: after five loading states the counter reads 5 and is
                // reset to 0 before the ad, while at 4 or 6 the prize is applied directly.
                if (fragment.pendingSpins == 5) {
                    fragment.pendingSpins = 0

                    // Every fifth completion goes through an ad first
                    val callback: (AdStatus) -> Unit = { status ->
                        when (status.ordinal) {
                            // Ordinal 3 only reports the source state; no prize is applied.
                            3 -> SourceStatus.instance.reportState()
                            6 -> {

                                // Ordinal 6 applies the prize as on the direct path; a null
                                // lotteryResult skips it.
                                fragment.lotteryResult?.let { result ->
                                    fragment.handlePrizeClick(
                                        result.weight,
                                        ProgressController.instance.computeStep()
                                    )
                                }
                            }
                            7 -> {
                                val message = fragment.getString(R.string.get_award_err)
                                val application = EnvContext.baseAppComponent.application()
                                // Ordinal 7 shows the award-error text as a short Toasty toast on
                                // the application context; every other ordinal is ignored.
                                Toasty.custom(
                                    application,
                                    message,
                                    AppCompatResources.getDrawable(application, es.dmoral.toasty.R.drawable.ic_info_outline_white_24dp),
                                    ContextCompat.getColor(application, es.dmoral.toasty.R.color.infoColor),
                                    ContextCompat.getColor(application, es.dmoral.toasty.R.color.defaultTextColor),
                                    Toast.LENGTH_SHORT,
                                    true,
                                    true
                                ).show()
                            }
                            else -> {}
                        }
                    }
                    // The trailing lambda only forwards to callback, so all ad status handling
                    // stays in one place.
                    AdDisplayHelper.showAd(
                        StringDecoder.decode(byteArrayOf(), 59),
                        fragment.childFragmentManager
                    ) { status ->
                        callback(status)
                    }

                } else {
                    // Without an ad, the result's weight and the current progress step go straight
                    // to handlePrizeClick; a null result skips it.
                    fragment.lotteryResult?.let { result ->
                        fragment.handlePrizeClick(
                            result.weight,
                            ProgressController.instance.computeStep()
                        )
                    }
                }
            }
        }
    }
}
