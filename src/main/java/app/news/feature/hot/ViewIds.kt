package app.news.feature.hot

/** The hot-news widget's views, by the names the widget uses. */
object ViewIds {
    @JvmField
    val hot_date_tv = R.id.hot_date_tv
    @JvmField
    val hot_week_tv = R.id.hot_week_tv
    @JvmField
    val hot_time_tv = R.id.hot_time_tv
    @JvmField
    val hot_search_tv = R.id.hot_search_tv
    @JvmField
    val hot_search_btn = R.id.hot_search_btn
    @JvmField
    val hot_refresh_tv = R.id.hot_refresh_tv
    @JvmField
    val hot_list = R.id.hot_list
}
