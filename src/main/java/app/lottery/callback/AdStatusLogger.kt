package app.lottery.callback

import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdStatusLogger : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        // Accepts every status without reacting to it
    }
}
