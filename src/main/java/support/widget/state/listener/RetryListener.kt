package support.widget.state.listener

/** Asked to load again: the list's next page, when it scrolls to its end or after a failed page. */
fun interface RetryListener {
    fun onRetry()
}
