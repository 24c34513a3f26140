package app.baselib.res

import app.R

/** View ids of the base library's layouts. */
object Ids {
    @JvmField val loading_text_tv = R.id.loading_text_tv
}
