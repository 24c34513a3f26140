/*
 * Click handler for a list entry. It puts the entry payload into the shared MemoryCache, opens an
 * ARouter route with the entry type and the fragment mode as int extras, and then logs an event.
 * The cache write happens before navigation starts.
 */
package app.clean.select

import app.model.connection.EntryRecord
import app.ads.tracking.AdEventTracker
import com.alibaba.android.arouter.launcher.ARouter
import app.lib.common.core.data.cache.MemoryCache
import com.vellafen.module.tx.TxCleanFragment
import com.shield.text.codec.core.TextDecoder.decode
import o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00

// Stores the clicked entry, opens its page and reports the click for the entry type.
class TxCleanItemClickAction(val fragment: TxCleanFragment) : (EntryRecord) -> Unit {
    override fun invoke(entry: EntryRecord) {
        // The !! throws NullPointerException on a null payload, so that entry triggers neither
        // navigation nor tracking.
        MemoryCache.getInstance().put(oo00Oo00(byteArrayOf(), 143), entry.payload!!)
        ARouter.getInstance().build(decode(byteArrayOf(), 198))
            .withInt(decode(byteArrayOf(), 119), entry.type)
            .withInt(decode(byteArrayOf(), 124), fragment.mode)
            .navigation()

        // Types 2, 3 and 4 each log their own event name, and any other type logs nothing. Modes 2
        // and 4 each get their own event value, and every other mode shares one default. For
        // example, type 3 in mode 4 logs the type-3 name with the mode-4 value.
        when (entry.type) {
            2 -> AdEventTracker.onEvent(decode(byteArrayOf(), 147),
                when (fragment.mode) {
                    2 -> decode(byteArrayOf(), 215)
                    4 -> decode(byteArrayOf(), 223)
                    else -> oo00Oo00(byteArrayOf(), 134)
                }
            )
            3 -> AdEventTracker.onEvent(decode(byteArrayOf(), 90),
                when (fragment.mode) {
                    2 -> decode(byteArrayOf(), 215)
                    4 -> decode(byteArrayOf(), 223)
                    else -> oo00Oo00(byteArrayOf(), 134)
                }
            )
            4 -> AdEventTracker.onEvent(decode(byteArrayOf(), 117),
                when (fragment.mode) {
                    2 -> decode(byteArrayOf(), 215)
                    4 -> decode(byteArrayOf(), 223)
                    else -> oo00Oo00(byteArrayOf(), 134)
                }
            )
        }
    }
}
