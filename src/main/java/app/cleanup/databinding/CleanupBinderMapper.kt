/*
 * Resolves the clean-up screens' layouts to their binding classes in two steps. The tag map first
 * turns a root view's tag into a layout id, then getDataBinder uses that id to pick the class to
 * build. The tag map and the when branches cover the same 26 layouts, so any tag that resolves
 * also yields a binding here, while layouts outside this list go to other mappers. Each binding
 * built takes the given component and view and looks up its child views at once.
 */
package app.cleanup.databinding

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.cleanup.R

/** Binding classes of the clean-up and junk modules' layouts, by layout id and by the tag on a layout's root. */
class CleanupBinderMapper : DataBinderMapper() {
    /**
     * Keys follow the pattern layout/<layout name>_0. For example, the tag
     * layout/cleanup_item_menu_0 yields R.layout.cleanup_item_menu, which getDataBinder turns into
     * a CleanupItemMenuBinding. A tag that differs in any character is not found.
     */
    private val layouts: Map<String, Int> = mapOf(
        "layout/cleanup_item_point_0" to R.layout.cleanup_item_point,
        "layout/cleanup_fragment_point_0" to R.layout.cleanup_fragment_point,
        "layout/cleanupx_item_bucket_0" to R.layout.cleanupx_item_bucket,
        "layout/cleanupx_item_gallery_0" to R.layout.cleanupx_item_gallery,
        "layout/cleanupx_item_gallery_preview_0" to R.layout.cleanupx_item_gallery_preview,
        "layout/cleanup_item_junk_classify_0" to R.layout.cleanup_item_junk_classify,
        "layout/cleanup_item_media_catogry_0" to R.layout.cleanup_item_media_catogry,
        "layout/cleanup_item_media_child_0" to R.layout.cleanup_item_media_child,
        "layout/cleanup_item_child_document_0" to R.layout.cleanup_item_child_document,
        "layout/cleanup_item_menu_home_0" to R.layout.cleanup_item_menu_home,
        "layout/cleanup_item_menu_recommend_0" to R.layout.cleanup_item_menu_recommend,
        "layout/scenes_item_home_footer_0" to R.layout.scenes_item_home_footer,
        "layout/cleanup_item_menu_0" to R.layout.cleanup_item_menu,
        "layout/cleanup_item_junk_detail_child_0" to R.layout.cleanup_item_junk_detail_child,
        "layout/cleanup_item_junk_detail_parent_0" to R.layout.cleanup_item_junk_detail_parent,
        "layout/scenes_item_task_0" to R.layout.scenes_item_task,
        "layout/scenes_item_host_delay_0" to R.layout.scenes_item_host_delay,
        "layout/scenes_item_wifi_device_detail_0" to R.layout.scenes_item_wifi_device_detail,
        "layout/tx_clean_fragment_0" to R.layout.tx_clean_fragment,
        "layout/cleanup_tencent_clean_header_0" to R.layout.cleanup_tencent_clean_header,
        "layout/cleanup_tx_junk_container_0" to R.layout.cleanup_tx_junk_container,
        "layout/cleanup_fragment_home_header_0" to R.layout.cleanup_fragment_home_header,
        "layout/cleanup_fragment_home_0" to R.layout.cleanup_fragment_home,
        "layout/cleanupx_fragment_tools_0" to R.layout.cleanupx_fragment_tools,
        "layout/cleanupx_tools_item_menu_0" to R.layout.cleanupx_tools_item_menu,
        "layout/cleanup_fragment_junk_detail_0" to R.layout.cleanup_fragment_junk_detail,
    )

