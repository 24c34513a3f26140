/*
 * Returns FuncDirector for any requested class it is assignable to, such as FuncDirector,
 * BaseViewModel or ViewModel; any other class throws IllegalArgumentException.
 */
package app.func.director

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import lib.cipher.TextDecoder

/**
 * ViewModel 工厂类，用于创建 FuncDirector 实例。
 */
class FuncFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(c: Class<T>): T {
        if (c.isAssignableFrom(FuncDirector::class.java)) {
            return FuncDirector() as T
        }
        throw IllegalArgumentException(TextDecoder.decode(byteArrayOf(), 240))
    }
}
