package app.junk.detail.ui

import o0O0ooO0.o00O0o0O.oOO0o0O
import o0O0ooO0.o00O0o0O.ooO00O0O

class JunkViewModelFactory : ooO00O0O.o000O0 {
    override fun <T : oOO0o0O> oO0O0o00(aClass: Class<T>): T {
        if (aClass.isAssignableFrom(JunkDetailViewModel::class.java)) {
            return JunkDetailViewModel() as T
        }
        throw IllegalArgumentException(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 86))
    }
}
