/*
 * Periodic job that loads hot news and writes up to eight items into the provider's shared state,
 * then redraws the widget on the main thread.
 */
package app.telrinex.worker

import app.ui.host.fragment.LogTag
import app.logging.core.log
import app.api.core.switching.DefaultSwitchable
import app.telrinex.TelriNexUpdater
import ads.click.NewsAdLoader
import com.vellafen.apiimpl.news.appwidget.hot.TelriNexProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HotNewsWorker : DefaultSwitchable() {
    companion object {
        init {
            oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 192)
        }
    }

    override suspend fun awaitFlag(): Boolean {
        LogTag.instance.log(
            o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 23),
            oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 121)
        )
        val newsDatas = NewsAdLoader.lazyInstance.value.loadHot().value
        val state = TelriNexProvider.getState()
        var list = newsDatas
        // Caps the list at eight: for example, 12 loaded items keep indices 0 to 7, and a null
        // list counts as size 0.
        if ((list?.size ?: 0) > 8) {
            list = list?.subList(0, 8)
        }
        // An empty or missing list sets pageNo to 2, and any items set it to 3.
        state.pageNo = if (list.isNullOrEmpty()) 2 else 3
        state.items = list
        // Takes the first item's author, or an empty string when there is no first item.
        val url = list?.getOrNull(0)?.author
        state.url = url ?: ""
        // State is filled first so that the rebuilt views and the list refresh read the new
        // values.
        withContext(Dispatchers.Main) {
            TelriNexUpdater.update()
            TelriNexUpdater.refreshHotList()
        }

        return true
    }

    override fun timeoutFor(i: Int): Long {
        // Refresh every ten minutes.
        return 600000L
    }

}
