/*
 * Runs a side effect on each fetched config. It logs the config's params when debugging is
 * enabled, then saves the config into the key-value store and reports completion through
 * ConfigLogAction.
 */
package app.auth.session

import app.data.store.rx.core.impl.kv.ConfigStores
import app.debug.cache.DebugToggle
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.subscribeBy
import strings.codec.StringDecoder

object GalleryDragCallback : Consumer<Any> {
    override fun accept(obj: Any) {
        // The cast throws ClassCastException for anything other than an OnlineConfig.
        val fetchedConfig: OnlineConfig = obj as OnlineConfig
        if (DebugToggle.isDebugEnabled()) {
            SessionManager.getPreferences().log(fetchedConfig.getParams().toString())
        }
        val store = ConfigStores.getStore()
        val key = StringDecoder.decode(byteArrayOf(), 25)
        store.save(key, fetchedConfig).subscribeBy(onComplete = ConfigLogAction)
    }
}
