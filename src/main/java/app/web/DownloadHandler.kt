/*
 * Passes WebView download requests to an IDownloader that is looked up once through ARouter. Empty
 * URLs and lengths of zero or less are rejected first, and each outcome is logged.
 */
package app.web

import android.webkit.DownloadListener
import com.alibaba.android.arouter.launcher.ARouter
import com.core.kit.base.util.AdBaseCallback.ErrorLogger
import com.text.cipher.codec.ResourceStrings
import com.tz.gg.pipe.web.IDownloader
import secure.strings.StringCipher

class DownloadHandler : DownloadListener {
    /**
     * The lookup runs on the first accepted download. A result that is not an IDownloader becomes
     * null, and lazy keeps that null for every later call.
     */
    val downloaderLazy = lazy {
        (ARouter.getInstance().build(StringCipher.decode(byteArrayOf(), 255)).navigation() as? IDownloader)
    }

    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        if (url.isNullOrEmpty()) {
            ErrorLogger.error(ResourceStrings.decode(byteArrayOf(), 46))
            return
        }
        // This check runs before the downloader is resolved, so rejected requests never trigger
        // the lookup.
        if (contentLength <= 0) {
            ErrorLogger.error(StringCipher.decode(byteArrayOf(), 249))
            return
        }
        val downloader = downloaderLazy.value
        if (downloader != null) {
            ErrorLogger.info(StringCipher.decode(byteArrayOf(), 169) + url + "]")
            downloader.download(url)
        } else
            ErrorLogger.error(ResourceStrings.decode(byteArrayOf(), 42))
    }
}
