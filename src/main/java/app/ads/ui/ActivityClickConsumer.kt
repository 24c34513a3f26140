/*
 * Handles ad results for an activity. Each result is logged through a session with the view
 * model's tag and a message decoded from bytes. A click or a close dispatches a decoded event name
 * with the view model's params. A close also turns Kots off when the activity implements
 * KotsStateListener.
 */
package app.ads.ui

import ad.slot.AdResult
import androidx.fragment.app.FragmentActivity
import app.debug.cache.EventDispatcher
import app.kots.state.KotsStateListener
import app.lock.battery.events.SessionFactory
import app.media.Consumer
import app.text.cipher.StringBuilderDecoder
import app.core.base.text.encoded.XorStrings
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class ActivityClickConsumer<T>(
    private val sessionViewModel: SessionViewModel,
    private val activity: FragmentActivity
) : Consumer<Any> {

    override fun accept(t: Any?) {
        // Any input that is not an AdResult, including null, throws at this cast before anything
        // is logged.
        val adResult = t as AdResult<*>
        val logBytes = byteArrayOf()
        XorStrings.decode(logBytes, 66)
        SessionFactory.createQuinarySession()
            .log(SessionViewModel.TAG + " " + String(logBytes, Charsets.UTF_8) + adResult)
        when (adResult.status) {
            AdStatus.STATUS_AD_CLICK -> {
                val eventBytes = byteArrayOf()
                EventDispatcher.dispatchEvent(
                    StringBuilderDecoder.decodeToString(eventBytes, 138, eventBytes, Charsets.UTF_8),
                    sessionViewModel.params
                )
            }

            AdStatus.STATUS_AD_CLOSED -> {
                val eventBytes = byteArrayOf()
                EventDispatcher.dispatchEvent(
                    StringBuilderDecoder.decodeToString(eventBytes, 102, eventBytes, Charsets.UTF_8),
                    sessionViewModel.params
                )
                // Activities that do not implement KotsStateListener still dispatch the close
                // event but skip this step.
                if (this.activity is KotsStateListener) {
                    (this.activity).setKotsEnabled(false)
                }
            }

            else -> {
            }
        }
    }
}
