/*
 * Observable source that logs the milliseconds between two back-to-back clock reads, then emits
 * that value once and completes.
 */
package app.feed.list.ui

import app.common.util.log.core.Logger
import app.text.cipher.Base64Decoder
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

object ElapsedTimeEmitter : ObservableOnSubscribe<Long> {
    override fun subscribe(emitter: ObservableEmitter<Long>) {
        val start = System.currentTimeMillis()
        val elapsed = System.currentTimeMillis() - start
        Logger.log((Base64Decoder.decode(byteArrayOf(), 136) + elapsed))
        // After disposal nothing is emitted, though the log line is already written.
        if (!emitter.isDisposed) {
            emitter.onNext(elapsed)
            emitter.onComplete()
        }
    }
}
