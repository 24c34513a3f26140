/*
 * An RxJava consumer of Disposable: each call ignores the disposable and sends one fixed decoded
 * message to the shared event dispatcher.
 */
package app.auth.session

import app.debug.cache.EventDispatcher
import app.text.cipher.Base64Decoder
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

internal object ErrorLogConsumer : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        EventDispatcher.instance.onMessage(Base64Decoder.decodeWithKey(byteArrayOf(), 181))
    }
}
