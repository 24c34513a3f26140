package app.wx.callback

import com.mc.cpyr.wxsdk.WXManager
import core.text.StringDecoder
import o00O0o0O.oO0O0o00.oO0O0o00.oOO00o0.oOOO00o_2

class WxErrorCallback<T> constructor(
    val manager: WXManager,
    val retry: Boolean,
    val callback: WXManager.ResultCallback?
) :
    oOOO00o_2<Any?> {

    override fun accept(o: Any?) {
        val e: Throwable = o as Throwable
        WXManager.LogHolder.logger(WXManager.LOG_TAG).e(StringDecoder.decode(byteArrayOf(), 53) + e.message)
        if (retry) {
            WXManager.retryAuth(manager)
        } else {
            callback?.onResult(-105, null)
        }
    }
}
