package app.baselib.res

import app.R

/** Layouts of the base library. */
object Layouts {
    @JvmField val base_progress_loading = R.layout.base_progress_loading
}
