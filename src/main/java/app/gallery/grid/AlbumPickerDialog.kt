/*
 * Builds the album picker dialog's list: a vertical list whose adapter comes from the hosting
 * activity.
 */
package app.gallery.grid

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.lib.base.dialog.BaseDialog
import app.gallery.grid.databinding.AlbumDialog
import app.ui.GalleryHost

/** The gallery's album picker: the albums of its host's album list. */
class AlbumPickerDialog : BaseDialog() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val binding = DataBindingUtil.inflate<AlbumDialog>(inflater, LayoutIds.cleanupx_dialog_album, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The host activity must implement GalleryHost or the cast throws; if its adapter is null,
        // the list gets no adapter and stays empty.
        binding.recyclerView.adapter = (requireActivity() as GalleryHost).adapter?.listAdapter()
        return binding
    }
}
