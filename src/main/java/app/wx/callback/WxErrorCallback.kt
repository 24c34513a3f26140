/*
 * RxJava error consumer for WX login requests: it logs the throwable's message, then either
 * restarts authorization through WXManager when retry is set or reports code -105 to the optional
 * login callback.
 */
package app.wx.callback

import com.mc.cpyr.wxsdk.WXManager
import core.text.StringDecoder
import io.reactivex.rxjava3.functions.Consumer

class WxErrorCallback<T> constructor(
    val manager: WXManager,
    val retry: Boolean,
    val callback: WXManager.LoginCallback?
) :
    Consumer<Any> {

    override fun accept(o: Any) {
        val e: Throwable = o as Throwable
        WXManager.LogHolder.logger(WXManager.LOG_TAG).e(StringDecoder.decode(byteArrayOf(), 53) + e.message)
        if (retry) {
            WXManager.retryAuth(manager)
        } else {
            callback?.onLoginResult(-105, null)
        }
    }
}
