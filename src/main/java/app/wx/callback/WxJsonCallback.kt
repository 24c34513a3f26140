package app.wx.callback

import com.mc.cpyr.wxsdk.WXManager
import o00O0o0O.oO0O0o00.oO0O0o00.oOO00o0.oOOO00o_2
import app.text.cipher.Base64Decoder
import app.wx.login.model.AccessTokenResponse
import core.text.StringDecoder

class WxJsonCallback<T> constructor(val manager: WXManager, val retry: Boolean, val callback: WXManager.ResultCallback?) :
    oOOO00o_2<Any?> {

    override fun accept(o: Any?) {
        val json = o as String
        if (json.isNotEmpty()) {
            try {
                val response = manager.gsonLazy.value.fromJson(json, AccessTokenResponse::class.java)
                if (retry) {
                    WXManager.retryAuth(manager)
                } else {
                    callback?.onResult(200, response)
                }
            } catch (e: Exception) {
                WXManager.LogHolder.logger(WXManager.LOG_TAG)
                    .e(StringDecoder.decode(byteArrayOf(), 125) + e.message)
                if (retry) {
                    WXManager.retryAuth(manager)
                } else {
                    callback?.onResult(-105, null)
                }
            }
        } else {
            WXManager.LogHolder.logger(WXManager.LOG_TAG)
                .i(Base64Decoder.decodeWithKey(byteArrayOf(), 135))
            if (retry) {
                WXManager.retryAuth(manager)
            } else {
                callback?.onResult(-105, null)
            }
        }
    }
}
