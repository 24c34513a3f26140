package app.wx.callback

import com.mc.cpyr.wxsdk.WXManager
import app.auth.login.AuthListener
import app.auth.login.AuthResult
import app.data.log.ErrorLogger
import app.data.remote.PageRequest
import app.text.cipher.Base64Decoder
import app.wx.login.model.AccessTokenResponse
import core.text.StringDecoder
import o00O0o0O.oO0O0o00.oO0O0o00.o0o000O0.oOoO

class WxLoginCallback(val manager: WXManager, val model: AccessTokenResponse) : AuthListener {

    override fun onAuthResult(result: AuthResult?) {
        if (result != null) {
            val map = HashMap<String, String?>()
            result.writeTo(map)
            // Only the field names are logged; the values hold credentials.
            WXManager.LogHolder.logger(WXManager.LOG_TAG).d(Base64Decoder.decodeWithKey(byteArrayOf(), 125) + map.keys + "]")

            model.accessToken = map[Base64Decoder.decodeWithKey(byteArrayOf(), 40)]
            model.openId = map[StringDecoder.decode(byteArrayOf(), 109)]
            model.unionId = map[Base64Decoder.decodeWithKey(byteArrayOf(), 152)]
            model.headImgUrl = map[Base64Decoder.decodeWithKey(byteArrayOf(), 1)]
            model.nickname = map[Base64Decoder.decodeWithKey(byteArrayOf(), 215)]
            model.sex =
                try {
                    map[StringDecoder.decode(byteArrayOf(), 95)]?.toInt()
                } catch (e: Exception) {
                    1
                }
            model.country = map[StringDecoder.decode(byteArrayOf(), 70)]
            model.province = map[Base64Decoder.decodeWithKey(byteArrayOf(), 164)]
            model.city = map[Base64Decoder.decodeWithKey(byteArrayOf(), 25)]
            manager.setAuthorized(true)
            manager.resultCallback?.onResult(200, model)
            manager.setAuthorized(true)

            if (model.accessToken != null && model.refreshToken != null) {
                if (model.createdTime == 0L) {
                    model.createdTime = System.currentTimeMillis()
                }
                model.updateTime = System.currentTimeMillis()
                try {
                    val json = manager.gsonLazy.value.toJson(model)
                    val request = PageRequest.instance()
                        .save(StringDecoder.decode(byteArrayOf(), 215), json)
                        .oOO00o0(manager.schedulers().io())
                    request.oOoO(onSuccess = CompletionAction)
                } catch (e: Exception) {
                    ErrorLogger.of(Base64Decoder.decodeWithKey(byteArrayOf(), 198))
                        .e(StringDecoder.decode(byteArrayOf(), 148) + e.message)
                }
            }
        } else {
            WXManager.LogHolder.logger(WXManager.LOG_TAG)
                .e(StringDecoder.decode(byteArrayOf(), 196))
        }
    }
}
