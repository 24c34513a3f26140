/*
 * Groups the feed's callback interfaces. EventListener carries success and error results, and
 * EventDispatcher extends it with refresh, paging, clearing, completion, link-opening and sharing
 * actions.
 */
package app.feed.list.ui

import ad.config.AdConfig
import app.text.cipher.Base64Decoder

interface EventHandlers {

    interface EventListener {
        fun onSuccess(content: Any?)
        fun onError(error: Any?)
    }

    interface EventDispatcher : EventListener {
        fun onRefresh()
        fun onLoadMore()
        fun onClear()
        fun onDone()
        fun onOpenUrl(url: String)
        fun onShare(text: String)
    }

    /**
     * Holds a single AdConfig, built when the companion initializes, with sdkType set from
     * Base64Decoder.decodeWithKey.
     */
    companion object EventHolder {
        val logger =
            AdConfig().apply { sdkType = Base64Decoder.decodeWithKey(ByteArray(0), 199) }
    }
}
