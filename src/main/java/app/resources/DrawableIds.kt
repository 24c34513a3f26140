/*
 * Exposes the clean-up rows' drawable ids as static Java fields. They come as pairs of selected
 * and unselected round boxes, black and plain arrows for up and down, and a single divider.
 */
package app.resources

/** Drawables of the clean-up lists' rows. */
object DrawableIds {
    @JvmField val cleanup_box_round_sel = R.drawable.cleanup_box_round_sel
    @JvmField val cleanup_box_round_nor = R.drawable.cleanup_box_round_nor
    @JvmField val cleanup_icon_arrow_down_black = R.drawable.cleanup_icon_arrow_down_black
    @JvmField val cleanup_icon_arrow_up_black = R.drawable.cleanup_icon_arrow_up_black
    @JvmField val cleanup_icon_arrow_down = R.drawable.cleanup_icon_arrow_down
    @JvmField val cleanup_icon_arrow_up = R.drawable.cleanup_icon_arrow_up
    @JvmField val cleanup_divider = R.drawable.cleanup_divider
}
