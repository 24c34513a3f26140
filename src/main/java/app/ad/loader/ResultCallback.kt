package app.ad.loader

import ad.slot.AdResult
import android.os.Handler
import android.os.Looper
import app.ad.status.AdRequest
import app.media.Consumer

/** Hands an implementation's results to the caller on the main thread */
class ResultCallback(private val callback: Consumer<AdResult<AdRequest>>) : Consumer<AdResult<AdRequest>> {
    override fun accept(t: AdResult<AdRequest>) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.accept(t)
        } else {
            Handler(Looper.getMainLooper()).post { callback.accept(t) }
        }
    }
}
