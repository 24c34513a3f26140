/*
 * Creates LoadState for ViewModelProvider with a new StringTable and throws
 * IllegalArgumentException for any class that LoadState cannot be assigned to.
 */
package app.image.request.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.news.config.StringTable
import app.text.cipher.Base64Decoder
import app.image.request.state.AdConfig as LoadState

class ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(LoadState::class.java)) {
            throw IllegalArgumentException(Base64Decoder.decode(byteArrayOf(), 20))
        }
        // The cast holds because the check above guarantees that T is LoadState or one of its
        // supertypes.
        @Suppress("UNCHECKED_CAST")
        return LoadState(StringTable()) as T
    }
}
