package ads.result

import android.widget.FrameLayout
import ad.slot.AdResult
import app.media.Consumer
import app.tallara.TallaRaActivity

class AdResultConsumer<T>(
    @JvmField val slotId: String,
    @JvmField val slotName: String,
    @JvmField val listener: TallaRaActivity.TallaRaCallback,
    layout: FrameLayout
) : Consumer<AdResult> {
    override fun accept(t: AdResult) {
        // 逐字节异或解出字符串
        val bytes = byteArrayOf()
        var index = 14
        while (index >= 1) {
            val previous = index - 1
            bytes[index] = (bytes[index].toInt() xor bytes[previous].toInt()).toByte()
            index = previous
        }
        bytes[0] = (0xF4 xor bytes[0].toInt()).toByte()

        listener.logger.log("${String(bytes, Charsets.UTF_8)}:$t")
        // 仅状态序号 7 与 3 需要回传广告结果
        when (t.status.ordinal) {
            7 -> {
                listener.tallaRa.returnAdResult(slotId, 1, slotName)
            }
            3 -> {
                listener.tallaRa.returnAdResult(slotId, 0, slotName)
            }
            else -> {
            }
        }
    }
}
