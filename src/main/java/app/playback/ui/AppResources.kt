package app.playback.ui

/** The news pages' layouts, by the names the pages use. */
object AppResources {
    @JvmField
    val news_fragment_tt = R.layout.news_fragment_tt
    @JvmField
    val news_item_hot = R.layout.news_item_hot
    @JvmField
    val news_layout_hot_appwidget = R.layout.news_layout_hot_appwidget
    @JvmField
    val news_item_news = R.layout.news_item_news
    @JvmField
    val news_item_news_image3 = R.layout.news_item_news_image3
    @JvmField
    val news_item_news_video = R.layout.news_item_news_video
}
