package app.award.viewmodel

import app.lottery.config.LotterySettings
import io.reactivex.rxjava3.functions.Consumer

class SuccessHandler(

    val father: AwardViewModel
) : Consumer<Any> {

    override fun accept(value: Any) {
        val settings = value as LotterySettings?
        if (settings != null) {
            father.state = settings
            father.errorCode = settings.spinCount
            father.loading.ooO0000o(settings.enabled)
            father.toastText.ooO0000o(oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 239) + father.errorCode + "")
        } else {
            father.state = LotterySettings()
            father.errorCode = AwardViewModel.requireState(father).spinCount
            father.loading.ooO0000o(AwardViewModel.requireState(father).enabled)
            father.toastText.ooO0000o(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 121) + father.errorCode + "")
        }
    }
}
