package app.common.util.callback

/** A part that is started once and then runs on its own (registers receivers, observers). */
interface SceneViewModel {
    fun start()
}
