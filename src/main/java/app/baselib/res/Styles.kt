package app.baselib.res

import app.R

/** Styles of the base library. */
object Styles {
    @JvmField val BaseLoadingDialog = R.style.BaseLoadingDialog
}
