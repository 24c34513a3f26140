package app.baselib.res

import net.sandroidtmr.tuvctsalgebra.ktt.R

/** The base library's layouts. */
object Layouts {
    @JvmField
    val base_progress_loading = R.layout.base_progress_loading
}
