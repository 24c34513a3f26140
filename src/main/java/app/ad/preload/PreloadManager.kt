/*
 * Holds candidate AdConfig lists keyed by placement type and decides which candidate to serve and
 * whether to load more. findBestLoader prefers the heaviest unlocked entry when AdStatusHelper
 * allows showing, then falls back to a ready ADParam from AdCacheManager. prepareLoad first prunes
 * discarded entries, then answers from what remains. getPlacementsForType resolves the configured
 * names into slots.
 */
package app.ad.preload

import app.logging.core.AdLog
import app.ad.status.AdSlotList
import app.ad.loader.AdManagerProvider
import app.ad.status.AdSlot
import app.ad.impl.core.entry.AdConfig
import app.ad.impl.core.status.AdStatusHelper
import app.cache.core.model.AdCacheManager
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam

class PreloadManager {

    companion object {
        /**
         * The single shared instance is created on first access, and every caller works on the
         * same map.
         */
        val instance: PreloadManager by lazy { PreloadManager() }
    }

    /**
     * Callers key this map by placement.type and fill the lists directly; LinkedHashMap keeps the
     * keys in insertion order.
     */
    val entriesByPlacement: MutableMap<String, MutableList<AdConfig>> = LinkedHashMap()

    /**
     * Returns null when the type has no list, but an empty list when every entry is locked.
     */
    fun getUnlockedEntries(placementName: String): List<AdConfig>?
    {
        val entries: MutableList<AdConfig>? = entriesByPlacement[placementName]
        if (entries == null)
        {
            return null
        }
        // skip entries with lock status 1
        return entries.filter { e: AdConfig -> e.task.lockStatus != 1 }
    }

    fun findBestLoader(placement: AdSlot): AdConfig?
    {
        var selected: AdConfig? = null
        val statusOk: Boolean = AdStatusHelper.canShowAd(placement)

        if (statusOk)
        {
            // On equal weights maxByOrNull keeps the first one; for weights 2, 5, 5 the earlier 5
            // is chosen.
            val maxWeightUnlocked = getUnlockedEntries(placement.type)
                ?.maxByOrNull { config -> config.weight }

            selected = maxWeightUnlocked
        }

        if (selected == null)
        {
            // This fallback also runs when showing is not allowed; in that case the param is
            // wrapped without any status update.
            var directParam: ADParam? = AdCacheManager.getInstance().getReadyParam(placement.name)
            if (directParam != null)
            {
                if (statusOk)
                {
                    AdStatusHelper.updateAdStatus(directParam, AdStatus.SHOW_SUCCESS)
                }
                selected = AdConfig(placement, directParam)
            }
        }

        return selected
    }

    fun getPlacementsForType(companion: AdSlotList, type: Int): MutableList<AdSlot>?
    {
        // Type 1 reads preloadTypes, type 2 reads preloadIds, and any other value reads
        // preloadNames.
        val names = when (type)
        {
            1 ->     AdManagerProvider.manager().preloadTypes

            2 ->     AdManagerProvider.manager().preloadIds

            else ->     AdManagerProvider.manager().preloadNames
        }

        // Gives null when no names are configured, but an empty list when names exist and none of
        // them resolve.
        if (names.isEmpty())
        {
            return null
        }

        val result: MutableList<AdSlot> = ArrayList()
        for (name: String in names)
        {
            val found: AdSlot? = companion.findSlot(name, type)
            if (found != null)
            {
                result.add(found)
            }
        }

        return result
    }

    fun prepareLoad(placement: AdSlot): Boolean
    {
        var shouldLoad: Boolean = AdStatusHelper.canShowAd(placement)

        if (shouldLoad)
        {
            // If an ad is already ready, shouldLoad stays true and the entries are left untouched.
            if (!isAdReady(placement))
            {
                val placementName = placement.type
                val entries = entriesByPlacement[placementName]
                if (entries != null && !entries.isEmpty())
                {
                    val iterator = entries.iterator()
                    // The explicit iterator lets discarded entries be released and removed while
                    // the loop runs.
                    while (iterator.hasNext())
                    {
                        val loader = iterator.next()
                        if (loader.task.isDiscarded)
                        {
                            AdLog.log("ORIGIN41", "ORIGIN42${placementName}ORIGIN43${loader.weight}")
                            loader.release()
                            iterator.remove()
                        }
                    }
                }

                // Gives true only if at least one unlocked entry survives the pruning.
                shouldLoad = !getUnlockedEntries(placement.type).isNullOrEmpty()
            }
        }
        else
        {
            shouldLoad = isAdReady(placement)
        }

        return shouldLoad
    }

    fun isAdReady(placement: AdSlot): Boolean
    {
        return AdCacheManager.getInstance().isADReady(placement.name)
    }
}
