package app.ad.report.sender

/** The ids of the scene channels that the flow handlers pick their page by. */
object SceneViewModel {

    object scene {
        const val fullscreen_video = "fullscreen_video"
        const val slient = "slient"
    }
}
