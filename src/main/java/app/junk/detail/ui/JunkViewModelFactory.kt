/*
 * Creates JunkDetailViewModel for a ViewModelProvider; any other requested class throws
 * IllegalArgumentException.
 */
package app.junk.detail.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class JunkViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(aClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes of JunkDetailViewModel, such as ViewModel
        // itself.
        if (aClass.isAssignableFrom(JunkDetailViewModel::class.java)) {
            return JunkDetailViewModel() as T
        }
        throw IllegalArgumentException(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 86))
    }
}
