package app.pair

/** A scene's task list: its title, a subtitle and the steps to run in order. */
class Section(
    val title: String,
    val subtitle: String,
    val items: List<NamedCallback>
)