    /**
     * Builds a new binding on each call, so calling it twice for one view gives two bindings over
     * the same views. A layout id outside the 26 branches, 0 included, returns null.
     */
    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            // With the two menu-scene rows below, this is one of three branches that build a class
            // of this package; the other branches name classes of other packages in full.
            R.layout.cleanup_item_point -> CleanBinding(bindingComponent, view)
            R.layout.cleanup_fragment_point ->
                com.vellafen.module.cleanup.databinding.CleanupFragmentPointBinding(bindingComponent, view)
            R.layout.cleanupx_item_bucket -> app.cleanup.gallery.databinding.BucketItemBinding(bindingComponent, view)
            R.layout.cleanupx_item_gallery -> app.cleanup.gallery.binding.GalleryBinding(bindingComponent, view)
            R.layout.cleanupx_item_gallery_preview ->
                app.cleanup.gallery.databinding.CleanupxItemGalleryPreviewBinding(bindingComponent, view)
            R.layout.cleanup_item_junk_classify -> app.resources.databinding.JunkClassifyBinding(bindingComponent, view)
            R.layout.cleanup_item_media_catogry -> app.resources.databinding.MediaCategoryBinding(bindingComponent, view)
            R.layout.cleanup_item_media_child -> app.cleanup.views.RecoveryItemViews(bindingComponent, view)
            R.layout.cleanup_item_child_document -> app.cleanup.views.CleanupItemViews(bindingComponent, view)
            R.layout.cleanup_item_menu_home -> CleanupItemMenuHomeBinding(bindingComponent, view)
            R.layout.cleanup_item_menu_recommend -> CleanupItemMenuRecommendBinding(bindingComponent, view)
            R.layout.scenes_item_home_footer -> app.junk.views.FooterViews(bindingComponent, view)
            // Named in full because this binding class sits in app.cleanup, not in this package.
            R.layout.cleanup_item_menu -> app.cleanup.CleanupItemMenuBinding(bindingComponent, view)
            R.layout.cleanup_item_junk_detail_child -> app.junk.views.DetailItemViews(bindingComponent, view)
            R.layout.cleanup_item_junk_detail_parent -> app.junk.views.JunkItemViews(bindingComponent, view)
            R.layout.scenes_item_task -> app.junk.views.TaskItemViews(bindingComponent, view)
            R.layout.scenes_item_host_delay -> app.databinding.ScenesItemHostDelayBinding(bindingComponent, view)
            R.layout.scenes_item_wifi_device_detail -> app.binding.WifiDetailBinding(bindingComponent, view)
            R.layout.tx_clean_fragment -> app.tx.databinding.TxCleanFragmentBinding(bindingComponent, view)
            // The header binding also wraps its included toolbar in a binding of its own, built
            // with the same component.
            R.layout.cleanup_tencent_clean_header -> app.cleanup.res.databinding.CleanupHeaderBinding(bindingComponent, view)
            // The container binding looks up both the groups' list and the detail list, so the
            // layout must hold both ids.
            R.layout.cleanup_tx_junk_container -> app.cleanup.res.databinding.ContainerBinding(bindingComponent, view)
            R.layout.cleanup_fragment_home_header ->
                app.main.cleanup.home.databinding.CleanupHomeHeaderBinding(bindingComponent, view)
            R.layout.cleanup_fragment_home ->
                app.module.feature.cleanup.databinding.CleanupFragmentHomeBinding(bindingComponent, view)
            R.layout.cleanupx_fragment_tools ->
                com.core.cleanup.databinding.CleanupxFragmentToolsBinding(bindingComponent, view)
            R.layout.cleanupx_tools_item_menu ->
                app.cleanup.tools.menu.databinding.ToolsMenuItemBinding(bindingComponent, view)
            R.layout.cleanup_fragment_junk_detail ->
                com.app.cleanup.databinding.CleanupFragmentJunkDetailBinding(bindingComponent, view)
            else -> null
        }

    /**
     * A null or unknown tag falls back to 0, which matches no branch of getDataBinder, so such a
     * view gets no binding from this mapper.
     */
    override fun getLayoutId(tag: String?): Int = layouts[tag] ?: 0
}
