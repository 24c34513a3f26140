package app.scene

/** A part that runs between start() and stop() (receivers, timers); each call changes its state once. */
interface SceneViewModel {
    fun start()
    fun stop()
}
