package app.ui.data

/** One scene of a session's task list: its texts and whether it has run. */
class SceneData(val title: String, val body: String) {
    var done = false
}
