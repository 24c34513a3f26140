package app.award.viewmodel

import o00O0o0O.oO0O0o00.oO0O0o00.oOO00o0.oOOO00o_2

class ErrorMessageHandler(
    
    val father: AwardViewModel
) : oOOO00o_2<Any> {
    override fun accept(value: Any) {
        val error: Throwable
            error = value as Throwable
        AwardViewModel.logger(father).error(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 19) + error.message)
    }
}
