/*
 * Handles the two stages of a WX social login. onLoginResult checks the login code: on success it
 * asks SocialManager for user info through a new WxLoginCallback with a fresh model, which its
 * onAuthResult then fills; on failure it logs, may show a toast and reports -104. onAuthResult
 * copies the returned fields into the model, marks the login state, notifies the manager's
 * listener with 200 and stores the model as JSON when both tokens are present.
 */
package app.wx.callback

import com.mc.cpyr.wxsdk.WXManager
import app.auth.login.AuthListener
import app.auth.login.AuthResult
import app.data.log.ErrorLogger
import app.data.remote.PageRequest
import app.text.cipher.Base64Decoder
import app.wx.login.model.AccessTokenResponse
import core.text.StringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import android.widget.Toast
import com.sdk.login.LayoutReadyListener
import com.sdk.login.PreAppInstallFragment
import com.text.cipher.core.StringDecoder as LoginStringDecoder
import com.vimedia.social.SocialManager
import util.text.KeyedDecoder

class WxLoginCallback(@JvmField val manager: WXManager, val model: AccessTokenResponse) : AuthListener, LayoutReadyListener {

    /**
     * Starts with an empty AccessTokenResponse for onAuthResult to fill.
     */
    constructor(manager: WXManager) : this(manager, AccessTokenResponse())

    override fun onLoginResult(userInfo: PreAppInstallFragment?) {
        WXManager.logger.log("${LoginStringDecoder.decode(byteArrayOf(), 63)}$userInfo]")

        returnResult(userInfo)
    }

    private fun returnResult(result: PreAppInstallFragment?) {
        // code 1 means the login succeeded
        if (null != result && result.code == 1) {
            // The new callback owns this empty model, so the user info lands there and not in this
            // instance's model.
            val tokenBean = AccessTokenResponse()

            SocialManager.getInstance().updateUserInfo(
                1,
                WxLoginCallback(manager = manager, model = tokenBean)
            )

        } else {
            WXManager.logger.log("${KeyedDecoder.decode(byteArrayOf(), 107)}${result?.message}]")

            if (result != null) {
                // The toast is shown only while contextRef still yields a context; the listener
                // below is told either way.
                manager.contextRef.get()?.let { ctx ->
                    Toast.makeText(
                        ctx, result.message, Toast.LENGTH_SHORT
                    ).also {
                        it.show()
                    }
                }
            }

            // reports the failed login with error code -104
            manager.loginListener?.onLoginResult(-104, null)
        }
    }

    override fun onAuthResult(result: AuthResult?) {
        if (result != null) {
            val map = HashMap<String, String?>()
            // After writeTo fills the map, each model field below reads one key and stays null
            // when that key is absent.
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
                    // A non-numeric value makes toInt throw and falls back to 1; a missing key
                    // leaves sex null.
                    map[StringDecoder.decode(byteArrayOf(), 95)]?.toInt()
                } catch (e: Exception) {
                    1
                }
            model.country = map[StringDecoder.decode(byteArrayOf(), 70)]
            model.province = map[Base64Decoder.decodeWithKey(byteArrayOf(), 164)]
            model.city = map[Base64Decoder.decodeWithKey(byteArrayOf(), 25)]
            manager.saveLoginState(true)
            manager.loginListener?.onLoginResult(200, model)
            manager.saveLoginState(true)

            // Persisting needs both tokens; createdTime keeps its first value across saves while
            // updateTime is refreshed each time.
            if (model.accessToken != null && model.refreshToken != null) {
                if (model.createdTime == 0L) {
                    model.createdTime = System.currentTimeMillis()
                }
                model.updateTime = System.currentTimeMillis()
                try {
                    val json = manager.gsonLazy.value.toJson(model)
                    // The save runs on the io scheduler; errors go to the error logger and success
                    // goes to CompletionAction.
                    val request = PageRequest.instance()
                        .save(StringDecoder.decode(byteArrayOf(), 215), json)
                        .subscribeOn(Schedulers.io())
                    request.subscribeBy(onError = { e ->
                        ErrorLogger.of(Base64Decoder.decodeWithKey(byteArrayOf(), 198))
                            .e(StringDecoder.decode(byteArrayOf(), 148) + e.message)
                    }, onSuccess = CompletionAction)
                } catch (e: Exception) {
                    // Catches errors from serializing or building the request, logging them the
                    // same way as async failures.
                    ErrorLogger.of(Base64Decoder.decodeWithKey(byteArrayOf(), 198))
                        .e(StringDecoder.decode(byteArrayOf(), 148) + e.message)
                }
            }
        } else {
            // A null result is only logged; no listener is notified.
            WXManager.LogHolder.logger(WXManager.LOG_TAG)
                .e(StringDecoder.decode(byteArrayOf(), 196))
        }
    }
}
