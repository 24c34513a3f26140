/*
 * Supplies JunkViewModel to ViewModelProvider and throws IllegalArgumentException for any
 * requested class that JunkViewModel cannot be assigned to.
 */
package app.junk.detail.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.util.text.cipher.impl.StringCipher

class JunkViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(JunkViewModel::class.java)) {
            throw IllegalArgumentException(StringCipher.decode(byteArrayOf(), 88))
        }
        // The check above makes T JunkViewModel or one of its supertypes, so the cast holds.
        @Suppress("UNCHECKED_CAST")
        return JunkViewModel() as T
    }
}
