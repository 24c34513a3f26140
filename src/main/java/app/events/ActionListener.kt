package app.events

/** Told when a page's flow is done (its ad closed, its count ran out, or it could not be shown). */
interface ActionListener {

    fun onTrigger()
}
