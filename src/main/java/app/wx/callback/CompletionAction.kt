/*
 * Success handler for a page save request: it ignores the response and writes one decoded info
 * line to the WX log.
 */
package app.wx.callback

import com.mc.cpyr.wxsdk.WXManager
import app.data.remote.PageResponse
import app.text.cipher.Base64Decoder

object CompletionAction : (PageResponse) -> Unit {

    override fun invoke(result: PageResponse) {
        WXManager.LogHolder.logger(WXManager.LOG_TAG)
            .i(Base64Decoder.decodeWithKey(byteArrayOf(), 215))
    }
}
