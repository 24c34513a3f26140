/*
 * RxJava consumer that parses a raw access-token JSON string into an AccessTokenResponse. Every
 * path ends alike: with retry set it calls WXManager.retryAuth; otherwise the optional callback
 * gets 200 with the parsed response, or -105 with null when the string is empty or parsing throws.
 */
package app.wx.callback

import com.mc.cpyr.wxsdk.WXManager
import io.reactivex.rxjava3.functions.Consumer
import app.text.cipher.Base64Decoder
import app.wx.login.model.AccessTokenResponse
import core.text.StringDecoder

class WxJsonCallback<T> constructor(val manager: WXManager, val retry: Boolean, val callback: WXManager.LoginCallback?) :
    Consumer<Any> {

    override fun accept(o: Any) {
        val json = o as String
        if (json.isNotEmpty()) {
            try {
                // The manager creates Gson lazily; a malformed string throws here and is handled
                // by the catch below, with its message logged.
                val response = manager.gsonLazy.value.fromJson(json, AccessTokenResponse::class.java)
                if (retry) {
                    WXManager.retryAuth(manager)
                } else {
                    callback?.onLoginResult(200, response)
                }
            } catch (e: Exception) {
                WXManager.LogHolder.logger(WXManager.LOG_TAG)
                    .e(StringDecoder.decode(byteArrayOf(), 125) + e.message)
                if (retry) {
                    WXManager.retryAuth(manager)
                } else {
                    callback?.onLoginResult(-105, null)
                }
            }
        } else {
            WXManager.LogHolder.logger(WXManager.LOG_TAG)
                .i(Base64Decoder.decodeWithKey(byteArrayOf(), 135))
            if (retry) {
                WXManager.retryAuth(manager)
            } else {
                callback?.onLoginResult(-105, null)
            }
        }
    }
}
