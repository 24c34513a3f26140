package app.cleanup.common.ext

import android.view.View
import app.network.ui.debounceClicks as debounceViewClicks

/** The clean-up module's click form: the clicked view is handed to [action]; clicks within 500 ms are ignored. */
fun View.debounceClicks(action: (View) -> Unit) {
    debounceViewClicks { action(this) }
}
