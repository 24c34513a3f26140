/*
 * Logs each ad result it receives and, for two status positions, reports the slot id and name back
 * through the callback's tallaRa with a flag.
 */
package ads.result

import android.widget.FrameLayout
import ad.slot.AdResult
import app.ad.status.AdRequest
import app.text.cipher.decode.StringDecoder
import app.media.Consumer
import app.tallara.TallaRaActivity

class AdResultConsumer(
    @JvmField val slotId: String,
    @JvmField val slotName: String,
    @JvmField val listener: TallaRaActivity.TallaRaCallback,
    layout: FrameLayout
) : Consumer<AdResult<AdRequest>> {
    override fun accept(t: AdResult<AdRequest>) {
        // Every result is logged first, whatever its status.
        listener.getLogger().log("${StringDecoder.decode(byteArrayOf(), 0xF4)}:$t")
        // 仅状态序号 7 与 3 需要回传广告结果
        when (t.status.ordinal) {
            7 -> {
                // Ordinal 7 reports flag 1.
                listener.tallaRa.returnAdResult(slotId, 1, slotName)
            }
            3 -> {
                // Ordinal 3 reports flag 0; any other status is only logged.
                listener.tallaRa.returnAdResult(slotId, 0, slotName)
            }
            else -> {
            }
        }
    }
}
