package app.award.viewmodel

import o00O0o0O.oO0O0o00.oO0O0o00.oOO00o0.oOOO00o_2

object NoOpHandler : oOOO00o_2<Any> {
    override fun accept(value: Any) {
        val response: app.data.remote.PageResponse
            response = value as app.data.remote.PageResponse
    }
}
