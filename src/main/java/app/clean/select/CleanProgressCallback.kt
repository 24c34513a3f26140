package app.clean.select

import app.media.MediaItem
import app.cleanup.CleanupTask

class CleanProgressCallback : CleanupTask.Callback2 {
  override fun onFinished(totalSize: Long, items: MutableList<MediaItem>) {
    // Nothing to do once the task has finished.
  }
}
