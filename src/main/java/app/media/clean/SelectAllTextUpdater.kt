/*
 * Click handler that reports an ad click and then posts 1 to selectedIndexLive. The report pairs a
 * fixed from-page name with a page name picked by the model's selectedIndex.
 */
package app.media.clean

import app.ads.tracking.AdEventTracker
import app.text.cipher.codec.StringCipher
import core.strings.StringDecoder

/**
 * 点击后按模式上报事件，并向 model 发送操作 1
 */
internal class SelectAllTextUpdater(private val  fragment: CleanDocumentFragment) : () -> Unit {
    override fun invoke() {
        val fromPageName = StringDecoder.decode(  byteArrayOf(), 136)
        val mode =  fragment.mModel.selectedIndex
        // Modes 2 and 4 each map to their own name, and any other mode uses a shared default.
        val pageName = when (mode) {
            2 -> StringCipher.Base64Decoder.decodeWithKey(byteArrayOf(), 215)
            4 -> StringCipher.Base64Decoder.decodeWithKey(byteArrayOf(), 223)
            else -> StringDecoder.decode(  byteArrayOf(), 134)
        }
        AdEventTracker.reportAdClick(fromPageName, pageName)
        // selectedIndex is read before this post, so the report reflects the mode in place before
        // the click.
        fragment.mModel.selectedIndexLive.value = 1
    }
}
