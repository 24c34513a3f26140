/*
 * Wraps the shared NewsAdLoader.lazyInstance in a per-holder Lazy, so the loader is reached only
 * on first access.
 */
package app.news.config

import ads.click.NewsAdLoader
import TelreVex.core.StringDecoder

/**
 * Holder for the lazily created NewsAdLoader
 */
class ApiServiceHolder {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 105)
        }
    }

    val apiServiceLazy: Lazy<NewsAdLoader> = lazy {
        NewsAdLoader.lazyInstance.value
    }
}
