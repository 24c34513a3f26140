/*
 * Opens a page with the app's credentials attached. It first turns tracking off, then works inside
 * the fragment's coroutine scope. There it builds key=value pairs from the proxy's app id, secret
 * and environment and joins them with a separator. It encodes the joined text as URL-safe Base64
 * and hands that text to the navigator in a route request.
 */
package app.about.feed

import app.debug.cache.AppProxy
import app.delegate.ActivityTracker
import app.error.log.ErrorLogger
import app.log.config.LogConfig
import app.process.util.TelreVex
import app.text.builder.ByteTextBuilder
import app.text.cipher.StringDecoder
import app.web.ArouterNavigator
import com.vellafen.openlib.ui.about.AboutFragment
import kotlinx.coroutines.launch
import okio.ByteString.Companion.toByteString

/**
 * 作用域启动任务类
 * 
 * 处理Feed页面相关的启动逻辑
 */
class ScopeLaunchTask(private val fragment: AboutFragment) : Runnable {
    /**
     * Tracking is switched off before the coroutine is launched, so it is already off by the time
     * navigation runs.
     */
    override fun run() {
        // 打开页面前先关闭全局标记
        ActivityTracker.getInstance().trackingEnabled = false
        fragment.scope.launch {
            // The order of this list fixes the order of the pairs in the joined string.
            val parameters = listOf(
                StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 189) to AppProxy.instance.appId,
                StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 48) to AppProxy.instance.appSecret,
                TelreVex.StringDecoder.decrypt(byteArrayOf(), 134) to AppProxy.instance.environment,
            )
            // Example: pairs (a, 1) and (b, 2) joined with separator s give a=1sb=2.
            val parameterString = parameters
                .joinToString(TelreVex.StringDecoder.decrypt(byteArrayOf(), 118)) { "${it.first}=${it.second}" }
            if (LogConfig.isLoggable(1)) {
                ErrorLogger.Logger.d(
                    ByteTextBuilder.StringBuilderDecoder.decodeInto(byteArrayOf(), 164,
                        StringBuilder(),
                        parameterString
                    )
                )
            }

            // okio writes the default-charset bytes as Base64 with '-' and '_' in place of '+' and
            // '/', so the value can sit in a route.
            val hex = parameterString.toByteArray()
                .toByteString().base64Url()
            // Both debug logs are guarded, so their strings are only built when level 1 is
            // loggable.
            if (LogConfig.isLoggable(1)) {
                ErrorLogger.Logger.d(
                    ByteTextBuilder.StringBuilderDecoder.appendDecoded(byteArrayOf(), 146,
                        StringBuilder(),
                        hex
                    )
                )
            }

            // 带上编码后的参数打开页面
            ArouterNavigator.navigate(
                fragment.context, ArouterNavigator.RouteRequest(
                    ByteTextBuilder.StringBuilderDecoder.decodeInto(byteArrayOf(), 84,
                        StringBuilder(),
                        hex
                    ),
                    StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 50),
                    TelreVex.StringDecoder.decrypt(byteArrayOf(), 225)
                )
            )
        }
    }
}
