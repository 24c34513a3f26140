package app.gallery.grid

import androidx.lifecycle.lifecycleScope
import app.gallery.preview.PreviewActivity
import kotlinx.coroutines.launch

/** Shows the page number and size of the preview's current page, on the screen's own scope. */
fun PreviewActivity.launchInScope() {
    lifecycleScope.launch { PageIndicatorUpdater(this@launchInScope).update() }
}
