/*
 * On each subscription, emits the saved long from the key-value store once, unless the subscriber
 * has already disposed. It never signals completion.
 */
package app.lock.battery.events

import app.sdk.storage.KeyValueStore
import reactive.core.base.internal.operators.create.CreateEmitter
import reactive.core.base.source.SourceEmitter
import reactive.core.base.source.SourceOnSubscribe

object LongEmitter : SourceOnSubscribe<Long> {

    override fun subscribe(emitter: SourceEmitter<Long>) {
        val created = emitter as CreateEmitter<Long>
        if (!created.isDisposed) {
            created.onNext(KeyValueStore.getInstance().getSavedLong())
        }
    }
}
