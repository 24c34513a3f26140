/*
 * Builds two route URLs from fixed text, a config number, the app name and the channel, and passes
 * each one to ArouterNavigator. sendCrashReport and sendFeedback differ only in their string
 * pieces, group and tag.
 */
package app.process.util

import app.base.component.AppComponentHolder
import app.debug.cache.AppProxy
import app.process.R
import app.text.cipher.Base64Decoder
import app.web.ArouterNavigator
import core.strings.StringDecoder

object CrashReporter2 {
    fun sendCrashReport() {
        // The config number goes in as decimal text after the prefix. The app name and channel
        // each follow their own separator.
        val url = Base64Decoder.decode(byteArrayOf(), 84) + getConfigValue() +
                StringDecoder.decode(byteArrayOf(), 121) + AppComponentHolder.getString(R.string.app_name) +
                StringDecoder.decode(byteArrayOf(), 142) + AppProxy.channel
        ArouterNavigator.navigate(
            request = ArouterNavigator.RouteRequest(
                path = url,
                group = StringDecoder.decode(byteArrayOf(), 80),
                tag = Base64Decoder.decode(byteArrayOf(), 138),
            ))
    }

    fun sendFeedback() {
        val url = Base64Decoder.decode(byteArrayOf(), 26) + getConfigValue() +
                StringDecoder.decode(byteArrayOf(), 248) + AppComponentHolder.getString(R.string.app_name) +
                Base64Decoder.decode(byteArrayOf(), 255) + AppProxy.channel
        ArouterNavigator.navigate(
            request = ArouterNavigator.RouteRequest(
                path = url,
                group = StringDecoder.decode(byteArrayOf(), 13),
                tag = StringDecoder.decode(byteArrayOf(), 167),
            ))
    }

    /**
     * Reads one key from the shared AssetSource loader. Text that is not a number, such as "abc",
     * gives 1, while "7" gives 7.
     */
    fun getConfigValue(): Int {
        return AssetSource.factory.value.getText(StringDecoder.decode(byteArrayOf(), 198)).toIntOrNull() ?: 1
    }
}
