/*
 * Treats each received value as a Throwable and logs a fixed prefix plus its message through the
 * view model's logger.
 */
package app.progress.control

import io.reactivex.rxjava3.functions.Consumer
import lib.text.StringDecoder

class ErrorLogger<T : Any>(private val viewModel: DecimalSettingsViewModel) : Consumer<T> {
    override fun accept(t: T) {
        val throwable = t as Throwable
        viewModel.createLogger().error(StringDecoder.decode(byteArrayOf(), 89) + throwable.message)
    }
}
