package app.feed.list.ui

// Error callback that ignores the error
object NoOpErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
    }
}
