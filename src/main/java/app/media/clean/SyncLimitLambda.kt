/*
 * Acts as a function object bound to one fragment and chooses its label with the same mode rule as
 * the delete listener.
 */
package app.media.clean

import app.ads.tracking.AdEventTracker
import app.text.cipher.Base64Decoder
import support.text.StringDecoder

/**
 * 同步限制访问执行器
 * 按当前模式上报事件，然后把场景状态设为 512。
 */
class SyncLimitLambda(@JvmField val owner: CleanDocumentFragment) : () -> Unit {
    override operator fun invoke() {
        val easter = Base64Decoder.decodeWithKey(byteArrayOf(), 53)

        val easter2 = when (owner.mModel.selectedIndex) {
            2 -> Base64Decoder.decodeWithKey(byteArrayOf(), 215)
            4 -> Base64Decoder.decodeWithKey(byteArrayOf(), 223)
            else -> StringDecoder.decode(byteArrayOf(), 134)
        }

        AdEventTracker.reportAdClick(easter, easter2)
        // The label is read before this write, so the report carries the previous mode rather than
        // 512.
        owner.mModel.selectedIndexLive.value = 512
    }
}
