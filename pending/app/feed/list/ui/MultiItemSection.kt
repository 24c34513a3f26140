/*
 * News item that adapts an ad item for display, turning null title, subtitle and key into empty
 * strings and each image URL into a bound cover image.
 */
package app.feed.list.ui

internal class MultiItemSection(key: String, val source: AdItem) : NewsItem(key) {

    override val title: String
        get() = source.title ?: ""

    override val subtitle: String
        get() = source.subtitle ?: ""

    override val key: String
        get() = source.key ?: ""

    override val tooltip: CharSequence
        get() = source.tooltip

    override val description: CharSequence
        get() = source.description

    override val badge: CharSequence
        get() = source.badge

    /**
     * Built once at construction, unlike the getters above, which read the ad on every access.
     */
    override val items: List<CoverImage> =
        source.imageUrls?.map(::ImageUrlBinder) ?: emptyList()

}
