package app.lifecycle2

import app.cleanup.R

/** Layouts of the junk clean page's entry list. */
object LayoutIds {
    @JvmField val cleanup_item_menu = R.layout.cleanup_item_menu
}
