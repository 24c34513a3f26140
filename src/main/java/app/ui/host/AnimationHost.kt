package app.ui.host

/** An activity that shows one page and is closed by it. */
interface AnimationHost {
    fun finish()
}
