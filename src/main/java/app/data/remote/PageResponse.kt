package app.data.remote

/** The outcome of storing one value: its key and the value now stored. */
class PageResponse(val key: String, val value: String)
