/*
 * Gives the UI the repository's media and bucket LiveData, and provides a factory so the view
 * model can be built with a repository argument.
 */
package app.gallery.repository

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.gallery.model.GalleryEntry
import app.gallery.model.MediaItem
import app.ui.base2.BaseViewModel

class GalleryViewModel(val repository: GalleryRepository): BaseViewModel() {
    /**
     * Read once at construction, so observers see whatever the repository later posts to that
     * object.
     */
    val mediaItems: MutableLiveData<List<MediaItem>> = repository.mediaData
    val buckets: MutableLiveData<List<GalleryEntry>> = repository.buckets

    class GalleryViewModelFactory(private val repository: GalleryRepository)
        : ViewModelProvider.Factory {
        override fun <T: ViewModel> create(modelClass: Class<T>): T {
            return GalleryViewModel(repository) as T
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
