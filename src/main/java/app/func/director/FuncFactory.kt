package app.func.director

import lib.cipher.TextDecoder
import o0O0ooO0.o00O0o0O.oOO0o0O
import o0O0ooO0.o00O0o0O.ooO00O0O

/**
 * ViewModel 工厂类，用于创建 FuncDirector 实例。
 */
class FuncFactory : ooO00O0O.o000O0 {
    override fun <T : oOO0o0O> oO0O0o00(c: Class<T>): T {
        if (c.isAssignableFrom(FuncDirector::class.java)) {
            return FuncDirector() as T
        }
        throw IllegalArgumentException(TextDecoder.decode(byteArrayOf(), 240))
    }
}
