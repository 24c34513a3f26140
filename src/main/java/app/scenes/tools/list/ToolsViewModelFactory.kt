/*
 * Creates a ToolsViewModel with a new ToolsListSource whenever ViewModelProvider asks for that
 * class or a supertype of it, and throws IllegalArgumentException for any other class.
 */
package app.scenes.tools.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cleanup.tools.source.ToolsListSource

class ToolsViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ToolsViewModel::class.java)) {
            return ToolsViewModel(ToolsListSource()) as T
        }
        throw IllegalArgumentException(oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 27))
    }
}
