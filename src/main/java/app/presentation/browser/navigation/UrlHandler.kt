package app.presentation.browser.navigation

import android.net.Uri
import io.reactivex.rxjava3.functions.Consumer
import java.util.Locale

/**
 * Sorts the addresses a page opens: [classify] hands each address with a scheme to [consumer] and tells its kind
 * (0 none, 1 web, 2 another scheme); [shouldHandle] is true for the web addresses the page loads itself.
 */
class UrlHandler(private val consumer: Consumer<Uri>) {

    fun classify(url: String): Int {
        val uri = Uri.parse(url)
        val scheme = uri.scheme ?: return 0
        consumer.accept(uri)
        return if (isWeb(scheme)) 1 else 2
    }

    fun shouldHandle(uri: Uri): Boolean = uri.scheme?.let { isWeb(it) } ?: false

    private fun isWeb(scheme: String): Boolean {
        val lower = scheme.lowercase(Locale.ROOT)
        return lower == "http" || lower == "https"
    }
}
