package app.baselib.res

import net.sandroidtmr.tuvctsalgebra.ktt.R

/** The base library's styles. */
object Styles {
    @JvmField
    val BaseLoadingDialog = R.style.BaseLoadingDialog
}
