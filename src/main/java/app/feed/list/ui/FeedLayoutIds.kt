/*
 * Exposes the layout resource ids of the feed rows, ad templates, lock screen and settings popup
 * as static fields, so callers reach them by these names through one object.
 */
package app.feed.list.ui

import net.sandroidtmr.tuvctsalgebra.ktt.R

/** Layouts of the news feed's rows, by the names their callers use. */
object FeedLayoutIds {
    /**
     * Each value is read once, when the object is first used.
     */
    @JvmField val nf__item_new_feed_1 = R.layout.nf__item_new_feed_1
    @JvmField val nf__item_new_feed_3 = R.layout.nf__item_new_feed_3
    @JvmField val nf__item_new_feed_ad = R.layout.nf__item_new_feed_ad
    @JvmField val nf__item_new_feed_image = R.layout.nf__item_new_feed_image
    @JvmField val nf__item_new_feed_video = R.layout.nf__item_new_feed_video
    @JvmField val nf__ad_tmpl_image_text = R.layout.nf__ad_tmpl_image_text
    @JvmField val nf__ad_tmpl_media_p = R.layout.nf__ad_tmpl_media_p
    @JvmField val ul__layout_unlock_ad_video = R.layout.ul__layout_unlock_ad_video
    @JvmField val nf_fragment_scenes_pre = R.layout.nf_fragment_scenes_pre
    @JvmField val ec__layout_empty_screen = R.layout.ec__layout_empty_screen
    @JvmField val cs__popupwindow_settings = R.layout.cs__popupwindow_settings
}
