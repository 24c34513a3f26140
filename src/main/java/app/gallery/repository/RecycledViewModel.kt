/*
 * Exposes two of the repository's name-filtered recycled-item streams, picks one by a type string,
 * and inserts items off the main thread.
 */
package app.gallery.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.gallery.recycle.model.RecycledItem
import app.text.cipher.StringDecoder
import app.ui.base2.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecycledViewModel(private val repository: RecycledRepository): BaseViewModel() {
    /**
     * Backed by the repository's alternateItems, not its unfiltered items.
     */
    val items = repository.alternateItems
    val alternateItems = repository.fallbackItems
    /**
     * Any type other than the decoded string yields items.
     */
    fun itemsFor(type: String) = when (type) {
        StringDecoder.decode(byteArrayOf(), 111) -> alternateItems
        else -> items
    }

    fun insert(item: RecycledItem) {
        // The Boolean result of the insert is discarded.
        viewModelScope.launch(Dispatchers.IO) { repository.insert(item) }
    }

    class RecycledViewModelFactory(private val repository: RecycledRepository)
        : ViewModelProvider.Factory {
        override fun <T: ViewModel> create(modelClass: Class<T>): T {
            return RecycledViewModel(repository) as T
        }
    }
}
