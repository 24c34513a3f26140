/*
 * Exposes three clean-up layout ids as static fields, so Java callers read them without going
 * through the object instance.
 */
package app.resources

/** Layouts of the clean-up lists' rows. */
object LayoutIds {
    @JvmField val cleanup_item_junk_classify = R.layout.cleanup_item_junk_classify
    @JvmField val cleanup_item_media_catogry = R.layout.cleanup_item_media_catogry
    @JvmField val cleanup_tx_junk_container = R.layout.cleanup_tx_junk_container
}
