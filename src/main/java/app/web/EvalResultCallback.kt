/*
 * Logs the controller's urlState when a script result arrives; the received value itself is not
 * logged.
 */
package app.web

import android.webkit.ValueCallback
import com.core.kit.base.util.AdBaseCallback.ErrorLogger
import com.text.cipher.codec.ResourceStrings

class EvalResultCallback<T>(val callback: WebViewController) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        ErrorLogger.log(ResourceStrings.decode(byteArrayOf(), 52) + callback.urlState)
    }
}
