package app.loadmore.item

/** The last row of a paged list: the next page is [State.LOADING], its load [State.FAILED], or there is no more ([State.END]). */
data class LoadMoreItem(val state: State) {
    enum class State { LOADING, FAILED, END }
}
