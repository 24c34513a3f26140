/*
 * Runs a WeChat login through WXManager and hands the resulting access token to whoever listens on
 * callbacks. startWeChatLogin builds a WXManager for the activity and installs a LoginCallback on
 * it. It then sends the manager's built request through CpuAdManager's service. WxJsonCallback and
 * WxErrorCallback each receive the same manager, refresh flag and LoginCallback. A 200 result with
 * a model logs the open id with the token masked, posts the model and dispatches a message to
 * EventDispatcher, while any other code dispatches a different message.
 */
package app.mine.wechat

import androidx.fragment.app.FragmentActivity

import com.mc.cpyr.wxsdk.WXManager

import app.debug.cache.EventDispatcher
import app.log2.Log2
import app.sdk.ad.cpu.core.manager.CpuAdManager
import app.text.builder.impl.ByteTextBuilder
import app.text.cipher.Base64Decoder
import app.wx.callback.WxErrorCallback
import app.wx.callback.WxJsonCallback
import app.wx.login.model.AccessTokenResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import lib.event.CallbackList
import lib.text.StringDecoder

class WeChatLogin {
    companion object {
        /**
         * Kotlin's default lazy mode synchronizes creation, so every caller shares one instance
         * built on first access.
         */
        val instance: WeChatLogin by lazy { WeChatLogin() }

        init {
            // Decoded once when the class loads; the result is not used.
            Base64Decoder.decode(byteArrayOf(), 193)
        }
    }

    /**
     * Gets one post for each login that returns code 200 with a non-null model.
     */
    val callbacks = CallbackList<AccessTokenResponse>()
    fun startWeChatLogin(activity: FragmentActivity, refresh: Boolean) {
        val wechat = WXManager(activity, activity)
        val loginCallback = object : WXManager.LoginCallback {
            override fun onLoginResult(code: Int, accessTokenModel: AccessTokenResponse?) {
                // Every result code is logged here, failures included, before any branching.
                Log2.log(Base64Decoder.decode(byteArrayOf(), 136), Base64Decoder.decode(byteArrayOf(), 148) + code)
                val token: String
                val openId: String
                // A code of 200 with a null model matches neither branch, so nothing is posted and
                // no message is dispatched.
                if (code == 200) {
                    if (accessTokenModel != null) {
                        val accessToken = accessTokenModel.accessToken
                        if (accessToken != null) {
                            token = accessToken
                        } else {
                            // A missing token becomes an empty string, and the log below then
                            // shows it as empty rather than masked.
                            token = ""
                        }

                        val openIdValue = accessTokenModel.openId
                        if (openIdValue != null) {
                            openId = openIdValue
                        } else {
                            openId = ""
                        }

                        val tag = Base64Decoder.decode(byteArrayOf(), 244)
                        val builder = StringBuilder()
                        // Only "***" or an empty string stands in for the token, so its actual
                        // value never reaches the log.
                        ByteTextBuilder.appendDecoded(byteArrayOf(), 198, builder, if (token.isEmpty()) "" else "***")
                        Log2.log(tag, builder.append(StringDecoder.decode(byteArrayOf(), 254)).append(openId).toString())
                        // Listeners get the raw model, so they still see null fields that the
                        // locals above replaced with empty strings.
                        callbacks.post(accessTokenModel)
                        EventDispatcher.onMessage(StringDecoder.decode(byteArrayOf(), 215))
                    }
                } else {
                    EventDispatcher.onMessage(StringDecoder.decode(byteArrayOf(), 142))
                }
            }
        }
        // Assigned before the request goes out, and the same object is also given to both response
        // callbacks below.
        wechat.loginCallback = loginCallback
        // refresh is only forwarded to the two response callbacks and is not otherwise read here.
        CpuAdManager.service()
            .request(Base64Decoder.decode(byteArrayOf(), 3))
            .oOO00o0(wechat.requestBuilder().build())
            .oooOO0Oo(AndroidSchedulers.mainThread())
            .o000oo0o(
                WxJsonCallback(wechat, refresh, loginCallback),
                WxErrorCallback(wechat, refresh, loginCallback)
            )
    }
}
