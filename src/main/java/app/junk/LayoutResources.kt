/*
 * Exposes four layout ids of the junk module's resource class as JVM fields, so Java code reads
 * them as plain static fields.
 */
package app.junk

/** Layouts of the junk module. */
object LayoutResources {
    @JvmField
    val scenes_item_task = R.layout.scenes_item_task

    @JvmField
    val scenes_item_home_footer = R.layout.scenes_item_home_footer

    @JvmField
    val cleanup_item_junk_detail_child = R.layout.cleanup_item_junk_detail_child

    @JvmField
    val cleanup_item_junk_detail_parent = R.layout.cleanup_item_junk_detail_parent
}
