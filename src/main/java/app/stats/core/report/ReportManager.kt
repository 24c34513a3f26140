package app.stats.core.report

import app.progress.control.ProgressController
import app.progress.control.ProgressListener

/** The gold balance that a game screen shows: made ready, then published again to its observers. */
object ReportManager {

    fun prepare() = ProgressController.instance.ensureModel()

    fun refresh() = ProgressController.instance.model.loadSettings(ProgressListener(ProgressController.instance))
}
