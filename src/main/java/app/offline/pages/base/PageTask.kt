package app.offline.pages.base

import app.media.MenuEntry
import io.reactivex.rxjava3.functions.Consumer

/** One source of a scan: [execute] hands each entry it finds to the collector, [clearCache] deletes an entry's files. */
abstract class PageTask {
    abstract fun execute(collector: Consumer<MenuEntry>): Boolean

    abstract fun clearCache(entry: MenuEntry): Boolean
}
