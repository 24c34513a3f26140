/*
 * Gives ViewModelProvider a FlowSlotHolder and throws IllegalArgumentException for any other
 * requested class.
 */
package app.ads.fragment.click

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import o0O0ooO0.oOoOo0oo.oO0O0o00

class UnlockViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True when modelClass is FlowSlotHolder or one of its supertypes.
        if (modelClass.isAssignableFrom(FlowSlotHolder::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return FlowSlotHolder() as T
        }
        throw IllegalArgumentException(oO0O0o00.oo00Oo00(byteArrayOf(), 238))
    }
}
