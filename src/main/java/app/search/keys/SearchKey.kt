package app.search.keys

/**
 * 热词搜索内容
 */
class SearchKey constructor(var keyword: String = "")

/** A hot word as the search model keeps it. */
typealias DocumentRecord = SearchKey
