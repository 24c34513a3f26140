package app.award.viewmodel

import o00O0o0O.oO0O0o00.oO0O0o00.oOO00o0.oOOO00o_2

object NoOpHandler : oOOO00o_2<Any?> {
    override fun accept(value: Any?) {
        val response: oOOO00o.o000O0.o000O0.oO0O0o00.OooOoO.oO0O0o00.OooOoO
            response = value as oOOO00o.o000O0.o000O0.oO0O0o00.OooOoO.oO0O0o00.OooOoO
    }
}
