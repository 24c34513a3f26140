package app.cleanup.recycle.databinding

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.cleanup.R

/** Binding classes of the recycle bin's and gallery's layouts, by layout id and by the tag on a layout's root. */
class RecycleBinderMapper : DataBinderMapper() {
    private val layouts: Map<String, Int> = mapOf(
        "layout/cleanupx_dialog_video_0" to R.layout.cleanupx_dialog_video,
        "layout/cleanupx_dialog_album_guide_0" to R.layout.cleanupx_dialog_album_guide,
        "layout/cleanupx_dialog_recycled_confirm_0" to R.layout.cleanupx_dialog_recycled_confirm,
    )

    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.cleanupx_dialog_video -> VideoDialogBinding(bindingComponent, view)
            R.layout.cleanupx_dialog_album_guide -> app.cleaner.ui.databinding.AlbumGuideBinding(bindingComponent, view)
            R.layout.cleanupx_dialog_recycled_confirm ->
                app.cleaner.recycle.databinding.RecycledConfirmBinding(bindingComponent, view)
            else -> null
        }

    override fun getLayoutId(tag: String?): Int = layouts[tag] ?: 0
}
