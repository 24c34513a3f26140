package app.feed.list.ui

import android.view.View

/**
 * An entry of the news feed as its adapters show it: type, texts and cover images; subclasses give the data.
 * Binding it to a list row counts as its exposure.
 */
open class AdEvent(id: String) : NewsItem(id) {
    open val type: String = ""
    open val title: String = ""
    open val from: String = ""
    override val source: CharSequence = ""
    open val date: String = ""
    open val images: List<CoverImage> = emptyList()

    open fun bindView(view: View) {
        onExposed(view)
    }

    open fun onExposed(view: Any?) {
    }

    override fun binders(): List<ItemBinder> = images
    override fun title(): CharSequence = title
    override fun summary(): CharSequence = from
    override fun footer(): CharSequence = date
}
