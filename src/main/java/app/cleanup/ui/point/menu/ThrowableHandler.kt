package app.cleanup.ui.point.menu

object ThrowableHandler : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // Errors of the permission request are ignored.
    }
}
