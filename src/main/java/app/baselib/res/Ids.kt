package app.baselib.res

import net.sandroidtmr.tuvctsalgebra.ktt.R

/** The base library's view ids. */
object Ids {
    @JvmField
    val loading_text_tv = R.id.loading_text_tv
}
