package app.wx.callback

import android.widget.Toast
import app.wx.login.model.AccessTokenResponse
import com.mc.cpyr.wxsdk.WXManager
import com.sdk.login.LayoutReadyListener
import com.sdk.login.PreAppInstallFragment
import com.text.cipher.core.StringDecoder
import com.vimedia.social.SocialManager
import util.text.KeyedDecoder

class WxLoginCallback(@JvmField val manager: WXManager) : LayoutReadyListener {
    override fun onLoginResult(userInfo: PreAppInstallFragment?) {
        WXManager.logger.log("${StringDecoder.decode(byteArrayOf(), 63)}$userInfo]")

        returnResult(userInfo)
    }

    private fun returnResult(result: PreAppInstallFragment?) {
        // code 1 means the login succeeded
        if (null != result && result.code == 1) {
            val tokenBean = AccessTokenResponse()

            SocialManager.getInstance().updateUserInfo(
                1,
                AdBaseCallback(manager = manager, resultData = tokenBean)
            )

        } else {
            WXManager.logger.log("${KeyedDecoder.decode(byteArrayOf(), 107)}${result?.message}]")

            if (result != null) {
                manager.contextRef.get()?.let { ctx ->
                    Toast.makeText(
                        ctx, result.message, Toast.LENGTH_SHORT
                    ).also {
                        it.show()
                    }
                }
            }

            // reports the failed login with error code -104
            manager.loginListener?.onLoginFinished(-104, null)
        }
    }
}
