package app.progress.control

/** The balance settings the server sends: the start value, its decimal unit, the exchange ratio and the upper limit. */
class AdConfig(
    val value: String? = null,
    val unit: Int? = null,
    val ratio: String? = null,
    val limit: String? = null
)
