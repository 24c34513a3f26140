package app.pair

/** One entry of the tools list, known by its [type]. */
class ContentType(val type: String)
