/*
 * On each broadcast, logs a message and then reads a stored string from AppSettings, defaulting to
 * empty. It passes that string as the app id both when creating the WeChat API and when
 * registering the app.
 */
package app.wxshare

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import common.infra.util.kit.tools.logging.ErrorLogger
import common.infra.util.kit.tools.prefs.AppSettings
import common.security.crypto.text.codec.StringCipher
import support.text.StringDecoder

class WxRegistrationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, i: Intent?) {
        val log = ErrorLogger.tag(WxRegistrationReceiver::class.java.simpleName)
        log.info(StringDecoder.decode(byteArrayOf(), 179))
        // With a null context only the log line runs, and registration is skipped.
        context?.run {
            AppSettings.getString(applicationContext, StringCipher.decode(byteArrayOf(), 83), "").let {
                WXAPIFactory.createWXAPI(context, it).registerApp(it)
            }
        }
    }
}
