package core.ui.scene.state

/** Whether a scene page is showing, during which the app's other pages are not closed. */
object SceneViewModel {
    @Volatile
    private var blocked = false

    fun setBlocked(value: Boolean) {
        blocked = value
    }

    fun isBlocked(): Boolean = blocked
}
