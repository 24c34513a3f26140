/*
 * Turns an ADConfig position list into an AdSlotList, keeping positions in order and building one
 * AdSlot for each position that has all three fields. It logs how many slots it kept and wraps
 * them in the list. ConfigHelper.loadPositions runs it on the IO dispatcher.
 */
package ad.config.helper

import app.ad.loader.AdLogger
import app.ad.status.AdSlot
import app.ad.status.AdSlotList
import app.logging.core.AdLog
import com.vimedia.core.kinetic.config.ADConfig

internal suspend fun AdPositionCollectLambda(positions: ADConfig.ADPositionList): AdSlotList {
    val items = mutableListOf<AdSlot>()
    // Positions missing any of the three fields are skipped
    positions.forEach { position ->
        val name = position.o000O0 ?: return@forEach
        val type = position.type ?: return@forEach
        val format = position.oOO00o0 ?: return@forEach
        items.add(AdSlot(name, type, format))
    }

    // The logged number is the count of kept slots, so any gap from the input size is the number
    // of positions skipped.
    AdLogger.logger.log(ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 80), TelreVex.StringDecoder.decode(byteArrayOf(), 193) + "${items.size}")
    return AdSlotList(items)
}
