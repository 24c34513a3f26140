package app.ad.callback

import ad.slot.AdResult
import app.media.Consumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class ListenerAdapter<T>(private val callback: (AdStatus) -> Unit) : Consumer<T> {

    override fun accept(result: T) {
        val adResult: AdResult<*> = result as AdResult<*>
        callback.invoke(adResult.status)
    }
}
