/*
 * Turns an image path from an RxJava stream into a share request for the social agent. The
 * parameters are built first. If agent type 1 is not supported, only toast messages are shown;
 * otherwise the parameters go into a request map passed to SocialManager.share.
 */
package app.share.wechat.image

import android.widget.Toast
import app.core.di.baseAppComponent
import app.text.cipher.ResourceStrings
import app.text.cipher.TelreVex
import app.ui.common.ToastUtils
import com.mc.cpyr.wxsdk.WXManager
import com.vimedia.social.SocialManager
import io.reactivex.rxjava3.functions.Consumer

class ImageShareConsumer<T>(@JvmField val shareType: Int, @JvmField val wxManager: WXManager) :
    Consumer<String> {
    override fun accept(imagePath: String) {
        val params: MutableMap<String, String> = HashMap()
        params["imagePath"] = imagePath
        // The same shareType value is later stored again under a decoded key in the request map.
        params["type"] = shareType.toString()
        params["shareType"] = "0"
        val isSupportLogin = SocialManager.getInstance().isSupportSocialAgent(1)
        if (!isSupportLogin) {
            val t: Toast =
                Toast.makeText(
                    baseAppComponent.context(),
                    ResourceStrings.decode(byteArrayOf(), 95),
                    Toast.LENGTH_SHORT
                )
            t.show()
        } else {
            // The decoded entries are written before the loop, so a key that also appears in
            // params ends up with the params value.
            val loginParams: HashMap<String, String> =
                HashMap()
            loginParams[ResourceStrings.decode(byteArrayOf(), 197)] =
                TelreVex.decrypt(byteArrayOf(), 23)
            loginParams[ResourceStrings.decode(byteArrayOf(), 121)] =
                shareType.toString()
            // Copy every share parameter into the request sent to the social agent
            for (key in params.keys) {
                loginParams[key] = params.getValue(key)
            }
            SocialManager.getInstance().share(loginParams)
        }
        // Sharing could not be started
        if (!isSupportLogin) {
            // This runs under the same condition as the earlier toast, so both toast calls happen
            // together.
            ToastUtils.showToast("")
        }
    }

}
