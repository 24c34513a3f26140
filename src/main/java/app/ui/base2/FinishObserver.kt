/*
 * Finishes the host activity when the observed value is true; non-Boolean values fail the cast.
 */
package app.ui.base2

import androidx.lifecycle.Observer

class FinishObserver<T>(val host: BaseActivity<*, *>) : Observer<T> {
    override fun onChanged(value: T) {
        if (value as Boolean) {
            // 如果值为true，则关闭当前Activity
            host.finish()
        }
    }
}
