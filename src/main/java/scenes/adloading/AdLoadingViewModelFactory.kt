/*
 * Creates a ScenesViewModel for any requested class that ScenesViewModel can be assigned to, and
 * throws IllegalArgumentException for every other class.
 */
package scenes.adloading

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.text.cipher.Base64Decoder

class AdLoadingViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ScenesViewModel::class.java)) {
            // The unchecked cast holds because the check above proves T is ScenesViewModel or one
            // of its supertypes.
            return ScenesViewModel() as T
        }
        throw IllegalArgumentException(Base64Decoder.decode(byteArrayOf(), 34))
    }
}
