package app.junk

/** Layouts of the junk module. */
object LayoutResources {
    @JvmField
    val scenes_item_task = R.layout.scenes_item_task
}
