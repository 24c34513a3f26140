/*
 * Base for feed entries: subclasses supply title, summary, footer and view binders, and may
 * override the text fields, which default to empty.
 */
package app.feed.list.ui

abstract class NewsItem(var id: String) {
    open val subtitle: String = ""
    open val extra: String = ""
    open val badge: String = ""
    open val source: CharSequence = ""
    open val link: String = ""
    abstract fun binders(): List<ItemBinder>
    abstract fun title(): CharSequence
    abstract fun summary(): CharSequence
    abstract fun footer(): CharSequence
    /**
     * Does nothing unless overridden, and the payload may be null.
     */
    open fun onPayload(payload: Any?) {
    }
}
