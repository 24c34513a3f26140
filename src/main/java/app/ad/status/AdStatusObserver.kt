/*
 * Turns AdStatus changes into four callbacks, chosen by the status's ordinal.
 */
package app.ad.status

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import TelreVex.event.Observer

open class AdStatusObserver : Observer<AdStatus?> {
    override fun onChanged(status: AdStatus?) {
        if (status != null) {
            // Dispatch depends on the declaration order of the AdStatus constants; null and
            // ordinals other than 3, 4, 6 and 7 are ignored.
            when (status.ordinal) {
                3 -> onLoaded()
                4 -> onError()
                6 -> onClosed()
                7 -> onLoading()
            }
        }
    }

    /**
     * The base callbacks throw, so a subclass must override each one for a status it can receive.
     */
    open fun onLoaded() {
        throw NullPointerException()
    }

    open fun onError() {
        throw NullPointerException()
    }

    open fun onClosed() {
        throw NullPointerException()
    }

    open fun onLoading() {
        throw NullPointerException()
    }
}
