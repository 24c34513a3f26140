package app.pair

/**
 * One step of a scene's task list: its [title] and the work it runs ([callback], true when done).
 * [generation] is the step's state in the list: 2 while it runs (arrow), 3 when it is done (icon).
 */
class NamedCallback(
    val title: String,
    val callback: suspend () -> Boolean
) {
    var generation: Int = 0
}
