package app.feed.list.ui

/** A tab (channel) of the news feed: its title, the code its pages are asked for by, and its kind. */
data class ItemStatus(val name: String, val code: String, val type: String) {
    /** Whether the tab can be shown: it has a code to ask its pages by. */
    fun isOk(): Boolean = code.isNotEmpty()
}
