/*
 * Keeps FeatureTab objects keyed by type and lazily parses an ItemPage from JSON, shared through a
 * single lazily created instance. Lookups by type read the parsed page's items, and the parse runs
 * once on first access to registry.
 */
package app.registry.store

import app.award.model.ItemPage
import app.process.util.Logger
import app.process.util.TelreVex
import app.tabs.pager.FeatureTab
import app.text.cipher.StringDecoder
import com.google.gson.Gson

class TypedRegistry {

    private val itemsLazy = lazy { mutableMapOf<Int, FeatureTab>() }
    private val registryLazy = lazy {
        val raw = TelreVex.decodeWithKey(byteArrayOf(), 213)
        Logger.error(
            TelreVex.decodeWithKey(byteArrayOf(), 171),
            StringDecoder.decrypt(byteArrayOf(), 152) + raw
        )
        // A parse failure prints the trace and caches null, so registry stays null for the
        // instance's lifetime.
        try {
            Gson().fromJson(raw, ItemPage::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    companion object {
        private val instanceLazy = lazy { TypedRegistry() }
        val instance: TypedRegistry get() = instanceLazy.value

        init {
            // Result is not used
            StringDecoder.decrypt(byteArrayOf(), 250)
        }
    }

    fun register(tab: FeatureTab) {
        // A later tab with the same type replaces the earlier one.
        itemsLazy.value[tab.type] = tab
    }

    /**
     * Takes the first matching item and returns 0 when registry is null or nothing matches.
     */
    fun findValueByType(type: Int): Int =
        registry?.items?.find { it.type == type }?.value ?: 0

    val registry: ItemPage? get() = registryLazy.value
}
