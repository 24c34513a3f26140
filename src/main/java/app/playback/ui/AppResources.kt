package app.playback.ui

/** The news pages' layouts, by the names the pages use. */
object AppResources {
    @JvmField
    val news_fragment_tt = R.layout.news_fragment_tt
    @JvmField
    val news_item_hot = R.layout.news_item_hot
    @JvmField
    val news_layout_hot_appwidget = R.layout.news_layout_hot_appwidget
}
