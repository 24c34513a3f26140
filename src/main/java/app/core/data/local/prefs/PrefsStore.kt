/*
 * Writes long preferences to the default MMKV store lazily: putLong returns a Completable that
 * performs the write only when subscribed.
 */
package app.core.data.local.prefs

import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Completable

/** The app's preferences, written through RxJava. */
class PrefsStore private constructor() {
    fun putLong(key: String, value: Long): Completable =
        Completable.fromAction { MMKV.defaultMMKV().encode(key, value) }

    companion object {
        private val store = PrefsStore()

        @JvmStatic
        fun getInstance(): PrefsStore = store
    }
}
