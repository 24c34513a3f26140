package app.data.remote

/** One stored value: its key, the value (JSON text) and when it was stored (ms; 0 when none is stored). */
class PageResponse(val key: String, val value: String = "", val timestamp: Long = 0L)
