/*
 * Converts files to Uris, choosing FileProvider or a plain file Uri by API level, and cuts a
 * string at a decoded marker.
 */
package app.ui.util

import android.net.Uri
import android.os.Build
import app.debug.cache.CacheViewModel
import core.strings.StringDecoder
import androidx.core.content.FileProvider
import java.io.File

object UriUtils {
    @JvmStatic
    fun toUri(file: File): Uri {
        val uri: Uri
        // From API 24 on, a plain file Uri passed to other apps throws FileUriExposedException, so
        // FileProvider is used with a decoded authority instead.
        if (Build.VERSION.SDK_INT >= 24) {
            val component = CacheViewModel.AppComponentHolder.baseAppComponent
            val application = component.getContext()
            uri = FileProvider.getUriForFile(
                application,
                StringDecoder.decode(byteArrayOf(), 39),
                file
            )
        } else {
            uri = Uri.fromFile(file)
        }
        return uri
    }

    @JvmStatic
    fun substringFromFirstMatch(s: String): String {
        // The result runs from the first match to the end with the marker included, and it is
        // empty when there is no match.
        val index = s.indexOf(StringDecoder.decode(byteArrayOf(), 222))
        return if (index >= 0) {
            s.substring(index, s.length)
        } else ""
    }

}
