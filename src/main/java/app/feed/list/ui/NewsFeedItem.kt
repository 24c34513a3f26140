package app.feed.list.ui

/** A news of the feed as its rows show it: the news API's entry, its source, date and images. */
class NewsFeedItem(val detail: NewsDetail) : AdEvent(detail.url) {
    override val type: String get() = detail.display
    override val title: String get() = detail.title
    override val from: String get() = detail.format
    override val source: CharSequence get() = detail.format
    override val date: String get() = detail.date
    override val link: String get() = detail.url
    override val images: List<CoverImage> = detail.tags?.map(::ImageUrlBinder) ?: emptyList()
}
