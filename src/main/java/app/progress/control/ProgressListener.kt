/*
 * Pushes each float it receives into the controller's live progress.
 */
package app.progress.control

class ProgressListener(private val progressController: ProgressController) : (Float) -> Unit {
    override fun invoke(value: Float) {
        progressController.liveProgress.updateValue(value)
    }
}
