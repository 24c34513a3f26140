/*
 * Applies fetched LotterySettings to AwardViewModel, filling state, errorCode from spinCount,
 * loading from enabled, and a toastText that shows errorCode.
 */
package app.award.viewmodel

import app.lottery.config.LotterySettings
import io.reactivex.rxjava3.functions.Consumer

class SuccessHandler(

    val father: AwardViewModel
) : Consumer<Any> {

    override fun accept(value: Any) {
        // A null result falls back to a default LotterySettings in the same way FailureHandler
        // does, but logs nothing. The two branches put different fixed prefixes on the toast.
        val settings = value as LotterySettings?
        if (settings != null) {
            father.state = settings
            father.errorCode = settings.spinCount
            father.loading.value = settings.enabled
            father.toastText.value = oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 239) + father.errorCode + ""
        } else {
            father.state = LotterySettings()
            father.errorCode = AwardViewModel.requireState(father).spinCount
            father.loading.value = AwardViewModel.requireState(father).enabled
            father.toastText.value = o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 121) + father.errorCode + ""
        }
    }
}
