/*
 * Resolves the layouts of the recycle bin, the gallery and the media and document clean screens to
 * their bindings. The tag map turns a root's tag into a layout id, and getDataBinder builds the
 * matching class from that id. Both cover the same 14 layouts. Others, such as the clean-up lists,
 * belong to the clean-up mapper.
 */
package app.cleanup.recycle.databinding

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.cleanup.R

/** Binding classes of the recycle bin's and gallery's layouts, by layout id and by the tag on a layout's root. */
class RecycleBinderMapper : DataBinderMapper() {
    /**
     * Keys are layout/<layout name>_0. For example, layout/cleanupx_item_recycled_0 gives
     * R.layout.cleanupx_item_recycled, which getDataBinder turns into a RecycledItemBinding.
     */
    private val layouts: Map<String, Int> = mapOf(
        "layout/cleanupx_dialog_video_0" to R.layout.cleanupx_dialog_video,
        "layout/cleanupx_dialog_album_guide_0" to R.layout.cleanupx_dialog_album_guide,
        "layout/cleanupx_dialog_recycled_confirm_0" to R.layout.cleanupx_dialog_recycled_confirm,
        "layout/cleanupx_activity_recycled_0" to R.layout.cleanupx_activity_recycled,
        "layout/cleanupx_fragment_recycled_0" to R.layout.cleanupx_fragment_recycled,
        "layout/cleanupx_activity_preview_0" to R.layout.cleanupx_activity_preview,
        "layout/cleanupx_item_recycled_0" to R.layout.cleanupx_item_recycled,
        "layout/cleanupx_activity_gallery_0" to R.layout.cleanupx_activity_gallery,
        "layout/cleanupx_dialog_album_0" to R.layout.cleanupx_dialog_album,
        "layout/cleanup_fragment_video_clean_0" to R.layout.cleanup_fragment_video_clean,
        "layout/cleanup_fragment_media_clean_0" to R.layout.cleanup_fragment_media_clean,
        "layout/cleanup_activity_media_clean_0" to R.layout.cleanup_activity_media_clean,
        "layout/cleanup_fragment_document_clean_0" to R.layout.cleanup_fragment_document_clean,
        "layout/cleanup_fragment_document_sort_clean_0" to R.layout.cleanup_fragment_document_sort_clean,
    )

    /**
     * Builds a fresh binding on each call; any id outside the 14 branches, 0 included, gets null.
     */
    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            // The only class named without a package, because it lives in this one;
            // VideoDialogBinding also offers its own inflate.
            R.layout.cleanupx_dialog_video -> VideoDialogBinding(bindingComponent, view)
            R.layout.cleanupx_dialog_album_guide -> app.cleaner.ui.databinding.AlbumGuideBinding(bindingComponent, view)
            R.layout.cleanupx_dialog_recycled_confirm ->
                app.cleaner.recycle.databinding.RecycledConfirmBinding(bindingComponent, view)
            R.layout.cleanupx_activity_recycled ->
                app.gallery.grid.databinding.CleanupxActivityRecycledBinding(bindingComponent, view)
            R.layout.cleanupx_fragment_recycled ->
                app.gallery.grid.databinding.CleanupxFragmentRecycledBinding(bindingComponent, view)
            R.layout.cleanupx_activity_preview -> com.gallery.recycle.databinding.PreviewBinding(bindingComponent, view)
            // The same binding class the recycle bin's grid cells use; the layout must hold all
            // five of its ids.
            R.layout.cleanupx_item_recycled -> app.cleanup.gallery.databinding.RecycledItemBinding(bindingComponent, view)
            R.layout.cleanupx_activity_gallery ->
                app.gallery.grid.databinding.CleanupxActivityGalleryBinding(bindingComponent, view)
            R.layout.cleanupx_dialog_album -> app.gallery.grid.databinding.AlbumDialog(bindingComponent, view)
            // The video clean screen's binding comes from the clean-up package, yet this mapper,
            // not the clean-up one, resolves its layout.
            R.layout.cleanup_fragment_video_clean ->
                app.cleanup.databinding.CleanupFragmentVideoCleanBinding(bindingComponent, view)
            R.layout.cleanup_fragment_media_clean ->
                app.resources.databinding.CleanupFragmentCyleLorBinding(bindingComponent, view)
            R.layout.cleanup_activity_media_clean -> com.cleanup.module.databinding.CyleLorBinding(bindingComponent, view)
            R.layout.cleanup_fragment_document_clean ->
                app.cleanup.resources.databinding.CleanFragmentBinding(bindingComponent, view)
            R.layout.cleanup_fragment_document_sort_clean ->
                app.media.cleanup.databinding.DocumentSortBinding(bindingComponent, view)
            else -> null
        }

    /**
     * A null or unlisted tag gives 0, which no branch matches, so getDataBinder then returns null.
     */
    override fun getLayoutId(tag: String?): Int = layouts[tag] ?: 0
}
