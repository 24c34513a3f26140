/*
 * Handles a failed settings request by installing a default LotterySettings, copying its spinCount
 * and enabled into errorCode and loading, showing errorCode in toastText and logging the error
 * message.
 */
package app.award.viewmodel

import app.lottery.config.LotterySettings
import io.reactivex.rxjava3.functions.Consumer

class FailureHandler(

    val father: AwardViewModel
) : Consumer<Any> {
    override fun accept(value: Any) {
        val error: Throwable
            error = value as Throwable
        
        // State has to be assigned first, because requireState throws while it is null.
        father.state = LotterySettings()
        father.errorCode = AwardViewModel.requireState(father).spinCount
        father.loading.value = AwardViewModel.requireState(father).enabled
        father.toastText.value = oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 141) + father.errorCode + ""

        AwardViewModel.logger(father).error(oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 190) + error.message)
    }

}
