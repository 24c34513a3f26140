package app.lifecycle2

import app.cleanup.R

/** Drawables of the junk clean page's entry list. */
object DrawableIds {
    @JvmField val cleanup_shape_btn_sel = R.drawable.cleanup_shape_btn_sel
}
