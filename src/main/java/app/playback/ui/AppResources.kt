package app.playback.ui

/** The news pages' layouts, by the names the pages use. */
object AppResources {
    @JvmField
    val news_fragment_tt = R.layout.news_fragment_tt
}
