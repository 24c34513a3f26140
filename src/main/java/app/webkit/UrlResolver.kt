package app.webkit

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.core.di.AppComponentHolder
import app.media.Consumer

/**
 * Decides what becomes of a page's link: a web address stays in the page ([acceptor] is handed it), any other
 * link is opened by the app that handles it.
 */
class UrlResolver(private val acceptor: Consumer<Uri?>) {

    /** The page itself can show [uri]: a web address. */
    fun canHandle(uri: Uri?): Boolean {
        val scheme = uri?.scheme?.lowercase() ?: return false
        return scheme == "http" || scheme == "https"
    }

    /** [LOADING] for a web address (handed to the acceptor), [OPENED] when an app opened it, [FAILED] else. */
    fun handleUrl(url: String): Int {
        val uri = try {
            Uri.parse(url)
        } catch (e: Exception) {
            return FAILED
        }
        if (canHandle(uri)) {
            acceptor.accept(uri)
            return LOADING
        }
        return try {
            AppComponentHolder.baseAppComponent.context.startActivity(
                Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            OPENED
        } catch (e: ActivityNotFoundException) {
            FAILED
        }
    }

    companion object {
        const val OPENED = 0
        const val LOADING = 1
        const val FAILED = 2
    }
}
