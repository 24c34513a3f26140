/*
 * An RxJava consumer that casts its argument to Throwable and logs a fixed prefix plus the error
 * message through AwardViewModel's logger.
 */
package app.award.viewmodel

import io.reactivex.rxjava3.functions.Consumer

class ErrorMessageHandler(
    
    val father: AwardViewModel
) : Consumer<Any> {
    override fun accept(value: Any) {
        val error: Throwable
            error = value as Throwable
        AwardViewModel.logger(father).error(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 19) + error.message)
    }
}
