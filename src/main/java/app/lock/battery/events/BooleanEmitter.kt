/*
 * On each subscription, emits the stored flag from the key-value store once, unless the subscriber
 * has already disposed. It never signals completion.
 */
package app.lock.battery.events

import app.sdk.storage.KeyValueStore
import reactive.core.base.internal.operators.create.CreateEmitter
import reactive.core.base.source.SourceEmitter
import reactive.core.base.source.SourceOnSubscribe

object BooleanEmitter : SourceOnSubscribe<Boolean> {

    override fun subscribe(emitter: SourceEmitter<Boolean>) {
        val created = emitter as CreateEmitter<Boolean>
        if (!created.isDisposed) {
            created.onNext(KeyValueStore.getInstance().getFlag())
        }
    }
}
