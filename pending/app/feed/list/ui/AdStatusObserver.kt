/*
 * Turns ad status updates into calls on the host fragment's presenter: one status hides the ad,
 * another shows it, and any other status or null is ignored.
 */
package app.feed.list.ui

import app.host.state.HostStateListener
import app.media.Consumer
import app.text.cipher.Base64Decoder
import app.text.cipher.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus

internal class AdStatusObserver<T>(val host: NewsFeedFragment) : Consumer<AdStatus?> {
    override fun accept(status: AdStatus?) {
        // statuses are matched by their ordinal
        when (status?.ordinal) {
            4 -> {
                val adFragment = host.activity
                // Host state is disabled only if the activity implements the listener; the ad is
                // hidden either way.
                if (adFragment is HostStateListener) {
                    adFragment.setStateEnabled(false)
                }
                host.presenter.hideAd(StringDecoder.decode(byteArrayOf(), 1))
            }
            3 -> {
                host.presenter.showAd(Base64Decoder.decode(byteArrayOf(), 229))
            }
        }
    }


}
