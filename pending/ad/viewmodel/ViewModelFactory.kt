/*
 * Builds view models for a ViewModelProvider. Only AdActionViewModel, or a class it can be
 * assigned to, gets made, with a new StoreHolder. Any other requested class throws
 * IllegalArgumentException.
 */
package ad.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.store.holder.StoreHolder
import app.text.cipher.StringDecoder

class ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(AdActionViewModel::class.java)) {
            return AdActionViewModel(StoreHolder()) as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 167))
    }
}
